package g.c;

import android.view.View;

import butterknife.internal.Utils;

/** Obfuscated name of ButterKnife's {@code butterknife.internal.Utils} (24 {@code _ViewBinding} classes use it): hands on to the real class. */
public final class c_2 {
    private c_2() {
    }

    /** findRequiredView */
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** castView */
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /** findRequiredViewAsType */
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
