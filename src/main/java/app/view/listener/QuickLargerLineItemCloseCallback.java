/*
 * Result callback whose onStart finishes QuickLargerLineItemActivity; onFinish is empty, so only
 * the dialog's start event closes the screen.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.QuickLargerLineItemActivity;

/**
 * 功能：弹窗回调，关闭当前界面
 */
public class QuickLargerLineItemCloseCallback implements ResultCallback {

    private final QuickLargerLineItemActivity activity;

    public QuickLargerLineItemCloseCallback(final QuickLargerLineItemActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onStart() {
        this.activity.finish();
    }

    @Override public void onFinish() {}
}
