/*
 * Runs a bank card verification screen. The user types or scans a card number, the server
 * identifies the bank and card type, and the user picks the magnetic-card type before moving on.
 * Clicks go through onViewClicked to the presenter, and its results arrive in onSuccess, which
 * tells them apart by their result class. Camera and bank-picker screens report back through
 * onActivityResult by request code. The card fields are shared by these callbacks, and the three
 * name fields hold the placeholder "请选择" until something fills them. Capture needs mounted storage
 * and granted permissions first, and both camera modes write to imagePath.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.DialogListAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.BankCardEditText;
import com.lorsatix.pay.view.javabean.GetAllBankName;
import com.lorsatix.pay.view.javabean.GetAmountQuota;
import com.lorsatix.pay.view.javabean.GetBankCardContent;
import com.lorsatix.pay.view.javabean.GetBankCardDetail;
import com.lorsatix.pay.view.javabean.UploadImage;

import app.util2.LogMessages;
import app.auth.ResultCallback;
import app.dialog2.DialogBuilder;
import app.pay.callback.BankCardOcrCallback;
import app.pay.presenter.BankCardPresenter;
import app.util3.DateUtils;
import app.util3.Logger;
import app.view.listener.BankCardAuthDismissListener;
import app.view.listener.BankCardAuthFinishListener;
import app.view.listener.BankCardAuthNavigateListener;
import app.view.listener.BankCardAuthToHomeListener;
import app.view.listener.BankCardCreditTypeSelector;
import app.view.listener.BankCardDepositTypeSelector;
import app.view.listener.BankCardMagcardTypeListener;
import app.core.pay.view.listener.BankCardSettingsListener;
import app.view.listener.BankCardTypeItemClickListener;
import app.core.pay.view.listener.BankPresenter;
import app.util.AppUtils;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 1.扫银行卡,获取银行卡号
 * 2.根据银行卡号获取银行信息
 */
public class BankCardAuthenticationActivity extends BaseActivity {

    @BindView(R.id.bankCardInfoActionBar)
    public ActionBarView bankCardInfoActionBar;
    @BindView(R.id.cardNumberEt)
    public BankCardEditText cardNumberEt;
    @BindView(R.id.magcardTypeNameTv)
    public TextView magcardTypeNameTv;
    @BindView(R.id.bankInfoTv)
    public TextView bankInfoTv;
    @BindView(R.id.bankNameTv)
    public TextView bankNameTv;
    @BindView(R.id.bankTypeTv)
    public TextView bankTypeTv;

    public Context context;
    /**
     * magneticType picks the next screen after a confirmed pre-filled card. cardType and
     * magcardType use 1 and 2 as codes: 1 is 储蓄卡 or 磁条卡, 2 is 信用卡 or 芯片卡. posType 1 marks a launch
     * that arrives with card data already filled in.
     */
    public int magneticType, cardType, posType, magcardType;
    /**
     * originalCardNumber keeps the number that came in with a pre-filled launch, so the commit
     * step can tell whether the user edited it. pickedBankName holds the last name returned by the
     * bank picker.
     */
    public String cardNumber, originalCardNumber, pickedBankName;
    /**
     * The three name fields start at the placeholder "请选择". The commit step compares against that
     * exact text to decide whether each choice has been made.
     */
    public String bankTypeName = "请选择";
    public String magcardTypeName = "请选择";
    public String selectedBankName = "请选择";
    public BankCardPresenter presenter;
    public Intent intent;
    public DialogBuilder cardTypeDialog;
    public DialogBuilder magcardTypeDialog;
    /**
     * Replaced by every quota response. Its size decides whether a single-message dialog or a
     * selectable list is shown.
     */
    public List<GetAmountQuota.DataBean.AmountDataBean> amountList = new ArrayList<>();
    /**
     * Read from preferences with a default of 1. Values 1 and 4 start the camera in the mode that
     * leads to a server upload; any other value uses the counted OCR camera and on-device
     * recognition.
     */
    public int ocrType;
    /**
     * Rebuilt on each capture attempt. It is only checked for emptiness; the permission request
     * itself always asks for the full requiredPermissions array.
     */
    public List<String> deniedPermissions = new ArrayList<>();
    public String[] requiredPermissions = {
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public DialogBuilder permissionDialog;
    /**
     * One file path shared by both camera modes and by the later upload or recognition step, so a
     * new capture overwrites the previous image.
     */
    public String imagePath = "";
    /**
     * Request code for the OCR camera. The native camera reuses 123, the same number as the
     * permission request; the two never collide because they return through different callbacks.
     */
    public int bankCardRequestCode = 234;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        intent = getIntent();
        presenter = new BankCardPresenter(this);
        setContentView(R.layout.activity_bankcard_authentication);
        ButterKnife.bind(this);
        //银行卡图片保存路径
        imagePath = LogMessages.build(new StringBuilder(), "/bankCard.jpg");
        ocrType = appPrefs.getInt("bankCardOcrType", 1);

        // With posType 1 the launching intent supplies the codes and card number, and the matching
        // labels and highlight colour are set right away, so the user may not need to touch the
        // selectors.
        posType = intent.getIntExtra("posType", 0);
        if (posType == 1) {
            magneticType = intent.getIntExtra("magneticType", 0);
            magcardType = intent.getIntExtra("magneticCardType", 0);
            cardType = intent.getIntExtra("cardType", 0);
            cardType = intent.getIntExtra("cardType", 0);
            cardNumber = intent.getStringExtra("cardNum");
            if (cardType == 1) {
                bankTypeName = "储蓄卡";
                bankTypeTv.setText("储蓄卡");
                bankTypeTv.setTextColor(getResources().getColor(R.color.color_E33B28));
            } else if (cardType == 2) {
                bankTypeName = "信用卡";
                bankTypeTv.setText("信用卡");
                bankTypeTv.setTextColor(getResources().getColor(R.color.color_E33B28));
            }
            if (magcardType == 1) {
                magcardTypeName = "磁条卡";
                magcardTypeNameTv.setText("磁条卡");
                magcardTypeNameTv.setTextColor(getResources().getColor(R.color.color_E33B28));
            } else if (magcardType == 2) {
                magcardTypeName = "芯片卡";
                magcardTypeNameTv.setText("芯片卡");
                magcardTypeNameTv.setTextColor(getResources().getColor(R.color.color_E33B28));
            }
            // A supplied number is stored as originalCardNumber before the lookup. If the user
            // leaves it unchanged, the commit step skips the server check and goes straight to the
            // next screen.
            if (!TextUtils.isEmpty(cardNumber)) {
                originalCardNumber = cardNumber;
                cardNumberEt.setText(cardNumber);
                showToggle(getString(R.string.loading), false);
                presenter.queryBankCard(cardNumber);
            }
        }
        setupActionBar(bankCardInfoActionBar, "银行卡认证", "", 2, new BankCardAuthFinishListener(this));
        //设置bankType
        DialogBuilder cardTypeDialog = new DialogBuilder(this);
        cardTypeDialog.dialog.setCanceledOnTouchOutside(false);
        cardTypeDialog.setSubtitle("请选择银行卡类型");
        cardTypeDialog.setNegativeButton("储蓄卡", new BankCardDepositTypeSelector(this));
        cardTypeDialog.setPositiveButton("信用卡", new BankCardCreditTypeSelector(this));
        cardTypeDialog.setPromptButton(getString(R.string.cancel), null);
        this.cardTypeDialog = cardTypeDialog;
        //设置magcardType
        DialogBuilder magcardTypeDialog = new DialogBuilder(this);
        magcardTypeDialog.dialog.setCanceledOnTouchOutside(false);
        magcardTypeDialog.setSubtitle("请选择银行卡磁卡类型");
        magcardTypeDialog.setNegativeButton("芯片卡", new BankPresenter(this));
        magcardTypeDialog.setPositiveButton("磁条卡", new BankCardMagcardTypeListener(this));
        magcardTypeDialog.setPromptButton(getString(R.string.cancel), null);
        this.magcardTypeDialog = magcardTypeDialog;

        // Not cancelable, so a user who denied a permission must go through the settings button.
        // Its title is set later to name the denied permission.
        DialogBuilder permissionDialog = new DialogBuilder(this);
        permissionDialog.dialog.setCancelable(false);
        permissionDialog.setNeutralButton("去设置", new BankCardSettingsListener(this));
        permissionDialog.setButtonBackground(ContextCompat.getDrawable(context, R.drawable.button_common_selector));
        this.permissionDialog = permissionDialog;
    }

    @OnClick({R.id.galleryIv, R.id.selectBankIv, R.id.queryBankCardBt, R.id.selectMagcardTypeIv, R.id.selectBankTypeIv, R.id.nextBt})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bank_name_tv1:
                showToggle(getString(R.string.loading), false);
                presenter.loadBankList();
                break;
            case R.id.bank_info_tv:
                // All spaces are stripped before use, so "1234 5678 9012" is queried as
                // "123456789012". Empty input shows a prompt and sends no request.
                cardNumber = cardNumberEt.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(cardNumber)) {
                    showMessage("请输入银行卡号");
                } else {
                    showToggle(getString(R.string.loading), false);
                    presenter.queryBankCard(cardNumber);
                }
                break;
            case R.id.commit_btn:
                // Checks run in a fixed order: number, card type, magnetic type, bank name. Only
                // the first missing item is reported. Each name is then mapped back to its code,
                // for example 信用卡 becomes cardType 2.
                cardNumber = cardNumberEt.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(cardNumber)) {
                    showMessage("请填写银行卡号");
                } else if (bankTypeName.equals("请选择")) {
                    showMessage("请选择卡类型");
                } else if (magcardTypeName.equals("请选择")) {
                    showMessage("请选择磁卡类型");
                } else if (selectedBankName.equals("请选择")) {
                    showMessage("请选择银行名称");
                } else {
                    if (bankTypeName.equals("储蓄卡")) {
                        cardType = 1;
                    } else if (bankTypeName.equals("信用卡")) {
                        cardType = 2;
                    }
                    if (magcardTypeName.equals("磁条卡")) {
                        magcardType = 1;
                    } else if (magcardTypeName.equals("芯片卡")) {
                        magcardType = 2;
                    }
                    // A pre-filled card whose number was not edited skips the server check.
                    // magneticType 1 goes to the bank card info screen, 2 to the face info screen,
                    // and 3 to the bank card info screen with face verification flagged. The
                    // received intent is reused, so its incoming extras travel on with the new
                    // ones.
                    if (posType == 1) {
                        if (cardNumber.equals(originalCardNumber)) {
                            if (magneticType == 1) {
                                intent.setClass(context, AuthenticationBankcardInfoActivity.class);
                            } else if (magneticType == 2) {
                                intent.setClass(context, AuthenticationFaceInfoActivity.class);
                            } else if (magneticType == 3) {
                                intent.putExtra("isVerifyFaceInfo", true);
                                intent.setClass(context, AuthenticationBankcardInfoActivity.class);
                            }
                            intent.putExtra("bankcardType", 1);
                            intent.putExtra("cardInfo", selectedBankName);
                            intent.putExtra("cardNum", cardNumber);
                            intent.putExtra("bankTypeStr", bankTypeName);
                            startActivity(intent);
                        } else {
                            //验证银行卡与bankType是否一致
                            showToggle(getString(R.string.loading), false);
                            // An edited number, or any launch without posType 1, is sent for a
                            // server check of the number against the chosen types, with a loading
                            // indicator shown.
                            presenter.checkCardType(cardNumber, magcardType, cardType);
                        }
                    } else {
                        showToggle(getString(R.string.loading), false);
                        presenter.checkCardType(cardNumber, magcardType, cardType);
                    }
                }
                break;
            case R.id.camera_bankcard:
                // Capture is refused unless external storage reports MEDIA_MOUNTED, since the
                // image is written to a file path.
                String state = Environment.getExternalStorageState();
                Logger.debug("BankCardAuthenticationActivity", "state is " + state);
                if (!state.equals(Environment.MEDIA_MOUNTED)) {
                    showMessage("请确认已经插入SD卡");
                    return;
                }
                deniedPermissions.clear();
                for (int index = 0; index < requiredPermissions.length; index++) {
                    if (ContextCompat.checkSelfPermission(this, requiredPermissions[index])
                        != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(requiredPermissions[index]);
                    }
                }
                // If any permission is missing, all of them are requested with code 123, and
                // onRequestPermissionsResult continues the flow. Otherwise the camera opens at
                // once, with the same mode choice as there.
                if (deniedPermissions.size() > 0) {
                    ActivityCompat.requestPermissions(this, requiredPermissions, 123);
                } else {
                    if (ocrType == 1 || ocrType == 4) {
                        startNativeCamera();
                    } else {
                        startOcrCamera();
                    }
                }
                break;
            case R.id.magcard_type_name_tv:
                // The isShowing checks keep repeated taps from stacking a second copy of the same
                // dialog.
                if (!magcardTypeDialog.isShowing()) {
                    magcardTypeDialog.show();
                }
                break;
            case R.id.bank_type_tv:
                if (!cardTypeDialog.isShowing()) {
                    cardTypeDialog.show();
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        //查询银行卡信息
        if (object instanceof GetBankCardDetail) {
            hideProgress();
            GetBankCardDetail cardDetail = (GetBankCardDetail) object;
            if (cardDetail == null) return;
            GetBankCardDetail.DataBean dataBean = cardDetail.getData();
            if (dataBean == null) return;
            //首先输入银行卡提示
            bankNameTv.setVisibility(View.GONE);
            //银行卡信息
            String bankname = dataBean.getBank();
            String bankAllName = dataBean.getBankAllName();
            int creditType = dataBean.getCardType();
            bankInfoTv.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bankname)) {
                showMessage("没有获取到您卡号对应的银行名称,请手动选择");
                bankInfoTv.setText(selectedBankName);
            } else {
                selectedBankName = bankname;
                bankInfoTv.setText(bankname);
            }
            if (creditType == 1) {
                bankTypeName = "储蓄卡";
                bankTypeTv.setText("储蓄卡");
                bankTypeTv.setTextColor(getResources().getColor(R.color.color_E33B28));
            } else if (creditType == 2) {
                bankTypeName = "信用卡";
                bankTypeTv.setText("信用卡");
                bankTypeTv.setTextColor(getResources().getColor(R.color.color_E33B28));
            }
        } else if (object instanceof GetAllBankName) {
            hideProgress();
            GetAllBankName getBankList = (GetAllBankName) object;
            List<GetAllBankName.RowsBean> mGetBankNameList = getBankList.getRows();
            // An empty or missing list ends here with no picker. Otherwise the list goes into the
            // picker screen as a Serializable extra, and the chosen name returns with request code
            // 1001.
            if (mGetBankNameList == null || mGetBankNameList.size() == 0) return;
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("mGetBankNameList", (Serializable) mGetBankNameList);
            Intent data = new Intent(context, CityActivity.class);
            data.putExtra("select_type", "select_all_bank");
            data.putExtras(mBundle);
            startActivityForResult(data, 1001);
        } else if (object instanceof UploadImage) {
            //图片上传
            UploadImage response = (UploadImage) object;
            // The progress indicator stays up here. The uploaded image address is passed straight
            // on to reportUrl while loading continues.
            if (response == null) return;
            String imageUrl = response.getData();
            presenter.reportUrl(imageUrl);
        } else if (object instanceof GetBankCardContent) {
            hideProgress();
            GetBankCardContent getReport = (GetBankCardContent) object;
            if (getReport == null) return;
            GetBankCardContent.DataBean dataBean = getReport.getData();
            if (dataBean == null) return;
            // The returned number fills the field, and the cursor moves to its end so typing
            // continues after it.
            String bankCardNumber = dataBean.getBankCardNumber();
            cardNumberEt.setText(bankCardNumber);
            cardNumberEt.setSelection(bankCardNumber.length());
        } else if (object instanceof GetAmountQuota) {
            hideProgress();
            GetAmountQuota getAmountQuota = (GetAmountQuota) object;
            GetAmountQuota.DataBean data = getAmountQuota.getData();
            if (data == null) return;
            // An empty list ends with nothing shown. A single entry of type 0 opens a
            // non-cancelable dialog whose only button leads away. A single entry of any other type
            // opens a dialog whose button listener receives that type, plus a plain cancel button.
            // Two or more entries open a list for the user to choose from.
            amountList = data.getAmountData();
            if (amountList.size() == 0) return;
            if (amountList.size() == 1) {
                if (amountList.get(0).getType() == 0) {
                    String knownException = amountList.get(0).getTypeMsg();
                    final DialogBuilder bankCardDialog = new DialogBuilder(this);
                    bankCardDialog.setTitle(knownException);
                    bankCardDialog.dialog.setCancelable(false);
                    bankCardDialog.setNeutralButton(getString(R.string.go_back), new BankCardAuthToHomeListener(this));
                    LogMessages.showWithIcon(context, R.drawable.button_common_selector, bankCardDialog);
                } else {
                    int knownMarkException = amountList.get(0).getType();
                    String knownException = amountList.get(0).getTypeMsg();
                    final DialogBuilder bankCardDialog = new DialogBuilder(this);
                    bankCardDialog.setTitle(knownException);
                    bankCardDialog.dialog.setCanceledOnTouchOutside(false);
                    bankCardDialog.setNeutralButton(getString(R.string.go_back), new BankCardAuthNavigateListener(this, knownMarkException));
                    bankCardDialog.setConfirmButton(getString(R.string.cancel), null);
                    bankCardDialog.show();
                }
            } else {
                // The list dialog uses a custom layout. Its list height is fixed before the
                // adapter is attached, and item taps go to a listener that holds the adapter.
                final DialogListAdapter adapter = new DialogListAdapter(context, amountList);
                final Dialog mCameraDialog = new Dialog(context, R.style.SelectPicPopupWindow);
                View view = LayoutInflater.from(this).inflate(R.layout.popup_dialog_select_pic, null);
                // 获取控件
                final ListView mListView = (ListView) view.findViewById(R.id.lv_comm_dialog_tip);
                TextView title = ((TextView) view.findViewById(R.id.tv_comm_dialog_title));
                TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel_id);
                setListViewHeight(mListView);
                mListView.setAdapter(adapter);
                title.setText("请根据交易金额选择银行卡认证类型");
                mCameraDialog.setContentView(view);
                cancel.setOnClickListener(new BankCardAuthDismissListener(this, mCameraDialog));
                mListView.setOnItemClickListener(new BankCardTypeItemClickListener(this, adapter));
                // 定义Dialog布局和参数
                DisplayMetrics dm = new DisplayMetrics();
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams params = mCameraDialog.getWindow().getAttributes();
                // The window is made 80% of the screen width; on a 1080-pixel-wide screen that is
                // 864 pixels.
                params.width = (int) (dm.widthPixels * 0.8);
                mCameraDialog.getWindow().setAttributes(params);
                mCameraDialog.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 123 here is the native camera's result: the captured file is uploaded under the tag
        // "bank", and the response comes back through onSuccess. A cancelled capture does nothing.
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                File file = new File(imagePath);
                showToggle(getString(R.string.loading), false);
                presenter.uploadImage(file, "bank");
            }
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) return;
                pickedBankName = data.getStringExtra("bankName");
                if (TextUtils.isEmpty(pickedBankName)) return;
                selectedBankName = pickedBankName;
                bankInfoTv.setText(pickedBankName);
            }
        } else if (requestCode == bankCardRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showToggle(getString(R.string.loading), false);
                AppUtils.recognizeBankCard(this, new File(imagePath).getAbsolutePath(),
                    new ResultCallback() {
                        @Override
                        public void onResult(Object object) {
                            hideProgress();
                            if (object instanceof BankCardResult) {
                                BankCardResult result = (BankCardResult) object;
                                // The card type is taken from the enum's ordinal: ordinal 1 maps
                                // to 储蓄卡 and ordinal 2 to 信用卡, and any other ordinal leaves the
                                // selector unchanged. A server lookup of the number follows to
                                // fill in the bank name.
                                int type = result.getBankCardType().ordinal();
                                String bankNumber = result.getBankCardNumber();
                                String bankName = result.getBankName();
                                cardNumber = bankNumber;
                                cardNumberEt.setText(bankNumber);
                                cardNumberEt.setSelection(bankNumber.length());
                                //判断bankType
                                if (type == 1) {
                                    bankTypeName = "储蓄卡";
                                    bankTypeTv.setText("储蓄卡");
                                    bankTypeTv.setTextColor(
                                        getResources().getColor(R.color.color_E33B28));
                                } else if (type == 2) {
                                    bankTypeName = "信用卡";
                                    bankTypeTv.setText("信用卡");
                                    bankTypeTv.setTextColor(
                                        getResources().getColor(R.color.color_E33B28));
                                }
                                showToggle(getString(R.string.loading), false);
                                presenter.queryBankCard(cardNumber);
                            } else {
                                String error = (String) object;
                                showMessage(error);
                            }
                            // Runs after both success and failure, so every completed recognition
                            // is reported once.
                            presenter.submitResult(3, "0");
                        }
                    });
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // Only the first denied permission is used. Its name picks the dialog text, and the
            // camera is not opened. With every permission granted, the camera starts using the
            // same ocrType choice as the click handler.
            boolean noPermissions = false;
            int permissionIndex = 0;
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    noPermissions = true;
                    permissionIndex = index;
                    break;
                }
            }
            if (noPermissions) {
                if (permissions[permissionIndex].equals(Manifest.permission.CAMERA)) {
                    permissionDialog.setTitle("相机权限已关闭，无法完成应用中此功能，建议您在设置中开启相机权限");
                } else if (permissions[permissionIndex].equals(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionDialog.setTitle("存储权限已关闭，无法完成应用中此功能，建议您在设置中开启存储权限");
                }
                permissionDialog.show();
                return;
            }
            if (ocrType == 1 || ocrType == 4) {
                startNativeCamera();
            } else {
                startOcrCamera();
            }
        }
    }

    public final void startOcrCamera() {
        // Starts license setup when licenseReady is false. Whatever the outcome, the daily
        // counting and camera launch continue in the same call.
        if (!licenseReady) {
            initOcrLicense();
        }
        //check if count is within range, if other day, just refresh
        int bankCardCount = appPrefs.getInt("baiduBankCardCount", 0);
        String oldDate = appPrefs.getString("baiduBankCardLastTime", "");
        boolean isBeforeToday = false;
        try {
            isBeforeToday = DateUtils.isBeforeToday(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (isBeforeToday) {
            bankCardCount = 0;
        }
        // Once the count reaches bankCardMaxTimes, an error dialog is shown and no camera starts.
        // With a maximum of 5, a count of 4 shows the last-attempt tip, a count of 2 shows 2 used
        // and 3 left, and a count of 0 shows nothing.
        if (bankCardCount >= bankCardMaxTimes) {
            showErrorDialog(getString(R.string.count_exhausted));
            return;
        }
        if (bankCardCount == bankCardMaxTimes - 1) {
            showMessage(String.format(getString(R.string.count_last_tips), bankCardCount));
        } else if (bankCardCount != 0) {
            showMessage(String.format(getString(R.string.count_tips), bankCardCount,
                bankCardMaxTimes - bankCardCount));
        }
        //count added
        bankCardCount++;
        appPrefs.putInt("baiduBankCardCount", bankCardCount);
        appPrefs.putString("baiduBankCardLastTime", DateUtils.formatDate("yyyy-MM-dd HH:mm:ss"));
        BankCardOcrCallback.reportOcrCount(appPrefs.getString("mobile", ""), bankCardCount,
            DateUtils.formatDate("yyyy-MM-dd HH:mm:ss"));
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("outputFilePath",
            new File(imagePath).getAbsolutePath());
        intent.putExtra("contentType",
            "bankCard");
        // The result returns with bankCardRequestCode, which sends the image to on-device
        // recognition instead of upload.
        startActivityForResult(intent, bankCardRequestCode);
    }

    /**
     * Opens the same CameraActivity with the manual native option on and the native option off. It
     * does not touch the daily counter, and its result comes back under 123, which leads to the
     * upload path.
     */
    public final void startNativeCamera() {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("outputFilePath",
            new File(imagePath).getAbsolutePath());
        intent.putExtra("nativeEnableManual", true);
        intent.putExtra("nativeEnable", false);
        intent.putExtra("contentType",
            "bankCard");
        startActivityForResult(intent, 123);
    }

}
