/*
 * Collects photos of both sides of an identity card, shows the recognized name, number and
 * validity period, and hands them on to the bank card screen. Photos return through
 * onActivityResult. Request codes 100 and 101 compress the image at a fixed path and upload it,
 * while 103 runs on-device recognition. Upload results arrive in onSuccess, which, depending on
 * idCardOcrType, posts the image URL to a front or back info endpoint or passes it to the
 * uploader's recognition call. The flags isFrontCapture and isBackCapture, set when a photo
 * arrives, tell onSuccess which side a response belongs to, and "verify again" clears the shown
 * results.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetIdCardBackInfo;
import com.lorsatix.pay.view.javabean.GetIdCardFrontInfo;
import com.lorsatix.pay.view.javabean.GetIdCardOcr;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.umeng.message.PushAgent;


import app.util2.LogMessages;
import app.api.ApiUrls;
import app.auth.ResultCallback;
import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.IdentityPresenter;
import app.pay.callback.BankCardService;
import app.pay.callback.IdCardBackInfoCallback;
import app.pay.callback.IdCardFrontCallback;
import app.util3.AppUtils;
import app.pay.base.view.listener.ActionBarBackListener;
import app.pay.base.view.listener.ExitConfirmListener;
import app.vision.engine.FaceEngine;

import java.io.File;
import java.io.FileInputStream;

/**
 * Holds the capture state for one identity check. Each recognition path fills the same views and
 * applies the same rule: confirm is enabled once the other side is also done.
 */
public class AuthenticationIdentityInfoActivity extends BaseActivity {

    /**
     * Tag passed to the log lines that record each captured image path.
     */
    public String logTag4 = AuthenticationIdentityInfoActivity.class.getSimpleName();

    //    身份证
    @BindView(R.id.country_card_iv)
    public ImageView countryCardIv;
    @BindView(R.id.country_card_info_layout)
    public ConstraintLayout countryCardInfoLayout;
    @BindView(R.id.head_card_iv)
    public ImageView headCardIv;
    @BindView(R.id.head_card_info_layout)
    public ConstraintLayout headCardInfoLayout;
    @BindView(R.id.validate_time_tv)
    public TextView validateTimeTv;
    @BindView(R.id.holder_name_tv)
    public TextView holderNameTv;
    @BindView(R.id.holder_card_number_tv)
    public TextView holderCardNumberTv;
    @BindView(R.id.confirm_identity_info_btn)
    public Button confirmIdentityInfoBtn;

    /**
     * Decoded from the captured file before compression. onSuccess shows it when the server info
     * arrives and checks it as one condition for enabling confirm.
     */
    public Bitmap backBitmap;
    public Bitmap frontBitmap;

    //    银行卡
    @BindView(R.id.card_type_tv)
    public TextView cardTypeTv;
    @BindView(R.id.card_number_tv)
    public TextView cardNumberTv;

    @BindView(R.id.verify_again_layout)
    public ConstraintLayout verifyAgainLayout;

    //    动作栏
    @BindView(R.id.authentication_identity_info_action_bar)
    public ActionBarView authenticationIdentityInfoActionBar;

    /**
     * Both paths are built in onCreate. The camera screens are given these paths, and the capture
     * results read the image back from the same file.
     */
    public String frontImagePath = "";
    public String backImagePath = "";
    /**
     * Both come from intent extras. cardNumber is shown masked and is also sent as "cardNum" with
     * each info request.
     */
    public String cardInfo = "";
    public String cardNumber = "";

    /**
     * Set only by request codes 100 and 101, and the two are never both true. onSuccess reads them
     * to route an upload URL and a GetIdCardOcr result; a GetIdCardOcr result arriving while
     * isFrontCapture is false is treated as the back side.
     */
    public boolean isFrontCapture = false;
    public boolean isBackCapture = false;
    /**
     * Forwarded to the next screen as the "isVerifyFaceInfo" extra when confirm is pressed.
     */
    public boolean isVerifyingFace = false;
    public int timeOut = 0;
    /**
     * Read from preferences with a default of 1. Values 1 and 4 open the front capture through
     * openIdCardFrontCamera; any other value uses the native camera. In onSuccess, 1 sends the
     * uploaded URL to the info endpoints and 4 sends it to uploadIdImage; for other values an
     * upload result triggers nothing further.
     */
    public int idCardOcrType = 1;

    /**
     * Its service field supplies the BankCardService and listener that the front and back info
     * posts report to.
     */
    public BankCardPresenter identityPresenter;

    /**
     * Uploads the compressed image files and, for type 4, the resulting URLs. onSuccess handles
     * the UploadImage and GetIdCardOcr results that follow.
     */
    public IdentityPresenter imageUploader;
    /**
     * The incoming intent is kept and reused by confirm, so every extra received here travels on
     * to the bank card screen along with the added name and number.
     */
    public Intent intent;
    /**
     * A non-cancelable prompt shown when Back is pressed. Its "no" button runs ExitConfirmListener
     * and its "yes" button has no listener.
     */
    public DialogBuilder exitDialog;

    /**
     * Responses from the info endpoints. A side's response enables confirm only when the other
     * side's bitmap and response are already held. "Verify again" sets both back to null.
     */
    public GetIdCardFrontInfo frontCardInfo;
    public GetIdCardBackInfo backCardInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // annotated view in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_identity_info);
        ButterKnife.bind(this);
        MyApplication.getInstance().activityStack.add(this);
        PushAgent.getInstance(this).onAppStart();
        // Set before any callback runs, because permission results, recognition callbacks and
        // drawable lookups all use appContext.
        appContext = this;
        intent = getIntent();
        timeOut = intent.getIntExtra("timeOut", 0);
        isVerifyingFace = intent.getBooleanExtra("isVerifyFaceInfo", false);
        cardInfo = intent.getStringExtra("cardInfo");
        cardNumber = intent.getStringExtra("cardNum");
        // Both sides use fixed file names, so each new capture overwrites the previous image of
        // that side.
        frontImagePath = LogMessages.appendPrefixAndString(new StringBuilder(), "/idFront.jpg");
        backImagePath = LogMessages.appendPrefixAndString(new StringBuilder(), "/idBack.jpg");

        idCardOcrType = appPrefs.getInt("idCardOcrType", 1);

        identityPresenter = new BankCardPresenter(this);
        imageUploader = new IdentityPresenter(this);
        setupActionBar(authenticationIdentityInfoActionBar, getString(R.string.enter_id_msg), "", 2, new ActionBarBackListener(this));
        cardTypeTv.setText(cardInfo);
        // The card number is shown in masked, spaced form; the unmasked value is kept in
        // cardNumber for requests.
        cardNumberTv.setText(BaseActivity.maskSpacedBankCard(cardNumber));
        // The dialog is built once here and reused; onKeyDown only shows it.
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.dialog.setCancelable(false);
        dialogBuilder.setTitle(getString(R.string.cancel));
        dialogBuilder.setNeutralButton(getString(R.string.msg_no), new ExitConfirmListener(this));
        dialogBuilder.setConfirmButton(getString(R.string.msg_yes), (ActionListener) null);
        exitDialog = dialogBuilder;
        // Paired with CameraNativeHelper.release in onDestroy.
        initCameraNative();
    }

    /**
     * 销毁图像识别资源
     */
    @Override
    public void onDestroy() {
        // Native recognition resources are released before the activity is torn down.
        CameraNativeHelper.release();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the front photo. A null result intent returns before anything is
        // uploaded, even if the file was written.
        if (requestCode == 100) {
            // 前面页
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                // The loading indicator stays up until onSuccess dismisses it for an info or OCR
                // response.
                showToggle(getString(R.string.msg_uploading_id_image), false);

                // Marks this upload as the front side so onSuccess routes the returned URL to the
                // front endpoint or to type 1 of uploadIdImage.
                isFrontCapture = true;
                isBackCapture = false;
                File file = new File(frontImagePath);
                LogMessages.appendAndLog(LogMessages.newBuilder("[TAKE_HEAD_IMAGE]uri is "), frontImagePath, logTag4);
                // Decodes the photo, then compresses it and overwrites the same path. If any step
                // throws, file still points at the uncompressed image and that image is uploaded.
                try (FileInputStream fis = new FileInputStream(file)) {
                    frontBitmap = BitmapFactory.decodeStream(fis);
                    file = AppUtils.saveBitmapToFile(AppUtils.compressCardImage(frontBitmap), frontImagePath);
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The "idcardFront" tag labels this upload as the front side.
                imageUploader.uploadImage(file, "idcardFront");
            }
        } else if (requestCode == 101) {
//            反面页
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                // The back side follows the same decode, compress and upload sequence as the
                // front.
                showToggle(getString(R.string.msg_uploading_id_image), false);

                isFrontCapture = false;
                isBackCapture = true;
                File file = new File(backImagePath);
                LogMessages.appendAndLog(LogMessages.newBuilder("[TAKE_COUNTRY_IMAGE]uri is "), backImagePath, logTag4);
                try (FileInputStream fis2 = new FileInputStream(file)) {
                    backBitmap = BitmapFactory.decodeStream(fis2);
                    file = AppUtils.saveBitmapToFile(AppUtils.compressCardImage(backBitmap), backImagePath);
                    fis2.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The "idcardBack" tag labels this upload as the back side.
                imageUploader.uploadImage(file, "idcardBack");
            }
        } else if (requestCode == 103) {
            // 扫描身份证后的本地识别
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    showMessage(getString(R.string.auth_failed));
                    return;
                }
                showToggle(getString(R.string.msg_recognizing_id_card), false);
                // An empty contentType fails. "IDCardFront" selects the front, and any other
                // non-empty value is treated as the back.
                String contentType = data.getStringExtra("contentType");
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        // 识别身份证正面
                        app.util.AppUtils.recognizeIdCard(this, "front", frontImagePath, new ResultCallback() {
                            @Override
                            public void onResult(Object obj) {
                                // Dismissed first so the loader clears on every outcome, including
                                // errors.
                                dismissLoading();
                                // A result that is not an IDCardResult is treated as an error
                                // message string.
                                if (obj instanceof IDCardResult) {
                                    IDCardResult frontResult = (IDCardResult) obj;
                                    WordSimple idCardNameSimple = frontResult.getName();
                                    WordSimple idCardNumberSimple = frontResult.getIdNumber();

                                    // A missing name or number field fails before toString would
                                    // throw.
                                    if (idCardNameSimple == null || idCardNumberSimple == null) {
                                        showMessage(getString(R.string.auth_failed));
                                        return;
                                    }
                                    String idCardName = idCardNameSimple.toString();
                                    String idCardNumber = idCardNumberSimple.toString();
                                    // Both fields must be non-empty to count as a recognized
                                    // front.
                                    if (!TextUtils.isEmpty(idCardName) && !TextUtils.isEmpty(idCardNumber)) {
                                        headCardInfoLayout.setVisibility(View.VISIBLE);
                                        verifyAgainLayout.setVisibility(View.VISIBLE);

                                        headCardIv.setImageBitmap(AppUtils.decodeBitmap(frontImagePath));
                                        holderNameTv.setText(idCardName);
                                        holderCardNumberTv.setText(idCardNumber);

                                        // For example, if the back was recognized first, its
                                        // layout is visible, so this front result enables confirm;
                                        // with the back not yet done, confirm stays grey.
                                        if (countryCardInfoLayout.getVisibility() == View.VISIBLE) {
                                            confirmIdentityInfoBtn.setEnabled(true);
                                            confirmIdentityInfoBtn.setBackgroundResource(R.drawable.crimson_9);
                                        } else {
                                            confirmIdentityInfoBtn.setEnabled(false);
                                            confirmIdentityInfoBtn.setBackgroundResource(R.drawable.grey_9);
                                        }
                                    } else {
                                        // The "verify again" row stays visible if the back result
                                        // is still shown.
                                        headCardInfoLayout.setVisibility(View.GONE);
                                        if (countryCardInfoLayout.getVisibility() != View.VISIBLE) {
                                            verifyAgainLayout.setVisibility(View.GONE);
                                        }
                                        headCardIv.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.note));
                                        holderNameTv.setText(idCardName);
                                        holderCardNumberTv.setText(idCardNumber);

                                        // A failed front disables confirm even if the back side is
                                        // done.
                                        if (confirmIdentityInfoBtn.isEnabled()) {
                                            confirmIdentityInfoBtn.setEnabled(false);
                                            confirmIdentityInfoBtn.setBackgroundResource(R.drawable.grey_9);
                                        }
                                        showMessage(getString(R.string.auth_failed));
                                    }
                                } else {
                                    showMessage((String) obj);
                                }
                            }
                        });

                    } else {
                        // 识别身份证背面
                        app.util.AppUtils.recognizeIdCard(this, "back", backImagePath, new ResultCallback() {
                            @Override
                            public void onResult(Object obj) {
                                dismissLoading();
                                if (obj instanceof IDCardResult) {
                                    IDCardResult backResult = (IDCardResult) obj;
                                    // The issue and expiry dates play the same role for the back
                                    // side that the name and number play for the front.
                                    WordSimple idCardStartDateSimple = backResult.getSignDate();
                                    WordSimple idCardEndDateSimple = backResult.getExpiryDate();

                                    if (idCardStartDateSimple == null || idCardEndDateSimple == null) {
                                        showMessage(getString(R.string.auth_failed));
                                        return;
                                    }
                                    String idCardStartDate = idCardStartDateSimple.toString();
                                    String idCardEndDate = idCardEndDateSimple.toString();

                                    if (!TextUtils.isEmpty(idCardStartDate) && !TextUtils.isEmpty(idCardEndDate)) {
                                        countryCardInfoLayout.setVisibility(View.VISIBLE);
                                        verifyAgainLayout.setVisibility(View.VISIBLE);

                                        // Shown as "start - end", the same format used by the
                                        // server and OCR paths.
                                        validateTimeTv.setText(idCardStartDate + " - " + idCardEndDate);
                                        if (headCardInfoLayout.getVisibility() == View.VISIBLE) {
                                            confirmIdentityInfoBtn.setEnabled(true);
                                            confirmIdentityInfoBtn.setBackgroundResource(R.drawable.crimson_9);
                                        } else {
                                            confirmIdentityInfoBtn.setEnabled(false);
                                            confirmIdentityInfoBtn.setBackgroundResource(R.drawable.grey_9);
                                        }
                                    } else {
                                        countryCardInfoLayout.setVisibility(View.GONE);
                                        // The "verify again" row stays visible if the front result
                                        // is still shown.
                                        if (headCardInfoLayout.getVisibility() != View.VISIBLE) {
                                            verifyAgainLayout.setVisibility(View.GONE);
                                        }
                                        countryCardIv.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.note2));
                                        validateTimeTv.setText(idCardStartDate + " - " + idCardEndDate);
                                        if (confirmIdentityInfoBtn.isEnabled()) {
                                            confirmIdentityInfoBtn.setEnabled(false);
                                            confirmIdentityInfoBtn.setBackgroundResource(R.drawable.grey_9);
                                        }
                                        showMessage(getString(R.string.auth_failed));
                                    }
                                } else {
                                    showMessage((String) obj);
                                }
                            }
                        });
                    }
                } else {
                    showMessage(getString(R.string.auth_failed));
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the activity is not finished directly; the exit prompt decides
        // instead. A second press while the prompt is open does nothing more.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!exitDialog.isShowing()) {
                exitDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only the first result is checked, which is the storage permission. If it is denied,
            // or the result array is empty, nothing is opened.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Uses the same type rule as the front click handler, so the chosen capture screen
                // does not depend on whether permission was asked first.
                if (idCardOcrType != 1 && idCardOcrType != 4) {
                    openIdCardFrontNativeCamera(appContext, frontImagePath);
                } else {
                    openIdCardFrontCamera(appContext, frontImagePath);
                }
            }
        } else if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The back side always uses the native camera, whatever idCardOcrType is.
                openIdCardBackNativeCamera(appContext, backImagePath);
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof UploadImage) {
            String idCardImageURL = ((UploadImage) obj).getData();
            // An empty URL counts as a failed upload, and no recognition request follows.
            if (TextUtils.isEmpty(idCardImageURL)) {
                showMessage(getString(R.string.msg_upload_id_fail));
            } else if (isFrontCapture) {
                if (idCardOcrType == 1) {
                    BankCardService service = this.identityPresenter.service;
                    // When the presenter has no service, no request is sent.
                    if (service != null) {
                        // The request body is JSON holding the bank card number and the uploaded
                        // image URL.
                        JSONObject params = LogMessages.buildJson("cardNum", cardNumber, "url", idCardImageURL);
                        AppUtils.postJson(ApiUrls.ID_CARD_FRONT_INFO, params, new IdCardFrontCallback(service, service.listener));
                    }
                } else if (idCardOcrType == 4) {
                    // The second argument selects the side: 1 for the front, 2 for the back.
                    imageUploader.uploadIdImage(idCardImageURL, 1);
                }
            } else if (isBackCapture) {
                if (idCardOcrType == 1) {
                    BankCardService service = this.identityPresenter.service;
                    if (service != null) {
                        JSONObject params = LogMessages.buildJson("cardNum", cardNumber, "url", idCardImageURL);
                        AppUtils.postJson(ApiUrls.ID_CARD_BACK_INFO, params, new IdCardBackInfoCallback(service, service.listener));
                    }
                } else if (idCardOcrType == 4) {
                    imageUploader.uploadIdImage(idCardImageURL, 2);
                }
            }
        } else if (obj instanceof GetIdCardFrontInfo) {
            dismissLoading();
            frontCardInfo = (GetIdCardFrontInfo) obj;

            // Shows the bitmap decoded before upload, not an image fetched from the server.
            headCardIv.setImageBitmap(frontBitmap);
            // Enables confirm when the back side's bitmap and info are already held. Nothing here
            // disables it.
            if (backBitmap != null && backCardInfo != null) {
                confirmIdentityInfoBtn.setEnabled(true);
                confirmIdentityInfoBtn.setBackgroundResource(R.drawable.crimson_9);
            }
            // Without data the info layout stays hidden, but the image is still shown.
            if (frontCardInfo != null && frontCardInfo.getData() != null) {
                headCardInfoLayout.setVisibility(View.VISIBLE);
                verifyAgainLayout.setVisibility(View.VISIBLE);

                String idCardName = frontCardInfo.getData().getName();
                String idCardNumber = frontCardInfo.getData().getIdCardNum();

                holderNameTv.setText(idCardName);
                holderCardNumberTv.setText(idCardNumber);
            }
        } else if (obj instanceof GetIdCardBackInfo) {
            dismissLoading();
            backCardInfo = (GetIdCardBackInfo) obj;

            countryCardIv.setImageBitmap(backBitmap);
            // Mirrors the front response: confirm needs the front bitmap and front info.
            if (frontBitmap != null && frontCardInfo != null) {
                confirmIdentityInfoBtn.setEnabled(true);
                confirmIdentityInfoBtn.setBackgroundResource(R.drawable.crimson_9);
            }
            if (backCardInfo != null && backCardInfo.getData() != null) {
                countryCardInfoLayout.setVisibility(View.VISIBLE);
                verifyAgainLayout.setVisibility(View.VISIBLE);

                String idCardStartDate = backCardInfo.getData().getDateOfIssue();
                String idCardEndDate = backCardInfo.getData().getDateOfInvalid();
                validateTimeTv.setText(idCardStartDate + " - " + idCardEndDate);
            }
        } else if (obj instanceof GetIdCardOcr) {
            dismissLoading();
            GetIdCardOcr.DataBean dataBean = ((GetIdCardOcr) obj).getData();
            // The loader is already dismissed, so a response without data simply leaves the views
            // unchanged.
            if (dataBean == null) {
                return;
            }
            // The layout and button rules here match the on-device recognition results.
            if (isFrontCapture) {
                headCardInfoLayout.setVisibility(View.VISIBLE);
                verifyAgainLayout.setVisibility(View.VISIBLE);

                headCardIv.setImageBitmap(AppUtils.decodeBitmap(frontImagePath));
                holderNameTv.setText(dataBean.getName());
                holderCardNumberTv.setText(dataBean.getIdCardNum());

                if (countryCardInfoLayout.getVisibility() == View.VISIBLE) {
                    confirmIdentityInfoBtn.setEnabled(true);
                    confirmIdentityInfoBtn.setBackgroundResource(R.drawable.crimson_9);
                } else {
                    confirmIdentityInfoBtn.setEnabled(false);
                    confirmIdentityInfoBtn.setBackgroundResource(R.drawable.grey_9);
                }
            } else {
                countryCardInfoLayout.setVisibility(View.VISIBLE);
                verifyAgainLayout.setVisibility(View.VISIBLE);

                validateTimeTv.setText(dataBean.getStartDate() + " - " + dataBean.getEndDate());
                if (headCardInfoLayout.getVisibility() == View.VISIBLE) {
                    confirmIdentityInfoBtn.setEnabled(true);
                    confirmIdentityInfoBtn.setBackgroundResource(R.drawable.crimson_9);
                } else {
                    confirmIdentityInfoBtn.setEnabled(false);
                    confirmIdentityInfoBtn.setBackgroundResource(R.drawable.grey_9);
                }
            }
        }
    }

    /**
     * onViewClicked dispatches on the clicked view's id. The capture cases check the storage
     * permission and either request it or open the matching camera.
     */
    @OnClick({R.id.country_card_zoomin_iv, R.id.verify_again_iv, R.id.head_card_zoomin_iv, R.id.front_zoomin_iv, R.id.confirm_identity_info_btn, R.id.confirm_exit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.country_card_iv:
            case R.id.country_card_tv:
                // Requests storage and camera together under code 101, so a granted result opens
                // the back camera from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 请求权限
                    ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 101);
                } else {
                    openIdCardBackNativeCamera(appContext, backImagePath);
                }
                break;
            case R.id.head_card_iv:
            case R.id.head_card_tv:
                // Code 100 routes a granted result to the front capture, where the same
                // idCardOcrType rule applies.
                if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 请求权限
                    ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, 100);
                } else {
                    if (idCardOcrType != 1 && idCardOcrType != 4) {
                        openIdCardFrontNativeCamera(appContext, frontImagePath);
                    } else {
                        openIdCardFrontCamera(appContext, frontImagePath);
                    }
                }
                break;
            case R.id.confirm_identity_info_btn:
                // Name and number are read from the text views, so whichever path filled them
                // (on-device, server info or OCR) supplies the values.
                intent.putExtra("idCardName", holderNameTv.getText().toString());
                intent.putExtra("idCardNumber", holderCardNumberTv.getText().toString());
                intent.setClass(appContext, AuthenticationBankcardInfoActivity.class);
                if (isVerifyingFace) {
                    intent.putExtra("isVerifyFaceInfo", true);
                } else {
                    intent.putExtra("isVerifyFaceInfo", false);
                }
                startActivity(intent);
                break;
            // Returns the screen to its empty state: placeholders restored, texts cleared, server
            // info dropped and confirm disabled. The bitmaps are kept.
            case R.id.verify_again_btn:
                headCardInfoLayout.setVisibility(View.GONE);
                holderNameTv.setText("");
                validateTimeTv.setText("");
                countryCardInfoLayout.setVisibility(View.GONE);
                holderCardNumberTv.setText("");
                verifyAgainLayout.setVisibility(View.GONE);
                headCardIv.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.note));
                countryCardIv.setImageDrawable(appContext.getDrawable(R.drawable.note2));
                frontCardInfo = null;
                backCardInfo = null;

                FaceEngine.getInstance(this);
                confirmIdentityInfoBtn.setEnabled(false);
                confirmIdentityInfoBtn.setBackgroundResource(R.drawable.grey_9);
                break;
            default:
                break;
        }
    }
}
