/*
 * Closes PayMentActivity's receipt-type popup on click. The null and isShowing checks make it do
 * nothing when the popup was never created or is already hidden.
 */
package app.view.listener;

import android.view.View;

import com.lorsatix.pay.view.activity.PayMentActivity;

public class PopupDismissClickListener implements View.OnClickListener{

    public final PayMentActivity activity;

    public PopupDismissClickListener(PayMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.receiptTypePopup != null && activity.receiptTypePopup.isShowing()){
            activity.receiptTypePopup.dismiss();
        }
    }
}
