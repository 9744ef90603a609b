package app.core.common.view.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.AddLabelActivity;

/** The "去设置" of the camera/storage-denied dialog: opens this app's page in the system settings. */
public class AddLabelSettingListener implements ActionListener {
    public final AddLabelActivity activity;

    public AddLabelSettingListener(AddLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
