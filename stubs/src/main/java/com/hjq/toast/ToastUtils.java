package com.hjq.toast;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Stand-in for hjq's ToastUtils (com.hjq.toast, not served): shows a short framework Toast with
 * the application context given to init, placed by the last setGravity. Call on the main thread.
 */
public final class ToastUtils {

    private static Application application;
    private static int gravity = Gravity.BOTTOM;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setGravity(int toastGravity, int x, int y) {
        gravity = toastGravity;
        xOffset = x;
        yOffset = y;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils has not been initialized");
        }
        Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
