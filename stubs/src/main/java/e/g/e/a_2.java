package e.g.e;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Obfuscated name of androidx.core's ContextCompat (11 files use it): hands on to the real class. */
public final class a_2 {
    private a_2() {
    }

    /** getColor */
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** getDrawable */
    public static Drawable c(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
