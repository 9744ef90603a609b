/*
 * Handles uncaught exceptions through a single shared instance. It starts UploadExceptionService
 * with the throwable as the "exception" extra, opens PatchDialogActivity, and then kills the
 * process after two seconds. The default handler is called only when starting the service or the
 * activity throws, and only if defaultHandler has been set.
 */
package app.crash;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.util3.AppUtils;

import com.lorsatix.pay.view.activity.PatchDialogActivity;
import com.lorsatix.pay.view.service.UploadExceptionService;

import java.io.StringWriter;
import java.text.SimpleDateFormat;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Context context;
    public StringWriter       stackWriter;
    public volatile boolean    crashing;
    public static  CrashHandler instance;
    public Thread.UncaughtExceptionHandler defaultHandler;   //系统默认的UncaughtException处理类
    public CrashHandler() {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
    /** 获取CrashHandler实例 */
    public synchronized static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The volatile crashing flag makes a second uncaught exception, such as one thrown while
        // this method runs, return at once instead of being reported twice.
        if (crashing) {
            return;
        }
        crashing = true;
        ex.printStackTrace();
        boolean handled = true;

        try {
            final Intent errorReportIntent = new Intent(context, UploadExceptionService.class);
            errorReportIntent.putExtra("exception", ex);
            context.startService(errorReportIntent);
            final Context context = this.context;
            final Intent intent = PatchDialogActivity.createIntent(context, AppUtils.getAppName(context), null );
            context.startActivity(intent);
        } catch (final Exception errorPuttingIntent) {
            handled = false;
        }

        if (!handled && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }

        // The two-second pause lets the started service and activity begin before the process is
        // killed and System.exit is called.
        SystemClock.sleep(2000);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
