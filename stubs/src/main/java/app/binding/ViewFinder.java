package app.binding;

import android.view.View;

import butterknife.internal.Utils;

/** Renamed ButterKnife {@code butterknife.internal.Utils}, used by the {@code _ViewBinding} classes: hands on to the real class. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The bindings use it for required fields, as findRequiredViewAsType. */
    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
