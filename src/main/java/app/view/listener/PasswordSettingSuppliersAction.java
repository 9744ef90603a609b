/*
 * Opens the alternative-suppliers screen from password settings and passes along the activity's
 * userType.
 */
package app.view.listener;

import android.content.Intent;

import com.lorsatix.pay.view.activity.AlternativeSuppliersActivity;
import com.lorsatix.pay.view.activity.PasswordSettingActivity;

import app.net.callback.ActionListener;

public class PasswordSettingSuppliersAction implements ActionListener {
    private final PasswordSettingActivity activity;

    public PasswordSettingSuppliersAction(PasswordSettingActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onAction() {
        // A new intent is built here rather than the activity's own being reused, so no earlier
        // extras or flags travel with it; userType goes under the key "type".
        Intent supplierIntent = new Intent(this.activity.activityContext, AlternativeSuppliersActivity.class);
        supplierIntent.putExtra("type", this.activity.userType);
        this.activity.startActivity(supplierIntent);
    }
}
