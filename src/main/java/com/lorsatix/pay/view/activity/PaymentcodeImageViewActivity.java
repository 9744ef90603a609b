/*
 * Shows a QR code built from the mQrCode extra, with the userShortName extra shown above it, and
 * saves the visible card to the photo gallery. The save tap checks the write-storage permission
 * and, if it is missing, requests it under code 1001. Once the permission is granted, either
 * directly or in onRequestPermissionsResult, AppUtils captures the imageCl layout into a file.
 * saveQrCodeImage then copies that file into DCIM/Camera under a timestamped name, and
 * scanMediaFile broadcasts it to the media scanner. permissionDialog is built once in onCreate and
 * shown when the request is denied.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;

import app.dialog2.DialogBuilder;
import app.util3.AppUtils;
import app.util3.Logger;
import app.core.pay.view.listener.PermissionSettingListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 保存收款二维码
 */
public class PaymentcodeImageViewActivity extends BaseActivity {

    @BindView(R.id.image_1)
    public ImageView image1;
    @BindView(R.id.image_2)
    public ImageView image2;
    @BindView(R.id.image_cl)
    public ConstraintLayout imageCl;
    @BindView(R.id.user_short_name_tv)
    public TextView userShortNameTv;

    public Intent intent;
    /**
     * Raw content for the QR code, taken from the mQrCode extra.
     */
    public String qrCodeUrl;
    public String userShortName;
    public Bitmap qrBitmap;
    /**
     * Permissions found missing on save taps; entries are added but never removed in this class.
     */
    public List<String> deniedPermissions = new ArrayList<>();
    public String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Prepared once in onCreate with a non-cancelable neutral button; its title is set only when a
     * denial occurs.
     */
    public DialogBuilder permissionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentcode_image_view);
        ButterKnife.bind(this);
        intent = getIntent();
        qrCodeUrl = intent.getStringExtra("mQrCode");
        userShortName = intent.getStringExtra("userShortName");
        Logger.debug("URLL", "3qrcodeUrl====" + qrCodeUrl);
        // A null result shows the failure drawable instead of a code.
        qrBitmap = AppUtils.createScreenQrCode(appContext, qrCodeUrl, (Bitmap) null);
        if (qrBitmap != null) {
            image2.setImageBitmap(qrBitmap);
        } else {
            image2.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.ic_fail_feedback_no_network));
        }
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        // The dialog cannot be cancelled, so the neutral button is its only exit.
        dialogBuilder.dialog.setCancelable(false);
        dialogBuilder.setNeutralButton("去设置", new PermissionSettingListener(this));
        dialogBuilder.setButtonBackground(ContextCompat.getDrawable(appContext, R.drawable.button_bg_yellow));
        permissionDialog = dialogBuilder;
        // An empty or null name hides the label but keeps its space (INVISIBLE rather than GONE).
        if (TextUtils.isEmpty(userShortName)) {
            userShortNameTv.setVisibility(View.INVISIBLE);
        } else {
            userShortNameTv.setText(userShortName);
            userShortNameTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.close_button, R.id.save_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                finish();
                break;
            case R.id.save_tv:
                for (int i = 0; i < storagePermissions.length; i++) {
                    if (ContextCompat.checkSelfPermission(this, storagePermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(storagePermissions[i]);
                    }
                }
                // Because the list is never cleared, one earlier denial sends every later tap
                // through the request path, which saves in the callback on grant.
                if (deniedPermissions.size() > 0) {
                    ActivityCompat.requestPermissions(this, storagePermissions, 1001);
                } else {
                    // The view capture is written to receive_money_qrcode.jpg first, and that
                    // file's path is then copied into the gallery folder.
                    saveQrCodeImage(AppUtils.saveQrCodeFile(appContext, AppUtils.captureView(imageCl), "receive_money_qrcode.jpg").getPath());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001:
                boolean hasPermissionDismissed = false;
                int index = 0;
                // 判断用户是否同意获取权限
                for (int i = 0; i < grantResults.length; i++) {
                    // The loop stops at the first denied result, and its index picks the
                    // permission name below.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // 判断用户是否拒绝了某权限
                        hasPermissionDismissed = true;
                        index = i;
                        break;
                    }
                }
                // An empty grantResults array leaves the flag false, so execution falls through to
                // saving.
                if (hasPermissionDismissed) {
                    // The explanatory title is set only for the storage permission; any other
                    // denial shows the dialog with its existing title.
                    if (permissions[index].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        permissionDialog.setTitle("存储权限已关闭，无法完成应用中此功能，建议您在设置中开启存储权限");
                    permissionDialog.show();
                    return;
                }
                saveQrCodeImage(AppUtils.saveQrCodeFile(appContext, AppUtils.captureView(imageCl), "receive_money_qrcode.jpg").getPath());
                break;
        }
    }


    public void saveQrCodeImage(String path) {
        String path1;
        FileInputStream is = null;
        FileOutputStream os = null;
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        // Time.month is zero-based, so 1 is added; e.g. a month field of 0 is written as 01.
        int month = t.month + 1;
        int day = t.monthDay;
        int hour = t.hour;
        int minute = t.minute;
        int second = t.second;
        // The name is built from year, month, day, hour, minute and second, so two saves in the
        // same second use the same file name.
        path1 = Environment.getExternalStorageDirectory() + "/DCIM" + "/Camera" + String.format("/IMG_xxx_%04d%02d%02d_%02d%02d%02d.jpg", year, month, day, hour, minute, second);
        try {
            int count;
            byte[] buffer;
            is = new FileInputStream(path);
            os = new FileOutputStream(path1);
            buffer = new byte[1024];
            // The file is copied in 1024-byte chunks until read returns -1 at end of file.
            while ((count = is.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure a "save failed" dialog is shown and the method returns; the finally
            // block still closes both streams first.
            new AlertDialog.Builder(appContext).setTitle("提示").setMessage("保存失败").setPositiveButton("确定", null).show();
            return;
        } finally {
            try {
                // Each stream is closed only if it was opened, since either constructor may have
                // thrown.
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        final String finalPath = path1;
        // runOnUiThread runs at once when already on the UI thread, as it is when called from the
        // click and permission callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scanMediaFile(finalPath, appContext);
                new AlertDialog.Builder(appContext).setTitle("提示").setMessage("保存成功").setPositiveButton("确定", null).show();
            }
        });

    }

    /**
     * 通知系统图库扫描图片
     *
     * @param path
     * @param context
     */
    public static void scanMediaFile(String path, Context context) {
        // Broadcasting the file URI asks the media scanner to index the new image so it appears in
        // the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(path));
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

}
