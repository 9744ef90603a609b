/*
 * Dialog subclass built with an explicit theme, plus Params, a mutable holder for a context,
 * title, message, button texts and the negative-button listener that ButtonClickListener calls.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Params {

        public DialogInterface.OnClickListener negativeListener;
        public CharSequence negativeText;
        public String message;
        public Context context;
        public String title;
        public String positiveText;

        public Params(Context context) {
            this.context = context;
        }
    }


}
