/*
 * Logout action for the home screen that asks the application object to finish all its activities;
 * the constructor stores nothing.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.application.MyApplication;

import app.net.callback.ActionListener;

public class HomeLogoutListener implements ActionListener {

    public HomeLogoutListener(HomeActivity activity) {
    }

    @Override
    public void onAction() {
        MyApplication.getInstance().finishAllActivities();
    }
}
