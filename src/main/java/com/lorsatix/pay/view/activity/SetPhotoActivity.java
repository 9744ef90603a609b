/*
 * Lets the user replace their avatar. It shows the current image from the "uriStr" extra, or a
 * default drawable, and gets a new picture from the camera or the gallery after runtime permission
 * checks. The picture is sent to ClipImageActivity for cropping, and the cropped file is then
 * uploaded through the presenter. Control runs from onClick, through the permission result when
 * one is needed, to openCamera or openGallery, then onActivityResult (110 or 101, then 102), and
 * ends in onSuccess. cameraFile, permissionIndex and permissionDialog carry state between these
 * callbacks.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.CircleImageView;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.lorsatix.pay.view.javabean.UploadUserLogo;
import com.squareup.picasso.Picasso;
import com.umeng.message.PushAgent;

import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.PayRecordPresenter;
import app.dialog2.DialogBuilder;
import app.util3.Logger;
import app.view.listener.DialogCancelListener;
import app.view.listener.SetPhotoSubmitListener;

import java.io.File;
import java.io.IOException;

/**
 * 用户头像修改controller.
 */
public class SetPhotoActivity extends BaseActivity implements View.OnClickListener {

    public String TAG = "SetPhotoActivity";

    /**
     * These four view fields are filled by ButterKnife.bind in onCreate through
     * SetPhotoActivity_ViewBinding and are null before it runs.
     */
    @BindView(R.id.activity_set_photo_actionBar)
    public ActionBarView setPhotoActionBar;
    @BindView(R.id.activity_set_photo_photo_view)
    public CircleImageView photoView;
    @BindView(R.id.activity_set_photo_photo_shot_btn)
    public Button takePhotoBtn;
    @BindView(R.id.activity_set_photo_select_btn)
    public Button selectPhotoBtn;

    public Context context;
    public Uri photoUri;//保存通过图库和相机获得的图片Uri
    public Bitmap cropBitmap;//保存裁剪后的位图
    public Bitmap rotatedBitmap;//保存旋转后的位图
    /**
     * Created in onCreate and cast to BasePresenter for uploadImage; upload responses come back
     * through onSuccess.
     */
    public PayCallbackP presenter;
    /**
     * Set in onSuccess from an UploadImage response.
     */
    public String imageUrl;//保存上传图片接口返回的数据
    /**
     * Built once in onCreate and reused; its title is set just before each show to match the
     * denied permission.
     */
    public DialogBuilder permissionDialog;//申请权限被拒绝时弹出对话框
    /**
     * For request 105, onRequestPermissionsResult overwrites this with the position of the first
     * denied entry in the permissions array.
     */
    public int permissionIndex = 0;//被拒绝的权限索引（只有相机和sd卡读写权限）
    public boolean permissionDenied;

    public String uriString;   //携带的uri
    /**
     * Written by openCamera before capture starts and read again when result 110 arrives, so the
     * capture result depends on this field still holding the same file.
     */
    public File cameraFile;    //拍摄的照片文件

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_photo);

        // Must follow setContentView so the layout's views exist to bind; everything below uses
        // them.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this); //添加Activity到堆栈中单例管理
        PushAgent.getInstance(this).onAppStart();
        this.context = this;
        //接收传值
        photoUri = null;
        // A missing or empty extra falls through to the default drawable below.
        uriString = getIntent().getStringExtra("uriStr");
        Logger.info(TAG, "str is " + uriString);

        presenter = new PayRecordPresenter(this);

        setupActionBar(setPhotoActionBar, getString(R.string.string_photo), getString(R.string.string_submit), 2, new SetPhotoSubmitListener(this));
        // 加载图片
        if (!TextUtils.isEmpty(uriString)) {
            // Picasso loads asynchronously and shows the default avatar both while loading and if
            // the load fails.
            Picasso.get().load(uriString).placeholder(R.drawable.headportrait).error(R.drawable.headportrait).into(photoView);
        } else {
            photoView.setImageResource(R.drawable.headportrait);
        }

        takePhotoBtn.setOnClickListener(this);
        selectPhotoBtn.setOnClickListener(this);

        // Not cancelable, so the dialog closes only through its neutral button.
        DialogBuilder builder = new DialogBuilder(this);
        builder.dialog.setCancelable(false);
        builder.setNeutralButton("去设置", new DialogCancelListener(this));
        builder.setButtonBackground(ContextCompat.getDrawable(context, R.drawable.btn_alertsingle));
        permissionDialog = builder;
    }

    public final void openGallery() {
        Logger.debug(TAG, "*****************打开图库********************");
        //首先创建一个action
        Intent getAlbumIntent = new Intent(Intent.ACTION_PICK, null);
        //设置一个类型
        getAlbumIntent.setType("image/*");
        //把这个等隐式intent转化成可选择的intent
        getAlbumIntent = Intent.createChooser(getAlbumIntent, "请选择图片");
        // The picked image comes back as request 101, which forwards it to cropping.
        startActivityForResult(getAlbumIntent, 101);
    }

    /**
     * 开启裁剪头像界面
     */
    public void startClipActivity(Uri uri) {
        // A null uri launches no cropping.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(SetPhotoActivity.this, ClipImageActivity.class);
        intent.putExtra("type", 1);
        intent.setData(uri);
        // ClipImageActivity reads "type" and the data uri, and its result returns as request 102.
        startActivityForResult(intent, 102);
    }

    /**
     * Names the photo after the current millisecond count (for example 1700000000000.jpg) inside
     * the "image" folder of external storage, so each shot gets a new file.
     */
    public final void openCamera() {
        Logger.debug(TAG, "*****************打开相机********************");
        // Creates a new timestamped file for storing the result.
        cameraFile = new File(BaseActivity.ensureDirectory(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");

        // Constructs an intent for image capture.
        //使用隐式调用
        //首先创建一个action
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //设置文件保存的路径和名字
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.lorsatix.pay.fileprovider", cameraFile));
        } else {
            // Older versions accept a plain file uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        }

        // Starts the activity for an intent result.
        startActivityForResult(intent, 110);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The capture result need not carry data, so the uri is rebuilt from cameraFile
            // instead of being read from the intent.
            case 110: //相机拍照返回
                if (resultCode == Activity.RESULT_OK) {
                    /* 取得相片 */
                    Uri uri = Uri.fromFile(cameraFile);
                    Logger.debug(TAG, new StringBuilder("[camera uri]").append(uri.toString()).toString());
                    Logger.debug(TAG, new StringBuilder("[camera path]").append(getImagePath(this, uri)).toString());
                    startClipActivity(uri);
                }
                break;
            // Shows the returned image directly, with no cropping and no upload.
            case 1:
                /* 判斷照片是否存在 */
                if (data == null) {
                    return;
                }
                /* 取得相片Uri */
                photoUri = data.getData();
                Logger.info(TAG, new StringBuilder("【Select From Gallery】uri is ").append(photoUri).toString());

                // 获取图片-第一种方式：
                photoView.setImageURI(photoUri);
                break;

            // Decodes the returned image and shows a copy rotated by 90 degrees, with no upload.
            case 2:

                photoUri = data.getData();//获取摄像头拍摄的图片Uri
                Logger.info(TAG, new StringBuilder("【Take Photo】uri is ").append(photoUri).toString());
                /* 判斷照片是否存在 */
                if (photoUri == null) {
                    return;
                }

                //获取图片-第一种方式：
                Bitmap mBitmap = null;
                try {
                    mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),photoUri);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                Matrix m = new Matrix();
                                /* 将图像旋转90度 */
                m.setRotate(90);
                // Rotating by 90 degrees swaps the dimensions, so a 400x300 source yields a
                // 300x400 bitmap; true turns on filtering while transforming.
                rotatedBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), m, true);

                photoView.setImageBitmap(rotatedBitmap);

                break;

            case 101: //从图库选取图片返回
                // A cancelled pick returns another result code and is ignored.
                if (resultCode == Activity.RESULT_OK) {
                    Uri pickUri = data.getData();
                    Logger.debug(TAG, new StringBuilder("[pick path]").append(getImagePath(this, pickUri)).toString());
                    startClipActivity(pickUri);
                }
                break;

            // The cropped image is decoded for the preview, and the same file on disk is what gets
            // uploaded.
            case 102: //裁剪图片返回

                if (resultCode == Activity.RESULT_OK) {
                    /* 判斷照片是否存在 */
                    Uri cropUri = data.getData();
                    if (cropUri == null) {
                        return;
                    }

                    //获取图片：BitmapFactory.decodeFile(路径)
                    photoUri = cropUri;
                    Logger.info(TAG, new StringBuilder("[REQUEST_CROP_PHOTO] photoUri is ").append(photoUri).toString());
                    // Resolves file and content uris alike to a filesystem path through
                    // getImagePath.
                    String cropImagePath = getImagePath(getApplicationContext(), cropUri);
                    Logger.info(TAG, "[REQUEST_CROP_PHOTO] cropImagePath is " + cropImagePath);
                    cropBitmap = BitmapFactory.decodeFile(cropImagePath);
                    photoView.setImageBitmap(cropBitmap);//将设置的图片显示在ImageView上
                    File file = new File(cropImagePath);
                    // Uploads only when the resolved path names an existing file; the loading
                    // indicator shown here is hidden in onSuccess.
                    if (file.exists()) {
                        //文件存在，才可以上传图片
                        showToggle(getString(R.string.isUpload), false);
                        //上传图片的 photoFilePath值
                        ((BasePresenter) presenter).uploadImage(file, "logo");
                        // The "logo" argument is passed to uploadImage along with the file, and
                        // the server reply is delivered to onSuccess.
                        Logger.info(TAG, new StringBuilder(" photoFileAbsolutePath is ").append(file.getAbsolutePath()).toString());
                    }
                }
                break;


        }

    }

    public static String getImagePath(Context context, Uri uri) {
        String path = null;
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{
                    MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_set_photo_photo_shot_btn:
                //敲击拍照按钮，就激活相机
                String state = Environment.getExternalStorageState();
                Logger.info(TAG, "state is " + state);
                // The photo is written to external storage, so the camera is offered only while
                // storage is mounted.
                if (state.equals(Environment.MEDIA_MOUNTED)) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 105 asks for storage, alone or together with the camera, and code
                        // 104 asks for the camera alone; onRequestPermissionsResult routes each
                        // code differently.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            //两个权限都没申请，同时申请相机和读写权限
                            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
                            permissionIndex = 0;
                        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //申请读写权限
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
                            permissionIndex = 1;
                        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 104);
                            permissionIndex = 0;
                        } else {
                            openCamera();
                        }
                    } else {
                        // Below M, permissions are granted at install time, so the camera opens
                        // directly.
                        openCamera();
                    }

                } else {
                    showToast("请确认已经插入SD卡");
                }
                break;
            case R.id.activity_set_photo_select_btn:

                // The gallery needs read access to storage; its answer arrives as request 103.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申请读取存储权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                } else {
                    openGallery();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //105：相机和读写权限，104：相机权限，103：读取存储权限
        if (requestCode == 105) {
            // Reset on each answer so an earlier denial does not carry over. The loop records the
            // first denied entry: for [CAMERA, WRITE_EXTERNAL_STORAGE] with results [GRANTED,
            // DENIED], the index becomes 1 and the storage title is used.
            permissionDenied = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionIndex = i;
                    permissionDenied = true;
                    break;
                }
            }
            if (permissionDenied) {
                // A permission name other than these two keeps whatever title the dialog already
                // had.
                if (permissions[permissionIndex].equals(Manifest.permission.CAMERA)) {
                    permissionDialog.setTitle("相机权限已关闭，无法完成应用中此功能，建议您在设置中开启相机权限");
                } else if (permissions[permissionIndex].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionDialog.setTitle("存储权限已关闭，无法完成应用中此功能，建议您在设置中开启存储权限");
                }
                permissionDialog.show();
                return;
            }
            // Reached when nothing was denied, including when grantResults is empty.
            openCamera();
            return;
        }
        if (requestCode == 104) {
            // A denied camera-only request just returns, with no dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
            return;
        }
        if (requestCode == 103) {
            // An empty result counts as denial here and shows the storage dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                permissionDialog.setTitle("存储权限已关闭，无法完成应用中此功能，建议您在设置中开启存储权限");
                permissionDialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof UploadImage) {
            hideLoading();
            UploadImage uploadImage = (UploadImage) data;
            imageUrl = uploadImage.getData();

        } else if (data instanceof UploadUserLogo) {
            hideLoading();
            UploadUserLogo uploadUserLogo = (UploadUserLogo) data;
            UploadUserLogo.DataBean dataBean = uploadUserLogo.getData();
            if (dataBean == null) {
                return;
            }
            String logo = dataBean.getLogo();
            if (!TextUtils.isEmpty(logo)) {
                // The preference copy always ends up carrying a token: a logo url ending in
                // "?id=5" with stored Token "abc" becomes "?id=5&token=abc", while a url that
                // already contains "&token=" is stored unchanged.
                if (logo.contains("&token=")) {
                    appPrefs.put("logurl", logo);
                } else {
                    appPrefs.put("logurl", logo + "&token=" + appPrefs.getString("Token", ""));
                }
            }
            //更新头像
            userDbHelper.saveLogo(appPrefs.getString("mobile", ""), logo);
            // Closes the screen after saving; the database copy above receives the logo as
            // returned, without the token appended to the preference copy.
            finish();
        }
    }
}
