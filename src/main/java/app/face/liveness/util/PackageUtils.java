package app.face.liveness.util;

import android.content.Context;

/**
 * The package name that the liveness licence is checked against.
 */
public final class PackageUtils {
    private PackageUtils() {
    }

    public static String getAppPackage(Context context) {
        return context == null ? null : context.getPackageName();
    }
}
