package com.lorsatix.pay.view.application;

import com.squareup.picasso.Picasso;
import java.lang.reflect.Field;

/**
 * Robolectric runs every test under "Test" + the manifest's Application when such a class exists.
 * A device creates MyApplication once per process; tests create one per test in a single JVM,
 * so the process-wide Picasso instance MyApplication installs is cleared first.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            Field singleton = Picasso.class.getDeclaredField("singleton");
            singleton.setAccessible(true);
            singleton.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
