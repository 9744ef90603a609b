/*
 * Click handler that passes a view click to the Params negative listener as a BUTTON_NEGATIVE
 * press on the given dialog.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final CustomDialog.Params builder;
    public final CustomDialog dialog;

    public ButtonClickListener(CustomDialog.Params builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // There is no null check, so negativeListener must be set before any click arrives.
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);

    }


}
