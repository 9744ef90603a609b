package com.lorsatix.pay.view.application;

import com.lzy.okgo.OkGo;
import com.squareup.picasso.Picasso;
import java.lang.reflect.Field;

import app.util3.AppInitializer;
import app.util3.PrefsHelper;

/**
 * Robolectric runs every test under "Test" + the manifest's Application when such a class exists.
 * A device creates MyApplication once per process; tests create one per test in a single JVM,
 * so what the previous app left for the whole process is cleared first: the Picasso instance
 * MyApplication installs (a second one is refused), its crash handler (which would end this JVM
 * on another test's background error), and the settings and user-table singletons bound to the
 * previous app, and ButterKnife's click gate (re-opened by a message on the previous test's
 * main looper, which is gone). OkGo's HTTP client is the one this app's start thread builds, not
 * the previous app's, so that waiting for it waits for this start.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        PrefsHelper.instance = null;
        AppInitializer.instance = null;
        OkGo.getInstance().okHttpClient = null;
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
            Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
