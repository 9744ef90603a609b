/*
 * Action that opens the system NFC settings page through Settings.ACTION_NFC_SETTINGS, where NFC
 * can be switched on; the app screen is not finished and stays underneath.
 */
package app.view.listener;

import android.content.Intent;
import android.provider.Settings;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.MobileNfcActivity;

public class MobileNfcSettingsListener implements ActionListener {
    public final MobileNfcActivity activity;

    public MobileNfcSettingsListener(MobileNfcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
        activity.startActivity(intent);
    }
}
