/*
 * Shows one of the activity's two exit dialogs when the result callback starts, chosen by bankcard
 * type; onFinish does nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.AuthenticationBankcardInfoActivity;

/**
 * 功能：弹窗回调，按银行卡类型显示对应的提示弹窗
 */
public class AuthenticationBankcardInfoCallback implements ResultCallback {

    private final AuthenticationBankcardInfoActivity activity;

    public AuthenticationBankcardInfoCallback(final AuthenticationBankcardInfoActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onStart() {
        // Type 1 gets bankcardExitDialog and any other value, including 0, gets exitDialog; the
        // isShowing checks stop a second show while one is already up.
        if (this.activity.bankcardType == 1) {
            if (!activity.bankcardExitDialog.isShowing()) activity.bankcardExitDialog.show();
        }
        else {
            if (!activity.exitDialog.isShowing()) activity.exitDialog.show();
        }
    }

    @Override public void onFinish() {}
}
