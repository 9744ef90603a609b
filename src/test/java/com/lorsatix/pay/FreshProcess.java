package com.lorsatix.pay;

import android.os.Looper;

import com.squareup.picasso.Picasso;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

import app.util3.AppInitializer;
import app.util3.PrefsHelper;

/**
 * Robolectric creates the Application again for every test, all in one JVM, where a device would
 * start a new process. Before each test's app is created, this clears what the app keeps once per
 * process: Picasso's singleton (MyApplication sets it and a second one is refused), the default
 * uncaught-exception handler (MyApplication's CrashHandler, which ends the process on any
 * background error) and the settings and user-table singletons of the previous app.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        PrefsHelper.instance = null;
        AppInitializer.instance = null;
        if (Looper.getMainLooper() == null) {
            // The first test of this JVM: no app has run yet (and Picasso can't load without a looper).
            return;
        }
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
