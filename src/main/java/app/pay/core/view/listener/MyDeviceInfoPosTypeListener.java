package app.pay.core.view.listener;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;
import com.lorsatix.pay.view.activity.PosTypeNewActivity;

import app.net.callback.ActionListener;

/**
 * "OK" on the device screen's "this reader cannot scan codes" dialog: opens the reader-type choice,
 * so a reader that can is added.
 */
public class MyDeviceInfoPosTypeListener implements ActionListener {

    public final MyDeviceInfoActivity activity;

    public MyDeviceInfoPosTypeListener(MyDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.intent.setClass(activity.context, PosTypeNewActivity.class);
        activity.startActivity(activity.intent);
    }
}
