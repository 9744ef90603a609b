package app.core.pay.view.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.IdentityAuthenticationSecondActivity;

/** 拍照权限被拒时的"去设置": opens this app's page in the system settings. */
public class OpenSettingsListener implements ActionListener {
    public final IdentityAuthenticationSecondActivity activity;

    public OpenSettingsListener(IdentityAuthenticationSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
