package com.lorsatix.pay.view.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import app.util3.CacheDirs;
import app.util3.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 保存日志服务: started by MyApplication, it copies this process's log (logcat) into the crash log
 * file "JiYaPay-Crash.log" that UploadExceptionService and AboutActivity upload, and stops when
 * UploadExceptionService broadcasts "com.lorsatix.pay.action.KILL_LOGCAT" before an upload.
 */
public class SaveLogService extends Service {

    public static final String ACTION_KILL_LOGCAT = "com.lorsatix.pay.action.KILL_LOGCAT";

    public Process logcat;

    /** Set on the main thread once the worker thread has been started. */
    private boolean started;

    /** Guarded by this; set when the service is destroyed. */
    private boolean destroyed;

    public BroadcastReceiver killReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ContextCompat.registerReceiver(this, killReceiver, new IntentFilter(ACTION_KILL_LOGCAT),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!started) {
            started = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    saveLog(new File(CacheDirs.getStorageDir(), "JiYaPay-Crash.log"));
                }
            }, "SaveLogService").start();
        }
        return START_STICKY;
    }

    /** Appends the log lines of this process to the file until logcat ends or is killed. */
    public void saveLog(File file) {
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time",
                    "--pid=" + android.os.Process.myPid()});
            synchronized (this) {
                logcat = process;
                if (destroyed) {
                    process.destroy();
                }
            }
            try (InputStream in = logcat.getInputStream(); OutputStream out = new FileOutputStream(file, true)) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    out.flush();
                }
            }
        } catch (IOException e) {
            Logger.error("SaveLogService", "can't save the log: " + e);
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(killReceiver);
        synchronized (this) {
            destroyed = true;
            if (logcat != null) {
                logcat.destroy();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
