/*
 * Click listener that finishes the UnionPay QR code tab activity whenever the view it is attached
 * to is clicked.
 */
package app.view.listener;

import android.view.View;

import com.lorsatix.pay.view.activity.UnionPayQRcodeTabActivity;

public class UnionPayCloseListener implements View.OnClickListener {

    public final UnionPayQRcodeTabActivity activity;

    public UnionPayCloseListener(UnionPayQRcodeTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
