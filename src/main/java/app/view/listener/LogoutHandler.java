/*
 * Logs the user out. It resets login-related preferences and removes the stored token. It then
 * opens the login screen in a new task, unless the login screen is already on top.
 */
package app.view.listener;

import android.content.Intent;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.LoginActivity;

import app.net.callback.ActionListener;

public class LogoutHandler implements ActionListener {
    public final BaseActivity activity;

    public LogoutHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The preferences are reset before the top-activity check, so they are cleared even when
        // no navigation follows.
        BaseActivity.appPrefs.put("isLoginSuccess", false);
        BaseActivity.appPrefs.put("money", 0);
        BaseActivity.appPrefs.put("mBannerFailedListInt", 1);
        BaseActivity.appPrefs.put("devicestatus", 0);
        BaseActivity.appPrefs.remove("Token");
        BaseActivity.appPrefs.put("gesturePwdOpened", false);
        BaseActivity.appPrefs.put("fingerPrintUnlockOpened", false);
        BaseActivity.appPrefs.put("fingerPrintPaymentOpened", false);

        String className = LoginActivity.class.getSimpleName();
        if (BaseActivity.isTopActivity(activity.appContext, className)) {
            return;
        }

        Intent intent = new Intent(activity.appContext, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so the login screen
        // starts with no earlier screens behind it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Both extras are set to true for the login screen to read.
        intent.putExtra("isNeedCacheToken", true);
        intent.putExtra("isLoginOut", true);
        activity.appContext.startActivity(intent);
    }
}
