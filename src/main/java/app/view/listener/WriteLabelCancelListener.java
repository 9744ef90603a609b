/*
 * Cancel action for the label writing screen that finishes the activity, with no cleanup or result
 * set here.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.WriteLabelActivity;

import app.net.callback.ActionListener;

public class WriteLabelCancelListener implements ActionListener {

    public final WriteLabelActivity activity;

    public WriteLabelCancelListener(WriteLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
