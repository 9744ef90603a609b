package com.lorsatix.pay.view.application;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;

/**
 * MyApplication as Robolectric creates it for each test (it picks this class by its name): the
 * Picasso instance that MyApplication installs once per process is cleared first, as in a new
 * process, since every test makes a new application in the same one.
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
