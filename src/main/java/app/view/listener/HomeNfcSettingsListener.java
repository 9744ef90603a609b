/*
 * Opens the system NFC settings page when the home screen's action fires, so the user can turn NFC
 * on; the home screen stays open.
 */
package app.view.listener;

import android.content.Intent;
import android.provider.Settings;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.HomeActivity;

public class HomeNfcSettingsListener implements ActionListener {
    public final HomeActivity activity;

    public HomeNfcSettingsListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
    }
}
