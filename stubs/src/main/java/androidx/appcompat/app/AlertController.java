package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for appcompat's AlertController: only its AlertParams, which {@link AlertDialog.Builder} fills and applies. */
public class AlertController {
    private AlertController() {
    }

    public static class AlertParams {
        public final Context mContext;
        public int mIconId;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        public DialogInterface.OnCancelListener mOnCancelListener;

        public AlertParams(Context context) {
            mContext = context;
        }

        void apply(android.app.AlertDialog dialog) {
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            if (mIconId != 0) {
                dialog.setIcon(mIconId);
            }
            if (mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            }
            if (mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mNegativeButtonText, mNegativeButtonListener);
            }
            dialog.setCancelable(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
        }
    }
}
