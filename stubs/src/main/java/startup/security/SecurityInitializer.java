package startup.security;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the app-protection SDK's start hook (renamed package, not served) that
 * MyApplication.attachBaseContext calls before anything else runs. The protection it loads into a
 * shipped build can't be had here; init notes that it ran.
 */
public final class SecurityInitializer {

    private SecurityInitializer() {
    }

    public static void init(Context context) {
        Log.i("SecurityInitializer", "init");
    }
}
