/*
 * Takes the path of a saved QR image and broadcasts a media scanner request for that file so it is
 * indexed and shows up in the gallery. It then shows a confirmation dialog.
 */
package app.view.listener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorsatix.pay.view.activity.UnionPayQRcodeNewActivity;

import java.io.File;

public class UnionPayQrSaveTask implements Runnable {
    private final UnionPayQRcodeNewActivity activity;
    private final String filePath;

    public UnionPayQrSaveTask(UnionPayQRcodeNewActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        String imagePath = this.filePath;
        Context context = activity.context;
        //通知图库扫描保存的文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(imagePath));
        intent.setData(uri);
        context.sendBroadcast(intent);
        // The dialog's confirm button has no listener, so pressing it only closes the dialog; run
        // must execute on the main thread for show to work.
        new AlertDialog.Builder(activity.context)
                .setTitle("提示").setMessage("保存成功")
                .setPositiveButton("确定", null)
                .show();
    }
}
