/*
 * Result callback that closes the bankcard authentication list screen as soon as onStart fires;
 * onFinish is left empty, so only the start event has an effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.BankCardAuthenticationListActivity;

/**
 * 功能：弹窗回调，关闭当前界面
 */
public class BankCardAuthenticationListCloseCallback implements ResultCallback {

    private final BankCardAuthenticationListActivity activity;

    public BankCardAuthenticationListCloseCallback(final BankCardAuthenticationListActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onStart() {
        this.activity.finish();
    }

    @Override public void onFinish() {}
}
