/*
 * Collects a bank card number for a no-card fast payment, either typed or read from a photo, has
 * the server check it and then forwards to the card-details screen. onCreate reads the amount and
 * card type from the launching intent and the payee name from preferences. It then creates the
 * BankCardPresenter that all server calls go through. The next button validates the typed number
 * locally before asking the presenter to query it. The camera button obtains storage and camera
 * permission and launches CameraClipActivity, whose returned photo path is uploaded. Presenter
 * replies of three types are handled in onSuccess, which dispatches on the reply's class.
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
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.BankCardEditText;
import com.lorsatix.pay.view.javabean.GetBankCardContent;
import com.lorsatix.pay.view.javabean.GetBankCardDetail;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.umeng.message.PushAgent;

import app.pay.presenter.BankCardPresenter;
import app.util3.AppUtils;
import app.util3.Logger;
import app.util3.PrefsHelper;
import app.view.listener.NocardActionBarListener;

import java.io.File;

public class FastPaymentNocardActivity extends BaseActivity {
    @BindView(R.id.fastpayment_actionbar)
    public ActionBarView fastPaymentActionBar;
    @BindView(R.id.money)
    public TextView moneyTv;
    @BindView(R.id.payee)
    public TextView payeeTv;
    @BindView(R.id.btn_next)
    public Button nextBtn;
    @BindView(R.id.card_number)
    public BankCardEditText cardNumberEt;
    @BindView(R.id.camera_bankcard)
    public AppCompatImageView cameraBankcard;
    /**
     * Suffix for the photo file name, also passed to the camera screen as its "name" extra.
     */
    public String cameraImageName = "bankcard.jpg";
    /**
     * One code is shared by the permission request and the camera activity result, and both
     * callbacks filter on it.
     */
    public int requestCode = 123;
    public String money;
    public String payeeName;
    public Context context;
    public PrefsHelper sharedPrefs;
    public Intent intent;
    public BankCardPresenter bankCardPresenter;
    public String cardNumber;
    /**
     * 1, the default when the extra is absent, selects the credit-card hint and 2 selects the
     * debit-card hint. Any other value leaves the layout's own hint.
     */
    public int cardType=1;

    @OnClick({R.id.btn_next,R.id.camera_bankcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:             //下一步
                // Raw text, including any spaces the card field shows. Spaces are removed only for
                // the local check, and the query below receives the text as typed.
                cardNumber = cardNumberEt.getText().toString();
                if (TextUtils.isEmpty(cardNumber) || cardNumber.equals("") || cardNumber.length()==0) {
                    showToast("信用卡卡号不能为空");
                } else if (!AppUtils.isValidBankCard(cardNumber.replace(" ",""))) {
                    showToast("银行卡号输入有误");
                } else {
                    // The loading indicator stays up until onSuccess hides it when the query reply
                    // arrives.
                    showToggle(getString(R.string.nowsearching),false);
                    bankCardPresenter.queryBankCard(cardNumber);
                }
                break;
            case R.id.camera_bankcard:                          //打开相机选取银行卡
                String state = Environment.getExternalStorageState();
                Logger.log("FastPaymentNocardActivity","state is "+state);
                // 先判断外部存储是否可用
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    File file = new File(BaseActivity.ensureDirectory(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + cameraImageName);
                    // Only the storage permission is checked here, but storage and camera are both
                    // requested. The answer comes back in onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(FastPaymentNocardActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//没有权限
                        String[] PERMISSION = new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.CAMERA};
                        ActivityCompat.requestPermissions(this,PERMISSION,requestCode);
                    } else {
                        Intent intent = new Intent(FastPaymentNocardActivity.this, CameraClipActivity.class);
                        // The camera screen gets CARD_TYPE 2 and the file name, and its reply
                        // carries the saved photo's path.
                        intent.putExtra("CARD_TYPE",2);
                        intent.putExtra("name",cameraImageName);
                        startActivityForResult(intent, requestCode);
                    }
                } else {
                    showToast("请确认已经插入SD卡");
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fastpayment_nocard2);
        ButterKnife.bind(this);
        MyApplication.getInstance();
        MyApplication.activityList.add(this);
        PushAgent.getInstance(this).onAppStart();
        context = this;
        // Kept in a field and later reused for the forward to CompleteBankcardInfoActivity, so the
        // amount, cardType and any other launching extras travel on with it.
        intent = getIntent();
        money = intent.getStringExtra("FastPaymentMoney");
        cardType = intent.getIntExtra("cardType", 1);
        sharedPrefs = PrefsHelper.getInstance();
        // Empty string when no payee name has been stored.
        payeeName = sharedPrefs.getString("dataname", "");

        setupActionBar(fastPaymentActionBar, getString(R.string.credit_card_payment), "", 2, new NocardActionBarListener(this));

        nextBtn.setFocusable(true);
        if (1 == cardType) {           //信用卡
            cardNumberEt.setHint(getString(R.string.inputyourcreditcard));
        } else if (2 == cardType) {     //借记卡
            cardNumberEt.setHint(getString(R.string.inputyourdebitcard));
        }
        moneyTv.setText(money);
        payeeTv.setText(payeeName);
        // Created last. The click handlers and callbacks below all call through this presenter and
        // rely on onCreate having run.
        bankCardPresenter = new BankCardPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes and cancelled captures are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("path");
            File file = new File(path);
            // The indicator is not hidden when the upload reply arrives. onSuccess hides it only
            // on a card detail or card content reply.
            showToggle(getString(R.string.getterbankcard),false);
            // The "bank" tag goes with the file to the presenter's upload, and the reply comes
            // back to onSuccess as an UploadImage.
            bankCardPresenter.uploadImage(file,"bank");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result decides, and that is the storage permission because it is first in
        // the requested array. A denial does nothing.
        if (requestCode == this.requestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(context, CameraClipActivity.class);
            intent.putExtra("name",cameraImageName);
            startActivityForResult(intent,this.requestCode);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        GetBankCardDetail.DataBean dataBean1;
        UploadImage uploadImage;
        String bankCardNumber;
        // instanceof picks the branch, so each reply type is handled by exactly one branch and any
        // other type is ignored.
        if (obj instanceof GetBankCardDetail) {
            hideToggle();
            GetBankCardDetail bankCardData = (GetBankCardDetail) obj;
            if (null == bankCardData) { return; }
            dataBean1 = bankCardData.getData();
            if (null == dataBean1) { return; }
            // A card type of 1 from the server is refused with a toast and the user stays on this
            // screen. Any other type continues.
            if (dataBean1.getCardType() == 1) {
                showToast("只能添加信用卡请重新输入");
            } else {
                // Extras are added to the launching intent, which setClass then retargets. finish
                // removes this screen, so going back skips it.
                intent.putExtra("from", 0);
                intent.putExtra("bankCardType", 2);
                intent.putExtra("bankName", dataBean1.getBank());
                intent.putExtra("bankCardType", dataBean1.getCardType());
                intent.putExtra("cardNumber", cardNumberEt.getText().toString());
                intent.putExtra("sbNo", dataBean1.getSbNo());
                intent.setClass(context, CompleteBankcardInfoActivity.class);
                startActivity(intent);
                finish();
            }
        } else if (obj instanceof UploadImage) {
            uploadImage = (UploadImage) obj;
            if (null == uploadImage) { return; }
            // The uploaded image's data is passed on for reporting. No indicator is hidden here,
            // so the loading state continues.
            bankCardPresenter.reportUrl(uploadImage.getData());
        } else if (obj instanceof GetBankCardContent) {
            hideToggle();
            GetBankCardContent bankCardData = (GetBankCardContent) obj;
            if (null == bankCardData) { return; }
            if (null == bankCardData.getData()) { return; }
            bankCardNumber = bankCardData.getData().getBankCardNumber();
            if (null == bankCardNumber) { return; }
            // The cursor is placed after the last character so further typing appends.
            cardNumberEt.setText(bankCardNumber);
            cardNumberEt.setSelection(bankCardNumber.length());
        }
    }
}
