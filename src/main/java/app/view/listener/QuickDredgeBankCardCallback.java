/*
 * Result callback whose onStart shows the activity's dialog directly, with no isShowing check, and
 * whose onFinish does nothing.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.view.activity.QuickDredgeBankCardActivity;

/**
 * 功能：弹窗回调，显示弹窗
 */
public class QuickDredgeBankCardCallback implements ResultCallback {

    private final QuickDredgeBankCardActivity activity;

    public QuickDredgeBankCardCallback(final QuickDredgeBankCardActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onStart() {
        this.activity.dialog.show();
    }

    @Override public void onFinish() {}
}
