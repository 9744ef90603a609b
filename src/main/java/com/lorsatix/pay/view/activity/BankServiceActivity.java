/*
 * Shows one bound bank card and its services: details, unbinding, the bank's hot line, and turning
 * quick pay on or off. onCreate reads the card id, name, type and hot line number from the
 * launching intent, sets up click listeners and builds a reusable unbind dialog. onResume queries
 * the server for the card each time the screen comes back. onSuccess, the PayCallback method,
 * fills the views and fields from a GetBankCardOne reply and handles unbind, quick pay opening and
 * quick pay closing replies, telling them apart by class. The quick pay button's text serves as
 * its state, and onClick compares it with the open and close labels to pick an action.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.BankCardBindJHV3;
import com.lorsatix.pay.view.javabean.GetBankCardOne;
import com.lorsatix.pay.view.javabean.JHV3Unbind;
import com.lorsatix.pay.view.javabean.UnbindBankCard;
import com.umeng.message.PushAgent;

import app.util.AppUtils;

import app.net.callback.ActionListener;
import app.api.ApiUrls;
import app.dialog2.DialogBuilder;
import app.pay.callback.BankCardService;
import app.pay.callback.BankCardOneCallback;
import app.pay.presenter.BankCardPresenter;
import app.util3.HttpHelper;
import app.util3.Logger;
import app.pay.password.PayCallback;
import app.view.listener.BankServiceCardUnbindTask;
import app.view.listener.BankServiceFinishCallback;
import app.view.listener.BankServiceListener;

/**
 * Description: 银行卡服务页面
 */

public class BankServiceActivity extends BaseActivity implements PayCallback, View.OnClickListener {
    /**
     * Request code for the CALL_PHONE permission prompt; onRequestPermissionsResult places the
     * call only for this code.
     */
    public static int REQUEST_CODE_CALL_PHONE = 100;
    /**
     * Tag passed to Logger.
     */
    public String className = BankServiceActivity.class.getName();
    /**
     * The launching intent, reused as the intent for the next screen, so screens started from here
     * also get every extra this one received.
     */
    public Intent intent;
    @BindView(R.id.bank_logo_iv)
    public ImageView bankLogoIv;
    @BindView(R.id.bank_name_tv)
    public TextView bankNameTv;
    @BindView(R.id.type_tv)
    public TextView typeTv;
    @BindView(R.id.last_number_tv)
    public TextView lastNumberTv;
    @BindView(R.id.bank_info_linear)
    public LinearLayout bankInfoLinear;
    @BindView(R.id.service_btn)
    public Button serviceBtn;
    @BindView(R.id.unbind_btn)
    public Button unbindBtn;
    @BindView(R.id.hot_line_btn)
    public Button hotLineBtn;
    @BindView(R.id.bank_service_action_bar)
    public ActionBarView bankServiceActionBar;
    @BindView(R.id.close_quick_pay)
    public Button closeQuickPay;
    /**
     * Built when the user confirms a call, and kept in a field so onRequestPermissionsResult can
     * start it once the permission is granted.
     */
    public Intent callIntent;
    /**
     * The empty-string defaults apply only until onCreate assigns these fields; getStringExtra
     * returns null for a missing extra, so bankCardId, bankName and bankTel can become null.
     */
    public String bankCardId = "";
    public String bankName = "";
    public int cardType = 0;
    public String cardTypeStr = "";
    /**
     * This field and the province, city, full bank name and sbNo fields below are filled only by
     * onSuccess and passed on when the info row is tapped, so a tap before the reply sends empty
     * strings.
     */
    public String bankCardNumber = "";
    public String bankTel = "";
    public String provinceName = "";
    public String cityName = "";
    public String bankAllName = "";
    public String sbNo = "";
    /**
     * Presenter whose service sends the card query in onResume and whose bindBankCard sends the
     * quick pay opening request.
     */
    public BankCardPresenter presenter10;
    /**
     * Unbind confirmation dialog, built once in onCreate and shown again on each unbind tap.
     */
    public DialogBuilder dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_service);
        ButterKnife.bind(this);
        MyApplication.getInstance();
        // Adds this screen to the application's shared static activity list.
        MyApplication.activityList.add(this);
        //友盟推送-统计App启动数据
        PushAgent.getInstance(this).onAppStart();
        setupActionBar(bankServiceActionBar,getString(R.string.bank_service),"",2,new BankServiceFinishCallback(this));
        serviceBtn.setOnClickListener(this);
        bankInfoLinear.setOnClickListener(this);
        unbindBtn.setOnClickListener(this);
        hotLineBtn.setOnClickListener(this);
        closeQuickPay.setOnClickListener(this);
        // The neutral button runs the unbind task with this activity; the confirm button, labelled
        // cancel, has no action attached.
        dialog = new DialogBuilder(this);
        dialog.setTitleRes(R.string.dialog_help_message);
        dialog.setNeutralButton(getString(R.string.store_immediately_contact),new BankServiceCardUnbindTask(this));
        dialog.setConfirmButton(getString(R.string.cancel), null);
        // appContext is used from here on for string lookups and as the source of the intents
        // started later.
        appContext = this;
        intent = getIntent();
        bankCardId = intent.getStringExtra("bankCardId");
        bankName = intent.getStringExtra("bankName");
        // 2 means credit card; any other value, including the default 0 for a missing extra, means
        // debit card. cardTypeStr is set only here, so BankcardInfoActivity receives the intent's
        // type even after onSuccess changes typeTv.
        cardType = intent.getIntExtra("cardType", 0);
        if (cardType == 2) {
            cardTypeStr = getString(R.string.credit_card);
        } else {
            cardTypeStr = getString(R.string.debit_card);
        }
        bankTel = intent.getStringExtra("bankTel");
        intent.getStringExtra("mobileNumber");
        presenter10 = new BankCardPresenter(BankServiceActivity.this);
        // With no hot line number the button is hidden; onClick also shows a toast if it is tapped
        // without a number.
        if (TextUtils.isEmpty(bankTel)) {
            hotLineBtn.setVisibility(View.GONE);
        } else {
            hotLineBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.log(className, "onRequestPermissionsResult(); requestCode = " + requestCode);
        // An empty grant array, which a cancelled prompt can give, or a denial leaves the call
        // unplaced and shows no message.
        if (requestCode == REQUEST_CODE_CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(callIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the card every time the screen resumes and skips the request when the presenter
        // has no service.
        BankCardService bankCardService = presenter10.bankCardService;
        if (bankCardService != null) {
            BankCardService service = bankCardService;
            JSONObject params = new JSONObject();
            params.put("bankCardId", bankCardId);
            // The query sends only bankCardId.
            HttpHelper.sendJson(ApiUrls.GET_BANK_CARD_ONE, params, new BankCardOneCallback(service, service.listener));
        }
    }

    @Override
    public void onSuccess(Object t) {
        // The loading indicator is hidden before the type check, so it goes away for every reply
        // type, including types this method ignores.
        hideLoading();
        if (t instanceof GetBankCardOne) {
            GetBankCardOne getBankCardOne = (GetBankCardOne) t;
            if (getBankCardOne != null) {
                GetBankCardOne.DataBean dataBean = getBankCardOne.getData();
                if (dataBean != null) {
                    dataBean.getMobile();
                    bankCardNumber = dataBean.getCardNum();
                    // The logo is chosen from the card's sbNo, not from the bank name.
                    int logoRid = AppUtils.getBankLogoResId(appContext, dataBean.getSbNo());
                    bankLogoIv.setImageResource(logoRid);
                    cardType = dataBean.getCardType();
                    if (cardType == 2) {
                        typeTv.setText(getString(R.string.credit_card));
                    } else {
                        typeTv.setText(getString(R.string.debit_card));
                    }
                    String cardNum = dataBean.getCardNum();
                    String lastStr = "";
                    // Keeps the last four characters, so a card number "6222021234567890" gives
                    // "7890"; a null or empty number leaves an empty string in the label.
                    if (!TextUtils.isEmpty(cardNum)) {
                        lastStr = cardNum.substring(cardNum.length() - 4, cardNum.length());
                    }
                    lastNumberTv.setText(String.format(getString(R.string.card_str), lastStr));
                    unbindBtn.setVisibility(View.VISIBLE);
                    // A status of 1 shows the quick pay button and 0 hides it; any other value
                    // leaves its visibility as it was.
                    if (dataBean.getJhv3YLKJStatus() == 1) {
                        closeQuickPay.setVisibility(View.VISIBLE);
                    } else if (dataBean.getJhv3YLKJStatus() == 0) {
                        closeQuickPay.setVisibility(View.GONE);
                    }
                    // The server's name replaces the one from the intent only when it is
                    // non-empty, so an empty reply keeps the name the screen was launched with.
                    if (!TextUtils.isEmpty(dataBean.getBankName())) {
                        bankName = dataBean.getBankName();
                    }
                    bankNameTv.setText(bankName);
                    // Stored for the info screen started from onClick.
                    provinceName = dataBean.getProvinceName();
                    cityName = dataBean.getCityName();
                    bankAllName = dataBean.getBankAllName();
                    sbNo = dataBean.getSbNo();
                }
            }
        } else if (t instanceof UnbindBankCard) {
            //解绑银行卡成功
            finish();
        } else if (t instanceof BankCardBindJHV3) {
            BankCardBindJHV3 bindJHV3 = (BankCardBindJHV3) t;
            // A non-empty unionPayHtml hands off to DredgeActivity; otherwise, including when data
            // is null, quick pay counts as opened at once.
            if (bindJHV3.getData()!=null) {
                String unionPayHtml = bindJHV3.getData().getUnionPayHtml();
                if (!TextUtils.isEmpty(unionPayHtml)) {
                    Bundle bundle = new Bundle();
                    // The received intent is retargeted with its extras kept and gets the HTML
                    // plus dredgeType 1; the empty bundle adds nothing, and this screen finishes
                    // so going back does not return here.
                    intent.setClass(appContext, DredgeActivity.class);
                    intent.putExtra("unionPayHtml",unionPayHtml);
                    intent.putExtra("dredgeType", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    //开通成功
                    showToast("开通支付成功");
                    // Switching the text to the close label is what makes the next tap on this
                    // button offer closing instead of opening.
                    closeQuickPay.setText(appContext.getString(R.string.close_fast_pay));
                }
            } else {
                //开通成功
                showToast("开通支付成功");
                closeQuickPay.setText(appContext.getString(R.string.close_fast_pay));
            }
        } else if (t instanceof JHV3Unbind) {
            // The reply's content is not read; any JHV3Unbind reply hides the button.
            JHV3Unbind unbind = (JHV3Unbind) t;
            showToast("关闭成功");
            closeQuickPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_info_linear:
                // Sends the values gathered by onSuccess along with the intent's original extras;
                // cardTypeStr reflects the launching intent, not the reply.
                intent.setClass(appContext, BankcardInfoActivity.class);
                intent.putExtra("bankCardNumber", bankCardNumber);
                intent.putExtra("cardTypeStr", cardTypeStr);
                intent.putExtra("bankName", bankName);
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("cityName", cityName);
                intent.putExtra("bankAllName", bankAllName);
                intent.putExtra("sbNo", sbNo);
                startActivity(intent);
                break;
            case R.id.unbind_btn:
                //解绑银行卡
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case R.id.hot_line_btn:
                // With no number, a toast says there is no hot line and no dialog opens.
                if (TextUtils.isEmpty(bankTel)) {
                    showToast(getString(R.string.no_hot_line_telephone));
                    return;
                }
                DialogBuilder dialogBuilder = new DialogBuilder(this);
                dialogBuilder.setTitle(bankTel);
                dialogBuilder.setNeutralButton(getString(R.string.call), new ActionListener() {
                    @Override
                    public void onAction() {
                        // ACTION_CALL places the call directly and needs CALL_PHONE; without that
                        // permission the intent is only stored and the permission is requested,
                        // and onRequestPermissionsResult starts it once granted.
                        callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + bankTel));
                        // check permission
                        if (ContextCompat.checkSelfPermission(BankServiceActivity.this.getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            androidx.core.app.ActivityCompat.requestPermissions(BankServiceActivity.this,
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    REQUEST_CODE_CALL_PHONE);
                        } else {
                            startActivity(callIntent);
                        }
                    }
                });
                dialogBuilder.setConfirmButton(getString(R.string.cancel), null);
                dialogBuilder.show();
                break;
            case R.id.close_quick_pay:
                // The button's current text decides the action: the open label shows a waiting
                // message and sends the opening request for bankCardId, the close label asks for
                // confirmation first, and any other text does nothing.
                if (closeQuickPay.getText().toString().equals(appContext.getString(R.string.open_fast_pay))) {
                    showToggle(getString(R.string.opening_please_wait), false);
                    presenter10.bindBankCard(bankCardId, "");
                } else if (closeQuickPay.getText().toString().equals(appContext.getString(R.string.close_fast_pay))) {
                    DialogBuilder builder = new DialogBuilder(this);
                    builder.setTitle("关闭后快捷支付功能将不可用");
                    // Touching outside does not dismiss this confirmation, so it closes only
                    // through its buttons or back.
                    builder.dialog.setCanceledOnTouchOutside(false);
                    // Confirming hands the closing step to BankServiceListener, built with this
                    // activity.
                    builder.setNeutralButton("确认关闭", new BankServiceListener(this));
                    builder.setConfirmButton(getString(R.string.cancel),null);
                    builder.show();
                }
                break;
        }
    }
}
