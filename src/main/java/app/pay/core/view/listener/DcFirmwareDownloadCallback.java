package app.pay.core.view.listener;

import java.io.File;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;

import app.firmware.SwiperManager;
import com.lzy.okgo.model.Response;

/**
 * Download of the DongLian (Dynamicode) reader's firmware package into the download directory
 * (shown and failed as the Landi download is); once it has arrived it is sent to the reader in
 * 512-byte packets (the swiper manager's transfer), whose progress and end the reader's listener
 * reports.
 */
public class DcFirmwareDownloadCallback extends LiandiFirmwareDownloadCallback {

    public final String path;

    public DcFirmwareDownloadCallback(MyDeviceInfoActivity activity, String destFileDir, String destFileName, String[] urlParts) {
        super(activity, destFileDir, destFileName);
        this.path = new File(destFileDir, destFileName).getAbsolutePath();
    }

    @Override
    public void onSuccess(Response<File> response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToggle("更新中...", false);
                ((SwiperManager) activity.dcManager).sendData(3, path);
            }
        });
    }
}
