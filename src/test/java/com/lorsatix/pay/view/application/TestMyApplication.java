package com.lorsatix.pay.view.application;

import android.bluetooth.BluetoothAdapter;

import androidx.core.content.FileProvider;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.CacheManager;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import app.blue.BlueManager;
import app.firmware.SwipeController;
import app.firmware.SwiperManager;
import app.util3.AppInitializer;
import app.util3.PrefsHelper;

import org.robolectric.TestLifecycleApplication;

/**
 * Robolectric runs every test under "Test" + the manifest's Application when such a class exists.
 * A device creates MyApplication once per process; tests create one per test in a single JVM,
 * so what the previous app left for the whole process is cleared first: its crash handler (which
 * would end this JVM on another test's background error), the settings and user-table
 * singletons bound to the previous app, OkGo's HTTP client (this app's start thread builds its
 * own, so that waiting for it waits for this start) and in-memory reply cache (a process of its
 * own starts without one), the DongLian reader's manager (it holds the Bluetooth adapter of the
 * app that made it), FileProvider's roots (read once per process, from the previous test's
 * storage folders), and ButterKnife's click debounce (a click turns it off until the main looper
 * runs its re-enable, which a test that ends right after a click leaves unrun).
 * The Picasso instance MyApplication installs (a second one is refused) is cleared and shut down
 * after each test, before the looper reset between tests empties its stats queue; else a decode
 * still running would post a transform count with no decode count before it, which Picasso
 * divides by (this app's crash handler would then end the JVM).
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            Picasso picasso = (Picasso) singleton.get(null);
            singleton.set(null, null);
            if (picasso != null) {
                picasso.shutdown();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        PrefsHelper.instance = null;
        AppInitializer.instance = null;
        OkGo.getInstance().okHttpClient = null;
        SwiperManager.instance = null;
        SwipeController.blueManager = null;
        BlueManager.instance = null;
        BlueManager.adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicksEnabled.setAccessible(true);
            clicksEnabled.setBoolean(null, true);
            Field cached = CacheManager.class.getDeclaredField("entries");
            cached.setAccessible(true);
            ((Map<?, ?>) cached.get(CacheManager.INSTANCE)).clear();
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
