/*
 * Closes ResetPayPasswordForgetActivity when the callback's onStart is invoked; onFinish is empty,
 * so the finish event leaves the forgotten-password reset screen as it is.
 */
package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.ResetPayPasswordForgetActivity;

/**
 * 重置支付密码忘记密码页面的关闭监听
 */

public class ResetPayPwdForgetFinishListener implements ResultCallback{

    public final ResetPayPasswordForgetActivity activity;

    public ResetPayPwdForgetFinishListener(ResetPayPasswordForgetActivity activity) {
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
