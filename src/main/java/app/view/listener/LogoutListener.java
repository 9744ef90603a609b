/*
 * Logs the user out from the mobile-number change screen by resetting the stored session state in
 * the shared preferences and restarting at the login screen.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.LoginActivity;
import com.lorsatix.pay.view.activity.ModifyMobileNumberActivity;

public class LogoutListener implements ActionListener {
    public final ModifyMobileNumberActivity activity;

    public LogoutListener(final ModifyMobileNumberActivity activity) {
        this.activity = activity;
    }

    public void onAction() {
        // Clears the login flag, removes the token, zeroes the cached money and device status,
        // sets the banner counter to 1 and switches off gesture unlock and both fingerprint
        // options, so a later login starts with those off.
        BaseActivity.appPrefs.putBoolean("isLoginSuccess", false);
        BaseActivity.appPrefs.putInt("mBannerFailedListInt", 1);
        BaseActivity.appPrefs.putInt("money", 0);
        BaseActivity.appPrefs.putInt("devicestatus", 0);
        BaseActivity.appPrefs.remove("Token");
        BaseActivity.appPrefs.putBoolean("gesturePwdOpened", false);
        BaseActivity.appPrefs.putBoolean("fingerPrintUnlockOpened", false);
        BaseActivity.appPrefs.putBoolean("fingerPrintPaymentOpened", false);
        Intent intent = new Intent(this.activity.context, LoginActivity.class);
        // Login starts in a fresh task, so back cannot return to logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Both isNeedCacheToken and isLoginOut are set true for the login screen to read.
        intent.putExtra("isNeedCacheToken", true);
        intent.putExtra("isLoginOut", true);
        this.activity.startActivity(intent);
    }
}
