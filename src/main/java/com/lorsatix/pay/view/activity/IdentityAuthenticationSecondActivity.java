/*
 * Runs a multi-step ID check screen. On the photo route the user photographs the front and back of
 * an ID card; each photo is compressed, uploaded and read by OCR, the user confirms name and
 * number, and then passes a liveness face check before the identity is submitted. On the manual
 * route (idCardInfoType 3, then 1004 and 1005) the user types the card details and then takes a
 * face photo. Server calls go through presenter23, which reports back through onSuccess,
 * dispatched by result type, or onError, dispatched by code. The isFrontPhoto/isBackPhoto pair set
 * before an upload and verifyStep set on commit decide how each result is used. With addUpdateType
 * 1 the screen only re-uploads the two card photos and submits their URLs.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityCallback;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.AddUserIdCardInfo;
import com.lorsatix.pay.view.javabean.AuditIdCardForFace;
import com.lorsatix.pay.view.javabean.GetAliToken;
import com.lorsatix.pay.view.javabean.GetAliVerifyResult;
import com.lorsatix.pay.view.javabean.GetIdCardBackUrl;
import com.lorsatix.pay.view.javabean.GetIdCardFrontUrl;
import com.lorsatix.pay.view.javabean.GetIdCardOcr;
import com.lorsatix.pay.view.javabean.GetIdNameFaceServiceUrl;
import com.lorsatix.pay.view.javabean.UploadIdCardImg;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.lorsatix.pay.view.javabean.VerificationIdCard;
import com.lorsatix.pay.view.service.UploadIdentityBaiduFaceActiveImageService;
import com.squareup.picasso.Picasso;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.auth.ResultCallback;
import app.pay.presenter.IdentityPresenter;
import app.core.pay.util.AppUtils;
import app.util3.DateUtils;
import app.util3.Logger;
import app.core.pay.view.listener.FaceFailConfirmListener;
import app.view.listener.IdentityAuthListener;
import app.view.listener.IdentityAuthenticationNextListener;
import app.view.listener.IdentityAuthenticationStepListener;
import app.view.listener.IdentityCardNumberCheckListener;
import app.view.listener.IdentityLongTermCheckedListener;
import app.core.pay.view.listener.NoticeConfirmListener;
import app.core.pay.view.listener.OpenSettingsListener;
import app.vision.engine.FaceEngine;
import keyboard.ui.NumericKeyboardHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 身份验证二级界面
 */
public class IdentityAuthenticationSecondActivity extends BaseActivity{

    @BindView(R.id.identifySecondActionBar)
    public ActionBarView identifySecondActionBar;
    @BindView(R.id.headImage)
    public ImageView headImage;
    @BindView(R.id.countryImage)
    public ImageView countryImage;
    @BindView(R.id.infoTipsTv)
    public TextView infoTipsTv;
    @BindView(R.id.idenInfoIv)
    public ImageView idenInfoIv;
    @BindView(R.id.cardNameEt)
    public EditText cardNameEt;
    @BindView(R.id.cardNameTv)
    public TextView cardNameTv;
    @BindView(R.id.cardNumberEt)
    public EditText cardNumberEt;
    @BindView(R.id.cardNumberTv)
    public TextView cardNumberTv;
    @BindView(R.id.identityInfoLinear)
    public LinearLayout identityInfoLinear;
    @BindView(R.id.lifePhoto)
    public ImageView lifePhoto;
    @BindView(R.id.lifeLinear)
    public LinearLayout lifeLinear;
    @BindView(R.id.validateDataTv)
    public TextView validateDataTv;
    @BindView(R.id.validateLayout)
    public LinearLayout validateLayout;
    @BindView(R.id.tipsAndReappearLayout)
    public LinearLayout tipsAndReappearLayout;
    @BindView(R.id.commitBtn)
    public Button commitBtn;
    @BindView(R.id.reappearBtn)
    public Button reappearBtn;
    @BindView(R.id.idCardPhotoLl)
    public LinearLayout idCardPhotoLl;
    @BindView(R.id.handMovementFaceLl) public LinearLayout handMovementFaceLl;
    @BindView(R.id.detailed_information_ll) public LinearLayout detailedInformationLl;
    @BindView(R.id.identity_info_linear_hm) public LinearLayout identityInfoHmLinear;
    @BindView(R.id.card_number_et_hm) public EditText cardNumberHmEt;
    @BindView(R.id.card_name_et_hm) public EditText cardNameHmEt;
    @BindView(R.id.address_et) public EditText addressEt;
    @BindView(R.id.start_time) public TextView startTime;
    @BindView(R.id.end_time) public TextView endTime;
    @BindView(R.id.issuing_authority_et) public EditText issuingAuthorityEt;
    @BindView(R.id.time_cb) public CheckBox timeCb;
    @BindView(R.id.hand_movement_ll) public LinearLayout handMovementLl;
    @BindView(R.id.card_number_tv_hm) public TextView cardNumberHmTv;
    @BindView(R.id.card_name_tv_hm) public TextView cardNameHmTv;

    /**
     * Set together with isBackPhoto just before a card upload or OCR run. onSuccess reads the pair
     * to route the next UploadImage or GetIdCardOcr result: front, back, or, when both are false,
     * the face photo.
     */
    public boolean isFrontPhoto = false;
    public boolean isBackPhoto = false;
    /**
     * Server URL of the uploaded face photo. Empty means no usable face yet; commit then shows a
     * retry dialog instead of calling idNameFaceIdentification, and ReshootClickSpan clears it so
     * an old face cannot be reused.
     */
    public String faceImageUrl = "";
    /**
     * Set from the UploadImage result while isFrontPhoto is true. With addUpdateType 1, commit
     * requires both this and backImageUrl to be non-empty.
     */
    public String frontImageUrl = "";
    /**
     * Set from the UploadImage result while isBackPhoto is true, and passed with frontImageUrl to
     * addIdCard or idNameFaceIdentification.
     */
    public String backImageUrl = "";
    public Context context;
    /**
     * Fixed paths built once in onCreate. Each retake of a side reads from and saves back to the
     * same path, so the decoded preview always matches the last capture.
     */
    public String frontImagePath = "";
    public String frontFileName = "";
    public String backImagePath = "";
    public String backFileName = "";
    /**
     * Path of the face image returned by the request 102 result; the compressed face is saved back
     * to it before upload.
     */
    public String detectImagePath = "";
    public String facePhotoPath = "";
    /**
     * Built once in onCreate and reused; callers change only the title before show, and most call
     * sites check isShowing first so a dialog is not stacked on itself.
     */
    public DialogBuilder errorDialog, noticeDialog, faceFailDialog, exitDialog, retryDialog;

    /**
     * Sole channel for server calls; every call's outcome comes back through onSuccess or onError
     * on this activity.
     */
    public IdentityPresenter presenter23;
    /**
     * Card fields filled either by OCR results, by the local recognizer callbacks, or by the
     * manual form. All of them are sent together by idNameFaceIdentification.
     */
    public String idName = "";
    public String idNumber = "";
    public String sex = "";
    public String nationality = "";
    public String birthday = "";
    public String address = "";
    /**
     * startDate and endDate hold digits only when set from the date pickers (the dashes are
     * stripped), but hold the server's text as-is when set from OCR results.
     */
    public String startDate = "";
    public String endDate = "";
    public String issueOffice = "";
    public Bitmap faceBitmap;
    public Bitmap frontBitmap;
    public Bitmap backBitmap;
    /**
     * Read from prefs key idCardOcrType. Value 2 uses the native camera and shows results locally,
     * 4 calls uploadIdImage with a side number, and any other value calls uploadAttachment for the
     * front or uploadPhoto for the back.
     */
    public int ocrType = 1;
    /**
     * Read from prefs key faceDetectActivity; startFaceDetect maps 1, 2 and 3 to liveness
     * launchers and 4 to the token-based check, and any other value falls back to
     * startFaceLiveness.
     */
    public int faceDetectType = 1;
    /**
     * 1 after a photo-route commit and 2 after a manual-route commit. The VerificationIdCard
     * result reads it to decide which follow-up view to show.
     */
    public int verifyStep = 0;
    /**
     * Liveness frames. Request 104 uploads the first one directly and removes it; request 105 adds
     * the pass image. startUploadService later sends whatever the list holds.
     */
    public List<File> imageFileList = new ArrayList<>();
    public GetIdCardFrontUrl frontUrlResult;
    public GetIdCardBackUrl backUrlResult;
    public File currentImageFile;
    /**
     * The intent that started this activity, reused for navigation. Extras it arrived with travel
     * on to the next screen along with the ones added here.
     */
    public Intent resultIntent;
    public int fromSource;
    /**
     * -1 is the photo route. 3 (read from prefs) opens on the manual form, 1004 means the manual
     * form was opened from the handheld entry, and 1005 means the manual data has been verified
     * and a face photo is next.
     */
    public int idCardInfoType = -1;
    /**
     * Taken from the idCardType extra and set true in onPause; onCreate skips native camera setup
     * when it is true.
     */
    public boolean isReturning = false;
    public String holderName;
    public String holderNumber;
    public DatePicker datePicker;
    public DialogBuilder permissionDialog;
    /**
     * Rebuilt on each capture click to hold the permissions not yet granted. A non-empty list
     * triggers a request for the whole requiredPermissions array.
     */
    public List<String> deniedPermissions = new ArrayList<>();
    public String[] requiredPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Index of the first denied entry in the last permission result. It is only read when that
     * result actually contained a denial.
     */
    public int deniedIndex = 0;
    /**
     * Read from prefs key add_updata_idcard_type. 1 means photo re-upload only: the handheld entry
     * is hidden and commit calls addIdCard. The key is reset to 0 once UploadIdCardImg succeeds.
     */
    public int addUpdateType = 0;
    /**
     * Date-picker defaults, first taken from the current time. defaultStartDate and defaultEndDate
     * are replaced by each pick so the dialogs reopen on the last chosen day; maxStartDate stays
     * fixed at creation time.
     */
    public String defaultStartDate = DateUtils.now("yyyy-MM-dd HH:mm:ss");
    public String defaultEndDate = DateUtils.now("yyyy-MM-dd HH:mm:ss");
    public String maxStartDate = DateUtils.now("yyyy-MM-dd HH:mm:ss");
    /**
     * Set to 1 by the start-date picker and reset to 0 on every form reset. Commit in states 3 and
     * 1004 requires both date flags and non-empty dates.
     */
    public int startDateSet = 0;
    public int endDateSet = 0;
    public int faceUploaded = 0;//0-没有上传人脸 1-已经上传人脸
    /**
     * Only a commit in state 1005 sets this to 1. It is passed as the last argument of
     * idNameFaceIdentification.
     */
    public int holdIsMust = 0;//0-不需要上传手持 1-需要上传手持

    /**
     * Binds the views, reads the flow settings from prefs and the intent, prepares the manual-form
     * widgets, and builds every dialog before anything can show one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_authentication_second_new);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        context = this;
        presenter23 = new IdentityPresenter(this);
        resultIntent = getIntent();
        fromSource = resultIntent.getIntExtra("from", -1);
        isReturning = resultIntent.getBooleanExtra("idCardType", false);
        // The three capture targets are fixed for the life of the activity; see the front and back
        // capture handlers in onActivityResult.
        frontImagePath = LogMessages.build(new StringBuilder(), "/front.jpg");
        backImagePath = LogMessages.build(new StringBuilder(), "/back.jpg");
        facePhotoPath = LogMessages.build(new StringBuilder(), "/face.jpg");
        idCardInfoType = appPrefs.getInt("idCardInfoType", -1);
        ocrType = appPrefs.getInt("idCardOcrType", 1);
        faceDetectType = appPrefs.getInt("faceDetectActivity", 1);
        addUpdateType = appPrefs.preferences.getInt("add_updata_idcard_type", 0);
        appPrefs.getString("ymtFaceDetectActivityList", "");

        // Re-upload mode has no handheld option, so its entry is hidden from the start;
        // reappearBtn hides it again on reset.
        if (addUpdateType == 1) {
            //上传图片
            handMovementFaceLl.setVisibility(View.GONE);
        }

        // idCardInfoType 3 starts directly on the manual form with commit already enabled, since
        // its fields are checked only when commit is pressed.
        if (addUpdateType != 1 && idCardInfoType == 3) {
            detailedInformationLl.setVisibility(View.VISIBLE);
            handMovementFaceLl.setVisibility(View.GONE);
            idCardPhotoLl.setVisibility(View.GONE);
            handMovementLl.setVisibility(View.VISIBLE);
            identityInfoHmLinear.setVisibility(View.VISIBLE);
            cardNumberHmTv.setVisibility(View.GONE);
            cardNumberHmEt.setVisibility(View.VISIBLE);
            idenInfoIv.setVisibility(View.GONE);
            commitBtn.setEnabled(true);
            commitBtn.setBackgroundResource(R.drawable.register_button_shape);
        }

        // Numeric keyboard for the manual ID-number field. Its cancel action runs
        // IdentityCardNumberCheckListener on the entered number.
        NumericKeyboardHelper numericKeyboardHelper = new NumericKeyboardHelper(this);
        app.util.AppUtils.bindKeyboard(numericKeyboardHelper, cardNumberHmEt);
        numericKeyboardHelper.cancelListener = new IdentityCardNumberCheckListener(this);

        //实例化一个拍照权限被禁止时的弹出框
        DialogBuilder dialog = new DialogBuilder(this);
        // Not cancelable, so the user must choose; the button opens app settings. The title is
        // filled in onRequestPermissionsResult according to which permission was denied.
        dialog.alertDialog.setCancelable(false);
        dialog.setNeutralButton("去设置", new OpenSettingsListener(this));
        dialog.setButtonBackground(ContextCompat.getDrawable(context, R.drawable.round_blue_btn));
        permissionDialog = dialog;

        // The long-term checkbox on the manual form; the form resets uncheck it together with the
        // date texts.
        timeCb.setOnCheckedChangeListener(new IdentityLongTermCheckedListener(this));
        setupActionBar(identifySecondActionBar, getString(R.string.back),
                getString(R.string.confirm), 2,
                new IdentityAuthenticationStepListener(this));
        // State 3 hides the right button; every other state hides the back radio. The manual-form
        // paths later call showRightTvBtn and hideBackRadio themselves.
        if (idCardInfoType == 3) {
            identifySecondActionBar.hideRightTvBtn();
        } else {
            identifySecondActionBar.hideBackRadio();
        }

        // Generic message dialog. onError code 2 sets its title directly; other messages go
        // through showErrorDialog.
        DialogBuilder errorBuilder = new DialogBuilder(this);
        errorBuilder.alertDialog.setCancelable(false);
        errorBuilder.setNeutralButton(getString(R.string.sure), null);
        errorBuilder.setButtonBackground(ContextCompat.getDrawable(context, R.drawable.round_blue_btn));
        errorDialog = errorBuilder;

        // Shown on error code 7776; its button runs IdentityAuthListener.
        DialogBuilder retryBuilder = new DialogBuilder(this);
        retryBuilder.alertDialog.setCancelable(false);
        retryBuilder.setNeutralButton(getString(R.string.sure), new IdentityAuthListener(this));
        retryBuilder.setButtonBackground(context.getDrawable(R.drawable.round_blue_btn));
        retryDialog = retryBuilder;

        // Opened by NoticeClickSpan from the face-failure tip text. Its neutral button runs
        // NoticeConfirmListener.
        DialogBuilder noticeBuilder = new DialogBuilder(this);
        noticeBuilder.alertDialog.setCancelable(false);
        noticeBuilder.setTitleRes(R.string.upload_photo_notice);
        noticeBuilder.setNeutralButton(getString(R.string.sure), new NoticeConfirmListener(this));
        noticeBuilder.setConfirmButton(getString(R.string.confirm), null);
        noticeDialog = noticeBuilder;

        // Shown when AuditIdCardForFace arrives, after any open notice dialog is dismissed.
        DialogBuilder faceFailBuilder = new DialogBuilder(this);
        faceFailBuilder.alertDialog.setCancelable(false);
        faceFailBuilder.setTitleRes(R.string.face_fail_tips);
        faceFailBuilder.setNeutralButton(getString(R.string.sure), new FaceFailConfirmListener(this));
        faceFailBuilder.setButtonBackground(context.getDrawable(R.drawable.round_blue_btn));
        faceFailDialog = faceFailBuilder;

        // Shown by the back key when no form state needs unwinding; its neutral button runs
        // IdentityAuthenticationNextListener.
        DialogBuilder exitBuilder = new DialogBuilder(this);
        exitBuilder.alertDialog.setCancelable(false);
        exitBuilder.setTitle(getString(R.string.confirm_exit));
        exitBuilder.setNeutralButton(getString(R.string.sure), new IdentityAuthenticationNextListener(this));
        exitBuilder.setConfirmButton(getString(R.string.confirm), null);
        exitDialog = exitBuilder;

        // Native camera setup is needed only for ocrType 2. It is released in onDestroy whether or
        // not it was set up here.
        if (ocrType == 2 && !isReturning) {
            initCameraNative();
        }

    }

    /**
     * Releases the native camera helper and clears isReturning before the base teardown.
     */
    @Override
    public void onDestroy() {
        CameraNativeHelper.release();
        isReturning = false;
        super.onDestroy();
    }

    /**
     * Back unwinds the manual flow one step at a time: from 1004 it returns to the photo route
     * (state -1); from 1005 it returns to an empty manual form (state 1004); otherwise it asks for
     * exit confirmation. It returns true for every back-down event, so the default back action
     * never runs for it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Clears every manual field and both date flags so that a later commit cannot reuse
            // stale dates, then disables commit until new photos are recognized.
            if (idCardInfoType == 1004) {
                //先判断是否是手持
                handMovementFaceLl.setVisibility(View.VISIBLE);
                idCardPhotoLl.setVisibility(View.VISIBLE);
                handMovementLl.setVisibility(View.GONE);
                identityInfoHmLinear.setVisibility(View.GONE);
                idenInfoIv.setVisibility(View.VISIBLE);
                commitBtn.setEnabled(false);
                commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
                idCardInfoType = -1;
                cardNumberHmEt.setText("");
                cardNameHmEt.setText("");
                addressEt.setText("");
                issuingAuthorityEt.setText("");
                endTime.setText("请选择");
                timeCb.setChecked(false);
                endTime.setTextColor(ContextCompat.getColor(context, R.color.badgeColor));
                startTime.setTextColor(ContextCompat.getColor(context, R.color.badgeColor));
                startTime.setText("请选择");
                endDateSet = 0;
                startDateSet = 0;
            } else if (idCardInfoType == 1005) {
                lifePhoto.setImageResource(R.drawable.life_photo_identify);
                detailedInformationLl.setVisibility(View.VISIBLE);
                handMovementFaceLl.setVisibility(View.GONE);
                idCardPhotoLl.setVisibility(View.GONE);
                handMovementLl.setVisibility(View.VISIBLE);
                identityInfoHmLinear.setVisibility(View.VISIBLE);
                cardNumberHmTv.setVisibility(View.GONE);
                cardNumberHmEt.setVisibility(View.VISIBLE);
                cardNumberHmEt.setText("");
                cardNameHmEt.setText("");
                addressEt.setText("");
                issuingAuthorityEt.setText("");
                endTime.setText("请选择");
                timeCb.setChecked(false);
                endTime.setTextColor(ContextCompat.getColor(context, R.color.badgeColor));
                startTime.setTextColor(ContextCompat.getColor(context, R.color.badgeColor));
                startTime.setText("请选择");
                endDateSet = 0;
                startDateSet = 0;
                cardNameHmEt.setVisibility(View.VISIBLE);
                cardNameHmTv.setVisibility(View.GONE);
                idenInfoIv.setVisibility(View.GONE);
                lifeLinear.setVisibility(View.GONE);
                commitBtn.setEnabled(true);
                commitBtn.setBackgroundResource(R.drawable.register_button_shape);
                identifySecondActionBar.showRightTvBtn();
                identifySecondActionBar.hideBackRadio();
                tipsAndReappearLayout.setVisibility(View.GONE);
                idCardInfoType = 1004;
            } else if (!exitDialog.isShowing()) {
                // Re-upload mode swaps in a title warning that the photo upload is unfinished;
                // other modes keep the title set in onCreate.
                if (addUpdateType == 1) {
                    exitDialog.setTitle("您身份证拍照上传还未完成，是否确定中断操作");
                }
                exitDialog.show();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Marks that the activity has been left, which onCreate reads to skip native camera setup.
     */
    @Override
    public void onPause() {
        isReturning = true;
        super.onPause();
    }

    /**
     * Handles the permission requests made by the three capture clicks: 100 front photo, 101 back
     * photo, 102 face. After a denial it shows the settings dialog and stops. After a grant it
     * continues with the action the click would have taken.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isDenied = false;
        if (requestCode == 100) {
            // Stops at the first denied entry. For example, grantResults [GRANTED, DENIED] gives
            // deniedIndex 1, so the storage message is used when permissions[1] is the storage
            // permission.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedIndex = i;
                    isDenied = true;
                    break;
                }
            }
            if (isDenied) {
                if (permissions[deniedIndex].equals(Manifest.permission.CAMERA)) {
                    permissionDialog.setTitle("相机权限已关闭，无法完成应用中此功能，建议您在设置中开启相机权限");
                } else if (permissions[deniedIndex].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionDialog.setTitle("存储权限已关闭，无法完成应用中此功能，建议您在设置中开启存储权限");
                }
                permissionDialog.show();
                return;
            }
            // Camera choice as in onViewClicked: only ocrType 2 outside re-upload mode uses the
            // native camera. Every other combination uses the regular camera launcher.
            if (ocrType == 1 || ocrType == 4) {
                if (addUpdateType == 1) {
                    openIdCardFrontCamera(context, frontImagePath);
                } else {
                    openIdCardFrontCamera(context, frontImagePath);
                }
            } else if (ocrType == 2) {
                if (addUpdateType == 1) {
                    openIdCardFrontCamera(context, frontImagePath);
                } else {
                    openIdCardFrontNativeCamera(context, frontImagePath);
                }
            } else {
                if (addUpdateType == 1) {
                    openIdCardFrontCamera(context, frontImagePath);
                } else {
                    openIdCardFrontCamera(context, frontImagePath);
                }
            }
        } else if (requestCode == 101) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedIndex = i;
                    isDenied = true;
                    break;
                }
            }
            if (isDenied) {
                if (permissions[deniedIndex].equals(Manifest.permission.CAMERA)) {
                    permissionDialog.setTitle("相机权限已关闭，无法完成应用中此功能，建议您在设置中开启相机权限");
                } else if (permissions[deniedIndex].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionDialog.setTitle("存储权限已关闭，无法完成应用中此功能，建议您在设置中开启存储权限");
                }
                permissionDialog.show();
                return;
            }
            if (ocrType == 1 || ocrType == 4) {
                if (addUpdateType == 1) {
                    openIdCardBackCamera(context, backImagePath);
                } else {
                    openIdCardBackCamera(context, backImagePath);
                }
            } else if (ocrType == 2) {
                if (addUpdateType == 1) {
                    openIdCardBackCamera(context, backImagePath);
                } else {
                    openIdCardBackNativeCamera(context, backImagePath);
                }
            } else {
                if (addUpdateType == 1) {
                    openIdCardBackCamera(context, backImagePath);
                } else {
                    openIdCardBackCamera(context, backImagePath);
                }
            }
        } else if (requestCode == 102) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedIndex = i;
                    isDenied = true;
                    break;
                }
            }
            if (isDenied) {
                if (permissions[deniedIndex].equals(Manifest.permission.CAMERA)) {
                    permissionDialog.setTitle("相机权限已关闭，无法完成应用中此功能，建议您在设置中开启相机权限");
                } else if (permissions[deniedIndex].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionDialog.setTitle("存储权限已关闭，无法完成应用中此功能，建议您在设置中开启存储权限");
                }
                permissionDialog.show();
                return;
            }
            // Both permissions are granted, so the face check starts immediately.
            startFaceDetect();
        }
    }

    /**
     * Shows a notice that liveness detection is about to begin, then starts the check chosen by
     * faceDetectType. Types 1 to 3 launch a capture screen whose result comes back in
     * onActivityResult; type 4 requests a token and continues in onSuccess with GetAliToken.
     */
    public final void startFaceDetect() {
        showErrorDialog("即将开始活体识别......");
        if (faceDetectType == 1) {
            startDormeNixLiveness(fromSource);
        } else if (faceDetectType == 2) {
            startFaceLiveness(fromSource);
        } else if (faceDetectType == 3) {
            startLivenessMain(fromSource);
        } else if (faceDetectType == 4) {
            showToggle(getString(R.string.loading), false);
            presenter23.queryAuthResult();
        } else {
            startFaceLiveness(fromSource);
        }
    }

    /**
     * Hands the remaining liveness frames, tagged xspic, to the background upload service together
     * with the stored login token.
     */
    public final void startUploadService() {
        Intent intent = new Intent(context, UploadIdentityBaiduFaceActiveImageService.class);
        intent.setAction("com.lorsatix.pay.UPLOAD_IDENTITY_IMAGES_ACTION");
        intent.putExtra("imageFileList", (Serializable) imageFileList);
        intent.putExtra("fileType", "xspic");
        intent.putExtra("tokenStr", appPrefs.getString("Token", ""));
        startService(intent);
    }

    /**
     * Dispatches presenter failures by code after hiding the progress view. Codes without a
     * branch, including 10010 and 77117 after their extra steps, end in a dialog showing the
     * server message.
     */
    @Override
    public void onError(int code, String message) {
        dismissProgress();
        // Code 7776 shows the retry dialog once and still starts the frame upload.
        if (code == 7776) {
            if (!retryDialog.isShowing() ) {
                retryDialog.setTitle(message);
                retryDialog.show();
            }
            startUploadService();
        } else if (code == 9001
                || code == 9002
                || code == 9004) {
            super.onError(code, message);
        } else if (code == 2) {
            if (!isFrontPhoto && !isBackPhoto){
                reappearBtn.setVisibility(View.GONE);
                infoTipsTv.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(getString(R.string.face_tips));
                // Fixed offsets: characters 0 to 11 are colored, 12 to 15 trigger a reshoot, and
                // 18 to the end open the notice dialog. R.string.face_tips must therefore be at
                // least 18 characters long.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.base_blue)),0,12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ReshootClickSpan(),12,16,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new NoticeClickSpan(),18,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                infoTipsTv.setText(spannableString);
                infoTipsTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
                infoTipsTv.setMovementMethod(LinkMovementMethod.getInstance());
                tipsAndReappearLayout.setVisibility(View.VISIBLE);
                if (faceDetectType != 4)
                    startUploadService();
            }
            if (!errorDialog.isShowing()) {
                errorDialog.setTitle(message);
                errorDialog.show();
            }
        } else if (code == 10010 ) {
            showErrorDialog(message);
            handMovementFaceLl.setVisibility(View.VISIBLE);
        } else if (code == 77117) {
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.alertDialog.setCancelable(false);
            dialogBuilder.setTitle(message);
            dialogBuilder.setNeutralButton(getString(R.string.shanchu_button), new ActionListener() {
                @Override
                public void onAction() {
                    finish();
                }
            });
            dialogBuilder.setButtonBackground(context.getDrawable(R.drawable.round_blue_btn));
            dialogBuilder.show();
        } else {
            showErrorDialog(message);
        }
    }

    /**
     * Handles the results of the capture screens: 100 and 101 are card sides from the regular
     * camera, 102 a face-detect result code, 103 the native OCR camera, 104 a liveness file list,
     * and 105 a bundle result with a pass image. Each path ends in an upload or an error dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("IdentityAuthenticationSecondActivity", "onActivityResult(); requestCode = " + requestCode);
        switch (requestCode) {
            case 100:
                // Front photo: sets the front flag so the UploadImage result is treated as the
                // front. The image is rotated by its EXIF angle, compressed and saved back to
                // frontImagePath. If any step throws, the original file is uploaded instead.
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) return;
                    showToggle(getString(R.string.identity_verifying), false);
                    isFrontPhoto = true;
                    isBackPhoto = false;
                    File upFile = new File(frontImagePath);
                    frontFileName = upFile.getName();
                    LogMessages.appendAndLog(new StringBuilder("[TAKE_HEAD_IMAGE]fileName is ").append(frontFileName).append("; uri is "), frontImagePath,
                            "IdentityAuthenticationSecondActivity");
                    File saveFile = upFile;
                    try (FileInputStream stream = new FileInputStream(upFile)) {
                        int degree = AppUtils.readExifRotation(upFile.getAbsolutePath());
                        frontBitmap = BitmapFactory.decodeStream(stream);
                        frontBitmap = AppUtils.rotateBitmap(frontBitmap,degree);
                        Bitmap compressBitmap = AppUtils.compressCardImage(frontBitmap);
                        saveFile = AppUtils.saveBitmapToFile(compressBitmap,frontImagePath);
                        stream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    presenter23.uploadImage(saveFile,"idcardFront");
                }
                break;
            // Back photo: the same as the front, except that no EXIF rotation is applied before
            // compression.
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) return;
                    showToggle(getString(R.string.identity_verifying), false);
                    isFrontPhoto = false;
                    isBackPhoto = true;
                    File file = new File(backImagePath);
                    backFileName = file.getName();
                    LogMessages.appendAndLog(new StringBuilder("[TAKE_COUNTRY_IMAGE]fileName is ").append(backFileName).append("uri is "), backImagePath,
                            "IdentityAuthenticationSecondActivity");
                    File saveFile = file;
                    try (FileInputStream stream = new FileInputStream(file)) {
                        backBitmap = BitmapFactory.decodeStream(stream);
                        Bitmap compressBitmap = AppUtils.compressCardImage(backBitmap);
                        saveFile = AppUtils.saveBitmapToFile(compressBitmap,backImagePath);
                        stream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    presenter23.uploadImage(saveFile,"idcardBack");
                }
                break;
            case 102:
                // Reveals the reshoot button if the tip area was hidden, so the user can repeat
                // the check.
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) return;
                    if (tipsAndReappearLayout.getVisibility() != View.VISIBLE) {
                        tipsAndReappearLayout.setVisibility(View.VISIBLE);
                        reappearBtn.setText(getString(R.string.reshoot));
                        infoTipsTv.setVisibility(View.INVISIBLE);
                    }
                    // A missing extra reads as 0, which is handled like a fake-face result. Only
                    // code 1 leads to an upload; the code is reported through submitResult in
                    // every case.
                    int code = data.getIntExtra("detectResultCode",0);
                    Logger.debug("IdentityAuthenticationSecondActivity","onActivityResult: code = " + code);
                    detectImagePath = data.getStringExtra("imagePath");
                    Logger.debug("IdentityAuthenticationSecondActivity","onActivityResult: " + detectImagePath);
                    if (code == 1) {
                        // Decodes and compresses the face image, then overwrites the detect path
                        // with it. Both card flags are false here, so the UploadImage result fills
                        // faceImageUrl.
                        currentImageFile = new File(detectImagePath);
                        faceBitmap = AppUtils.decodeBitmap(currentImageFile.getAbsolutePath());
                        Bitmap compressBitmap = AppUtils.compressBitmapToLimit(faceBitmap);
                        currentImageFile = AppUtils.saveBitmapToFile(compressBitmap,detectImagePath);
                        showToggle(getString(R.string.loading), false);
                        presenter23.uploadImage(currentImageFile,"xspic");
                    } else if (code == 0) {
                        showErrorDialog("识别为假脸");
                    }
                    presenter23.submitResult(2,code + "");
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    Logger.debug("IdentityAuthenticationSecondActivity","onActivityResult: user canceled the action or timeout.");
                }
                break;
            case 103:
                // Native OCR camera: the contentType extra says which side was shot. The local
                // recognizer runs first; only when it finds the needed fields is the image
                // compressed and uploaded. Each failure site appends its own digit to the
                // recognize_fail text, from 1 to 9 in this file, so the messages differ by site.
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        dismissProgress();
                        showErrorDialog(getString(R.string.recognize_fail) + 5);
                        return;
                    }
                    showToggle(getString(R.string.loading), false);
                    String contentType = data.getStringExtra("contentType");
                    if (!TextUtils.isEmpty(contentType)) {
                        if ("IDCardFront".equals(contentType)) {
                            app.util.AppUtils.recognizeIdCard(this, "front", frontImagePath, new ResultCallback() {
                                @Override
                                public void onResult(Object object) {
                                    // A non-IDCardResult object is the recognizer's error text and
                                    // is shown as-is.
                                    if (object instanceof IDCardResult) {
                                        IDCardResult result = (IDCardResult) object;
                                        WordSimple name = result.getName();
                                        WordSimple idNumber = result.getIdNumber();
                                        // A missing name or number word fails at once with suffix
                                        // 4. An empty one fails below with suffix 3 after
                                        // resetting the front preview and disabling commit.
                                        if (name == null || idNumber == null) {
                                            dismissProgress();
                                            showErrorDialog(getString(R.string.recognize_fail) + 4);
                                            return;
                                        }
                                        idName = name.toString();
                                        IdentityAuthenticationSecondActivity.this.idNumber = idNumber.toString();
                                        WordSimple sex = result.getGender();
                                        if (sex != null) {
                                            IdentityAuthenticationSecondActivity.this.sex = sex.toString();
                                        }
                                        WordSimple nationality = result.getEthnic();
                                        if (nationality != null) {
                                            IdentityAuthenticationSecondActivity.this.nationality = nationality.toString();
                                        }
                                        WordSimple birthday = result.getBirthday();
                                        if (birthday != null) {
                                            IdentityAuthenticationSecondActivity.this.birthday = birthday.toString();
                                        }
                                        WordSimple address = result.getAddress();
                                        if (address != null) {
                                            IdentityAuthenticationSecondActivity.this.address = address.toString();
                                        }
                                        if (TextUtils.isEmpty(idName) || TextUtils.isEmpty(IdentityAuthenticationSecondActivity.this.idNumber)) {
                                            identityInfoLinear.setVisibility(View.GONE);
                                            if (validateLayout.getVisibility() != View.VISIBLE)
                                                tipsAndReappearLayout.setVisibility(View.GONE);
                                            headImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.head_photo_identify));
                                            cardNameEt.setText(idName);
                                            cardNameTv.setText(idName);
                                            cardNumberEt.setText(IdentityAuthenticationSecondActivity.this.idNumber);
                                            cardNumberTv.setText(IdentityAuthenticationSecondActivity.this.idNumber);
                                            if (commitBtn.isEnabled()) {
                                                commitBtn.setEnabled(false);
                                                commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
                                            }
                                            dismissProgress();
                                            showErrorDialog(getString(R.string.recognize_fail) + 3);
                                            return;
                                        }
                                        isFrontPhoto = true;
                                        isBackPhoto = false;
                                        File upFile = new File(frontImagePath);
                                        frontFileName = upFile.getName();
                                        LogMessages.appendAndLog(new StringBuilder("[TAKE_HEAD_IMAGE]fileName is ")
                                                .append(frontFileName)
                                                .append("; uri is "), frontImagePath,
                                                "IdentityAuthenticationSecondActivity");
                                        File saveFile = upFile;
                                        try (FileInputStream stream = new FileInputStream(upFile)) {
                                            frontBitmap = BitmapFactory.decodeStream(stream);
                                            saveFile = AppUtils.saveBitmapToFile(AppUtils.compressCardImage(frontBitmap),frontImagePath);
                                            stream.close();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        presenter23.uploadImage(saveFile,"idcardFront");
                                    } else {
                                        String error = (String) object;
                                        dismissProgress();
                                        showErrorDialog(error);
                                    }
                                }
                            });
                            // Reported as soon as recognition starts, not when the callback
                            // delivers its result.
                            presenter23.submitResult(3,"0");
                        } else if ("IDCardBack".equals(contentType)) {
                            app.util.AppUtils.recognizeIdCard(this, "back", backImagePath, new ResultCallback() {
                                @Override
                                public void onResult(Object object) {
                                    if (object instanceof IDCardResult) {
                                        IDCardResult result = (IDCardResult) object;
                                        WordSimple office = result.getIssueAuthority();
                                        if (office != null) {
                                            issueOffice = office.toString();
                                        }
                                        WordSimple startDate = result.getSignDate();
                                        WordSimple endDate = result.getExpiryDate();
                                        // Both date words are required. Missing ones fail with
                                        // suffix 1 and empty ones with suffix 2; the office word
                                        // is optional.
                                        if (startDate == null || endDate == null) {
                                            dismissProgress();
                                            showErrorDialog(getString(R.string.recognize_fail) + 1);
                                            return;
                                        }
                                        IdentityAuthenticationSecondActivity.this.startDate = startDate.toString();
                                        IdentityAuthenticationSecondActivity.this.endDate = endDate.toString();
                                        if (TextUtils.isEmpty(IdentityAuthenticationSecondActivity.this.startDate) || TextUtils.isEmpty(IdentityAuthenticationSecondActivity.this.endDate)) {
                                            validateLayout.setVisibility(View.GONE);
                                            if (identityInfoLinear.getVisibility() != View.VISIBLE)
                                                tipsAndReappearLayout.setVisibility(View.GONE);
                                            countryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.country_photo));
                                            LogMessages.setTextFromBuilder(new StringBuilder().append(IdentityAuthenticationSecondActivity.this.startDate).append(" - "),
                                                    IdentityAuthenticationSecondActivity.this.endDate, validateDataTv);
                                            if (commitBtn.isEnabled()) {
                                                commitBtn.setEnabled(false);
                                                commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
                                            }
                                            dismissProgress();
                                            showErrorDialog(getString(R.string.recognize_fail) + 2);
                                            return;
                                        }
                                        isFrontPhoto = false;
                                        isBackPhoto = true;
                                        File upFile = new File(backImagePath);
                                        backFileName = upFile.getName();
                                        LogMessages.appendAndLog(new StringBuilder("[TAKE_COUNTRY_IMAGE]fileName is ")
                                                .append(backFileName).append("uri is "), backImagePath,
                                                "IdentityAuthenticationSecondActivity");
                                        File saveFile = upFile;
                                        try (FileInputStream stream = new FileInputStream(upFile)) {
                                            backBitmap = BitmapFactory.decodeStream(stream);
                                            saveFile = AppUtils.saveBitmapToFile(AppUtils.compressCardImage(backBitmap),backImagePath);
                                            stream.close();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        presenter23.uploadImage(saveFile,"idcardBack");
                                    } else {
                                        String error = (String) object;
                                        dismissProgress();
                                        showErrorDialog(error);
                                    }
                                }
                            });
                            presenter23.submitResult(3,"0");
                        } else {
                            dismissProgress();
                            showErrorDialog(getString(R.string.recognize_fail) + 9);
                        }
                    } else {
                        dismissProgress();
                        showErrorDialog(getString(R.string.recognize_fail) + 8);
                    }
                }
                break;
            case 104:
                // Liveness frames: the first file is uploaded at once and then removed, so the
                // list left behind holds only the frames for startUploadService.
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) return;
                    if (tipsAndReappearLayout.getVisibility() != View.VISIBLE) {
                        tipsAndReappearLayout.setVisibility(View.VISIBLE);
                        reappearBtn.setText(getString(R.string.reshoot));
                        infoTipsTv.setVisibility(View.INVISIBLE);
                    }
                    imageFileList = (List<File>) data.getSerializableExtra("livenessFileList");
                    // A null or empty list returns early, leaving the tip area revealed but
                    // starting no upload.
                    if (imageFileList == null) return;
                    if (imageFileList.size() == 0) return;
                    currentImageFile = imageFileList.get(0);
                    showToggle(getString(R.string.loading), false);
                    presenter23.uploadImage(currentImageFile,"xspic");
                    presenter23.submitResult(2,"0");
                    imageFileList.remove(0);
                }
                break;
            case 105:
                // Code "0" means the check passed. The base64 face is decoded and saved to
                // facePhotoPath for upload, and the pass image file is queued for the background
                // upload. Any other code shows msg. Both cases report the code through
                // submitResult.
                if (requestCode == 105 && resultCode == Activity.RESULT_OK && data != null) {
                    Bundle result = data.getBundleExtra("result");
                    if (result != null) {
                        String code = result.getString("code");
                        String msg = result.getString("msg");
                        result.getString("expire");
                        if (code.equals("0")) {
                            if (tipsAndReappearLayout.getVisibility() != View.VISIBLE) {
                                tipsAndReappearLayout.setVisibility(View.VISIBLE);
                                reappearBtn.setText(getString(R.string.reshoot));
                                infoTipsTv.setVisibility(View.INVISIBLE);
                            }
                            String imgPath = result.getString("passImgPath");
                            String passFace = result.getString("passFace");
                            File file = new File(imgPath);
                            Bitmap bmFace = AppUtils.decodeBase64Image(passFace);
                            // When the face cannot be decoded, nothing is uploaded, but the pass
                            // image stays queued in imageFileList.
                            if (bmFace != null) {
                                File fileFace = AppUtils.saveBitmapToFile(bmFace, facePhotoPath);
                                currentImageFile = fileFace;
                                imageFileList.add(file);
                                showToggle(getString(R.string.loading), false);
                                presenter23.uploadImage(currentImageFile,"xspic");
                            }
                        } else {
                            showErrorDialog(msg);
                        }
                        presenter23.submitResult(2,code);
                    } else {
                        showErrorDialog("出错了");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the card-side captures, the face capture, the two-stage commit, the reset, the
     * handheld entry and the two date pickers.
     */
    @OnClick({R.id.headImage, R.id.countryImage, R.id.lifePhoto, R.id.commitBtn, R.id.reappearBtn, R.id.start_time, R.id.end_time, R.id.hand_movement_linear_layout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.headImage:
                // Requests the full permission array with code 100 whenever any permission is
                // missing. The grant result continues in onRequestPermissionsResult with the same
                // camera choice.
                deniedPermissions.clear();
                for (int i = 0; i < requiredPermissions.length; i++) {
                    int check = ContextCompat.checkSelfPermission(this, requiredPermissions[i]);
                    if (check != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(requiredPermissions[i]);
                    }
                }
                if (deniedPermissions.size() > 0) {
                    //拒绝权限弹出框
                    ActivityCompat.requestPermissions(this, requiredPermissions, 100);

                } else {
                    if (ocrType == 1 || ocrType == 4) {
                        if (addUpdateType == 1) {
                            openIdCardFrontCamera(context, frontImagePath);
                        } else {
                            openIdCardFrontCamera(context, frontImagePath);
                        }
                    } else if (ocrType == 2) {
                        if (addUpdateType == 1) {
                            openIdCardFrontCamera(context, frontImagePath);
                        } else {
                            openIdCardFrontNativeCamera(context, frontImagePath);
                        }
                    } else {
                        openIdCardFrontCamera(context, frontImagePath);
                    }
                }
                break;

            case R.id.countryImage:
                // Same as the front capture, with request code 101 and the back image path.
                deniedPermissions.clear();
                for (int i = 0; i < requiredPermissions.length; i++) {
                    int check = ContextCompat.checkSelfPermission(this, requiredPermissions[i]);
                    if (check != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(requiredPermissions[i]);
                    }
                }
                if (deniedPermissions.size() > 0) {
                    //拒绝权限弹出框
                    ActivityCompat.requestPermissions(this, requiredPermissions, 101);

                } else {
                    if (ocrType == 1 || ocrType == 4) {
                        if (addUpdateType == 1) {
                            openIdCardBackCamera(context, backImagePath);
                        } else {
                            openIdCardBackCamera(context, backImagePath);
                        }
                    } else if (ocrType == 2) {
                        if (addUpdateType == 1) {
                            openIdCardBackCamera(context, backImagePath);
                        } else {
                            openIdCardBackNativeCamera(context, backImagePath);
                        }
                    } else {
                        openIdCardBackCamera(context, backImagePath);
                    }

                }
                break;

            case R.id.lifePhoto:
                // Clearing both flags makes the next UploadImage result count as the face photo.
                // Capture needs mounted external storage and both permissions, which are requested
                // with code 102.
                isFrontPhoto = false;
                isBackPhoto = false;
                FaceEngine.getInstance(this);
                String state = Environment.getExternalStorageState();
                Logger.info("IdentityAuthenticationSecondActivity","state is " + state);
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    //点击后判断权限
                    deniedPermissions.clear();
                    for (int i = 0; i < requiredPermissions.length; i++) {
                        int check = ContextCompat.checkSelfPermission(this, requiredPermissions[i]);
                        if (check != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(requiredPermissions[i]);
                        }
                    }
                    if (deniedPermissions.size() > 0) {
                        //拒绝权限弹出框
                        ActivityCompat.requestPermissions(this, requiredPermissions, 102);

                    } else {
                        //点击后跳转拍照界面
                        startFaceDetect();
                    }
                } else {
                    showErrorDialog("请确认已经插入SD卡");
                }
                break;
            case R.id.commitBtn:
                // Re-upload mode only needs both card photo URLs; when one is missing, the message
                // names the front if frontImageUrl is empty and the back otherwise.
                if (addUpdateType==1){
                    //拍照上传地址
                    if (!TextUtils.isEmpty(backImageUrl) && !TextUtils.isEmpty(backImageUrl)&& !backImageUrl.equals("") && !frontImageUrl.equals("")) {
                        showToggle(getString(R.string.loading), false);
                        presenter23.addIdCard(frontImageUrl,backImageUrl);
                    }else {
                        if (frontImageUrl.equals("")){
                            showErrorDialog("请拍摄正面人像身份证");
                        }else {
                            showErrorDialog("请拍摄反面国徽身份证");
                        }

                    }
                } else {
                    // Manual state 3 checks name, number, address, issuing office and both dates
                    // in that order and reports the first one missing. It then submits with spaces
                    // removed from name and number and stops, skipping the shared checks below.
                    if (idCardInfoType == 3){
                        if (!TextUtils.isEmpty(cardNameHmEt.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(cardNumberHmEt.getText().toString().trim())) {
                                if (!TextUtils.isEmpty(addressEt.getText().toString().trim())) {
                                    if (!TextUtils.isEmpty(issuingAuthorityEt.getText().toString().trim())) {
                                        if (startDateSet == 1 && !TextUtils.isEmpty(startDate) && endDateSet == 1 && !TextUtils.isEmpty(endDate)) {
                                            showToggle(getString(R.string.loading), false);
                                            holderName = cardNameHmEt.getText().toString().replaceAll(" ", "");
                                            holderNumber = cardNumberHmEt.getText().toString().replaceAll(" ", "");
                                            address = addressEt.getText().toString().trim();
                                            issueOffice = issuingAuthorityEt.getText().toString().trim();
                                            presenter23.addBankCardAdditional(holderName, holderNumber, address,issueOffice,startDate,endDate);
                                        } else {
                                            showErrorDialog("请选择身份证有效期");
                                        }
                                    }else {
                                        showErrorDialog("请填写身份证签发机关");
                                    }
                                } else {
                                    showErrorDialog("请填写身份证上的住址");
                                }
                            } else {
                                showErrorDialog("请填写身份证号码");
                            }
                        } else {
                            showErrorDialog("请填写身份证姓名");
                        }
                        break;
                    }else if (idCardInfoType == 1004) {
                        if (!TextUtils.isEmpty(cardNameHmEt.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(cardNumberHmEt.getText().toString().trim())) {
                                if (!TextUtils.isEmpty(addressEt.getText().toString().trim())) {
                                    if (!TextUtils.isEmpty(issuingAuthorityEt.getText().toString().trim())) {
                                        if (startDateSet == 1 && !TextUtils.isEmpty(startDate) && endDateSet == 1 && !TextUtils.isEmpty(endDate)) {
                                            //身份证姓名
                                            if (cardNameHmEt.getVisibility() == View.VISIBLE) {
                                                idName = cardNameHmEt.getText().toString().replaceAll(" ", "");
                                            } else if (cardNameHmTv.getVisibility() == View.VISIBLE) {
                                                idName = cardNameHmTv.getText().toString().replaceAll(" ", "");
                                            }
                                            //身份证号
                                            if (cardNumberHmEt.getVisibility() == View.VISIBLE) {
                                                idNumber = cardNumberHmEt.getText().toString().replaceAll(" ", "");
                                            } else if (cardNumberHmTv.getVisibility() == View.VISIBLE) {
                                                idNumber = cardNumberHmTv.getText().toString().replaceAll(" ", "");
                                            }
                                            address = addressEt.getText().toString().trim();
                                            issueOffice = issuingAuthorityEt.getText().toString().trim();
                                            if (AppUtils.isValidIdCard(idNumber)) {
                                                showToggle(getString(R.string.loading), false);
                                                presenter23.submitIdCard(idNumber,startDate,endDate);
                                                verifyStep = 2;
                                            } else {
                                                showErrorDialog(AppUtils.getIdCardError(idNumber));
                                            }
                                        } else {
                                            showErrorDialog("请选择身份证有效期");
                                        }
                                    }else {
                                        showErrorDialog("请填写身份证签发机关");
                                    }
                                } else {
                                    showErrorDialog("请填写身份证上的住址");
                                }
                            } else {
                                showErrorDialog("请填写身份证号码");
                            }
                        } else {
                            showErrorDialog("请填写身份证姓名");
                        }
                        break;
                    }else if (idCardInfoType == 1005) {
                        //身份证号
                        if (cardNumberHmEt.getVisibility() == View.VISIBLE) {
                            idNumber = cardNumberHmEt.getText().toString().replaceAll(" ", "");
                        } else if (cardNumberHmTv.getVisibility() == View.VISIBLE) {
                            idNumber = cardNumberHmTv.getText().toString().replaceAll(" ", "");
                        }
                        //身份证姓名
                        if (cardNameHmEt.getVisibility() == View.VISIBLE) {
                            idName = cardNameHmEt.getText().toString().replaceAll(" ", "");
                        } else if (cardNameHmTv.getVisibility() == View.VISIBLE) {
                            idName = cardNameHmTv.getText().toString().replaceAll(" ", "");
                        }

                    }else {
                        //身份证号
                        if (cardNumberEt.getVisibility() == View.VISIBLE) {
                            idNumber = cardNumberEt.getText().toString().replaceAll(" ", "");
                        } else if (cardNumberTv.getVisibility() == View.VISIBLE) {
                            idNumber = cardNumberTv.getText().toString().replaceAll(" ", "");
                        }
                        //身份证姓名
                        if (cardNameEt.getVisibility() == View.VISIBLE) {
                            idName = cardNameEt.getText().toString().replaceAll(" ", "");
                        } else if (cardNameTv.getVisibility() == View.VISIBLE) {
                            idName = cardNameTv.getText().toString().replaceAll(" ", "");
                        }
                    }

                    // Shared checks: the number must pass isValidIdCard and the name must be
                    // non-empty. A visible lifeLinear means the face stage is showing, so commit
                    // submits everything. Otherwise it runs the first-stage submitIdCard with
                    // verifyStep 1.
                    if (AppUtils.isValidIdCard(idNumber)) {
                        if (!TextUtils.isEmpty(idName)) {
                            if (lifeLinear.getVisibility() == View.VISIBLE) {
                                // No face URL yet: a one-off dialog offers a new face check
                                // through retryFaceDetect.
                                if (TextUtils.isEmpty(faceImageUrl)) {
                                    tipsAndReappearLayout.setVisibility(View.VISIBLE);
                                    reappearBtn.setText(getString(R.string.reshoot));
                                    DialogBuilder dialog = new DialogBuilder(this);
                                    dialog.alertDialog.setCancelable(false);
                                    dialog.setTitle("人脸识别图片上传失败，请重新识别");
                                    dialog.setNeutralButton(getString(R.string.sure), new ActionListener() {
                                        @Override
                                        public void onAction() {
                                            retryFaceDetect(IdentityAuthenticationSecondActivity.this);
                                        }
                                    });
                                    LogMessages.setDrawableFromRes(context,R.drawable.round_blue_btn,dialog);
                                    dialog.show();
                                } else {
                                    if (idCardInfoType == 1005){
                                        holdIsMust = 1;
                                    }
                                    //实名认证接口调用
                                    showToggle(getString(R.string.uploading), false);
                                    presenter23.idNameFaceIdentification(idNumber, idName, faceImageUrl,
                                            frontImageUrl, backImageUrl, address, nationality,
                                            sex, issueOffice, startDate, endDate,holdIsMust);
                                }
                            } else {
                                //实名认证接口调用
                                showToggle(getString(R.string.loading), false);
                                presenter23.submitIdCard(idNumber,startDate,endDate);
                                verifyStep = 1;
                            }
                        } else {
                            showErrorDialog("请填写身份证姓名");
                        }
                    } else {
                        showErrorDialog(AppUtils.getIdCardError(idNumber));
                    }
                }

                break;

            // Resets both card photos, the OCR views, the manual fields, the date flags and the
            // face section. State 1005 first returns to the photo route. The handheld entry
            // reappears except in re-upload mode.
            case R.id.reappearBtn:
                if (idCardInfoType == 1005) {
                    handMovementFaceLl.setVisibility(View.VISIBLE);
                    idCardPhotoLl.setVisibility(View.VISIBLE);
                    handMovementLl.setVisibility(View.GONE);
                    identityInfoHmLinear.setVisibility(View.GONE);
                    lifeLinear.setVisibility(View.GONE);
                    idenInfoIv.setVisibility(View.VISIBLE);
                    commitBtn.setEnabled(false);
                    commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
                    idCardInfoType = -1;
                }
                headImage.setClickable(true);
                countryImage.setClickable(true);
                lifePhoto.setClickable(true);
                headImage.setImageResource(R.drawable.head_photo_identify);
                countryImage.setImageResource(R.drawable.country_photo);
                lifePhoto.setImageResource(R.drawable.life_photo_identify);
                frontBitmap = null;
                backBitmap = null;
                FaceEngine.getInstance(this);
                tipsAndReappearLayout.setVisibility(View.GONE);
                identityInfoLinear.setVisibility(View.GONE);
                cardNameEt.setText("");
                cardNameTv.setText("");
                addressEt.setText("");
                issuingAuthorityEt.setText("");
                endTime.setText("请选择");
                timeCb.setChecked(false);
                startTime.setText("请选择");
                endDateSet = 0;
                startDateSet = 0;
                validateLayout.setVisibility(View.GONE);
                validateDataTv.setText("");
                lifeLinear.setVisibility(View.GONE);
                if (addUpdateType == 1) {
                    handMovementFaceLl.setVisibility(View.GONE);
                } else {
                    handMovementFaceLl.setVisibility(View.VISIBLE);
                }
                commitBtn.setEnabled(false);
                commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
                break;

            // Switches to the manual form in state 1004 with every field empty and commit enabled.
            // Commit then checks the fields itself.
            case R.id.handMovementFaceTv: // 手持身份证
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        detailedInformationLl.setVisibility(View.VISIBLE);
                        handMovementFaceLl.setVisibility(View.GONE);
                        idCardPhotoLl.setVisibility(View.GONE);
                        handMovementLl.setVisibility(View.VISIBLE);
                        identityInfoHmLinear.setVisibility(View.VISIBLE);
                        cardNumberHmTv.setVisibility(View.GONE);
                        cardNumberHmEt.setVisibility(View.VISIBLE);
                        cardNumberHmEt.setText("");
                        cardNameHmEt.setVisibility(View.VISIBLE);
                        cardNameHmTv.setVisibility(View.GONE);
                        cardNameHmEt.setText("");
                        addressEt.setText("");
                        issuingAuthorityEt.setText("");
                        endTime.setText("请选择");
                        timeCb.setChecked(false);
                        endTime.setTextColor(ContextCompat.getColor(context, R.color.badgeColor));
                        startTime.setTextColor(ContextCompat.getColor(context, R.color.badgeColor));
                        startTime.setText("请选择");
                        endDateSet = 0;
                        startDateSet = 0;
                        idenInfoIv.setVisibility(View.GONE);
                        commitBtn.setEnabled(true);
                        commitBtn.setBackgroundResource(R.drawable.register_button_shape);
                        identifySecondActionBar.showRightTvBtn();
                        identifySecondActionBar.hideBackRadio();
                        idCardInfoType = 1004;
                    }
                });

                break;

            // Opens on the last chosen start day. The maximum is maxStartDate, fixed when the
            // activity was created.
            case R.id.startTime: //选择生效日期
                Date c = DateUtils.parse(defaultStartDate, "yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                cal.setTime(c);
                DatePickerDialog selectStartTimeDialog = new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int startYear, int startMonth, int startDay) {
                        // The picker's month is zero-based. For example, month index 2 and day 5
                        // become "03" and "05", so the label reads year-03-05 and startDate keeps
                        // only the digits, year followed by 0305.
                        int sTemp = startMonth + 1;
                        String startTemp = "";
                        String endTemp = "";
                        if (sTemp < 10) {
                            startTemp = "0" + sTemp;
                        } else {
                            startTemp = sTemp + "";
                        }
                        if (startDay < 10) {
                            endTemp = "0" + startDay;
                        } else {
                            endTemp = startDay + "";
                        }
                        startTime.setText(startYear + "-" + startTemp + "-" + endTemp);
                        startTime.setTextColor(ContextCompat.getColor(context, R.color.smallTitleColor));
                        defaultStartDate = startYear + "-" + startTemp + "-" + endTemp;
                        startDate = defaultStartDate.replace("-", "").trim();
                        // Commit in states 3 and 1004 accepts the dates only after both pickers
                        // have set their flags.
                        startDateSet = 1;
                    }
                }, cal
                        .get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                        .get(Calendar.DAY_OF_MONTH));
                datePicker = selectStartTimeDialog.getDatePicker();
                datePicker.setMaxDate(DateUtils.parse(maxStartDate, "yyyy-MM-dd").getTime());
                selectStartTimeDialog.show();
                break;
            // The end picker's minimum is defaultStartDate, so it follows the last chosen start
            // day.
            case R.id.endTime://选择失效日期
                Date defaultEnd = DateUtils.parse(defaultEndDate, "yyyy-MM-dd");
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(defaultEnd);
                DatePickerDialog selectEndTimeDialog = new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int endYear, int endMonth, int endDay) {
                        // Same zero-padding as the start picker, so endDate is also stored as
                        // digits only.
                        int sTemp = endMonth + 1;
                        String startTemp = "";
                        String endTemp = "";
                        if (sTemp < 10) {
                            startTemp = "0" + sTemp;
                        } else {
                            startTemp = sTemp + "";
                        }
                        if (endDay < 10) {
                            endTemp = "0" + endDay;
                        } else {
                            endTemp = endDay + "";
                        }
                        endTime.setText(endYear + "-" + startTemp + "-" + endTemp);
                        endTime.setTextColor(ContextCompat.getColor(context, R.color.smallTitleColor));
                        defaultEndDate = endYear + "-" + startTemp + "-" + endTemp;
                        endDate = defaultEndDate.replace("-", "").trim();
                        endDateSet = 1;
                    }
                }, endCalendar
                        .get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar
                        .get(Calendar.DAY_OF_MONTH));
                datePicker = selectEndTimeDialog.getDatePicker();
                datePicker.setMinDate(DateUtils.parse(defaultStartDate, "yyyy-MM-dd").getTime());
                selectEndTimeDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches presenter successes by result type. Most branches hide the progress view first;
     * the UploadImage branch leaves that to its inner paths.
     */
    @Override
    public void onSuccess(Object result) {
        // Token-based check: when the token is present, the SDK verification is started. Pass and
        // fail both go on to verifyToken, whose GetAliVerifyResult fills the face. A not-finished
        // result shows the reason mapped from the SDK's code.
        if (result instanceof GetAliToken) {
            dismissProgress();
            final GetAliToken token = (GetAliToken) result;
            final GetAliToken.DataBean tokenData = token.getData();
            if (tokenData == null) return;
            if (TextUtils.isEmpty(tokenData.getToken())) return;
            CloudRealIdentityTrigger.startVerifyByNative(context, tokenData.getToken(), new ALRealIdentityCallback() {
                @Override
                public void onAuditResult(ALRealIdentityResult alRealIdentityResult, String code) {
                    if (alRealIdentityResult == ALRealIdentityResult.AUDIT_PASS) {
                        showToggle(getString(R.string.loading), false);
                        presenter23.verifyToken(tokenData.getToken());
                    }else if (alRealIdentityResult == ALRealIdentityResult.AUDIT_FAIL) {
                        showToggle(getString(R.string.loading), false);
                        presenter23.verifyToken(tokenData.getToken());
                    }else if (alRealIdentityResult == ALRealIdentityResult.AUDIT_NOT) {
                        //未完成认证,给出错误代码
                        int errorCode = Integer.valueOf(code).intValue();
                        showErrorDialog(getErrorMessage(IdentityAuthenticationSecondActivity.this, errorCode));
                    }
                }
            });
        } else if (result instanceof GetAliVerifyResult) {
            dismissProgress();
            GetAliVerifyResult verifyResult = (GetAliVerifyResult) result;
            GetAliVerifyResult.DataBean bean = verifyResult.getData();
            if (bean == null) return;
            if (!TextUtils.isEmpty(bean.getFaceImageUrl())) {
                Picasso.get().load(bean.getFaceImageUrl()).into(lifePhoto);
                faceImageUrl = bean.getFaceImageUrl();
                if (tipsAndReappearLayout.getVisibility() != View.VISIBLE) {
                    tipsAndReappearLayout.setVisibility(View.VISIBLE);
                    reappearBtn.setText(getString(R.string.reshoot));
                    infoTipsTv.setVisibility(View.INVISIBLE);
                }
                if (!commitBtn.isEnabled()) {
                    commitBtn.setEnabled(true);
                    commitBtn.setBackgroundResource(R.drawable.register_button_shape);
                }
            } else {
                commitBtn.setEnabled(false);
                commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
            }
        }else if (result instanceof UploadImage) {
            // Routes an upload by the card flags set before it. Front and back store the URL and
            // then request recognition according to ocrType. With neither flag set, the URL is the
            // face photo.
            final UploadImage uploadResult = (UploadImage) result;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isFrontPhoto) { // 依据上传的图片类型显示于对应的 ImageView
                        frontImageUrl = uploadResult.getData();
                        // Re-upload mode only shows the photo and enables commit; the early return
                        // skips the handheld-entry hide, which onCreate already applied in this
                        // mode.
                        if (addUpdateType == 1) {
                            //更新用户证件照片
                            dismissProgress();
                            headImage.setImageBitmap(AppUtils.decodeBitmap(frontImagePath));
                            commitBtn.setEnabled(true);
                            commitBtn.setBackgroundResource(R.drawable.register_button_shape);
                            return;
                        } else {
                            //识别人像
                            if (ocrType == 1) {
                                presenter23.uploadAttachment(uploadResult.getData());
                            } else if (ocrType == 2) {
                                // ocrType 2 already holds the recognized fields from the local
                                // recognizer, so the result is shown without another call.
                                dismissProgress();
                                showFrontResult();
                            } else if (ocrType == 3) {
                                presenter23.uploadAttachment(uploadResult.getData());
                            } else if (ocrType == 4) {
                                presenter23.uploadIdImage(uploadResult.getData(),1);
                            } else {
                                presenter23.uploadAttachment(uploadResult.getData());
                            }
                        }
                        handMovementFaceLl.setVisibility(View.GONE);
                    } else if (isBackPhoto) { // 依据上传的图片类型显示于对应的 ImageView
                        backImageUrl = uploadResult.getData();
                        if (addUpdateType == 1) {
                            //更新用户证件照片
                            dismissProgress();
                            countryImage.setImageBitmap(AppUtils.decodeBitmap(backImagePath));
                            commitBtn.setEnabled(true);
                            commitBtn.setBackgroundResource(R.drawable.register_button_shape);
                            return;
                        } else {
                            //识别国徽
                            if (ocrType == 1) {
                                presenter23.uploadPhoto(uploadResult.getData());
                            } else if (ocrType == 2) {
                                dismissProgress();
                                showBackResult();
                            } else if (ocrType == 3) {
                                presenter23.uploadPhoto(uploadResult.getData());
                            } else if (ocrType == 4) {
                                presenter23.uploadIdImage(uploadResult.getData(),2);
                            } else {
                                presenter23.uploadPhoto(uploadResult.getData());
                            }
                        }
                        handMovementFaceLl.setVisibility(View.GONE);
                    } else {
                        // An empty URL means the face upload failed. Otherwise the face is shown
                        // and commit is enabled once the bitmap decodes; outside state 1005 the
                        // face tile is locked until a reshoot.
                        faceImageUrl = uploadResult.getData();
                        dismissProgress();
                        if (TextUtils.isEmpty(faceImageUrl)) {
                            showErrorDialog(getString(R.string.life_photo_upload_error));
                        } else {
                            faceBitmap = AppUtils.decodeBitmap(currentImageFile.getAbsolutePath());
                            // In state 1005 the face upload also stores idCardStatus 1.
                            if (idCardInfoType == 1005) {
                                appPrefs.editor.putInt("idCardStatus", 1);
                                appPrefs.editor.commit();
                            }else{
                                lifePhoto.setClickable(false);
                            }
                            lifePhoto.setImageBitmap(faceBitmap);
                            faceUploaded = 1;
                            reappearBtn.setVisibility(View.VISIBLE);
                            if (faceBitmap != null) {
                                if (!commitBtn.isEnabled()) {
                                    commitBtn.setEnabled(true);
                                    commitBtn.setBackgroundResource(R.drawable.register_button_shape);
                                }
                            }

                        }

                    }
                }
            });
        }else if (result instanceof GetIdCardFrontUrl) {
            dismissProgress();
            // Front OCR result. Commit is enabled only if the back side's validity row is already
            // visible, so the order in which the sides are shot does not matter. Missing name or
            // number resets the front and fails with suffix 7.
            frontUrlResult = (GetIdCardFrontUrl) result;
            if (frontUrlResult == null) return;
            if (frontUrlResult.getData() == null) return;
            GetIdCardFrontUrl.DataBean frontData = frontUrlResult.getData();
            idName = frontData.getName(); // 姓名
            sex = frontData.getSex(); // 性别
            nationality = frontData.getFamilyName(); // 民族
            birthday = frontData.getBirthday(); // 出生年月日
            address = frontData.getAddress(); // 住址
            idNumber = frontData.getIdCardNum(); // 号码
            if (!TextUtils.isEmpty(idName) && !TextUtils.isEmpty(idNumber)) {
                headImage.setImageBitmap(AppUtils.decodeBitmap(frontImagePath));
                identityInfoLinear.setVisibility(View.VISIBLE);
                tipsAndReappearLayout.setVisibility(View.VISIBLE);
                cardNameEt.setText(idName);
                cardNameEt.setSelection(idName.length());
                cardNameTv.setText(idName);
                cardNumberEt.setText(idNumber);
                cardNumberEt.setSelection(idNumber.length());
                cardNumberTv.setText(idNumber);
                cardNumberTv.setTextColor(ContextCompat.getColor(context, R.color.basicBlackColor));
                if (validateLayout.getVisibility() == View.VISIBLE) {
                    commitBtn.setEnabled(true);
                    commitBtn.setBackgroundResource(R.drawable.register_button_shape);
                } else {
                    commitBtn.setEnabled(false);
                    commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
                }
            } else {
                identityInfoLinear.setVisibility(View.GONE);
                if (validateLayout.getVisibility() != View.VISIBLE)
                    tipsAndReappearLayout.setVisibility(View.GONE);
                headImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.head_photo_identify));
                cardNameEt.setText(idName);
                cardNameTv.setText(idName);
                cardNumberEt.setText(idNumber);
                cardNumberTv.setText(idNumber);
                if (commitBtn.isEnabled()) {
                    commitBtn.setEnabled(false);
                    commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
                }
                showErrorDialog(getString(R.string.recognize_fail) + 7);
                return;
            }
        }else if (result instanceof GetIdCardBackUrl) {
            dismissProgress();
            // Back OCR result. Commit is enabled only if the front info row is already visible;
            // missing dates reset the back and fail with suffix 6.
            backUrlResult = (GetIdCardBackUrl) result;
            if (backUrlResult == null) return;
            if (backUrlResult.getData() == null) return;
            GetIdCardBackUrl.DataBean backData = backUrlResult.getData();
            issueOffice = backData.getOffice(); // 签发机关
            startDate = backData.getDateOfIssue(); // 开始时间
            endDate = backData.getDateOfInvalid(); // 结束时间
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                countryImage.setImageBitmap(AppUtils.decodeBitmap(backImagePath));
                validateLayout.setVisibility(View.VISIBLE);
                tipsAndReappearLayout.setVisibility(View.VISIBLE);
                LogMessages.setTextFromBuilder(new StringBuilder().append(startDate).append(" - "),endDate,validateDataTv);
                validateDataTv.setTextColor(ContextCompat.getColor(context, R.color.basicBlackColor));
                if (identityInfoLinear.getVisibility() == View.VISIBLE) {
                    commitBtn.setEnabled(true);
                    commitBtn.setBackgroundResource(R.drawable.register_button_shape);
                } else {
                    commitBtn.setEnabled(false);
                    commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
                }
            } else {
                validateLayout.setVisibility(View.GONE);
                if (identityInfoLinear.getVisibility() != View.VISIBLE)
                    tipsAndReappearLayout.setVisibility(View.GONE);
                countryImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.country_photo));
                LogMessages.setTextFromBuilder(new StringBuilder().append(startDate).append(" - "),endDate,validateDataTv);
                if (commitBtn.isEnabled()) {
                    commitBtn.setEnabled(false);
                    commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
                }
                showErrorDialog(getString(R.string.recognize_fail) + 6);
                return;
            }

        }else if (result instanceof GetIdCardOcr) { // 获取身份证识别的返回值
            // Used by ocrType 4; isFrontPhoto, still set from the upload, tells which side's
            // fields to read.
            dismissProgress();
            GetIdCardOcr idOcr = (GetIdCardOcr) result;
            GetIdCardOcr.DataBean idData = idOcr.getData();
            if (idData == null) return;
            if (isFrontPhoto) {
                idName = idData.getName(); // 姓名
                idNumber = idData.getIdCardNum(); // 身份证号码
                sex = idData.getSex(); // 性别
                nationality = idData.getNationality(); // 国籍
                birthday = idData.getBirth(); // 出生年月日
                address = idData.getAddress(); // 住址
                showFrontResult();
            } else {
                startDate = idData.getStartDate(); // 开始时间
                endDate = idData.getEndDate(); // 结束时间
                issueOffice = idData.getIssue(); // 签发机关
                showBackResult();
            }
        }else if (result instanceof GetIdNameFaceServiceUrl) {
            // The final submission was accepted: the user moves to the next screen and the
            // remaining liveness frames are uploaded in the background.
            dismissProgress();
            navigateNext(false);
            startUploadService();
        }else if (result instanceof AuditIdCardForFace) {
            // Stores auditStatus 2 and replaces any open notice dialog with the face-failure
            // dialog.
            dismissProgress();
            appPrefs.put("auditStatus", 2);
            if (noticeDialog.isShowing()) noticeDialog.dismiss();
            if (!faceFailDialog.isShowing()) faceFailDialog.show();
        }else if (result instanceof AddUserIdCardInfo) {
            // Result of the state 3 manual submission. It stores the masked holder name and the
            // raw number, adds the bank-card extras and moves on.
            dismissProgress();
            AddUserIdCardInfo addUserIdCardInfo = (AddUserIdCardInfo) result;
            resultIntent.putExtra("verify", 1);
            resultIntent.putExtra("bankCardType", 1);
            resultIntent.putExtra("from", fromSource);
            appPrefs.put("dataname", maskFirstChar(holderName));
            appPrefs.put("idCardNum", holderNumber);
            navigateNext(false);
        }else  if (result instanceof UploadIdCardImg) {
            dismissProgress();
            // Re-upload mode finished: the mode flag is reset to 0 so the next visit runs the full
            // flow, and the user goes home.
            UploadIdCardImg uploadIdCardImg = (UploadIdCardImg) result;
            appPrefs.editor.putInt("add_updata_idcard_type", 0);
            appPrefs.editor.commit();
            showErrorDialog(uploadIdCardImg.getMsg());
            Intent intent = new Intent();
            intent.setClass(context, HomeActivity.class);
            startActivity(intent);
            finish();
        }else if (result instanceof VerificationIdCard) {
            dismissProgress();
            // After verifyStep 1 the card photos are locked, the name becomes read-only and the
            // face section appears with commit disabled until a face is uploaded. After verifyStep
            // 2 the manual form becomes read-only in state 1005 and asks for a face photo.
            VerificationIdCard verificationIdCard = (VerificationIdCard) result;
             if (verifyStep == 1) {
                headImage.setClickable(false);
                countryImage.setClickable(false);
                cardNameEt.setText(idName);
                cardNameEt.setVisibility(View.GONE);
                cardNameTv.setText(idName);
                cardNameTv.setVisibility(View.VISIBLE);
                cardNumberTv.setTextColor(ContextCompat.getColor(context, R.color.smallTitleColor));
                validateDataTv.setTextColor(ContextCompat.getColor(context, R.color.smallTitleColor));
                lifeLinear.setVisibility(View.VISIBLE);
                tipsAndReappearLayout.setVisibility(View.GONE);
                reappearBtn.setText(getString(R.string.reshoot));
                commitBtn.setText(R.string.text_commit);
                commitBtn.setEnabled(false);
                commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
            } else if (verifyStep == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        detailedInformationLl.setVisibility(View.GONE);
                        cardNameHmEt.setText(idName);
                        cardNameHmEt.setVisibility(View.GONE);
                        cardNameHmTv.setText(idName);
                        cardNameHmTv.setVisibility(View.VISIBLE);
                        cardNumberHmEt.setText(idNumber);
                        cardNumberHmEt.setVisibility(View.GONE);
                        cardNumberHmTv.setText(idNumber);
                        cardNumberHmTv.setVisibility(View.VISIBLE);
                        idCardInfoType = 1005;
                        lifeLinear.setVisibility(View.VISIBLE);
                        handMovementLl.setVisibility(View.GONE);
                        commitBtn.setEnabled(false);
                        commitBtn.setText("下一步");
                        commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
                    }

                });

            }
        }
    }

    /**
     * Tip-text link that opens the shared notice dialog; drawn without an underline in the theme
     * blue.
     */
    public class NoticeClickSpan extends ClickableSpan{


        @Override
        public void onClick(View widget) {
            if (!noticeDialog.isShowing()) noticeDialog.show();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(context.getResources().getColor(R.color.baseTwoBlue));
        }
    }

    /**
     * Tip-text link that clears the current face, unlocks the face tile and restarts the face
     * check. It disables commit so the cleared face cannot be submitted.
     */
    public class ReshootClickSpan extends ClickableSpan{


        @Override
        public void onClick(View widget) {
            lifePhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.life_photo_identify));
            lifePhoto.setClickable(true);
            faceImageUrl = "";
            startFaceDetect();
            if (commitBtn.isEnabled()) {
                commitBtn.setEnabled(false);
                commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(context.getResources().getColor(R.color.baseTwoBlue));
        }
    }

    /**
     * Shows the front photo and the recognized name and number. Commit is enabled only if the
     * back's validity row is visible, except in re-upload mode, where the info rows are hidden and
     * commit is always enabled.
     */
    public final void showFrontResult() {
        headImage.setImageBitmap(AppUtils.decodeBitmap(frontImagePath));
        if (addUpdateType == 1) {
            //更新用户证件照片
            identityInfoLinear.setVisibility(View.GONE);
            infoTipsTv.setVisibility(View.INVISIBLE);
        } else {
            identityInfoLinear.setVisibility(View.VISIBLE);
            infoTipsTv.setVisibility(View.VISIBLE);
        }
        tipsAndReappearLayout.setVisibility(View.VISIBLE);
        reappearBtn.setText(getString(R.string.retake));
        cardNameEt.setText(idName);
        cardNameEt.setSelection(cardNameEt.getText().length());
        cardNameTv.setText(idName);
        cardNumberEt.setText(idNumber);
        cardNumberEt.setSelection(cardNumberEt.getText().length());
        cardNumberTv.setText(idNumber);
        cardNumberTv.setTextColor(ContextCompat.getColor(context, R.color.basicBlackColor));
        if (validateLayout.getVisibility() == View.VISIBLE) {
            commitBtn.setEnabled(true);
            commitBtn.setBackgroundResource(R.drawable.register_button_shape);
        } else {
            commitBtn.setEnabled(false);
            commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
        }
        if (addUpdateType == 1) {
            //更新用户证件照片
            validateLayout.setVisibility(View.GONE);
            infoTipsTv.setVisibility(View.INVISIBLE);
            commitBtn.setEnabled(true);
            commitBtn.setBackgroundResource(R.drawable.register_button_shape);
        } else {
            infoTipsTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the front info row before revealing the validity row, so commit is enabled only when
     * the front was shown first. Re-upload mode hides the row and always enables commit.
     */
    public final void showBackResult() {
        countryImage.setImageBitmap(AppUtils.decodeBitmap(backImagePath));
        tipsAndReappearLayout.setVisibility(View.VISIBLE);
        reappearBtn.setText(getString(R.string.retake));
        LogMessages.setTextFromBuilder(new StringBuilder().append(startDate).append(" - "),endDate,validateDataTv);
        validateDataTv.setTextColor(ContextCompat.getColor(context, R.color.basicBlackColor));
        if (identityInfoLinear.getVisibility() == View.VISIBLE) {
            commitBtn.setEnabled(true);
            commitBtn.setBackgroundResource(R.drawable.register_button_shape);
        } else {
            commitBtn.setEnabled(false);
            commitBtn.setBackgroundResource(R.drawable.register_button_un_shape);
        }

        if (addUpdateType == 1) {
            //更新用户证件照片
            validateLayout.setVisibility(View.GONE);
            infoTipsTv.setVisibility(View.INVISIBLE);
            commitBtn.setEnabled(true);
            commitBtn.setBackgroundResource(R.drawable.register_button_shape);

        } else {
            validateLayout.setVisibility(View.VISIBLE);
            infoTipsTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static bridge used by the commit-time retry dialog to restart the face check.
     */
    public static void retryFaceDetect(IdentityAuthenticationSecondActivity activity) {
        activity.startFaceDetect();
    }

    /**
     * 根据实人认证返回的错误代码给出未完成认证的原因
     */
    public static String getErrorMessage(IdentityAuthenticationSecondActivity activity, int code) {
        // Codes -1, 3001, 3204/3206 and 3101 to 3104 get specific reasons; any other code, for
        // example 3200, gets the unknown reason. The activity argument is not read.
        String message;
        if (code == -1) {
            message = "未完成认证，原因:用户在认证过程中，主动退出";
        } else if (code == 3001) {
            message = "未完成认证，原因:认证token无效或已过期";
        } else if (code == 3204 || code == 3206) {
            message = "未完成认证，原因:非本人操作";
        } else {
            switch (code) {
                case 3101:
                    message = "未完成认证，原因:用户姓名身份证实名校验不匹配";
                    break;
                case 3102:
                    message = "未完成认证，原因:实名校验身份证号不存在";
                    break;
                case 3103:
                    message = "未完成认证，原因:实名校验身份证号不合法";
                    break;
                case 3104:
                    message = "未完成认证，原因:认证已通过，重复提交";
                    break;
                default:
                    message = "未完成认证，原因:未知";
                    break;
            }
        }
        return message;
    }

    /**
     * Re-reads name and number from whichever views are visible for the current state and stores
     * masked copies in prefs. It then picks the next screen: the handheld example for manual
     * review, manual states, or when prefs require a handheld photo; otherwise the bank-card
     * screen when bankCardStatus is 0, or home.
     */
    public void navigateNext(boolean manReview) {
        boolean isHandIdentityNeeded = BaseActivity.appPrefs.getBoolean("user_is_need_hand_identitycard",false);
        if (idCardInfoType == 1005 || idCardInfoType == 3) {
            //身份证号
            if (cardNumberHmEt.getVisibility() == View.VISIBLE) {
                idNumber = cardNumberHmEt.getText().toString().replaceAll(" ", "");
            } else if (cardNumberHmTv.getVisibility() == View.VISIBLE) {
                idNumber = cardNumberHmTv.getText().toString().replaceAll(" ", "");
            }
            //身份证姓名
            if (cardNameHmEt.getVisibility() == View.VISIBLE) {
                idName = cardNameHmEt.getText().toString().replaceAll(" ", "");
            } else if (cardNameHmTv.getVisibility() == View.VISIBLE) {
                idName = cardNameHmTv.getText().toString().replaceAll(" ", "");
            }
        }else {
            //身份证号
            if (cardNumberEt.getVisibility() == View.VISIBLE) {
                idNumber = cardNumberEt.getText().toString().replaceAll(" ", "");
            } else if (cardNumberTv.getVisibility() == View.VISIBLE) {
                idNumber =  cardNumberTv.getText().toString().replaceAll(" ", "");
            }
            //身份证姓名
            if (cardNameEt.getVisibility() == View.VISIBLE) {
                idName = cardNameEt.getText().toString().replaceAll(" ", "");
            } else if (cardNameTv.getVisibility() == View.VISIBLE) {
                idName = cardNameTv.getText().toString().replaceAll(" ", "");
            }
        }

        // The number and both display names are stored masked; only the userName key gets the raw
        // name.
        appPrefs.put("idCardNum", maskMiddleDigits(idNumber));
        appPrefs.put("AcountNumber", maskFirstChar(idName));
        appPrefs.put("dataname",maskFirstChar(idName));
        appPrefs.put("userName ", idName);

        // Manual-review and handheld routes close this screen. The bank-card and home routes start
        // the next screen without closing this one.
        if (manReview){
            resultIntent.putExtra("manReview", manReview);
            resultIntent.putExtra("verify", 1);
            resultIntent.putExtra("from", fromSource);
            resultIntent.putExtra("idCardNumber", idNumber);
            resultIntent.putExtra("dataName", idName);
            resultIntent.putExtra("lifePhotoUrl", faceImageUrl);
            resultIntent.setClass(context, HandheldExampleActivity.class);
            startActivity(resultIntent);
            finish();
        } else {
             if (idCardInfoType == 3 || idCardInfoType == 1005){
                resultIntent.putExtra("manReview", manReview);
                resultIntent.putExtra("verify", 1);
                resultIntent.putExtra("from", fromSource);
                resultIntent.putExtra("idCardNumber", idNumber);
                resultIntent.putExtra("dataName", idName);
                resultIntent.putExtra("handMovementStatus", idCardInfoType);
                resultIntent.putExtra("lifePhotoUrl", faceImageUrl);
                resultIntent.setClass(context, HandheldExampleActivity.class);
                startActivity(resultIntent);
                finish();
            } else {
                if (isHandIdentityNeeded) {
                    resultIntent.putExtra("manReview", manReview);
                    resultIntent.putExtra("verify", 1);
                    resultIntent.putExtra("from", fromSource);
                    resultIntent.putExtra("idCardNumber", idNumber);
                    resultIntent.putExtra("dataName", idName);
                    resultIntent.putExtra("lifePhotoUrl", faceImageUrl);
                    resultIntent.setClass(context, HandheldExampleActivity.class);
                    startActivity(resultIntent);
                    finish();
                } else if (bankCardStatus == 0) {
                    resultIntent.putExtra("verify", 1);
                    resultIntent.putExtra("bankCardType", 1);
                    resultIntent.putExtra("from", fromSource);
                    resultIntent.setClass(this, AddBankcardActivity.class);
                    startActivity(resultIntent);
                } else {
                    // No bank card is needed, so the check is recorded as complete before going
                    // home.
                    BaseActivity.appPrefs.put("idCardStatus",1);
                    resultIntent.setClass(context, HomeActivity.class);
                    startActivity(resultIntent);
                }
            }
        }
    }
}
