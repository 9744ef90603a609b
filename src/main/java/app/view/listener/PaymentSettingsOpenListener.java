/*
 * Action on the payment settings screen that opens the system Settings app.
 */
package app.view.listener;

import android.content.Intent;
import android.provider.Settings;

import com.lorsatix.pay.view.activity.PaymentSettingActivity;

import app.net.callback.ActionListener;

public class PaymentSettingsOpenListener implements ActionListener {

    public final PaymentSettingActivity activity;

    public PaymentSettingsOpenListener(PaymentSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
        // Launches Settings in its own task rather than on top of this screen's back stack.
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(settingsIntent);
    }
}
