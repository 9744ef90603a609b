/*
 * Does nothing when its action fires. The activity passed to the constructor is not kept.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.BaseActivity;

import app.net.callback.ActionListener;

public class BaseActivityNoopListener implements ActionListener {
    public BaseActivityNoopListener(BaseActivity activity) {
    }

    @Override
    public void onAction() {
    }
}
