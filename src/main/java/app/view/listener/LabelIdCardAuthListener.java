/*
 * Opens the second identity-authentication screen from label management. Before starting it,
 * stores 1 under add_updata_idcard_type in the shared app preferences.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.IdentityAuthenticationSecondActivity;
import com.lorsatix.pay.view.activity.LabelManagemenActivity;

public class LabelIdCardAuthListener implements ActionListener{

    public final LabelManagemenActivity activity;

    public LabelIdCardAuthListener(LabelManagemenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent identityIntent = new Intent();
        identityIntent.setClass(activity.context, IdentityAuthenticationSecondActivity.class);
        // commit() writes synchronously, so the stored value is already in place when the new
        // screen is started on the next line.
        BaseActivity.appPrefs.editor.putInt("add_updata_idcard_type", 1).commit();
        activity.startActivity(identityIntent);
    }
}
