package com.lorsatix.pay.view.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;

import com.google.gson.Gson;

import app.api.ApiUrls;
import app.crash.AppManager;
import app.crash.ErrorInfo;
import app.util3.AppUtils;
import app.util3.CacheDirs;
import app.util3.Logger;
import app.util3.PrefsHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Takes the Throwable from the "exception" extra, puts any crash log saved on disk in front of it,
 * and posts the result to ApiUrls.UPLOAD_EXCEPTION. The service stops itself only when there is no
 * exception or after a 200 reply has been read.
 */
public class UploadExceptionService extends Service {
    public String logTag = UploadExceptionService.class.getSimpleName();
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public Context context;
    public PrintWriter printWriter;
    public StringWriter stringWriter;
    public Throwable exception;

    public UploadExceptionService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        stringWriter = new StringWriter();
        printWriter = new PrintWriter(stringWriter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The extra must hold a Serializable Throwable. With none, the service stops at once and
        // nothing is sent.
        exception = null == intent ? null : (Throwable) intent.getSerializableExtra("exception");
        if (null != exception) {
            if (null == stringWriter) {
                stringWriter = new StringWriter();
            }
            if (null == printWriter) {
                printWriter = new PrintWriter(stringWriter);
            }
            // Only the trace text reaches the handler, under the "exceptionStr" bundle key.
            stringWriter.getBuffer().setLength(0);
            exception.printStackTrace(printWriter);
            Bundle bundle = new Bundle();
            bundle.putString("exceptionStr", stringWriter.toString());
            Message message = new Message();
            message.setData(bundle);
            handler.sendMessage(message);
        } else {
            UploadExceptionService.this.stopSelf();
        }
        return super.onStartCommand(intent, START_REDELIVER_INTENT, startId);
    }

    @Override
    public void onDestroy() {
        uploadThread.quitSafely();
        super.onDestroy();
    }

    public HandlerThread uploadThread = new HandlerThread("UploadExceptionService");

    {
        uploadThread.start();
    }

    /**
     * This is built on uploadThread's looper, so messages and the blocking upload run there, off the
     * main thread.
     */
    public Handler handler = new Handler(uploadThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            String exceptionStr = msg.getData().getString("exceptionStr");
            String appVersion = AppUtils.getAppVersionText(context);
            if (!TextUtils.isEmpty(exceptionStr)) {
                String log = "";

                File file;
                // 优先读取SD卡中的日志
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    file = new File(CacheDirs.getStorageDir() + File.separator + "JiYaPay-Crash.log");
                } else {
                    String filePath = "//data//data//" + "com.lorsatix.pay" + "//files";
                    file = new File(filePath + File.separator + "JiYaPay-Crash.log");
                }
                // A missing file makes FileInputStream throw. The catch leaves log empty, and the
                // upload still goes ahead with only the new trace.
                if (!file.isDirectory()) {
                    InputStream inputStream = null;
                    try {
                        inputStream = new FileInputStream(file);
                        FileInputStream fis = (FileInputStream) inputStream;
                        int size = inputStream.available();
                        byte[] buffer = new byte[size];
                        fis.read(buffer);
                        log = new String(buffer);
                        Logger.i("SDCardUtils", "读取成功：" + log);
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // With no saved log, the text still starts with a newline.
                exceptionStr = log + "\n" + exceptionStr;
                // The id is derived from the clock with integer division: at 1,000,000,000,000 ms
                // it is (1,000,000,000,000 + 17) / 3 = 333,333,333,339.
                ErrorInfo errorInfo = new ErrorInfo((System.currentTimeMillis() + 17) / 3, dateFormat.format(new Date()),
                        AppUtils.getAppName(context), appVersion, android.os.Build.VERSION.RELEASE,
                        android.os.Build.MANUFACTURER, android.os.Build.MODEL, exceptionStr,
                        1);
                Logger.e(logTag, "异常信息: " + errorInfo.value);
                // This is sent on every attempt, before the request starts, whatever the outcome.
                Intent intent = new Intent("com.lorsatix.pay.action.KILL_LOGCAT");
                UploadExceptionService.this.sendBroadcast(intent);

                // 上传异常日志，成功后删除本地日志并停止服务
                AppManager appManager = AppManager.getInstance(context);
                File crashFile;
                // This must match the path read above. Storage state is checked again here, so a
                // mount change in between picks the other file.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    crashFile = new File(CacheDirs.getStorageDir() + File.separator + "JiYaPay-Crash.log");
                } else {
                    crashFile = new File("//data//data//" + "com.lorsatix.pay" + "//files" + File.separator
                            + "JiYaPay-Crash.log");
                }
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(ApiUrls.UPLOAD_EXCEPTION);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    connection.setRequestProperty("Connection", "Keep-Alive");
                    connection.setRequestProperty("Charset", "UTF-8");
                    // Content-Length is counted from this same byte array, so the header and the
                    // body must both come from this one getBytes call.
                    String param = "param=" + new Gson().toJson(errorInfo);
                    byte[] bytes = param.getBytes();
                    connection.setRequestProperty("Content-Length", String.valueOf(bytes.length));
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("token", PrefsHelper.getInstance().getString("Token", ""));
                    connection.setRequestProperty("AppSource", "Android");
                    connection.setRequestProperty("Ver", appVersion);
                    connection.setRequestProperty("SystemInfo",
                            Build.MANUFACTURER + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE);
                    // handleMessage runs on uploadThread. Lifting the thread policy lets this
                    // blocking request run there whatever policy the thread has.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
                    connection.connect();
                    OutputStream outputStream = connection.getOutputStream();
                    outputStream.write(bytes);
                    outputStream.flush();
                    outputStream.close();
                    Logger.e(appManager.tag, "返回的状态码: " + connection.getResponseCode());
                    // Any status but 200 leaves the crash file in place and the service running.
                    if (connection.getResponseCode() != 200) {
                        Logger.e(appManager.tag, "连接失败");
                        return;
                    }
                    Logger.e(appManager.tag, "连接成功");
                    InputStream responseStream = connection.getInputStream();
                    try {
                        byte[] buffer = new byte[responseStream.available()];
                        responseStream.read(buffer);
                        String result = new String(buffer);
                        Logger.e(appManager.tag, url + "返回结果" + result + param);
                        // The local log is removed only after a 200 reply has been read, so a
                        // failed upload keeps it for the next report.
                        if (crashFile.exists()) {
                            crashFile.delete();
                        }
                        AppManager.appContext.stopService(new Intent(AppManager.appContext, UploadExceptionService.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        responseStream.close();
                    }
                } catch (MalformedURLException e) {
                    Logger.e(appManager.tag, "连接失败2");
                    e.printStackTrace();
                } catch (IOException e) {
                    Logger.e(appManager.tag, "连接失败3");
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }
    };

}
