/*
 * Handles the choice in the web view's capture dialog: item 0 records video and item 1 opens the
 * gallery. Both need mounted external storage and, from Android 6.0, runtime permissions. When
 * those are held, the action starts at once; otherwise a permission request is sent with code 105
 * for video or 103 for the gallery.
 */
package app.view.listener;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;

import com.lorsatix.pay.view.activity.WebViewActivity;

import androidx.core.app.ActivityCompat;

public class WebViewPermissionClickListener implements DialogInterface.OnClickListener {

    public final WebViewActivity activity;

    public WebViewPermissionClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any index other than 0 or 1 does nothing.
        switch (which) {
            case 0:
                // "mounted" is the value of Environment.MEDIA_MOUNTED.
                if (!Environment.getExternalStorageState().equals("mounted")) {
                    this.activity.showMessage("请确认已经插入SD卡/手机存储卡");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] PERMISSION = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (this.activity.hasPermissions(PERMISSION)) {
                        WebViewActivity.launchVideoCapture(this.activity);
                    } else {
                        // Only the video branch stores a pendingAction value before requesting,
                        // and video needs CAMERA as well as storage.
                        this.activity.pendingAction = 1;
                        ActivityCompat.requestPermissions(this.activity, PERMISSION, 105);
                    }
                } else {
                    WebViewActivity.launchVideoCapture(this.activity);
                }
                break;
            case 1:
                if (!Environment.getExternalStorageState().equals("mounted")) {
                    this.activity.showMessage("请确认已经插入SD卡/手机存储卡");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] PERMISSION = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (this.activity.hasPermissions(PERMISSION)) {
                        WebViewActivity.launchGallery(this.activity);
                    } else {
                        ActivityCompat.requestPermissions(this.activity, PERMISSION, 103);
                    }
                } else {
                    WebViewActivity.launchGallery(this.activity);
                }
                break;
        }
    }
}
