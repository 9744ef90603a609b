/*
 * Downloads a file into the given directory and name through OkGo's FileCallback, and drives the
 * device info screen around the download. onStart shows a progress message on the UI thread.
 * onSuccess records that the download worked. onFinish, which OkGo calls after success or error,
 * reads that record on the UI thread to decide whether to offer the install dialog.
 */
package app.view.listener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.MyDeviceInfoActivity;
import com.lzy.okgo.request.base.Request;

import java.io.File;

import app.dialog2.DialogBuilder;
import app.util2.LogMessages;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

public class ApkDownloadCallback extends FileCallback {

    public final MyDeviceInfoActivity activity;

    /**
     * Not read here except to hand to DeviceInfoDownloadListener when the install dialog is built.
     */
    public final String[] filePaths;

    /**
     * Set in onSuccess and read in the runnable that onFinish posts to the UI thread; volatile
     * makes the write visible across threads. It stays false on error, so no dialog appears.
     */
    private volatile boolean downloaded;

    public ApkDownloadCallback(MyDeviceInfoActivity activity, String destFileDir, String destFileName, String[] filePaths) {
        super(destFileDir, destFileName);
        this.activity = activity;
        this.filePaths = filePaths;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        // Posted with runOnUiThread so the progress view is only touched on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToggle("下载中...", false);
            }
        });
    }

    @Override
    public void onSuccess(Response<File> response) {
        downloaded = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onFinish() {
        // Hides progress, then, if the download succeeded, shows a dialog whose positive button
        // installs from filePaths.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissProgress();
                activity.dismissProgress();
                // A failed download leaves downloaded false, so only the progress is dismissed.
                if (!downloaded) {
                    return;
                }
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setMessage("安装包已下载完成,请点击更新");
                // The positive button gets the same filePaths array the constructor received.
                builder.setPositiveButton(activity.getString(R.string.update), new DeviceInfoDownloadListener(activity, filePaths));
                LogMessages.showWithIcon(activity.context, R.drawable.dialog_tip_icon, builder);
            }
        });
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
    }
}
