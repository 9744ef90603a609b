package app.view.listener;

import android.content.Intent;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.IdentityAuthenticationSecondActivity;
import com.lorsatix.pay.view.activity.SelectPosBtDeviceActivity;

import app.net.callback.ActionListener;

/**
 * The reader screen's "upload your ID card" dialog: opens the ID card step of the real-name check
 * in its re-upload mode.
 */
public class UploadIdCardListener implements ActionListener {

    public final SelectPosBtDeviceActivity activity;

    public UploadIdCardListener(SelectPosBtDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        BaseActivity.appPrefs.editor.putInt("add_updata_idcard_type", 1);
        BaseActivity.appPrefs.editor.commit();
        activity.startActivity(new Intent(activity, IdentityAuthenticationSecondActivity.class));
    }
}
