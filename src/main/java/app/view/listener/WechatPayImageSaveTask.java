/*
 * Refreshes the gallery for a saved WeChat Pay image through the activity's static refreshGallery,
 * then shows a confirmation dialog.
 */
package app.view.listener;

import android.app.AlertDialog;

import com.lorsatix.pay.view.activity.WechatPayActivity;

public class WechatPayImageSaveTask implements Runnable {
    private final WechatPayActivity activity;
    private final String imagePath;

    public WechatPayImageSaveTask(WechatPayActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        WechatPayActivity.refreshGallery(imagePath, activity.appContext);
        // The dialog's confirm button has no listener, so pressing it only closes the dialog.
        new AlertDialog.Builder(activity.appContext)
                .setTitle("提示").setMessage("保存成功")
                .setPositiveButton("确定", null)
                .show();
    }
}
