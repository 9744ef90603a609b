/*
 * Result callback that finishes the payment activity it holds when onStart fires; onFinish is
 * empty, so the finish event has no effect.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.WechatPayActivity;

/**
 * 功能：弹窗回调，关闭当前界面
 */
public class WechatPayCloseCallback implements ResultCallback {

    private final WechatPayActivity activity;

    public WechatPayCloseCallback(final WechatPayActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onStart() {
        this.activity.finish();
    }

    @Override public void onFinish() {}
}
