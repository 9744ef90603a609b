/*
 * Action on the security settings screen that opens the general system Settings page rather than a
 * security-specific page.
 */
package app.view.listener;

import android.content.Intent;
import android.provider.Settings;

import com.lorsatix.pay.view.activity.SafeSettingActivity;

import app.net.callback.ActionListener;

public class SafeSettingsOpenListener implements ActionListener {

    public final SafeSettingActivity activity;

    public SafeSettingsOpenListener(SafeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent securityIntent = new Intent(Settings.ACTION_SETTINGS);
        // Starts Settings as a new task, separate from the app's back stack.
        securityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(securityIntent);
    }
}
