/*
 * Action that finishes the QuickDredgeBankCardActivity when triggered, closing that screen.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.QuickDredgeBankCardActivity;

public class QuickDredgeBankCardFinishListener implements ActionListener {

    public final QuickDredgeBankCardActivity activity;

    public QuickDredgeBankCardFinishListener(QuickDredgeBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.finish();
    }
}
