/*
 * Action that shows the home screen's privacy message dialog, checking isShowing first so that a
 * trigger while the dialog is already visible does nothing.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.HomeActivity;

public class HomeCheckListener implements ActionListener {
    public final HomeActivity activity;

    public HomeCheckListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (!activity.privacyMsgDialog.isShowing()){
            activity.privacyMsgDialog.show();
        }
    }
}
