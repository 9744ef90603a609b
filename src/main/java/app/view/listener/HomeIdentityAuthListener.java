/*
 * Opens the second identity-authentication screen from home after storing add_updata_idcard_type =
 * 1 in the shared app preferences.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;
import app.util3.PrefsHelper;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.IdentityAuthenticationSecondActivity;

public class HomeIdentityAuthListener implements ActionListener {
    public final HomeActivity activity;

    public HomeIdentityAuthListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent();
        intent.setClass(activity.context, IdentityAuthenticationSecondActivity.class);
        PrefsHelper prefs = BaseActivity.appPrefs;
        prefs.editor.putInt("add_updata_idcard_type", 1);
        // commit writes synchronously, so the value is saved before the next screen starts and can
        // read it.
        prefs.editor.commit();
        activity.startActivity(intent);
    }
}
