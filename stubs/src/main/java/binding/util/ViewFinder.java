package binding.util;

import android.view.View;

import butterknife.internal.Utils;

/** Renamed ButterKnife {@code butterknife.internal.Utils}, used by the {@code _ViewBinding} classes: hands on to the real class. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** The bindings use it for required views (they call the view without a null check). */
    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** The bindings use it for required fields, as findRequiredViewAsType. */
    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
