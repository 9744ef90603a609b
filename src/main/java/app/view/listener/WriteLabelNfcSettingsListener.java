/*
 * Opens the system NFC settings from the label-writing screen so the user can enable NFC; the
 * screen stays open underneath and is not finished.
 */
package app.view.listener;

import android.content.Intent;
import android.provider.Settings;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.WriteLabelActivity;

public class WriteLabelNfcSettingsListener implements ActionListener {
    public final WriteLabelActivity activity;

    public WriteLabelNfcSettingsListener(WriteLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
    }
}
