package app.dialog;

import com.lorsatix.pay.R;

/** Layout resources of the loading dialog. */
public final class ResLayouts {
    public static final int layout_loading_dialog = R.layout.layout_loading_dialog;

    private ResLayouts() {
    }
}
