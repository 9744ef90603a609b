/*
 * Receives firmware update events from the card reader SDK and forwards each one to the device
 * info activity through runOnUiThread, so UI calls run on the main thread. Failure and success
 * both clear the progress dialog. Success also re-prepares the currently selected device row, and
 * progress events show a percentage toast.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;
import com.landicorp.android.mpos.newReader.PublicInterface;

public class MyDeviceInfoFirmwareListener implements PublicInterface.UpdateFirmwareListener {

    public final MyDeviceInfoActivity activity;

    public MyDeviceInfoFirmwareListener(MyDeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateFirmwareFailed(String errStr) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showMessage("");
                activity.dismissProgress();
            }
        });
    }

    @Override
    public void onUpdateFirmwarePercent(int percent) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With percent 40, the toast text ends in "40%".
                activity.showToast("固件更新进度：" + percent + "%");
            }
        });
    }

    @Override
    public void onUpdateFirmwareSuccess() {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showMessage("");
                activity.dismissProgress();
                activity.prepareDevice(activity.selectedRow);
            }
        });
    }
}
