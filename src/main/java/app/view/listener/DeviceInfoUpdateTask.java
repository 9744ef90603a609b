/*
 * Runs on a worker thread: records the update file on the shared CardCommander instance, then asks
 * the activity's connection manager to reboot the device and apply it. Results come back through a
 * DownloadCallback that updates the progress message, toasts the outcome and, on success,
 * continues with the activity's selected row.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;

import app.callback.command.CardCommander;
import app.callback.command.DownloadCallback;
import app.util.AppUtils;

public class DeviceInfoUpdateTask implements Runnable {
    public final MyDeviceInfoActivity activity;
    public final String apkPath;

    public DeviceInfoUpdateTask(MyDeviceInfoActivity activity, String str) {
        this.activity = activity;
        this.apkPath = str;
    }

    @Override
    public void run() {
        CardCommander.instance.setUpdateFile(this.apkPath);
        this.activity.connectManager.rebootAndUpdate(this.apkPath, new DownloadCallback() {
            @Override
            public void onDownloadProgress(int i, int i2) {
                // Progress values are ignored; only the progress message is shown again, on the UI
                // thread.
                DeviceInfoUpdateTask.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DeviceInfoUpdateTask.this.activity.showToggle("更新中...", false);
                    }
                });
            }

            @Override
            public void onDownloadComplete() {
                DeviceInfoUpdateTask.this.activity.showToast("更新完成");
                DeviceInfoUpdateTask.this.activity.dismissProgress();
                MyDeviceInfoActivity myDeviceInfoActivity = DeviceInfoUpdateTask.this.activity;
                MyDeviceInfoActivity.startDingZhiOperation(myDeviceInfoActivity, myDeviceInfoActivity.selectedRow);
            }

            @Override
            public void onDownloadError(int i) {
                DeviceInfoUpdateTask.this.activity.dismissProgress();
                DeviceInfoUpdateTask.this.activity.showToast("更新错误： " + i);
                // The code is cast to byte for the message lookup, so a failure shows two toasts:
                // the raw code and its readable message.
                DeviceInfoUpdateTask.this.activity.showToast(AppUtils.getCardErrorMessage((byte) i));
            }
        });
    }
}
