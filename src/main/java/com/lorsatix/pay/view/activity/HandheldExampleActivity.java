/*
 * Drives the handheld ID photo step of identity verification: the user photographs themselves, the
 * photo is compressed and uploaded, and the returned URL is then sent for face checking or manual
 * review. The photo button's label doubles as the step state: onSuccess relabels it after an
 * upload, and onViewClicked reads it to decide whether to shoot, verify or submit. Request code 2
 * links the permission request, the camera launch and onActivityResult, and photoFile is shared
 * between launchCamera and the result handlers. Server outcomes arrive through onSuccess and
 * onError, and handlePassResult records the result in preferences and routes to the next screen.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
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

import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.AuditIdCardForFace;
import com.lorsatix.pay.view.javabean.FaceCompare;
import com.lorsatix.pay.view.javabean.SubmitAuditAndUserImage;
import com.lorsatix.pay.view.javabean.UploadImage;

import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.pay.presenter.IdentityPresenter;
import app.util3.AppUtils;
import app.util3.CacheDirs;
import app.view.listener.HandheldExampleCallback;
import app.view.listener.HandheldExampleCheckCallback;
import app.view.listener.HandheldExampleConfirmCallback;
import app.view.listener.HandheldExampleListener;
import app.view.listener.HandheldExampleNextCallback;
import app.common.base.view.listener.HandheldExampleRetryCallback;
import app.common.base.view.listener.HandheldExampleSubmitCallback;
import app.view.listener.HandheldExampleToHomeListener;

import java.io.File;
import java.io.IOException;

public class HandheldExampleActivity extends BaseActivity  {

    @BindView(R.id.handheld_bar)
    public ActionBarView handheldBar;
    @BindView(R.id.name_or_type_title_tv)
    public TextView nameOrTypeTitleTv;
    @BindView(R.id.hand_hold_name_tv)
    public TextView handHoldNameTv;
    @BindView(R.id.card_number_title_tv)
    public TextView cardNumberTitleTv;
    @BindView(R.id.hand_hold_idcard_number_tv)
    public TextView handHoldIdcardNumberTv;
    @BindView(R.id.handheld_img)
    public ImageView handheldImg;
    @BindView(R.id.handheld_photo_btn)
    public Button handheldPhotoBtn;
    @BindView(R.id.anew_photo_tv)
    public TextView anewPhotoTv;
    @BindView(R.id.tips_tv)
    public TextView tipsTv;
    public String idCardNumber="";//身份证号码
    public String dataName="";//姓名

    public Intent intent;
    public Context context;
    public IdentityPresenter uploadPresenter;// 拍摄照片上传图片
    /**
     * Forwarded unchanged to PayMentActivity by openPayment, together with timeOut.
     */
    public String cardNum="";
    public int timeOut=0;
    public DialogBuilder submitDialog;
    public DialogBuilder idVerifyDialog;
    /**
     * Code of the screen to return to, mapped to an activity in returnToFrom; 0 (home) when the
     * extra is absent.
     */
    public int from =0;
    public String handPhotoUrl = "";//手持拍照时拍照返回的图片url
    /**
     * Manual-review mode changes which back dialog appears and the label set after upload, and
     * sends verify or submit clicks through idVerifyDialog instead of uploading directly.
     */
    public boolean manReview = false;
    public int bankCardStatus2 = 0;
    public int bankCreditCardStatus3 = 0;
    public int userType3 = 0;//钱包用户类型
    public DialogBuilder errorDialog;//错误提示框

    public DialogBuilder exitDialog;//点击返回键退出提示框
    public DialogBuilder manReviewExitDialog;//人工审核点击返回键提示框
    public DialogBuilder photoRuleDialog;
    public DialogBuilder auditSuccessDialog;//审核成功提示框
    public boolean faceCompareMaxTimeReached = false;//用于标记活体检测是否达到最大次数
    public DialogBuilder reshootDialog;
    public boolean onlyUploadHandPicture = false;//只进行手持拍照活体检测
    /**
     * Set by launchCamera to the file the camera writes into, then replaced in onActivityResult by
     * the file returned after compression; onSuccess decodes it for the preview.
     */
    public File photoFile;
    public int handMovementStatus;
    public int handMovementRetry = 0;//handMovementStatus为3或1005时为1

    /**
     * Static forwarders that let code holding only an activity reference reach handlePassResult,
     * returnToFrom and the permission-then-camera flow.
     */
    public static void dispatchPassResult(HandheldExampleActivity activity, boolean resultPass) {
        activity.handlePassResult(resultPass);
    }

    public static void goBackToFrom(HandheldExampleActivity activity) {
        activity.returnToFrom();
    }

    public static void requestCameraPermission(HandheldExampleActivity activity) {
        activity.requestPermissionsThenCapture();
    }

    /**
     * 打开支付页面
     */
    public static void openPayment(HandheldExampleActivity activity, boolean authenticateSuccess) {
        // Carries timeOut and cardNum as they currently stand on the activity, plus the caller's
        // flag, then finishes this screen so back does not return to it.
        Intent intent = new Intent(activity.context, PayMentActivity.class);
        intent.putExtra("timeOut", activity.timeOut);
        intent.putExtra("cardNum", activity.cardNum);
        intent.putExtra("authenticateSuccess", authenticateSuccess);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handheld_example);
        ButterKnife.bind(this);
        context = this;

        // The launching intent is kept because returnToFrom and the max-attempt error path later
        // retarget and resend it, so its extras travel on.
        intent = getIntent();
        from = intent.getIntExtra("from", 0);
        manReview = intent.getBooleanExtra("manReview", false);
        onlyUploadHandPicture = intent.getBooleanExtra("onlyUploadHandPicture", false);//只进行手持拍照活体检测
        idCardNumber = intent.getStringExtra("idCardNumber");
        dataName = intent.getStringExtra("dataName");
        intent.getStringExtra("lifePhotoUrl");
        // Status 3 or 1005 marks a retry; the resulting flag of 1 is sent with every face upload
        // from onViewClicked.
        handMovementStatus = intent.getIntExtra("handMovementStatus",0);

        if (handMovementStatus == 3 || handMovementStatus == 1005) {
            handMovementRetry = 1;
        }

        // These card and user-type values decide the routing in handlePassResult and are read
        // again in onResume.
        bankCardStatus2 = appPrefs.getInt("bankCardStatus", 0);
        bankCreditCardStatus3 = appPrefs.getInt("bankCreditCardStatus", 0);
        userType3 = appPrefs.getInt("usertype", 0);
        uploadPresenter = new IdentityPresenter(this);
        setupActionBar(handheldBar,getString(R.string.id_verify),getString(R.string.cancel),2,new HandheldExampleCheckCallback(this));
        handheldBar.hideBackRadio();

        nameOrTypeTitleTv.setText(getString(R.string.phone_name));
        handHoldNameTv.setText(dataName);
        cardNumberTitleTv.setText(getString(R.string.id_card_num));
        handHoldIdcardNumberTv.setText(idCardNumber);

        // Every dialog is built once here, made non-cancelable so only its buttons close it, and
        // then reused; errorDialog gets its title and positive action per error in onError.
        errorDialog = new DialogBuilder(this);
        errorDialog.dialog.setCancelable(false);
        errorDialog.setIcon(ContextCompat.getDrawable(context, R.drawable.oops));

        idVerifyDialog = new DialogBuilder(this);
        idVerifyDialog.dialog.setCancelable(false);
        idVerifyDialog.setTitleRes(R.string.auto_make_verify);
        // Confirming runs HandheldExampleRetryCallback; this dialog appears for verify or submit
        // clicks in manual review and from the tip link after an error.
        idVerifyDialog.setPositiveButton(getString(R.string.confirm), new HandheldExampleRetryCallback(this));
        idVerifyDialog.setNegativeButton(getString(R.string.cancel), null);

        submitDialog = new DialogBuilder(this);
        submitDialog.dialog.setCancelable(false);
        submitDialog.setTitleRes(R.string.submit_sccuess);
        submitDialog.setPositiveButton(getString(R.string.confirm), new HandheldExampleSubmitCallback(this));
        submitDialog.setIcon(context.getDrawable(R.drawable.oops));

        exitDialog = new DialogBuilder(this);
        exitDialog.dialog.setCancelable(false);
        exitDialog.setTitle(getString(R.string.exit_identity_verify));
        exitDialog.setPositiveButton(getString(R.string.confirm), new HandheldExampleToHomeListener(this));
        exitDialog.setNegativeButton(getString(R.string.cancel), null);

        manReviewExitDialog = new DialogBuilder(this);
        manReviewExitDialog.dialog.setCancelable(false);
        manReviewExitDialog.setTitle(getString(R.string.exit_man_review));
        manReviewExitDialog.setPositiveButton(getString(R.string.confirm), new HandheldExampleListener(this));
        manReviewExitDialog.setNegativeButton(getString(R.string.cancel), null);

        photoRuleDialog = new DialogBuilder(this);
        photoRuleDialog.dialog.setCancelable(false);
        photoRuleDialog.setTitle(getString(R.string.photo_rule));
        photoRuleDialog.setPositiveButton(getString(R.string.confirm), new HandheldExampleConfirmCallback(this));
        photoRuleDialog.setNegativeButton(getString(R.string.cancel), null);

        auditSuccessDialog = new DialogBuilder(this);
        auditSuccessDialog.dialog.setCancelable(false);
        auditSuccessDialog.setTitle(getString(R.string.audit_success));
        auditSuccessDialog.setPositiveButton(getString(R.string.confirm), new HandheldExampleNextCallback(this));
        auditSuccessDialog.setIcon(context.getDrawable(R.drawable.oops));

        reshootDialog = new DialogBuilder(this);
        reshootDialog.dialog.setCancelable(false);
        reshootDialog.setTitleRes(R.string.face_compare_error);
        reshootDialog.setPositiveButton(getString(R.string.confirm), new HandheldExampleCallback(this));
        reshootDialog.setNegativeButton(getString(R.string.cancel), null);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down and answered with a confirmation dialog, manual review
        // using its own; returning true stops the default back handling from closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (manReview) {
                if (!manReviewExitDialog.isShowing()) {
                    manReviewExitDialog.show();
                }
            } else {
                if (!exitDialog.isShowing()) {
                    exitDialog.show();
                }

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.handheld_photo_btn, R.id.anew_photo_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.handheld_photo_btn://手持拍照按钮
                // The label is the state set by onSuccess: verify after an upload outside manual
                // review, submit after one in manual review; any other label means no photo has
                // been uploaded yet.
                CharSequence buttonText = handheldPhotoBtn.getText();
                if (getString(R.string.verify).equals(buttonText)) {
                    // Photo-only mode uploads for face checking even when manReview is set,
                    // skipping the confirmation dialog.
                    if (onlyUploadHandPicture) {
                        //只进行手持照片活体检测
                        showToggle(getString(R.string.verify_id_card_loading),false);
                        // Sends the URL stored from the last photo upload together with the retry
                        // flag.
                        uploadPresenter.uploadFaceImage(handPhotoUrl , handMovementRetry);
                    }else {
                        if (manReview) {//人工审核
                            if (!idVerifyDialog.isShowing()) {
                                idVerifyDialog.show();
                            }
                        } else {
                            showToggle(getString(R.string.verify_id_card_loading),false);
                            uploadPresenter.uploadFaceImage(handPhotoUrl , handMovementRetry);
                        }
                    }
                } else if (getString(R.string.submit).equals(buttonText)){
                    if (manReview) {//人工审核
                        if (!idVerifyDialog.isShowing()) {
                            idVerifyDialog.show();
                        }
                    }else {
                        showToggle(getString(R.string.verify_id_card_loading),false);
                        uploadPresenter.uploadFaceImage(handPhotoUrl,handMovementRetry);
                    }
                } else {//拍照
                    // No uploaded photo yet: check permissions, then open the camera.
                    requestPermissionsThenCapture();
                }
                break;
            case R.id.anew_photo_tv:// 重新拍照按钮
                requestPermissionsThenCapture();
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. The camera opens only when both storage and camera
        // permissions are held.
        if (grantResults.length > 0
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //活体识别拍照
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // Request code 2 matches launchCamera; a cancelled capture changes nothing, and a
            // missing file only shows a toast.
            if (photoFile != null && photoFile.exists()) {
                //图片压缩旋转后存回原路径
                try {
                    // Reads the EXIF rotation, decodes downsampled with limit 1500, rotates,
                    // encodes as JPEG Base64 at the quality stored under compressHeadPhoto (50 if
                    // unset), decodes that back and writes it over the original path. A failed
                    // decode leaves bitmap null before the save.
                    int rotate = AppUtils.readExifRotation(photoFile.getAbsolutePath());
                    Bitmap bitmap = AppUtils.decodeSampledBitmapFile(photoFile.getAbsolutePath(), 1500);
                    String ss = BitmapUtils.bitmapToJpegBase64(AppUtils.rotateBitmap(bitmap, rotate), appPrefs.getInt("compressHeadPhoto", 50));
                    try {
                        byte[] b = Base64.decode(ss, Base64.DEFAULT);
                        bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                        bitmap = null;
                    }
                    photoFile = AppUtils.saveBitmapToFile(bitmap, photoFile.getAbsolutePath());
                } catch (IOException e) {
                    // An IOException skips the rest of the processing, but the upload below still
                    // runs with the file as it is.
                    e.printStackTrace();
                }

                // Loading stays up until onSuccess or onError calls dismissLoading.
                showToggle(getString(R.string.verify_id_card_loading),false);
                uploadPresenter.uploadImage(photoFile, "handIdCardPic");
            } else {
                showToast("图片文件不存在，请重新拍照");
            }
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        bankCardStatus2 = appPrefs.getInt("bankCardStatus", 0);
        bankCreditCardStatus3 = appPrefs.getInt("bankCreditCardStatus", 0);
        userType3 = appPrefs.getInt("usertype", 0);
    }

    /**
     * 请求成功的回调
     *
     * @param data
     */
    @Override
    public void onSuccess(Object data) {
        // Keeps the returned URL for the later face upload, previews the local photo, relabels the
        // button to submit in manual review or verify otherwise, and shows the retake link. A
        // missing URL stops with a toast and leaves the label unchanged.
        if (data instanceof UploadImage) {//手持拍照获取的图像
            dismissLoading();
            UploadImage uploadImage = (UploadImage) data;
            if (uploadImage == null) {
                showToast(getString(R.string.invalid_url));
                return;
            }
            if (uploadImage.getData() == null) {
                showToast(getString(R.string.invalid_url));
                return;
            }
            handPhotoUrl = uploadImage.getData();
            handheldImg.setImageBitmap(AppUtils.decodeBitmap(photoFile.getAbsolutePath()));
            if (manReview) {
                handheldPhotoBtn.setText(getString(R.string.submit));
            } else {
                handheldPhotoBtn.setText(getString(R.string.verify));
            }
            anewPhotoTv.setVisibility(View.VISIBLE);
        } else if (data instanceof FaceCompare) {
            // Any FaceCompare reply is routed on as a failed face match through
            // handlePassResult(false), which stores idCardStatus 1.
            FaceCompare faceCompare = (FaceCompare) data;
            if (faceCompare == null) {
                return;
            }
            dismissLoading();
            handlePassResult(false);
        } else if (data instanceof AuditIdCardForFace) {
            // Manual-review audit accepted: auditStatus 2 is stored, and confirming the success
            // dialog continues through HandheldExampleNextCallback.
            dismissLoading();
            if (idVerifyDialog.isShowing()) idVerifyDialog.dismiss();
            appPrefs.putInt("auditStatus", 2);
            if (!auditSuccessDialog.isShowing()) {
                auditSuccessDialog.show();
            }
        } else if (data instanceof SubmitAuditAndUserImage) {
            // Confirming this dialog runs HandheldExampleSubmitCallback.
            if (!submitDialog.isShowing()) {
                submitDialog.show();
            }
        }


    }

    /**
     * 进入下一步页面
     *
     * @param resultPass 是否人脸识别合格
     */
    public final void  handlePassResult( boolean resultPass) {
        // Pass stores idCardStatus 0 and auditStatus 2; failure stores idCardStatus 1 and leaves
        // auditStatus as it was.
        if (resultPass) {
            appPrefs.putInt("idCardStatus", 0);
            appPrefs.putInt("auditStatus", 2);
        } else {
            appPrefs.putInt("idCardStatus", 1);
        }

        // Masked forms of the ID number and name are stored; AcountNumber and dataname receive the
        // same masked name.
        appPrefs.putString("idCardNum", BaseActivity.maskMiddleDigits(idCardNumber));
        appPrefs.putString("AcountNumber",BaseActivity.maskFirstChar(dataName));
        appPrefs.putString("dataname",BaseActivity.maskFirstChar(dataName));
        if (idVerifyDialog.isShowing()) {
            idVerifyDialog.dismiss();
        }
        if (submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
        // A debit card status of 0 opens AddBankcardActivity with verify 1, otherwise a credit
        // card status of 0 opens it with verify 2, both passing the result as isCommitManReview
        // and keeping from. For example debit 1 and credit 0 gives verify 2. These branches do not
        // finish this screen.
        if (bankCardStatus2 == 0) {
            Intent intent = new Intent(context, AddBankcardActivity.class);
            intent.putExtra("verify", 1);
            intent.putExtra("isCommitManReview", resultPass);
            intent.putExtra("from",  from );
            startActivity(intent);
        } else if (bankCreditCardStatus3 == 0) {
            Intent intent = new Intent(context, AddBankcardActivity.class);
            intent.putExtra("verify", 2);
            intent.putExtra("isCommitManReview", resultPass);
            intent.putExtra("from",  from );
            startActivity(intent);
        } else if (appPrefs.getInt("userbusinessinfotype", -1) == 1) {
            if (userType3 != 2){
                Intent intent = new Intent(context, AlternativeSuppliersActivity.class);
                intent.putExtra("from", from);
                startActivity(intent);
            }else {
                returnToFrom();
            }
        } else {
            returnToFrom();
        }
    }

    @Override
    public void onError(int code, String message) {
        dismissLoading();
        // Codes 7776 and 7773 set the max-attempt flag; confirming resends the launching intent,
        // retargeted to IdentityAuthenticationSubmitImageActivity and marked for manual review,
        // without finishing this screen.
        if (code == 7776 || code == 7773) {
            faceCompareMaxTimeReached = true;
            if (!errorDialog.isShowing()) {
                // Title and action are set only while the dialog is hidden, so an error arriving
                // during display keeps the message already shown.
                errorDialog.setTitle(message);
                errorDialog.setPositiveButton(getString(R.string.confirm), new ActionListener() {
                    @Override
                    public void onAction() {
                        intent.setClass(context, IdentityAuthenticationSubmitImageActivity.class);
                        intent.putExtra("isFaceCompareMaxTime", faceCompareMaxTimeReached);
                        intent.putExtra("isCommitManReview", true);
                        startActivity(intent);
                    }
                });
                errorDialog.show();
            }
        } else if (code == 9001 || code == 9002 || code == 9004) {
            // These codes are left to BaseActivity's handling.
            super.onError(code, message);
        } else {
            // Other errors hide the retake link and turn the tips text into two links.
            anewPhotoTv.setVisibility(View.GONE);
            SpannableString ss = new SpannableString(getString(R.string.verify_handheld_id_info));
            // Offsets count from the end of verify_handheld_id_info, which must be at least 11
            // characters: for a 27-character text the camera link covers 16 to 20 and the dialog
            // link 21 to 27.
            ss.setSpan(new CameraPermissionSpan(), ss.length() - 11, ss.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ShowTipDialogSpan(), ss.length() - 6, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipsTv.setText(ss);
            // A transparent highlight hides the tap flash, and LinkMovementMethod is what lets the
            // spans receive clicks.
            tipsTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
            tipsTv.setMovementMethod(LinkMovementMethod.getInstance());
            if (!errorDialog.isShowing()) {
                errorDialog.setTitle(message);
                errorDialog.setPositiveButton(getString(R.string.confirm), null);
                errorDialog.show();
            }
        }

    }

    /**
     * Tip link that runs the permission-then-camera flow, drawn in header_bg without underline.
     */
    public class CameraPermissionSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            requestCameraPermission(HandheldExampleActivity.this);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.header_bg));
        }
    }
    /**
     * Tip link that opens idVerifyDialog, styled like CameraPermissionSpan.
     */
    public class ShowTipDialogSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (!idVerifyDialog.isShowing()) {
                idVerifyDialog.show();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.header_bg));
        }
    }

    /**
     * Asks only for what is missing, always under request code 2: both permissions when both are
     * denied, otherwise the single missing one; with both held it opens the camera directly.
     * onRequestPermissionsResult rechecks both before opening.
     */
    public final void  requestPermissionsThenCapture() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(HandheldExampleActivity.this
                , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA}, 2);
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(HandheldExampleActivity.this
                , new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(HandheldExampleActivity.this
                , new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            launchCamera();
        }
    }






    public final void  launchCamera() {
        // Each capture gets a new timestamp-named file in the photo directory, replacing photoFile
        // for onActivityResult to read.
        photoFile = new File(CacheDirs.getPhotoDir(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android 7 a file URI may not be handed to another app, so a content URI from the
        // app's FileProvider authority is passed with write permission granted; older versions get
        // the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context, "com.lorsatix.pay.fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        startActivityForResult(intent, 2);
    }




    /**
     * Returns to the screen named by from, reusing the launching intent so its extras go along; a
     * code with no branch keeps the intent's original target. Code 14 also adds activePay -1 and
     * vipType totalVip.
     */
    public final void  returnToFrom() {
        if (from == 0) {
            intent.setClass(context, HomeActivity.class);
        } else if (from == 1) {
            intent.setClass(context, FastPaymentActivity.class);
        } else if (from == 2) {
            intent.setClass(context, SelectBankCardActivity.class);
        } else if (from == 4) {
            intent.setClass(context, AcountManageActivity.class);
        } else if (from == 5) {
            intent.setClass(context, PasswordSettingActivity.class);
        } else if (from == 6) {
            intent.setClass(context, MyBalanceActivity.class);
        } else if (from == 7) {
            intent.setClass(context, ResetPayPasswordActivity.class);
        } else if (from == 8) {
            intent.setClass(context, MyBankcardActivity.class);
        } else if (from == 9) {
            intent.setClass(context, ResetLoginPasswordActivity.class);
        } else if (from == 12) {
            intent.setClass(context, SettingsActivity.class);
        } else if (from == 10) {
            intent.setClass(context, SettingsActivity.class);
        }else if(from==14)
        {
            intent.putExtra("activePay",-1);
            intent.putExtra("vipType", "totalVip");
            intent.setClass(context, NewVipActivity.class);
        }else if(from==8)
        {
            intent.setClass(context,MyBankcardActivity.class);
        }else if(from==15)
        {
            intent.setClass(context, JoinMemberShipActivity.class);
        }else if(from==16)
        {
            intent.setClass(context, InviteActivity.class);
        }

        // CLEAR_TOP brings an existing instance of the target forward and removes screens above
        // it; this screen then finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
