/*
 * Runs a full-screen camera screen that captures a card photo, crops it to a centred band and
 * returns the saved file path to the caller. onCreate reads the file name and card type from the
 * launching Intent. It builds the layout at once when camera and storage permissions are already
 * held, and otherwise waits for onRequestPermissionsResult to grant one. The take-photo button
 * hands pictureCallback to the ClipCamera view. The callback decodes, crops and writes a JPEG,
 * then finishes with RESULT_OK and a "path" extra, or with RESULT_CANCELED if writing fails.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ClipCamera;
import com.umeng.message.PushAgent;

import app.util3.Logger;

import java.io.File;
import java.io.FileOutputStream;

public class CameraClipActivity extends BaseActivity implements View.OnClickListener, ClipCamera.AutoFocusCallback {
    public Button takePhotoBtn;
    public Button cancelBtn;
    /**
     * 裁剪的照相
     */
    public ClipCamera cameraView;
    public TextView tipTv;
    /**
     * 图片的名字 如XX.jpg
     */
    public String photoName;
    /**
     * 图片的完整路径 如 sdcard/XX.jpg
     */
    public String photoPath;
    /**
     * Set from the CARD_TYPE extra. Values 1 and 2 pick the hint text in initViews, and any other
     * value leaves the layout's own text.
     */
    public int cardType = 0;
    /**
     * Receives the JPEG bytes from the camera and crops a rectangle whose width equals the image
     * height and whose height is two thirds of that height.
     */
    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {

            Bitmap cameraBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            int wableToCrop = cameraBitmap.getHeight(); // 获取图片高
            int rangedWithCamera = cameraBitmap.getWidth(); // 获取图片宽
            // For a 1920x1080 frame: x = (1920-1080)/2 = 420, y = 1080/6 = 180, and the crop is
            // 1080x720. That leaves 180 pixels above and below, so the band is centred both ways.
            // The rectangle fits inside the source only when the image is at least as wide as it
            // is tall.
            int x = (rangedWithCamera - wableToCrop) / 2; //除以2 保证水平居中
            int y = wableToCrop / 6;
            int width = wableToCrop;
            int height = wableToCrop * 2 / 3;

            Bitmap bitmap = Bitmap.createBitmap(cameraBitmap, x, y, width, height);

            Logger.d("TAG", "width:" + rangedWithCamera + " height:" + wableToCrop);
            Logger.d("TAG", "x:" + x + " y:" + y + " width:" + width + " height:" + height);

            File path = new File("/sdcard/");
            if (!path.exists()) {
                path.mkdirs();
            }
            // The file is written under /sdcard/ with photoName, and its absolute path is what the
            // caller receives in the "path" extra.
            File file = new File(path, photoName);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting. On any exception the screen ends with
                // RESULT_CANCELED and no extra, so the caller gets no path.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();

            } catch (Exception e) {
                e.printStackTrace();
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("path", file.getAbsolutePath());
            setResult(Activity.RESULT_OK, intent);
            finish();

        }
    };

    /**
     * 相机回调自动对焦
     */
    @Override
    public void autoFocus() {
        // ClipCamera calls back through this activity, which initViews registers, and the request
        // is passed straight back to the view to focus.
        cameraView.setAutoFocus();
    }

    /**
     * 拍照点击事件
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.take_photo_btn:

                // photoPath is the external storage root plus photoName and is handed to
                // ClipCamera together with the callback, which then does the saving.
                photoPath = Environment.getExternalStorageDirectory().getPath() + "/" + photoName;
                cameraView.takePicture(photoPath, pictureCallback);

                break;

            case R.id.cancle_btn:

                finish();

                break;

            default:
                break;
        }
    }

    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        MyApplication.getInstance().addActivity(this);
        // 友盟统计应用启动
        PushAgent.getInstance(this).onAppStart();

        intent = getIntent();

        // photoName comes only from the "name" extra and names the output file, so the caller has
        // to supply it.
        photoName = intent.getStringExtra("name");

        cardType = intent.getIntExtra("CARD_TYPE", 0);     // 1 身份证    2 银行卡
        Logger.i("CameraClipActivity", " photoName is " + photoName + "; type = " + cardType);
        // Before API 23 permissions are granted at install, so the layout is built at once. From
        // API 23 the camera is requested first, and storage only once the camera is already held.
        // Both requests use request code 22, which onRequestPermissionsResult handles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 22);
            } else {
                int storagePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (storagePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 22);
                } else {
                    setContentView(R.layout.activity_camera_clip);
                    initViews();
                }
            }
        } else {
            setContentView(R.layout.activity_camera_clip);
            initViews();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 22 is the one both requests in onCreate use; results for other codes are ignored.
        switch (requestCode) {
            case 22:
                // The layout and initViews run when CAMERA or storage is granted in this result.
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.CAMERA)
                            || permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            setContentView(R.layout.activity_camera_clip);
                            initViews();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 设置控件相关
     */
    public final void initViews() {
        // Must run after setContentView, since each view is looked up in the activity_camera_clip
        // layout. It also makes this activity the click listener for both buttons and ClipCamera's
        // auto-focus callback.
        cameraView = (ClipCamera) findViewById(R.id.surface_view);
        takePhotoBtn = (Button) findViewById(R.id.take_photo_btn);
        cancelBtn = (Button) findViewById(R.id.cancle_btn);
        takePhotoBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        cameraView.setIAutoFocus(this);

        tipTv = (TextView) findViewById(R.id.tip_card_view);
        if (cardType == 1) {
            tipTv.setText("请把身份证放入取景框,水平拍摄");
        } else if (cardType == 2) {
            tipTv.setText("请把银行卡放入取景框,水平拍摄");
        }
    }

}
