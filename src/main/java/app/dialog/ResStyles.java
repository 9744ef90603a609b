package app.dialog;

import com.lorsatix.pay.R;

/** Style resources of the loading dialog (its theme). */
public final class ResStyles {
    public static final int EasyDialogStyle = R.style.EasyDialogStyle;

    private ResStyles() {
    }
}
