/*
 * Ignores its action. The payment activity passed to the constructor is not stored.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.PayMentActivity;

import app.net.callback.ActionListener;

public class PayMentNoopListener implements ActionListener {
	public PayMentNoopListener(PayMentActivity activity) {
	}

	@Override
	public void onAction() {

	}
}
