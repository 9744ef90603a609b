/*
 * Action that sends the user from the account switcher to the login screen after resetting two
 * stored flags.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.LoginActivity;
import com.lorsatix.pay.view.activity.SwitchAccountActivity;

public class SwitchAccountLoginListener implements ActionListener {
    public final SwitchAccountActivity activity;

    public SwitchAccountLoginListener(SwitchAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Both switch_type and wechat_lgoin_type are set to 0 in appPrefs before the login screen
        // opens.
        BaseActivity.appPrefs.put("switch_type", 0);
        BaseActivity.appPrefs.put("wechat_lgoin_type", 0);
        SwitchAccountActivity mActivity = activity;
        // The activity's own intent object is reused, retargeted at LoginActivity, and given
        // isNeedCacheToken set to true.
        mActivity.intent.setClass(mActivity.context, LoginActivity.class);
        activity.intent.putExtra("isNeedCacheToken", true);
        activity.startActivity(activity.intent);
    }
}
