package androidx.appcompat.app;

import android.content.Context;

/** Stand-in for appcompat's AlertDialog: the framework's AlertDialog, built from the {@link AlertController.AlertParams} that its Builder exposes as {@code P}. */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        public final AlertController.AlertParams P;
        private final int mTheme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            P = new AlertController.AlertParams(context);
            mTheme = themeResId;
        }

        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog(P.mContext, mTheme);
            P.apply(dialog);
            dialog.show();
            return dialog;
        }
    }
}
