package i.s.b.e;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for an unidentified third-party SDK's start call under its obfuscated name (i.s.b.e.a,
 * not served): HomeActivity calls a(Context) once the app's permissions are granted. What it
 * started can't be had here; the call is logged.
 */
public final class a_2 {

    private a_2() {
    }

    public static void a(Context context) {
        Log.i("SdkInit", "start for " + context.getPackageName());
    }
}
