/*
 * Collects extra holder details for unfreezing a bank card. It shows the card name, type and
 * number passed in, shows the photo area only when an audit is needed, and sends the form through
 * a listener on the action bar button. Each photo tap checks storage permission, asks for storage
 * and camera under the same request code the camera launch uses, then opens a camera screen that
 * writes to a fixed file path. On return the image is decoded, compressed, shown, written back and
 * uploaded. The two photo flags tell onSuccess which URL field the upload reply fills, and an
 * unlock reply or one notice code moves on to another screen.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.UnlockingBankCard;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.umeng.message.PushAgent;

import app.pay.core.util.AppUtils;
import app.util2.LogMessages;
import app.pay.presenter.BlackCardPresenter;
import app.view.listener.CompleteUnlockBankcardInfoListener;
import app.view.listener.CompleteUnlockIdCardCheckListener;
import keyboard.ui.KeyboardHelper;
import keyboard.ui.NumericKeyboardHelper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;

/**
 * 功能：完善解冻银行卡信息
 */

public class CompleteUnlockBankcardInfoActivity extends BaseActivity {
    @BindView(R.id.complete_unlock_action_bar)
    public ActionBarView completeUnlockActionBar;
    @BindView(R.id.bank_card_name_tv)
    public TextView bankCardNameTv;
    @BindView(R.id.bank_card_type_tv)
    public TextView bankCardTypeTv;
    @BindView(R.id.card_number_tv)
    public TextView cardNumberTv;
    @BindView(R.id.name_et)
    public EditText nameEt;
    @BindView(R.id.phone_et)
    public EditText phoneEt;
    @BindView(R.id.id_card_et)
    public EditText idCardEt;
    @BindView(R.id.idcard_iv)
    public ImageView idcardIv;
    @BindView(R.id.bankcard_iv)
    public ImageView bankcardIv;
    @BindView(R.id.photo_ll)
    public LinearLayout photoLl;

    public Context context;
    public Intent intent;
    public int cardType;
    public BlackCardPresenter imageUploader;
    public String bankcardNumber;
    public String bankName;
    public String idCardImagePath;
    public String bankCardImagePath;
    public String idCardFileName;
    public String bankCardFileName;
    public String idCardImageUrl;
    public String bankCardImageUrl;
    public String blackBankCardId;
    /**
     * Read from the intent; it decides whether the photo area is visible.
     */
    public boolean needAudit;
    /**
     * Each camera result sets exactly one of the two flags, so an upload reply is assigned to
     * whichever photo was taken last.
     */
    public boolean isIdCardPhoto = false;
    public boolean isBankCardPhoto = false;
    public String tag = CompleteUnlockBankcardInfoActivity.class.getSimpleName();

    @Override
    public void showNotice(int noticeCode, String message) {
        // Only this notice code is handled, and because super is never called, every other code is
        // dropped.
        if (noticeCode == 7777) {
            showToast(message);
            Intent intent = new Intent();
            // The card id and type 1 go to the message screen. CLEAR_TOP brings an existing
            // instance forward and removes the activities above it, and finish then closes this
            // one.
            intent.putExtra("blackBankCardId", blackBankCardId);
            intent.putExtra("type", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this, BankcardUnlockMessageActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick({R.id.idcard_ll, R.id.bankcard_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.idcard_ll:
                // Only the storage grant is checked here, while the request asks for storage and
                // camera together under 250, the code the ID card camera launch also uses.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 250);
                } else {
                    startIdCardCamera();
                }
                break;
            case R.id.bankcard_ll:
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 251);
                } else {
                    startBankCardCamera();
                }
                break;
        }
    }

    public final void startIdCardCamera() {
        // The camera screen writes to the fixed path set in onCreate, so each new photo replaces
        // the previous file.
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("outputFilePath",idCardImagePath);
        intent.putExtra("contentType","general");
        intent.putExtra("photoalbumtype", "photoalbum");
        startActivityForResult(intent, 250);
    }

    public final void startBankCardCamera() {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("outputFilePath",bankCardImagePath);
        intent.putExtra("contentType","general");
        intent.putExtra("photoalbumtype","photoalbum");
        startActivityForResult(intent, 251);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 250 and 251 match the codes used by startIdCardCamera and startBankCardCamera.
        if (requestCode == 250) {
            if (resultCode == RESULT_OK) {
                // A null data intent ends the handling even with RESULT_OK, so nothing is shown or
                // uploaded.
                if (data == null) {
                    return;
                }
                // The flags are set before the upload, because onSuccess reads them to place the
                // returned URL.
                isIdCardPhoto = true;
                isBankCardPhoto = false;
                File file = new File(idCardImagePath);//文件输入
                idCardFileName = file.getName();
                LogMessages.appendAndLog(LogMessages.start("[TAKE_HEAD_IDCARD_IMAGE]fileName is ").append(idCardFileName).append("; uri is "), idCardImagePath, tag);
                FileInputStream fileInputStream = null;
                try {
                    // If decoding, compressing or saving throws, the trace is printed and file
                    // still points at the original path, so the upload below runs anyway.
                    fileInputStream = new FileInputStream(file);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    bitmap = AppUtils.compressCardImage(bitmap);
                    idcardIv.setImageBitmap(bitmap);
                    // 压缩之后重新写入文件
                    file = AppUtils.saveBitmapToFile(bitmap, idCardImagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block closes the stream whether or not decoding succeeded.
                    closeStream(fileInputStream);
                }
                // The upload is tagged for the ID card photo; its reply arrives in onSuccess.
                imageUploader.uploadImage(file, "unlockidcard");
            }
        } else if (requestCode == 251) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                // Mirrors the ID card branch, but marks the pending upload as the bank card photo.
                isIdCardPhoto = false;
                isBankCardPhoto = true;
                //set filename
                File file = new File(bankCardImagePath);//文件输入
                bankCardFileName = file.getName();
                LogMessages.appendAndLog(LogMessages.start("[TAKE_HEAD_BANKCARD_IMAGE]fileName is ").append(bankCardFileName).append("; uri is "), bankCardImagePath, tag);

                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(file);
                    Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                    bitmap = AppUtils.compressCardImage(bitmap);
                    bankcardIv.setImageBitmap(bitmap);
                    // 压缩之后重新写入文件
                    file = AppUtils.saveBitmapToFile(bitmap, bankCardImagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    closeStream(fileInputStream);
                }
                // Tagged for the bank card photo and sent even if compression failed, just like
                // the ID card upload.
                imageUploader.uploadImage(file, "unlockbankcard");
            }
        }
    }

    /**
     * Closing errors are printed and swallowed, so they never stop the upload that follows.
     */
    private void closeStream(FileInputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_unlock_bankcard_info);
        ButterKnife.bind(this);
        MyApplication.getInstance();
        MyApplication.activityList.add(this);
        PushAgent.getInstance(this).onAppStart();
        context = this;
        intent = getIntent();
        // A missing type becomes 0, which leaves the type label untouched; 1 shows the savings
        // card text and 2 the credit card text.
        cardType = intent.getIntExtra("cardType", 0);
        bankcardNumber = intent.getStringExtra("sBankcardNumber");
        bankName = intent.getStringExtra("bankAllName");
        blackBankCardId = intent.getStringExtra("blackBankCardId");
        needAudit = intent.getBooleanExtra("isNeedAudit", false);
        // Both photo paths share one base path with fixed names, so the files are reused on every
        // visit.
        idCardImagePath = LogMessages.withBasePath(new StringBuilder(), "/handIdCard.jpg");
        bankCardImagePath = LogMessages.withBasePath(new StringBuilder(), "/handBankCard.jpg");
        imageUploader = new BlackCardPresenter(this);

        setupActionBar(completeUnlockActionBar, getString(R.string.complete_info), "提交", 2,new CompleteUnlockBankcardInfoListener(this));
        // An empty or null bank name hides the label instead of showing blank text.
        if (TextUtils.isEmpty(bankName)) {
            bankCardNameTv.setVisibility(View.GONE);
        } else {
            bankCardNameTv.setText(bankName);
        }
        if (cardType == 1) {
            bankCardTypeTv.setText("储蓄卡");
        } else if (cardType == 2) {
            bankCardTypeTv.setText("信用卡");
        }
        cardNumberTv.setText(bankcardNumber);

        if (needAudit) {
            photoLl.setVisibility(View.VISIBLE);
        } else {
            photoLl.setVisibility(View.GONE);
        }

        // The ID card field uses a numeric keyboard whose cancel action goes to a listener that
        // receives this activity.
        KeyboardHelper keybordHelper = new NumericKeyboardHelper(this);
        app.util.AppUtils.bindKeyboard(keybordHelper, idCardEt);
        keybordHelper.cancelListener = new CompleteUnlockIdCardCheckListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array, as from a cancelled request, does nothing. Otherwise only the
        // first result, the storage grant, decides whether the camera opens.
        if (requestCode == 250) {//身份证
            if (grantResults.length == 0) {
                return;
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//权限同意
                startIdCardCamera();
            }
        } else if (requestCode == 251) {//银行卡
            if (grantResults.length == 0) {
                return;
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//权限同意
                startBankCardCamera();
            }
        }
    }

    /**
     *
     * @param obj 网络请求成功，所返回的数据对象
     */
    @Override
    public void onSuccess(Object obj){
        // The data string is stored by the current flag; if neither flag is set, the reply is
        // dropped.
        if (obj instanceof UploadImage) {
            UploadImage uploadImage = (UploadImage) obj;
            if (isIdCardPhoto) {
                idCardImageUrl = uploadImage.getData();
            } else if (isBankCardPhoto) {
                bankCardImageUrl = uploadImage.getData();
            }
        } else if (obj instanceof UnlockingBankCard) {
            // Loading is hidden only for the unlock reply; image upload replies leave it as it is.
            hideLoading();
            UnlockingBankCard unlockingBankCard = (UnlockingBankCard) obj;
            showToast(unlockingBankCard.getMsg());
            Intent intent = new Intent();
            // Opens the unlock screen without finishing this activity, so it stays on the back
            // stack.
            intent.setClass(context, BankcardUnlockActivity.class);
            startActivity(intent);
        }
    }
}
