/*
 * Drives the face-verification step for one bank card: it captures a liveness face photo and a
 * photo of the user holding an ID card, uploads each one, and submits both image URLs together
 * with the card number. Taps in onViewClicked set the two capturing flags, check the storage and
 * camera permissions under request code 102, then start face detection or the camera. Capture
 * results come back through onActivityResult, keyed by request code, and are compressed and
 * uploaded through the two presenters. Server responses arrive in onSuccess, dispatched by bean
 * type, and errors arrive in showNotice. The capturing flags are the shared state that tells an
 * UploadImage response which URL it fills, so each flag must be set before its upload starts.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.AuditBankElementsStatus;
import com.lorsatix.pay.view.javabean.GetAliToken;
import com.lorsatix.pay.view.javabean.GetAliVerifyResult;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.lorsatix.pay.view.javabean.VerIdCardFace;
import com.lorsatix.pay.view.service.UploadAuthenticationBankCardBaiduFaceActiveImageService;
import com.squareup.picasso.Picasso;
import com.umeng.message.PushAgent;

import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.IdentityPresenter;
import app.util3.AppUtils;
import app.util3.CacheDirs;
import app.util3.DateUtils;
import app.util3.Logger;
import app.view.listener.FaceAuthListener;
import app.view.listener.FaceInfoCancelListener;
import app.view.listener.FaceInfoHomeListener;
import app.view.listener.FaceInfoNextListener;
import app.view.listener.FaceInfoSubmitListener;
import app.vision.engine.FaceEngine;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on BaseActivity for appPrefs, showTip, showToggle, dismissProgress, setupActionBar and
 * maskSpacedBankCard. onSuccess and showNotice override BaseActivity callbacks, and the responses
 * to the presenter calls made here are handled there.
 */
public class AuthenticationFaceInfoActivity extends BaseActivity{

    /**
     * Tag for every Logger call in this class, taken from the simple class name.
     */
    public String logTag3 = AuthenticationFaceInfoActivity.class.getSimpleName();

    @BindView(R.id.authentication_face_info_action_bar)
    public ActionBarView authenticationFaceInfoActionBar;

    @BindView(R.id.card_type_tv)
    public TextView cardTypeTv;

    @BindView(R.id.card_number_tv)
    public TextView cardNumberTv;

    /**
     * Read from the "bankcardType" extra, with 0 when the extra is absent. The value 1 changes the
     * title, picks faceExitDialog on back press, and sends a verified user to HomeActivity instead
     * of a payment screen.
     */
    public int bankcardType; //1-银行卡认证

    @BindView(R.id.life_photo)
    public ImageView lifePhoto;

    @BindView(R.id.hand_hold_photo_iv)
    public ImageView handHoldPhotoIv;

    @BindView(R.id.fail_tips_tv)
    public TextView failTipsTv;

    @BindView(R.id.commit_btn)
    public Button commitBtn;

    /**
     * Read from the "timeOut" extra and only forwarded to the next screen in navigateToPayment.
     */
    public int timeOut = 0;

    /**
     * Shown as-is in cardTypeTv. getStringExtra returns null when the extra is absent, which
     * replaces the "" initializer.
     */
    public String cardInfo = "";

    /**
     * Shown masked, sent with addHoldIdCard, passed to the upload service and forwarded to the
     * payment screen.
     */
    public String cardNum = "";

    /**
     * Filled from an UploadImage response while capturingLifePhoto is set, or from a
     * GetAliVerifyResult. It is reset to "" before a forced retake.
     */
    public String faceImageUrl = ""; //扫脸照片

    /**
     * Filled from an UploadImage response while capturingHandPhoto is set. Commit needs this URL
     * and faceImageUrl both non-empty.
     */
    public String handHoldImageUrl = ""; // 手持身份证照片

    /**
     * Holds this activity, for the dialog, drawable and string lookups and for the intents built
     * here.
     */
    public Context context;

    /**
     * Uploads the liveness photo on the 102 and 104 result paths, and sends the final
     * addHoldIdCard submission.
     */
    public BankCardPresenter uploadPresenter;

    /**
     * Uploads the hand-held photo and the 105 liveness photo, reports detection results, verifies
     * tokens, and runs the query used by detection type 4.
     */
    public IdentityPresenter authPresenter;

    /**
     * Shared by several error codes in showNotice. Its title and neutral-button action are
     * replaced each time it is shown, and only when it is not already on screen.
     */
    public DialogBuilder failDialog;

    /**
     * Opened from the clickable tail of failTipsTv and closed when an AuditBankElementsStatus
     * response arrives.
     */
    public DialogBuilder abandonDialog;

    /**
     * Shown once an AuditBankElementsStatus response arrives; its button runs
     * FaceInfoNextListener.
     */
    public DialogBuilder statusDialog;

    /**
     * Back-press confirmation used when bankcardType is not 1.
     */
    public DialogBuilder bankCardExitDialog;

    /**
     * Back-press confirmation used when bankcardType is 1.
     */
    public DialogBuilder faceExitDialog;

    public Intent intent;

    /**
     * Loaded from the "faceDetectActivity" preference (default 1) and used by startFaceDetection
     * to pick the liveness flow.
     */
    public int faceDetectType = 1;  // 活体检测方式

    /**
     * Set, with capturingHandPhoto cleared, whenever a face capture starts.
     * onRequestPermissionsResult reads it to resume the right action, and onSuccess reads it to
     * route an uploaded URL.
     */
    public boolean capturingLifePhoto = false; //判断是否是录入活体照片

    /**
     * The counterpart flag for the hand-held ID photo. Each entry point sets exactly one of the
     * two flags.
     */
    public boolean capturingHandPhoto = false; // 判断是否是录入手持身份证照片

    /**
     * Matched by prefix against the producer-name string resources in navigateToPayment to choose
     * the payment screen.
     */
    public String posProducerName = ""; //根据不同的pos厂商，跳转不同的支付页面

    /**
     * Collects the pass-image files accepted on the 105 result path.
     */
    public List<File> livenessFiles = new ArrayList<>();

    /**
     * Points at the liveness image that was last saved or uploaded. onSuccess decodes it again for
     * the preview, so it must be the file that was uploaded.
     */
    public File lifePhotoFile;

    /**
     * Recreated with a fresh name by every openCamera call. The camera app writes into it, and the
     * 1001 result path then overwrites it with the rotated, recompressed image.
     */
    public File handHoldPhotoFile;

    /**
     * Decoded from the 102 result image and compressed before that image is saved back over its
     * own path.
     */
    public Bitmap previewBitmap;


    /**
     * Reads the launch extras and the preferences, builds the presenters, and prepares every
     * dialog up front, so the later handlers only show or retitle them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_face_info);
        // Has to run after setContentView and before any bound view is touched below, or those
        // fields are still null.
        ButterKnife.bind(this);
        MyApplication.getInstance();
        // Registers this screen in the application-wide activity list.
        MyApplication.activityList.add(this);
        PushAgent.getInstance(this).onAppStart();
        context = this;
        intent = getIntent();
        bankcardType = intent.getIntExtra("bankcardType", 0);
        posProducerName = intent.getStringExtra("posProducerNameShort");
        timeOut = intent.getIntExtra("timeOut", 0);
        cardInfo = intent.getStringExtra("cardInfo");
        cardNum = intent.getStringExtra("cardNum");
        uploadPresenter = new BankCardPresenter(this);
        authPresenter = new IdentityPresenter(this);
        // Stays fixed for the life of this screen, so a change to the preference only takes effect
        // on the next launch.
        faceDetectType = appPrefs.getInt("faceDetectActivity", 1);

        // The cancel action on the action bar is handled by FaceAuthListener rather than by the
        // back-key logic in onKeyDown.
        setupActionBar(authenticationFaceInfoActionBar, getString(R.string.text_cancel), getString(R.string.title_face), 2, new FaceAuthListener(this));
        cardTypeTv.setText(cardInfo);
        // Shows the card number through the masking helper rather than raw.
        cardNumberTv.setText(BaseActivity.maskSpacedBankCard(cardNum));
        if (bankcardType == 1) { //银行卡认证
            authenticationFaceInfoActionBar.setTitleText("银行卡认证");
        }

        // Every dialog here is made non-cancelable, so the user can only leave it through its
        // buttons.
        failDialog = new DialogBuilder(this);
        failDialog.dialog.setCancelable(false);
        failDialog.setButtonBackground(ContextCompat.getDrawable(context, R.drawable.shape_dialog_button_blue));

        DialogBuilder reshootDialog = new DialogBuilder(this);
        reshootDialog.dialog.setCancelable(false);
        reshootDialog.setNeutralButton(getString(R.string.tv_notice_know), null);
        reshootDialog.setButtonBackground(context.getDrawable(R.drawable.shape_dialog_button_blue));

        abandonDialog = new DialogBuilder(this);
        abandonDialog.dialog.setCancelable(false);
        abandonDialog.setTitleRes(R.string.tv_fail_info_commit_conform_notice);
        // The neutral button confirms abandoning through FaceInfoSubmitListener, and the confirm
        // button is given no listener.
        abandonDialog.setNeutralButton(getString(R.string.tv_notice_know), new FaceInfoSubmitListener(this));
        abandonDialog.setConfirmButton(getString(R.string.tv_reject), null);

        //信息提交后的审核弹出框
        statusDialog = new DialogBuilder(this);
        statusDialog.dialog.setCancelable(false);
        statusDialog.setTitleRes(R.string.tv_authentication_committed);
        // The neutral button moves on through FaceInfoNextListener after the submission has been
        // acknowledged.
        statusDialog.setNeutralButton(getString(R.string.tv_notice_know), new FaceInfoNextListener(this));
        statusDialog.setButtonBackground(context.getDrawable(R.drawable.shape_dialog_button_blue));

        //退出提示
        bankCardExitDialog = new DialogBuilder(this);
        bankCardExitDialog.dialog.setCancelable(false);
        bankCardExitDialog.setTitle(getString(R.string.tv_fail_info_exit));
        // The neutral button exits through FaceInfoCancelListener.
        bankCardExitDialog.setNeutralButton(getString(R.string.tv_notice_know), new FaceInfoCancelListener(this));
        bankCardExitDialog.setConfirmButton(getString(R.string.tv_reject), null);

        //银行卡认证时的退出提示
        faceExitDialog = new DialogBuilder(this);
        faceExitDialog.dialog.setCancelable(false);
        faceExitDialog.setTitle("您银行卡认证还未完成，是否确定中断认证");
        // The neutral button exits through FaceInfoHomeListener, used for the bank-card flow.
        faceExitDialog.setNeutralButton(getString(R.string.tv_notice_know), new FaceInfoHomeListener(this));
        faceExitDialog.setConfirmButton(getString(R.string.tv_reject), null);

    }

    /**
     * Intercepts back so that the screen only closes through a confirmation dialog's listener.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default finish never runs. The isShowing checks
        // keep repeated presses from stacking dialogs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (bankcardType == 1) { // 1-银行卡认证
                if (!faceExitDialog.isShowing()) {
                    faceExitDialog.show();
                }
            } else {
                if (!bankCardExitDialog.isShowing()) {
                    bankCardExitDialog.show();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles the two photo slots and the commit button; each photo slot sets its flag before
     * anything asynchronous can start.
     */
    @OnClick({R.id.life_photo, R.id.hand_hold_photo_iv, R.id.commit_btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.life_photo:
                // The flags are set before the permission check because the permission callback
                // reads them to decide what to resume.
                capturingLifePhoto = true;
                capturingHandPhoto = false;
                // Obtains the FaceEngine instance for this context before detection starts; the
                // returned value is not kept.
                FaceEngine.getInstance(this);
                // Only the face path checks that external storage is mounted; the hand-held path
                // goes straight to the permission check.
                String state = Environment.getExternalStorageState();
                Logger.debug(logTag3,"state is " + state);
                if (state.equals(Environment.MEDIA_MOUNTED)) { //判断sd卡是否存在
                    // Both storage and camera must be granted before capture starts.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        startFaceDetection();
                    } else {
                        //获取SD卡读写权限
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                102);
                    }
                } else {
                    showTip("请确认已经插入SD卡");
                }
                break;
            // Uses the same request code 102 as the face path; the flags set just above are what
            // tell the two cases apart in onRequestPermissionsResult.
            case R.id.hand_hold_photo_iv:
                capturingLifePhoto = false;
                capturingHandPhoto = true;
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            102);
                }
                break;
            case R.id.commit_btn:
                // Submits only when both uploads have produced URLs; otherwise it shows the
                // empty-result tip.
                if (!TextUtils.isEmpty(faceImageUrl) && !TextUtils.isEmpty(handHoldImageUrl)) {
                    showToggle(getString(R.string.check_verify), false);
                    uploadPresenter.addHoldIdCard(cardNum, faceImageUrl, 1, handHoldImageUrl);
                } else {
                    showTip(getString(R.string.request_result_empty));
                }
                break;
            default:
                break;
        }

    }

    //开始人脸识别活体检测
    public final void startFaceDetection() {
        showTip("即将开始活体识别......");
        // Types 1, 2 and 3 each start their own liveness flow. Type 4 captures nothing locally and
        // instead shows progress and queries the auth result. Any other value falls back to the
        // same flow as type 2.
        if (faceDetectType == 1) {
            startDormeNixLiveness(0);
        } else if (faceDetectType == 2) {
            startFaceLiveness(0);
        } else if (faceDetectType == 3) {
            startLivenessMain(0);
        } else if (faceDetectType == 4){
            showToggle(getString(R.string.check_verify), false);
            authPresenter.queryAuthResult();
        } else {
            startFaceLiveness(0);
        }

    }

    //打开相机拍摄手持身份证照片
    public final void openCamera() {
        // The name is the current millisecond time plus ".jpg"; for example, a time of 12345 gives
        // "/12345.jpg" inside the cache directory.
        handHoldPhotoFile = new File(CacheDirs.getCacheDirectory(), File.separator + System.currentTimeMillis() + ".jpg");
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); //给这个uri加上了写入权限
            Uri imageUri = FileProvider.getUriForFile(context, "com.lorsatix.pay.fileprovider", handHoldPhotoFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            /* 7.0以前使用这种方式 */
        } else {
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(handHoldPhotoFile));
        }
        // The camera writes straight into handHoldPhotoFile, and result 1001 reads that file, so
        // no image data comes back in the Intent.
        startActivityForResult(captureIntent, 1001);
    }


    /**
     * Dispatches on the request code. Every success path shows progress and starts an upload,
     * whose response is then handled in onSuccess.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A missing "detectResultCode" defaults to 0 and so takes the same path as code 0,
            // showing the fake-face tip.
            case 102: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    int code = data.getIntExtra("detectResultCode", 0);  //检测结果
                    Logger.info(logTag3,"onActivityResult: code = " + code);
                    String picFile = data.getStringExtra("imagePath");
                    Logger.info(logTag3,"onActivityResult: " + picFile);
                    // On code 1 the image is decoded, compressed, saved back over its own path and
                    // then uploaded, so the server receives the compressed version.
                    if (code == 1) {
                        lifePhotoFile = new File(picFile);
                        previewBitmap = AppUtils.decodeBitmap(lifePhotoFile.getAbsolutePath()); //缩略图
                        lifePhotoFile = AppUtils.saveBitmapToFile(AppUtils.compressBitmapToLimit(previewBitmap), picFile);
                        showToggle(getString(R.string.check_verify), false);
                        uploadPresenter.uploadImage(lifePhotoFile, "xspic");
                    } else if (code == 0) {
                        showTip("识别为假脸");
                    }
                    // Runs for every code, including values other than 0 and 1, which produce no
                    // tip.
                    authPresenter.submitResult(2, code + "");

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Logger.info(logTag3,"onActivityResult: user canceled the action or timeout.");
                }
            }
            break;
            case 104: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }

                    // The first file becomes the face photo uploaded here, and any remaining files
                    // go to the background upload service.
                    List mList = (List)data.getSerializableExtra("livenessFileList");
                    if (mList == null) {
                        return;
                    }
                    if (mList.size() == 0) {
                        return;
                    }
                    File picFile = (File)mList.get(0);
                    lifePhotoFile = picFile;
                    DateUtils.formatDate("yyyy-MM-dd HH:mm:ss");
                    showToggle(getString(R.string.check_verify), false);
                    uploadPresenter.uploadImage(picFile, "xspic");
                    // Removing the first entry after its upload leaves only the rest for the
                    // service: a list of 3 sends 1 here and 2 to the service, and a list of 1
                    // sends the service an empty list.
                    mList.remove(0); // 需要上传剩下的照片

                    Intent intent = new Intent(AuthenticationFaceInfoActivity.this, UploadAuthenticationBankCardBaiduFaceActiveImageService.class);
                    intent.setAction("com.lorsatix.pay.UPLOAD_AUTHENTICATION_BANKCARD_IMAGES_ACTION");
                    intent.putExtra("imageFileList", (Serializable) mList);
                    intent.putExtra("fileType", "xspic");
                    intent.putExtra("bankCardNumber", cardNum);
                    // The service gets the stored "Token" preference, or "" when none is saved.
                    intent.putExtra("tokenStr", appPrefs.getString("Token",""));

                    startService(intent);

                    // Always reports "0" on this path, whatever the list held.
                    authPresenter.submitResult(2, "0");
                }
            }
            break;
            case 1001: {
                if (resultCode == RESULT_OK) {  // 拍摄照片
                    // Checking that the file exists catches a camera app that returned OK without
                    // writing the photo.
                    if (handHoldPhotoFile != null && handHoldPhotoFile.exists()) {
                        try {
                            //旋转照片防止自动旋转90°
                            int rotate = AppUtils.readExifRotation(handHoldPhotoFile.getAbsolutePath());
                            // The EXIF rotation is read from the file before decoding, because the
                            // decoded Bitmap carries no orientation, and the bitmap is then
                            // rotated by that amount.
                            Bitmap originBitmap = AppUtils.decodeSampledBitmapFile(handHoldPhotoFile.getAbsolutePath(), 1500);
                            Bitmap bitmap = AppUtils.rotateBitmap(originBitmap, rotate);

                            // The bitmap is encoded as JPEG Base64 using the "compressHeadPhoto"
                            // preference (default 50), then decoded back, so the file saved below
                            // holds the recompressed image.
                            String imageb = BitmapUtils.bitmapToJpegBase64(bitmap, appPrefs.getInt("compressHeadPhoto", 50));

                            byte[] imgByte = null;
                            bitmap = null;
                            try {
                                imgByte = Base64.decode(imageb, Base64.DEFAULT);
                                bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Overwrites the captured file in place, so handHoldPhotoFile still
                            // names the file that gets uploaded and previewed.
                            handHoldPhotoFile = AppUtils.saveBitmapToFile(bitmap, handHoldPhotoFile.getAbsolutePath());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        showToggle(getString(R.string.check_verify), false);
                        // Progress and upload start even if the IOException above was caught,
                        // using whatever the file holds at that point.
                        authPresenter.uploadImage(handHoldPhotoFile, "handIdCardPic");
                    } else {
                        showTip(getString(R.string.photograph_fail_toast));
                    }
                }
            }
            break;
            case 105: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // Reads the "result" bundle; its "code" value "0" means the detection passed.
                    Bundle bundle = data.getBundleExtra("result");
                    if (bundle != null) {
                        String code = bundle.getString("code");
                        String msg = bundle.getString("msg");
                        bundle.getString("expire");
                        if (code.equals("0")) {  // 活体检测通过
                            String passImgPath = bundle.getString("passImgPath");  // 文件路径
                            String passFace = bundle.getString("passFace");  // 图片 base64Str
                            File file = new File(passImgPath);
                            // The Base64 face image is decoded and written over passImgPath, and
                            // that saved file is what gets uploaded.
                            byte[] faceBytes = AppUtils.decodeBase64Image(passFace); Bitmap bitmap = BitmapFactory.decodeByteArray(faceBytes, 0, faceBytes.length);
                            if (bitmap != null) {
                                lifePhotoFile = AppUtils.saveBitmapToFile(bitmap, passImgPath);
                                livenessFiles.add(file);
                                showToggle(getString(R.string.check_verify), false);
                                authPresenter.uploadImage(lifePhotoFile, "xspic");
                            }
                        } else {
                            showTip(msg);
                        }
                        // Reports the detection code whether or not the detection passed.
                        authPresenter.submitResult(2, code);  //提交检测结果
                    } else {
                        showTip("出错了");
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Only request code 102 is handled here; it is shared by both photo buttons.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 102:
                // Both grant results are checked before the interrupted action resumes. A
                // denial does nothing, and the user has to tap again.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // The flag set in onViewClicked decides what resumes: the face flag starts
                    // detection, and anything else opens the camera.
                    if (capturingLifePhoto) {
                        startFaceDetection();
                    } else {
                        openCamera();
                    }
                }
                break;
        }
    }

    /**
     * Branches on the response bean type, and each branch dismisses the progress that showToggle
     * opened.
     */
    @Override
    public void onSuccess(Object responseBean) {

        if (responseBean instanceof GetAliToken) { //获取阿里云认证TOKEN
            dismissProgress();
            final GetAliToken.DataBean tokenData = ((GetAliToken) responseBean).getData();
            if (tokenData == null || TextUtils.isEmpty(tokenData.getToken())) {
                return;
            }
            // Starts native real-identity verification with the server token. An empty or missing
            // token stops here with the progress already dismissed.
            CloudRealIdentityTrigger.startVerifyByNative(context, tokenData.getToken(), new ALRealIdentityCallback() {
                @Override
                public void onAuditResult(ALRealIdentityResult result, String extParams) {
                    // Both pass and fail send the token back for server verification, so the
                    // server decides the outcome. AUDIT_NOT parses extParams as an int and shows
                    // the reason from getFailReason.
                    if (result == ALRealIdentityResult.AUDIT_PASS) {
                        // 实名认证通过
                        showToggle(getString(R.string.check_verify), false);
                        authPresenter.verifyToken(tokenData.getToken());
                    } else if (result == ALRealIdentityResult.AUDIT_FAIL) {
                        // 实名认证失败
                        showToggle(getString(R.string.check_verify), false);
                        authPresenter.verifyToken(tokenData.getToken());
                    } else if (result == ALRealIdentityResult.AUDIT_NOT) {
                        // 未执行实名认证
                        showTip(getFailReason(AuthenticationFaceInfoActivity.this, Integer.valueOf(extParams)));
                    }
                }
            });
        } else if (responseBean instanceof GetAliVerifyResult) { //查询阿里云的认证结果
            dismissProgress();
            // A missing data object leaves the UI as it is.
            GetAliVerifyResult.DataBean result = ((GetAliVerifyResult) responseBean).getData();
            if (result == null) {
                return;
            }
            // Only the face URL is checked here, so a non-empty face URL turns commit on even
            // while handHoldImageUrl is still empty.
            if (!TextUtils.isEmpty(result.getFaceImageUrl())) {
                Picasso.get().load(result.getFaceImageUrl()).into(lifePhoto);
                faceImageUrl = result.getFaceImageUrl();
                if (!commitBtn.isEnabled()) {
                    commitBtn.setEnabled(true);
                    commitBtn.setBackgroundResource(R.drawable.shape_button_blue);
                }
            } else {
                commitBtn.setEnabled(false);
                commitBtn.setBackgroundResource(R.drawable.shape_button_grey_light);
            }
        } else if (responseBean instanceof UploadImage) {
            dismissProgress();
            UploadImage responseMessage = (UploadImage)responseBean;
            if (responseMessage == null) {
                showTip(getString(R.string.request_result_empty));
                return;
            }
            if (TextUtils.isEmpty(responseMessage.getData())) {
                showTip(getString(R.string.request_result_empty));
                return;
            }
            // Both uploads return the same UploadImage type, so the flags decide which URL it
            // fills. After a tap on the hand-held slot, for example, the data goes into
            // handHoldImageUrl. The face slot is then made non-clickable, while the hand-held slot
            // stays clickable for retakes.
            if (capturingLifePhoto) {
                faceImageUrl = responseMessage.getData();
                lifePhoto.setImageBitmap(AppUtils.decodeBitmap(lifePhotoFile.getAbsolutePath()));
                lifePhoto.setClickable(false);
            } else if (capturingHandPhoto) {
                handHoldImageUrl = responseMessage.getData();
                handHoldPhotoIv.setImageBitmap(AppUtils.decodeBitmap(handHoldPhotoFile.getAbsolutePath()));
            }
            // Commit is turned blue only when both URLs are set, and grey and disabled otherwise.
            if (!TextUtils.isEmpty(faceImageUrl) && !TextUtils.isEmpty(handHoldImageUrl)) {
                if (!commitBtn.isEnabled()) {
                    commitBtn.setEnabled(true);
                    commitBtn.setBackgroundResource(R.drawable.shape_button_blue);
                }
            } else {
                commitBtn.setEnabled(false);
                commitBtn.setBackgroundResource(R.drawable.shape_button_grey_light);
            }
        } else if (responseBean instanceof VerIdCardFace) { //验证人证信息
            dismissProgress();
            VerIdCardFace response = (VerIdCardFace)responseBean;
            if (response == null) {
                return;
            }
            // For type 1 the launch intent is reused and retargeted to HomeActivity, so its
            // original extras travel with it.
            if (bankcardType == 1) { //银行卡认证
                intent.setClass(context, HomeActivity.class);
                startActivity(intent);
                finish();
            } else {
                navigateToPayment(false);
            }
        } else if (responseBean instanceof AuditBankElementsStatus) {
            // Closes the abandon confirmation and shows the submitted-for-review dialog instead.
            dismissProgress();
            if (abandonDialog.isShowing()) {
                abandonDialog.dismiss();
            }
            if (!statusDialog.isShowing()) {
                statusDialog.show();
            }
        }
    }

    /**
     * Routes to the payment screen for the current producer and closes this screen. The hasVip
     * value is passed on as "authenticateSuccess".
     */
    public final void navigateToPayment(final boolean hasVip) {
        Intent intent = new Intent();
        // Each test asks whether the resource string starts with posProducerName, so a shorter
        // name matches. For example, a name of "AB" matches a resource of "ABCD". An empty name
        // matches the first test.
        if (context.getString(R.string.pos_producer_shuanghang_short).startsWith(posProducerName)) {
            intent.setClass(context, PaymentJHLActivity.class);
        } else if (context.getString(R.string.pos_producer_liandi_short).startsWith(posProducerName)) {
            intent.setClass(context, PaymentLiandiActivity.class);
        }else if (context.getString(R.string.pos_producer_baifutong_short).startsWith(posProducerName)) {
            intent.setClass(context, PaymentBaifuActivity.class);
        } else if (context.getString(R.string.pos_producer_mofang_short).startsWith(posProducerName)) {
            intent.setClass(context, PaymentMofangActivity.class);
        }  else if (context.getString(R.string.pos_producer_duozhi_short).startsWith(posProducerName)) {
            intent.setClass(context, PaymentDZActivity.class);
        } else if (context.getString(R.string.pos_producer_bfyt_short).startsWith(posProducerName)) {
            intent.setClass(context, MobileNfcActivity.class);
        } else if (context.getString(R.string.pos_producer_daicheng_short).startsWith(posProducerName)) {
            intent.setClass(context, PaymentDCActivity.class);
        } else if (context.getString(R.string.pos_producer_langgao_short).startsWith(posProducerName)) {
            intent.setClass(context, PaymentLGActivity.class);
        } else if ("MobilePOS".startsWith(posProducerName)) {
            intent.setClass(context, HomeActivity.class);
        } else {
            intent.setClass(context, PayMentActivity.class);
        }
        // These extras are set on every route, HomeActivity included, and the value 3 is always
        // sent as "scanFrom".
        intent.putExtra("timeOut", timeOut);
        intent.putExtra("cardNum", cardNum);
        intent.putExtra("authenticateSuccess", hasVip);
        intent.putExtra("scanFrom", 3);
        startActivity(intent);
        finish();
    }

    /**
     * Shows server errors. Code 111111 only shows a tip; every other code also rewrites failTipsTv
     * before the code-specific dialog.
     */
    @Override
    public void showNotice(int code, String message) {
        dismissProgress();
        if (code == 111111) {
            showTip(message);
            return;
        }
        // The span covers the text from index 18 to its end, and tapping it opens abandonDialog.
        SpannableString spannableString = new SpannableString(getString(R.string.fail_info_wrong_commit_abandon));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!abandonDialog.isShowing()) {
                    abandonDialog.show();
                }
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the underline and shadow and paints the tappable part in the primary
                // colour, giving the text two colours.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
                ds.setColor(getResources().getColor(R.color.colorPrimary));
            }
        };
        spannableString.setSpan(clickableSpan, 18, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //实现两种字体颜色的效果
        failTipsTv.setText(spannableString);
        // A transparent highlight keeps the tapped span from flashing a background.
        failTipsTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod is what lets the ClickableSpan receive taps at all.
        failTipsTv.setMovementMethod(LinkMovementMethod.getInstance());
        // While failDialog is already showing, a new message for any code is dropped rather than
        // shown.
        if (code == 7776) {
            if (!failDialog.isShowing()) {
                failDialog.setTitle(message);
                failDialog.setNeutralButton(getString(R.string.tv_notice_know), new ActionListener() {
                    @Override
                    public void onAction() {
                        navigateToPayment(false);
                    }
                });
                failDialog.show();
            }
        } else if (code == 9069) { // 重新采集活体照片
            if (!failDialog.isShowing()) {
                failDialog.setTitle(message);
                failDialog.setNeutralButton(getString(R.string.tv_notice_know), new ActionListener() {
                    @Override
                    public void onAction() {
                        // Resets the face slot, clears its URL so commit cannot pass until a new
                        // upload arrives, and restarts detection with the flags set so that the
                        // next UploadImage fills faceImageUrl.
                        capturingLifePhoto = true;
                        capturingHandPhoto = false;
                        lifePhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blank_life_photo));
                        lifePhoto.setClickable(true);
                        faceImageUrl = "";
                        startFaceDetection();
                    }
                });
                failDialog.show();
            }
        } else if (code == 9070) { // 重新拍摄手持身份证照片
            if (!failDialog.isShowing()) {
                failDialog.setTitle(message);
                failDialog.setNeutralButton(getString(R.string.tv_notice_know), new ActionListener() {
                    @Override
                    public void onAction() {
                        // Does the same for the hand-held slot: it clears its URL, makes the slot
                        // clickable again and reopens the camera.
                        capturingLifePhoto = false;
                        capturingHandPhoto = true;
                        handHoldPhotoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.blank_take_photo));
                        handHoldPhotoIv.setClickable(true);
                        handHoldImageUrl = "";
                        openCamera();
                    }
                });
                failDialog.show();
            }
        } else if (code == 9001 || code == 9002 || code == 9004) {
            super.showNotice(code, message);
        } else {
            // Any other code gets failDialog with the message and a button that has no action.
            if (!failDialog.isShowing()) {
                failDialog.setTitle(message);
                failDialog.setNeutralButton(getString(R.string.tv_notice_know), null);
                failDialog.show();
            }
        }
    }

    /**
     * Maps the extParams code from AUDIT_NOT to a user-facing reason, with a generic unknown
     * reason for any unlisted code.
     */
    public static String getFailReason(AuthenticationFaceInfoActivity context, int result) {
        String failReason;
        switch (result) {
            case -1:
                failReason = "未完成认证，原因:用户在认证过程中，主动退出";
                break;
            case 3001:
                failReason = "未完成认证，原因:认证token无效或已过期";
                break;
            case 3101:
                failReason = "未完成认证，原因:用户姓名身份证实名校验不匹配";
                break;
            case 3102:
                failReason = "未完成认证，原因:实名校验身份证号不存在";
                break;
            case 3103:
                failReason = "未完成认证，原因:实名校验身份证号不合法";
                break;
            case 3104:
                failReason = "未完成认证，原因:认证已通过，重复提交";
                break;
            // Codes 3204 and 3206 share one message.
            case 3204:
            case 3206:
                failReason = "未完成认证，原因:非本人操作";
                break;
            default:
                failReason = "未完成认证，原因:未知";
        }
        return failReason;
    }

}
