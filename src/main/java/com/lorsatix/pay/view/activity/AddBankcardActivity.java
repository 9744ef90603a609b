/*
 * Collects a bank card number, either typed or filled from a camera capture, has BankCardPresenter
 * check it, and then forwards the card details to CompleteBankcardInfoActivity. onCreate reads the
 * mode from the verify extra, the allowed card type and saved OCR settings into fields. Those
 * fields then steer the title-bar listener, the hints, the back key and the card-type checks. A
 * camera tap checks storage and permissions, then opens one of two camera flows chosen by ocrType,
 * and each flow reports back through onActivityResult. Presenter replies reach onSuccess, which
 * dispatches on the reply's class to fill the number field, enable the next button or start the
 * next screen.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.BankCardEditText;
import com.lorsatix.pay.view.javabean.GetBankCardContent;
import com.lorsatix.pay.view.javabean.GetBankCardDetail;
import com.lorsatix.pay.view.javabean.GetBankCardOcr;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.umeng.message.PushAgent;

import app.api.ApiUrls;
import app.auth.ResultCallback;
import app.dialog2.DialogBuilder;
import app.pay.callback.BankCardService;
import app.pay.callback.BankCardOcrCallback;
import app.pay.presenter.BankCardPresenter;
import app.pay.core.util.AppUtils;
import app.util3.DateUtils;
import app.util3.Logger;
import app.view.listener.AddBankcardBackListener;
import app.view.listener.AddBankcardFinishListener;
import app.view.listener.AddBankcardNavigator;
import app.view.listener.AddBankcardNextListener;
import app.pay.core.view.listener.AddBankcardSettingsListener;
import app.util2.LogMessages;


import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：添加银行卡
 */

public class AddBankcardActivity extends BaseActivity {
    /**
     * Made visible only in mode 1 (verifyType == 1) and hidden in every other mode.
     */
    @BindView(R.id.hand_hold_photo_iv)
    public TextView firstTishi;
    @BindView(R.id.issuing_authority_et)
    public TextView holderName;
    @BindView(R.id.channel_name)
    public BankCardEditText cardNumberEt;
    @BindView(R.id.arrive_time)
    public Button addBankcardNext;
    @BindView(R.id.arriveDayTimeTv)
    public ActionBarView addBankcardActionBar;
    @BindView(R.id.casherGv)
    public AppCompatImageView cameraBankcard;


    /**
     * The launching intent, kept and reused: before startActivity its extras are overwritten and
     * its class is switched, so incoming extras that are not replaced travel on to the next
     * screen.
     */
    public Intent intent;
    public BankCardPresenter presenter;
    public Context context;
    public String userName;
    /**
     * Built in onCreate; both camera flows are told to write here, and both result paths read the
     * file back from it.
     */
    public String imagePath = "";
    public int creditCardStatus;
    /**
     * Used both as the native camera's activity request code and as the permission request code,
     * so onRequestPermissionsResult matches on it too.
     */
    public int nativeCameraRequestCode = 123;
    public int ocrCameraRequestCode = 234;
    /**
     * Values 1 and 4 select the native camera plus upload flow, and any other value selects the
     * OCR camera with its daily limit. In onSuccess, 1 and 4 also choose what happens to the
     * upload.
     */
    public int ocrType = 1;
    /**
     * A value of 3 lets the back key close mode 1 without the exit dialog.
     */
    public int idCardInfoType;
    public DialogBuilder exitDialog;//提示一些操作的确定对话框
    public DialogBuilder permissionDialog;//申请权限的对话框
    /**
     * Cleared and refilled on every camera tap; only its size is read, to decide whether to
     * request permissions.
     */
    public List<String> deniedPermissions = new ArrayList<>();
    public String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * From the verify extra, default 0. Mode 1 rejects a card of type 2, mode 2 rejects type 1,
     * and the bankCardType limit is then checked in every mode.
     */
    public int verifyType;
    public int bankCardType = 0;//限定的卡类型，1储蓄卡 2信用卡
    /**
     * The "from" extra: AddBankcardNavigator returns to that screen; it is passed on unchanged to
     * CompleteBankcardInfoActivity and is -1 when the extra is absent.
     */
    public int targetType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before any bound view is touched
        // below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard);
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(AddBankcardActivity.this);
        PushAgent.getInstance(this).onAppStart();
        context = this;
        presenter = new BankCardPresenter(this);
        // Saved defaults: an empty name leaves the holder field untouched, and a missing OCR type
        // falls back to 1, the native camera flow.
        userName = appPrefs.getString("dataname", "");
        creditCardStatus = appPrefs.getInt("bankCreditCardStatus", -1);
        ocrType = appPrefs.getInt("bankCardOcrType", 1);
        idCardInfoType = appPrefs.getInt("idCardInfoType", -1);
        intent = getIntent();
        verifyType = intent.getIntExtra("verify", 0);
        bankCardType = intent.getIntExtra("bankCardType", 0);
        targetType = intent.getIntExtra("from", -1);
        imagePath = LogMessages.build(new StringBuilder(), "/bankCard.jpg");

        // Mode 1 gets a back listener and other modes a finish listener. Mode 2 sets up the bar
        // only when creditCardStatus is 0, so any other status skips setupActionBar here.
        if (verifyType == 1) {
            setupActionBar(addBankcardActionBar, getString(R.string.add_bankcard), "",
                    2, new AddBankcardBackListener(this));
        } else if (verifyType == 2) {
            if (creditCardStatus == 0) {
                setupActionBar(addBankcardActionBar, getString(R.string.add_itbankcard), "",
                        2, new AddBankcardNextListener(this));
            }
        } else {
            setupActionBar(addBankcardActionBar, getString(R.string.add_bankcard), "",
                    2, new AddBankcardFinishListener(this));
        }
        addBankcardActionBar.hideRightTvBtn();

        if (verifyType == 1) {
            firstTishi.setVisibility(View.VISIBLE);
        } else {
            firstTishi.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(userName)) {
            holderName.setText(userName);
        }
        // Mode 1 uses a fixed hint and mode 2 the credit hint. Other modes pick a hint from
        // bankCardType, and a type other than 1 or 2 leaves the layout's hint.
        if (verifyType == 1) {
            cardNumberEt.setHint("建议输入本人银行I类卡卡号");
        } else if (verifyType == 2) {
            cardNumberEt.setHint(getString(R.string.credit_card_number_hint));
        } else {
            if (bankCardType == 2) {
                cardNumberEt.setHint(getString(R.string.credit_card_number_hint));
            } else if (bankCardType == 1) {
                cardNumberEt.setHint(getString(R.string.debit_card_number_hint));
            }
        }

        // Back-key confirmation: the neutral button runs AddBankcardNavigator, and the button
        // labelled cancel has no listener.
        exitDialog = new DialogBuilder(this);
        exitDialog.setTitleRes(R.string.exit_add_bankcard_tips);
        exitDialog.dialog.setCanceledOnTouchOutside(false);
        exitDialog.setNeutralButton(getString(R.string.confirm), new AddBankcardNavigator(this));
        exitDialog.setConfirmButton(getString(R.string.cancel), null);

        permissionDialog = new DialogBuilder(this);
        // Not cancelable, so the dialog stays until its settings button is used.
        permissionDialog.dialog.setCancelable(false);
        permissionDialog.setNeutralButton("去设置", new AddBankcardSettingsListener(this));
        permissionDialog.setButtonBackground(context.getDrawable(R.drawable.dialog_tip_icon));
    }

    @OnClick({R.id.add_bankcard_next, R.id.camera_bankcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_bankcard_next://下一步
                String cardNumber = cardNumberEt.getText().toString();
                // The three tests all reject the same empty text; an empty field stops here with a
                // message.
                if (TextUtils.isEmpty(cardNumber) || cardNumber.equals("") || cardNumber.length() == 0) {
                    showMessage("银行卡号不能为空");
                } else {
                    // Validity is checked with spaces removed, but queryBankCard receives the text
                    // as shown, spaces included. The reply arrives in onSuccess as
                    // GetBankCardDetail, which dismisses this progress.
                    if (!AppUtils.isValidBankCard(cardNumber.replace(" ", ""))) {
                        showMessage("银行卡号输入有误");
                    } else {
                        showToggle(getString(R.string.committing), false);
                        presenter.queryBankCard(cardNumber);
                    }
                }
                break;
            case R.id.camera_bankcard:
                String state = Environment.getExternalStorageState();
                Logger.log("AddBankcardActivity", "state is " + state);
                // The capture is written to a file, so anything other than a mounted state stops
                // here with a message.
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    deniedPermissions.clear();
                    for (int i = 0; i < permissions.length; i++) {
                        if (ContextCompat.checkSelfPermission(this, permissions[i]) !=
                                PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permissions[i]);
                        }
                    }
                    // When any permission is missing, the whole array is requested again, not just
                    // the missing ones; the answer comes back in onRequestPermissionsResult.
                    if (deniedPermissions.size() > 0) {
                        ActivityCompat.requestPermissions(this,
                                permissions, nativeCameraRequestCode);
                    } else {
                        // The same ocrType choice is repeated after permissions are granted.
                        if (ocrType == 1 || ocrType == 4) {
                            openNativeBankCardCamera();
                        } else {
                            openBankCardCamera();
                        }
                    }

                } else {
                    showMessage("请确认已经插入SD卡");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is handled, and true is returned so the default back
        // handling does not also close the screen. Mode 1 with idCardInfoType 3 and other modes
        // finish, while mode 2 and the rest of mode 1 ask first.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (verifyType == 1) {
                if (idCardInfoType == 3) {
                    finish();
                } else {
                    showBackDialog();
                }
            } else if (verifyType == 2) {
                showBackDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showBackDialog() {
        // Guards against showing the same dialog twice on repeated back presses.
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture in either flow does nothing and shows no progress.
        if (requestCode == nativeCameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                File file = new File(imagePath);
                showToggle(getString(R.string.scaning), false);
                // The captured file is uploaded with the tag "bank"; the reply reaches onSuccess
                // as UploadImage.
                presenter.uploadImage(file, "bank");
            }
        } else if (requestCode == ocrCameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showToggle(getString(R.string.scaning), false);
                // Recognition runs on the local file, and the callback gets either a
                // BankCardResult or a String error message.
                app.util.AppUtils.recognizeBankCard(this, new File(imagePath)
                        .getAbsolutePath(), new ResultCallback() {
                    @Override
                    public void onResult(Object response) {
                        dismissProgress();
                        if (response instanceof BankCardResult) {
                            BankCardResult result = (BankCardResult) response;
                            // The enum ordinal is compared with the same 1 and 2 codes the server
                            // replies use. For example, ordinal 2 in mode 1 shows the debit-only
                            // message and leaves the next button as it was.
                            int cardType = result.getBankCardType().ordinal();
                            String bankCardNumber = result.getBankCardNumber();
                            cardNumberEt.setText(bankCardNumber);

                            if (verifyType == 1 && cardType == 2) {
                                showMessage("首次添加银行卡必须是储蓄卡");
                            } else if (verifyType == 2 && cardType == 1) {
                                showMessage("请添加信用卡");
                            } else if (bankCardType == 2 && cardType != 2) {
                                showMessage(getString(R.string.credit_card_number_hint));
                            } else if (bankCardType == 1 && cardType != 1) {
                                showMessage(getString(R.string.debit_card_number_hint));
                            } else {
                                addBankcardNext.setEnabled(true);
                                addBankcardNext.setBackgroundResource(R.drawable.common_button_enabled);
                            }
                        } else {
                            String message = (String) response;
                            showMessage(message);
                        }
                        // Runs after every recognition reply, whether a result or an error.
                        presenter.submitResult(3, "0");
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array is ignored, so an interrupted request neither opens the
        // camera nor shows the dialog.
        if (requestCode == nativeCameraRequestCode && grantResults.length > 0) {
            boolean isDenied = false;
            int permissionIndex = 0;
            // Only the first denied permission picks the dialog title. A permission that is
            // neither camera nor storage keeps the dialog's earlier title.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionIndex = i;
                    isDenied = true;
                    break;
                }
            }
            if (isDenied) {
                if (permissions[permissionIndex].equals(Manifest.permission.CAMERA)) {
                    permissionDialog.setTitle("相机权限已关闭，无法完成应用中此功能，建议您在设置中开启相机权限");
                } else if (permissions[permissionIndex].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionDialog.setTitle("存储权限已关闭，无法完成应用中此功能，建议您在设置中开启存储权限");
                }
                permissionDialog.show();
            } else {
                if (ocrType == 1 || ocrType == 4) {
                    openNativeBankCardCamera();
                } else {
                    openBankCardCamera();
                }
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The progress shown for the upload is not dismissed in this branch.
        if (obj instanceof UploadImage) {
            UploadImage image = (UploadImage) obj;
            if (image == null) {
                return;
            }
            // With ocrType 1, the uploaded URL goes to reportUrl. With 4, the OCR request is
            // posted here with body {"imgUrl": url}, which needs the presenter's model to be a
            // BankCardService. Other values drop the upload result.
            if (ocrType == 1) {
                presenter.reportUrl(image.getData());
            } else if (ocrType == 4) {
                String imageUrl = image.getData();
                BankCardService bankCardModel = presenter.bankCardModel;
                // With no model, nothing is posted and the upload result is dropped.
                if (bankCardModel != null) {
                    BankCardService model = bankCardModel;
                    JSONObject object = LogMessages.jsonOf("imgUrl", imageUrl);
                    AppUtils.post(ApiUrls.BANK_CARD_OCR_URL, object, new BankCardOcrCallback(model, model.listener));
                }
            }
        } else if (obj instanceof GetBankCardContent) {
            // Reply carrying a recognised number: the number is filled in, and the next button is
            // enabled only when the card type passes the same checks as the camera OCR path.
            dismissProgress();
            GetBankCardContent resultBase = (GetBankCardContent) obj;
            if (resultBase == null) {
                return;
            }
            GetBankCardContent.DataBean resultData = resultBase.getData();
            if (resultData == null) {
                return;
            }
            String bankCardNumber = resultData.getBankCardNumber();
            cardNumberEt.setText(bankCardNumber);

            if (verifyType == 1 && resultData.getBankCardType() == 2) {
                showMessage("首次添加银行卡必须是储蓄卡");
            } else if (verifyType == 2 && resultData.getBankCardType() == 1) {
                showMessage("请添加信用卡");
            } else if (bankCardType == 2 &&
                    resultData.getBankCardType() != 2) {
                showMessage(getString(R.string.credit_card_number_hint));
            } else if (bankCardType == 1 &&
                    resultData.getBankCardType() != 1) {
                showMessage(getString(R.string.debit_card_number_hint));
            } else {
                addBankcardNext.setEnabled(true);
                addBankcardNext.setBackgroundResource(R.drawable.common_button_enabled);
            }
        } else if (obj instanceof GetBankCardDetail) {
            dismissProgress();
            GetBankCardDetail queryResult = (GetBankCardDetail) obj;
            GetBankCardDetail.DataBean bankAssayData = queryResult.getData();
            if (bankAssayData == null) {
                return;
            }
            String tel = bankAssayData.getTel();
            if (verifyType == 1 && bankAssayData.getCardType() == 2) {
                showMessage("首次添加银行卡必须是储蓄卡");
            } else if (verifyType == 2 && bankAssayData.getCardType() == 1) {
                showMessage("请添加信用卡");
            } else if (bankCardType == 2 &&
                    bankAssayData.getCardType() != 2) {
                showMessage(getString(R.string.credit_card_number_hint));
            } else if (bankCardType == 1 &&
                    bankAssayData.getCardType() != 1) {
                showMessage(getString(R.string.debit_card_number_hint));
            } else {
                String bankSName;
                String bankName;
                // Mode 2 always forwards verify 3. With no sbNo, empty sbNo and bank name are sent
                // together with the full bank name.
                if (verifyType == 2) {
                    if (TextUtils.isEmpty(bankAssayData.getSbNo())) {
                        bankSName = "";
                        bankName = "";
                        intent.putExtra("sbNo", bankSName);
                        intent.putExtra("tel", tel);
                        intent.putExtra("bankName", bankName);
                        intent.putExtra("bankAllName", bankAssayData.getBankAllName());
                        intent.putExtra("bankCardType", bankAssayData.getCardType());
                        intent.putExtra("cardNumber", cardNumberEt.getText().toString());
                        intent.putExtra("verify", 3);
                        intent.putExtra("from", targetType);
                        intent.setClass(context, CompleteBankcardInfoActivity.class);
                    } else {
                        bankSName = bankAssayData.getSbNo();
                        bankName = bankAssayData.getBank();
                        intent.putExtra("sbNo", bankSName);
                        intent.putExtra("tel", tel);
                        intent.putExtra("bankName", bankName);
                        // The intent is reused across queries, so a full bank name put there by an
                        // earlier reply must be removed.
                        intent.removeExtra("bankAllName");
                        intent.putExtra("bankCardType", bankAssayData.getCardType());
                        intent.putExtra("cardNumber", cardNumberEt.getText().toString());
                        intent.putExtra("verify", 3);
                        intent.putExtra("from", targetType);
                        intent.setClass(context, CompleteBankcardInfoActivity.class);
                    }
                } else {
                    // Modes other than 2 pass their own verifyType on unchanged.
                    bankSName = bankAssayData.getSbNo();
                    bankName = bankAssayData.getBank();
                    intent.putExtra("sbNo", bankSName);
                    intent.putExtra("tel", tel);
                    intent.putExtra("bankName", bankName);
                    intent.putExtra("bankAllName", bankAssayData.getBankAllName());
                    intent.putExtra("bankCardType", bankAssayData.getCardType());
                    intent.putExtra("cardNumber", cardNumberEt.getText().toString());
                    intent.putExtra("verify", verifyType);
                    intent.putExtra("from", targetType);
                    intent.setClass(context, CompleteBankcardInfoActivity.class);
                }
                // This screen is not finished, so returning from the completion screen lands back
                // here.
                startActivity(intent);
            }
        } else if (obj instanceof GetBankCardOcr) {
            // Only fills the number; the next button is not enabled and the type checks are not
            // run.
            dismissProgress();
            GetBankCardOcr ocrResult = (GetBankCardOcr) obj;
            GetBankCardOcr.DataBean bankOcrData = ocrResult.getData();
            if (bankOcrData == null) {
                return;
            }
            String bankCardNumber = bankOcrData.getCardNum();
            cardNumberEt.setText(bankCardNumber);
        }
    }


    /**
     * 打开银行卡的相机
     */
    public final void openNativeBankCardCamera() {
        // Writes the capture to imagePath. The result returns under nativeCameraRequestCode and
        // leads to the upload in onActivityResult.
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("outputFilePath",
                new File(imagePath).getAbsolutePath());
        intent.putExtra("nativeEnableManual", true);
        intent.putExtra("nativeEnable", false);
        intent.putExtra("contentType", "bankCard");
        startActivityForResult(intent, nativeCameraRequestCode);
    }

    /**
     * 百度OCR识别银行卡，每天有次数限制
     */
    public final void openBankCardCamera() {
        // A count and timestamp in preferences limit uses per day, and a change of day resets the
        // count to 0. If bankCardMaxTimes were 3: count 0 shows nothing, 1 shows the
        // remaining-uses message (1 used, 2 left), 2 shows the last-use message, and 3 shows the
        // error dialog and returns without opening the camera.
        if (!licenseReady) {
            initOcrLicense();
        }
        int showTimes = appPrefs.getInt("baiduBankCardCount", 0);
        String lastTime = appPrefs.getString("baiduBankCardLastTime", "");
        try {
            if (DateUtils.isDifferentDay(lastTime)) {
                showTimes = 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (showTimes >= bankCardMaxTimes) {
            showErrorDialog(getString(R.string.baidu_bank_card_max_times));
            return;
        } else if (showTimes == (bankCardMaxTimes - 1)) {
            showMessage(String.format(getString(R.string.baidu_bank_card_last_times), showTimes));
        } else if (showTimes != 0) {
            showMessage(String.format(getString(R.string.baidu_bank_card_remain_times),
                    showTimes, bankCardMaxTimes - showTimes));
        }
        // The count and time are saved before the camera opens, so a cancelled capture still uses
        // one attempt.
        showTimes++;
        appPrefs.putInt("baiduBankCardCount", showTimes);
        appPrefs.putString("baiduBankCardLastTime", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        // Reports the new count with the saved mobile value and the current time.
        BankCardOcrCallback.reportOcrCount(appPrefs.getString("mobile", ""),
                showTimes, DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("outputFilePath", new File(imagePath).getAbsolutePath());
        intent.putExtra("contentType", "bankCard");
        // The result returns under ocrCameraRequestCode and is recognised locally in
        // onActivityResult.
        startActivityForResult(intent, ocrCameraRequestCode);
    }
}
