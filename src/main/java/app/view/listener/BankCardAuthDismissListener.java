/*
 * Click listener that dismisses the dialog it was built with; the bank-card authentication
 * activity passed to the constructor is accepted, but only the dialog is stored.
 */
package app.view.listener;

import android.app.Dialog;
import android.view.View;

import com.lorsatix.pay.view.activity.BankCardAuthenticationActivity;

public class BankCardAuthDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public BankCardAuthDismissListener(final BankCardAuthenticationActivity activity, final Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
