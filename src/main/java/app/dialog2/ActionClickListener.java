/*
 * Click handler that dismisses the dialog held in the static CountdownBuilder.dialog field, then
 * runs the optional action listener.
 */
package app.dialog2;

import android.view.View;

import app.net.callback.ActionListener;

public class ActionClickListener implements View.OnClickListener {
    public final ActionListener listener;

    /**
     * The builder argument is not stored; only the listener is kept.
     */
    public ActionClickListener(DialogHelper.CountdownBuilder builder, ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.CountdownBuilder.dialog.dismiss();

        if (listener != null) {
            listener.onAction();
        }
    }
}
