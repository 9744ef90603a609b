/*
 * Creates one shared AppManager on first use and keeps the Context most recently passed to
 * getInstance in the static appContext.
 */
package app.crash;

import android.content.Context;

import java.util.concurrent.Executors;

public class AppManager {

    public static AppManager instance;
    public String tag = AppManager.class.getSimpleName();

    public static Context appContext;

    public AppManager() {
        Executors.newScheduledThreadPool(5);
    }

    public static AppManager getInstance(Context context) {
        synchronized (AppManager.class) {
            // appContext is overwritten on every call, even after the instance exists, so it holds
            // the latest caller's context.
            appContext = context;
            if (instance == null) {
                synchronized (AppManager.class) {
                    if (instance == null) {
                        instance = new AppManager();
                    }
                }
            }
            return instance;
        }
    }
}
