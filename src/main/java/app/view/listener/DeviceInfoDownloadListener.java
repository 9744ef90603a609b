/*
 * Starts a device update: shows a progress message on the UI thread, then runs
 * DeviceInfoUpdateTask on a new thread with a file in the cache base directory.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;

import java.io.File;

import app.net.callback.ActionListener;
import app.util3.CacheDirs;

public class DeviceInfoDownloadListener implements ActionListener {

    public final MyDeviceInfoActivity activity;
    public final String[] filePaths;

    public DeviceInfoDownloadListener(MyDeviceInfoActivity activity, String[] strArr) {
        this.activity = activity;
        this.filePaths = strArr;
    }

    @Override
    public void onAction() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToggle("更新中...", false);
            }
        });
        // Only the last element of filePaths is used, so {"a", "b.bin"} gives the base dir, a
        // separator and "b.bin".
        String localPath = CacheDirs.getBaseDir() + File.separator + filePaths[filePaths.length - 1];
        new Thread(new DeviceInfoUpdateTask(activity, localPath)).start();
    }
}
