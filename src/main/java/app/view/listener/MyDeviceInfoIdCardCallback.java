/*
 * Dialog action that saves an identity-card type of 1 in the app preferences and then opens the
 * second identity authentication screen.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.IdentityAuthenticationSecondActivity;
import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;

/**
 * 功能：跳转至身份认证界面
 */
public class MyDeviceInfoIdCardCallback implements ActionListener {

    private final MyDeviceInfoActivity activity;

    public MyDeviceInfoIdCardCallback(final MyDeviceInfoActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onAction() {
        // A fresh Intent is built instead of the activity's shared one, so no earlier extras ride
        // along.
        Intent intent = new Intent();
        intent.setClass(this.activity.context, IdentityAuthenticationSecondActivity.class);

        //记录身份证认证类型
        BaseActivity.appPrefs.editor.putInt("add_updata_idcard_type", 1);
        // The value is committed before the next screen is started.
        BaseActivity.appPrefs.editor.commit();
        this.activity.startActivity(intent);
    }
}
