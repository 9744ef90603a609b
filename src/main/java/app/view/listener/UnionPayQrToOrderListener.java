/*
 * Leaves the QR code screen for the order list, reusing the activity's intent, and finishes the QR
 * code screen.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.MyOrderActivity;
import com.lorsatix.pay.view.activity.UnionPayQRcodeActivity;

public class UnionPayQrToOrderListener implements ActionListener {

    public final UnionPayQRcodeActivity activity;

    public UnionPayQrToOrderListener(UnionPayQRcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.intent.setClass(this.activity.activityContext, MyOrderActivity.class);
        // setFlags replaces any earlier flags on the shared intent. CLEAR_TOP removes activities
        // above an existing MyOrderActivity in the task.
        this.activity.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(this.activity.intent);
        this.activity.finish();
    }
}
