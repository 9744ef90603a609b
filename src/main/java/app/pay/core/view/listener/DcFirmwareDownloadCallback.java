package app.pay.core.view.listener;

import java.io.File;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;
import com.lzy.okgo.request.base.Request;

import app.firmware.SwiperManager;
import i.q.a.d.c_2;
import i.q.a.h.a_2;

/**
 * Download of the DongLian (Dynamicode) reader's firmware package into the download directory;
 * once it has arrived it is sent to the reader in 512-byte packets (the swiper manager's
 * transfer), whose progress and end the reader's listener reports.
 */
public class DcFirmwareDownloadCallback extends c_2 {

    public final MyDeviceInfoActivity activity;

    public final String[] urlParts;

    public final String path;

    public DcFirmwareDownloadCallback(MyDeviceInfoActivity activity, String destFileDir, String destFileName, String[] urlParts) {
        super(destFileDir, destFileName);
        this.activity = activity;
        this.urlParts = urlParts;
        this.path = new File(destFileDir, destFileName).getAbsolutePath();
    }

    @Override
    public void a(Request<File, ? extends Request> request) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToggle("下载中...", false);
            }
        });
    }

    @Override
    public void b(a_2<File> response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToggle("更新中...", false);
                ((SwiperManager) activity.dcManager).sendData(3, path);
            }
        });
    }

    @Override
    public void a(a_2<File> response) {
        super.a(response);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissProgress();
                activity.showToast("固件下载失败");
            }
        });
    }
}
