/*
 * Result callback that finishes the mobile info activity when onStart fires; its onFinish is
 * empty, so the finish event is ignored.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.MobileInfoActivity;

/**
 * 功能：弹窗回调，关闭当前界面
 */
public class MobileInfoCloseCallback implements ResultCallback {

    private final MobileInfoActivity activity;

    public MobileInfoCloseCallback(MobileInfoActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onStart() {
        this.activity.finish();
    }

    @Override public void onFinish() {}
}
