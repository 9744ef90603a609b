package app.view.listener;

import java.io.File;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;

import app.net.callback.ActionListener;
import app.util3.CacheDirs;

/**
 * "Update" on the downloaded-firmware dialog: sends the firmware file (saved in the download
 * directory under the URL's last path segment) to the reader on a worker thread.
 */
public class InstallApkListener implements ActionListener {
    public final MyDeviceInfoActivity activity;
    public final String[] filePaths;

    public InstallApkListener(MyDeviceInfoActivity activity, String[] filePaths) {
        this.activity = activity;
        this.filePaths = filePaths;
    }

    @Override
    public void onAction() {
        String path = new File(CacheDirs.getDownloadDir(), filePaths[filePaths.length - 1]).getAbsolutePath();
        new Thread(new DeviceInfoUpdateTask(activity, path)).start();
    }
}
