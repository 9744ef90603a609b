/*
 * Leaves the splash screen for the login screen, first storing fingerPrintUnlockOpened as false in
 * the shared app preferences.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.LoginActivity;
import com.lorsatix.pay.view.activity.SplashActivity;

import app.net.callback.ActionListener;

public class SplashToLoginAction implements ActionListener {
    private final SplashActivity activity;

    public SplashToLoginAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        BaseActivity.appPrefs.putBoolean("fingerPrintUnlockOpened", false);
        // The splash activity's own startIntent is reused, so any extras already on it reach
        // LoginActivity.
        this.activity.startIntent.setClass(this.activity.context, LoginActivity.class);
        SplashActivity splashActivity = this.activity;
        splashActivity.startActivity(splashActivity.startIntent);
        // finish removes the splash screen from the back stack.
        this.activity.finish();
    }
}
