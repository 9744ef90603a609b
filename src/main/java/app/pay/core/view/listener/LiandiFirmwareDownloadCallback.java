package app.pay.core.view.listener;

import java.io.File;

import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;
import com.lzy.okgo.request.base.Request;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

/**
 * Download of the Landi reader's firmware into the download directory: progress shows while it
 * runs; when it ends the screen says whether the file arrived.
 */
public class LiandiFirmwareDownloadCallback extends FileCallback {

    public final MyDeviceInfoActivity activity;

    public LiandiFirmwareDownloadCallback(MyDeviceInfoActivity activity, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.activity = activity;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToggle("下载中...", false);
            }
        });
    }

    @Override
    public void onSuccess(final Response<File> response) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissProgress();
                activity.showToast("固件下载完成");
            }
        });
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissProgress();
                activity.showToast("固件下载失败");
            }
        });
    }
}
