/*
 * Sends the user from the bank card authentication screen to the home screen. It reuses the
 * activity's startIntent, so only the target class is replaced and any extras already on that
 * intent are carried along.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.AuthenticationBankcardInfoActivity;
import com.lorsatix.pay.view.activity.HomeActivity;

public class BankcardAuthHomeNavigator implements ActionListener {

    private final AuthenticationBankcardInfoActivity activity;

    public BankcardAuthHomeNavigator(AuthenticationBankcardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.startIntent.setClass(activity.context, HomeActivity.class);
        activity.startActivity(activity.startIntent);
    }
}
