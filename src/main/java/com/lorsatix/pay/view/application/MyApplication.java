/*
 * Process-wide startup setup, plus one shared list of activities that can all be finished
 * together. Android calls attachBaseContext before onCreate, so the security setup runs first.
 * onCreate then records the static instance and appContext, configures the shared OkGo and Picasso
 * clients, and starts the SDKs. Meanwhile a background thread installs the crash handler, creates
 * cache folders and starts SaveLogService. Callers add activities through addActivity or its
 * aliases, which all write to the single activityStack that finishAllActivities walks before
 * killing the process.
 */
package com.lorsatix.pay.view.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import cn.com.whty.dumpjar.impl.TyNfcLib;

import com.alibaba.security.realidentity.RPVerify;
import com.hjq.toast.ToastUtils;
import com.lorsatix.pay.view.service.SaveLogService;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.tencent.mmkv.MMKV;

import startup.security.SecurityInitializer;

import app.crash.CrashHandler;
import app.lifecycle.CurrentActivityHolder;
import app.util2.LogMessages;
import app.util3.AppInitializer;
import app.util3.AppUtils;
import app.util3.CacheDirs;
import app.util3.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import com.lzy.okgo.OkGo;
import app.http.client.https.SslConfig;
import app.cashier.net.AppHostnameVerifier;

public class MyApplication extends Application {
    public static MyApplication instance;
    public static List<Activity> activityStack = new LinkedList<>();
    // The same activity list under the names the screens use.
    public static List<Activity> activityList = activityStack;
    public static List<Activity> activities = activityStack;
    public static Context appContext;
    public static Map<String, Long> requestTimes;

    public static synchronized MyApplication getInstance() {
        // onCreate assigns instance, so after startup this returns the running application; the
        // null branch is reached only by calls made before that.
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    // Finishes every tracked activity, then kills the process.
    public void finishAllActivities() {
        try {
            for (Activity activity : activityStack) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Being in finally, the process is killed even if finishing an activity throws.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    public static Activity trackActivity(Activity activity) {
        // Returns its argument unchanged and adds nothing to activityStack, so onActivityStarted
        // does not track activities. In this class the list grows only through addActivity and its
        // aliases.
        return activity;
    }

    /** Adds a screen to the activity list that finishAllActivities finishes. */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * This is an alias of addActivity, as are addAc and addActivity_. All of them append to the
     * same list, so calling more than one for an activity adds it twice.
     */
    public void pushAtivity(Activity activity) {
        addActivity(activity);
    }

    public void addAc(Activity activity) {
        addActivity(activity);
    }

    public void addActivity_(Activity activity) {
        addActivity(activity);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        SecurityInitializer.init(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // appContext must be set before initHttp, which reads it for the Ver header and for
        // Picasso's memory cache.
        appContext = getApplicationContext();
        MyApplication.initHttp(this);
        // This thread runs alongside the rest of onCreate. The crash handler may not yet be
        // installed while the SDKs below initialize, and nothing waits for the folders or
        // SaveLogService.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MyApplication.this.initCrashHandler();
                MyApplication.this.initFile();
                Logger.DEBUG = false;
                Logger.LOG_ENABLE = false;
                Log.i("DemoWallet",
                        LogMessages.newBuilderWith("DEBUG is ").append(Logger.DEBUG).append("; LOG_ENABLE is ").append(Logger.LOG_ENABLE).toString());
                MyApplication.this.startService(new Intent(MyApplication.appContext, SaveLogService.class));
            }
        }).start();
        ToastUtils.init(this);
        new AppInitializer(appContext);
        RPVerify.init(appContext);
        // Exceptions from the NFC SDK are caught so onCreate carries on. The log line reflects the
        // result of the second init call.
        try {
            TyNfcLib.getSdk().init(this);
            if (TyNfcLib.getSdk().init(this)) {
                Logger.debugLog("MyApplication", "onCreate(); TyNfcLib.getSdk().init success");
            } else {
                Logger.debugLog("MyApplication", "onCreate(); TyNfcLib.getSdk().init failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MMKV.initialize(this);
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d("ActTrace", activity + "onActivityCreated");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                MyApplication.trackActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                CurrentActivityHolder holder = CurrentActivityHolder.getInstance();
                // A weak reference lets a finished activity be garbage-collected even though the
                // holder still points at it.
                holder.activityRef = new WeakReference<>(activity);
                Logger.infoLog("ActTrace", LogMessages.newBuilderWith("22222sInstance===").append(CurrentActivityHolder.instance).toString());
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only requests a collection; the runtime may ignore it.
        System.gc();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void initFile() {
        // Only the exact "mounted" state, Environment.MEDIA_MOUNTED, counts. Read-only or missing
        // storage skips folder creation.
        boolean sdCardMounted = Environment.getExternalStorageState().equals("mounted");
        if (sdCardMounted) {
            Logger.debugLog("SDCardUtils", "SD card is mounted!!");
        } else {
            Logger.debugLog("SDCardUtils", "SD card is unmounted!!");
            return;
        }
        CacheDirs.createDir("/cache");
        CacheDirs.createDir("/user");
        CacheDirs.createDir("/images");
        CacheDirs.createDir("/log");
    }

    private void initCrashHandler() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        Context applicationContext = getApplicationContext();
        crashHandler.context = applicationContext.getApplicationContext();
        crashHandler.crashing = false;
        crashHandler.stackWriter = new StringWriter();
        new PrintWriter(crashHandler.stackWriter);
        // The previous default handler is stored in the crash handler before the crash handler
        // replaces it as the process-wide default.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    public static void initHttp(MyApplication application) {
        HttpHeaders headers = new HttpHeaders();
        // These headers are merged into OkGo's commonHeaders at the end, so OkGo requests carry
        // them. SystemInfo has the form MANUFACTURER-MODEL-RELEASE.
        headers.put("AppSource", "Android");
        headers.put("Ver", AppUtils.getAppVersionText(appContext));
        headers.put("SystemInfo", Build.MANUFACTURER + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        SslConfig.SslParams sslParams = SslConfig.getSslParams();
        builder.sslSocketFactory(sslParams.sslSocketFactory, sslParams.trustManager);
        builder.hostnameVerifier(new AppHostnameVerifier(application));
        // This client is built before the timeouts below are set, so Picasso downloads use
        // OkHttp's default timeouts while OkGo gets 30 s. Both clients share the same SSL
        // parameters and hostname verifier.
        OkHttpClient picassoClient = builder.build();
        // Picasso.setSingletonInstance throws if a singleton already exists, so initHttp can
        // complete only once per process.
        Picasso.setSingletonInstance(new Picasso.Builder(application).defaultBitmapConfig(Bitmap.Config.RGB_565)
                .memoryCache(new LruCache(appContext)).downloader(new OkHttp3Downloader(picassoClient)).build());
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
        loggingInterceptor.setPrintLevel(level);
        loggingInterceptor.setColorLevel(Level.INFO);
        // 30000 ms, that is 30 s, is applied separately to reads, writes and connects.
        long timeout = 30000;
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS);
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS);
        OkGo cfg = OkGo.getInstance();
        cfg.application = application;
        OkHttpClient okHttpClient = builder.build();
        AppUtils.requireNonNull(okHttpClient, "okHttpClient == null");
        cfg.okHttpClient = okHttpClient;
        // OkGo serves a cached result first and then the network result. With retryCount 0, failed
        // requests are not retried.
        cfg.cacheMode = CacheMode.FIRST_CACHE_THEN_REQUEST;
        cfg.cacheTime = -1L;
        cfg.retryCount = 0;
        // commonHeaders is created only if absent, so any headers already set are kept and merged
        // with these.
        if (cfg.commonHeaders == null) {
            cfg.commonHeaders = new HttpHeaders();
        }
        cfg.commonHeaders.put(headers);
    }
}
