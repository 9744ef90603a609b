/*
 * Disables the UnionPay QR confirm button when an action fires and swaps in the unfinished-button
 * background.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.UnionPayQrcodePOSActivity;

public class UnionPayConfirmListener implements ActionListener {
    public final UnionPayQrcodePOSActivity activity;

    public UnionPayConfirmListener(UnionPayQrcodePOSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The check makes repeated actions harmless: once the button is disabled, later calls
        // change nothing.
        if (activity.confirmBtn.isEnabled()) {
            activity.confirmBtn.setEnabled(false);
            activity.confirmBtn.setBackgroundResource(R.drawable.pos_unfinish_btn);
        }
    }
}
