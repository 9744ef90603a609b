/*
 * On start, sends the order screen to the home screen through the activity's own intent without
 * closing the order screen. onFinish does nothing.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.MyOrderActivity;

import app.net.callback.ResultCallback;

public class MyOrderListener implements ResultCallback{
	public final MyOrderActivity activity;

	public MyOrderListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.intent.setClass(activity.context, HomeActivity.class);
		activity.startActivity(activity.intent);
	}

	@Override
	public void onFinish() {

	}
};
