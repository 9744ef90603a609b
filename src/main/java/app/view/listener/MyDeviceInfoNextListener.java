/*
 * Moves on from the device-info screen to a device-selection screen, reusing the activity's
 * intent.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;
import com.lorsatix.pay.view.activity.PosTypeNewActivity;
import com.lorsatix.pay.view.activity.SelectJHLPosBtDeviceActivity;

public class MyDeviceInfoNextListener implements ActionListener {
    public final MyDeviceInfoActivity activity;

    public MyDeviceInfoNextListener(MyDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // A scanFrom of 2 opens SelectJHLPosBtDeviceActivity and passes the selected row's model
        // and the short producer name. Any other value opens PosTypeNewActivity without those
        // extras.
        if (activity.scanFrom == 2) {
            activity.intent.setClass(activity.context, SelectJHLPosBtDeviceActivity.class);
            activity.intent.putExtra("selectedModelFirst", activity.selectedRow.getModel());
            activity.intent.putExtra("posProducerNameShort", activity.producerNameShort);
        } else {
            activity.intent.setClass(activity.context, PosTypeNewActivity.class);
        }
        activity.startActivity(activity.intent);
    }
}
