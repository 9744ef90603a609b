/*
 * Closes ResetPayPasswordActivity when the callback's onStart is invoked; onFinish is empty, so
 * the finish event changes nothing on the reset payment password screen.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.ResetPayPasswordActivity;

/**
 * 重置支付密码页面的关闭监听
 */

public class ResetPayPwdFinishListener implements ResultCallback{

    public final ResetPayPasswordActivity activity;

    public ResetPayPwdFinishListener(ResetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {

    }
}
