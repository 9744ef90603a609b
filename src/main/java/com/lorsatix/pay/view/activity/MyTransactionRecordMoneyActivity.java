/*
 * Collects a payment amount for a merchant and checks it against per-transaction limits fetched
 * from the server. It then either returns the amount in cents to the caller or, when the stored
 * mid_img flag is 3, requests an aggregate payment QR code and opens the QR display screen.
 * onCreate reads merchant data from preferences and the launching intent, starts the limit request
 * and shows a loading indicator, while onSuccess receives each server result and branches on its
 * type. The limit result configures the amount field, its hint and filter, and the optional
 * auto-settlement section, and onViewClicked validates the amount and drives the QR and settlement
 * requests. The inputMoney, userMergePayOut and intent fields carry state from the click handler
 * to later results.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.CircleImageView;
import com.lorsatix.pay.view.javabean.BeanUtils;
import com.lorsatix.pay.view.javabean.GetPayMoneyLimit;
import com.lorsatix.pay.view.javabean.JHYLQRCode;
import com.lorsatix.pay.view.javabean.SetUserMergePayOut;
import com.squareup.picasso.Picasso;

import app.util2.LogMessages;
import app.presenter.contract.RefreshableView;
import app.pay.callback.GetPayMoneyLimitHandler;
import app.pay.callback.PrefsSystemApi;
import app.pay.callback.QrCodeHandler;
import app.pay.callback.PosPresenter;
import app.api.ApiUrls;
import app.pay.net.contract.PayCallbackP;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.BankCardPresenter2;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.PayRecordPresenter;
import app.pay.core.util.AmountInputFilter;
import app.util3.MoneyFormatter;
import app.util3.HttpHelper;
import app.view.listener.MyTransactionRecordMoneyCloseCallback;

/**
 * 描述：二维码收款页面
 */
public class MyTransactionRecordMoneyActivity extends BaseActivity {

    @BindView(R.id.receipt_type_layout)
    public ActionBarView paymentActionBar;//此页面上方自定义actionBar
    @BindView(R.id.time_btn)
    public CircleImageView scanUserInfoIv;//商户头像
    @BindView(R.id.time_et)
    public TextView scanUserNameTv;//商户名称
    @BindView(R.id.reconnect_btn)
    public EditText paymentMoneyEv;//钱数输入
    @BindView(R.id.receipt_type_tv)
    public Button paymentAffirmBtn;//创建收款码按钮
    @BindView(R.id.sn_et)
    public EditText remarksEt;//备注内容
    @BindView(R.id.description_tv)
    public TextView dateTv;//费率
    @BindView(R.id.selectName)
    public LinearLayout rateLayout;//费率
    @BindView(R.id.select)
    public TextView quotaSettlementTv;//限额自动结算的title
    @BindView(R.id.scanning_progressBar)
    public Switch quotaSettlementBtn;//是否自动结算的开关
    @BindView(R.id.search_btn)
    public ImageView quotaSettlementNextBtn;//下一步按钮
    @BindView(R.id.secondary)
    public TextView quotaSettlementNextTv;//下一步按钮
    @BindView(R.id.scanning_progress_bar)
    public TextView quotaSettlementContentTv;//限额自动结算的内容
    @BindView(R.id.search_bar_container)
    public LinearLayoutCompat quotaSettlementLl;

    public String logoUrl = "";//商户头像
    public String dataName = "";//商户名称
    public String initialMoney = "";//钱数输入
    public String moneyStr;
    /**
     * Limits are in cents, the same unit as inputMoney; both stay 0 until the limit result
     * arrives.
     */
    public int maxMoney;//单笔收款最大金额
    public int minMoney;//单笔收款最小金额
    /**
     * Set on confirm and kept so the later QR result can forward it as moneyInt.
     */
    public int inputMoney;//输入的钱数
    public int xwshId;
    public int midImgType;
    /**
     * The launching intent is reused: its extras are read in onCreate, then it is either returned
     * as the result or retargeted to the QR screen.
     */
    public Intent intent;
    public String merchantName;//商户名称
    public String rateStr;
    /**
     * Starts as 0, takes the server value from the limit response and then follows the switch; it
     * is sent as mergePayOut with the QR request and to queryMergePay.
     */
    public int userMergePayOut = 0;//是否开启限额自动结算功能(1:是,0:否)
    /**
     * Consulted only in aggregate mode (midImgType 3), where 0 hides the whole settlement section.
     */
    public int sysMergePayOut = 0;//是否显示限额自动结算功能(1:是,0:否)
    /**
     * Server-supplied texts for the on and off switch states; when one is empty, a built-in
     * default sentence is shown instead.
     */
    public String quotaSettlementOnMsg;
    public String quotaSettlementOffMsg;
    /**
     * Created in onCreate: the limit request goes through qrCodePresenter's model, the QR request
     * through transferPresenter's model and the settlement change through settlementPresenter,
     * with results handled in onSuccess.
     */
    public BankCardPresenter2 qrCodePresenter;
    public PayCallbackP settlementPresenter;
    public PayCallbackL transferPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_transaction_record_money);
        ButterKnife.bind(this);
        intent = getIntent();
        qrCodePresenter = new BankCardPresenter2(this);
        settlementPresenter = new PayRecordPresenter(this);
        transferPresenter = new PayPresenter(this);
        logoUrl = appPrefs.getString("logurl","");
        dataName = appPrefs.getString("dataname","");
        midImgType = appPrefs.sharedPrefs.getInt("mid_img",0);
        moneyStr = intent.getStringExtra("moneyStr");
        xwshId  = intent.getIntExtra("xwshId",0);
        intent.getIntExtra("moneyReceivingType",0);
        merchantName = intent.getStringExtra("merchantName");
        quotaSettlementOffMsg = appPrefs.sharedPrefs.getString("APP_Pqrcode_SPANBalance_LBLmsg1  ","");
        quotaSettlementOnMsg = appPrefs.sharedPrefs.getString("APP_Pqrcode_SPANBalance_LBLmsg2  ","");
        // An empty stored title leaves the layout's own text in place.
        String quotaSettlementTitle = appPrefs.sharedPrefs.getString("APP_Pqrcode_SPANBalance_LBLtitle ","");
        if(!TextUtils.isEmpty(quotaSettlementTitle)){
            quotaSettlementTv.setText(quotaSettlementTitle);
        }
        // The indicator stays up until onSuccess calls hideToggle.
        showToggle(getString(R.string.loading),false);
        //获取单笔限额
        String custData = appPrefs.sharedPrefs.getString("home_cust_data","");
        PrefsSystemApi limitModel = qrCodePresenter.presenter;
        // The limit request is sent only when the presenter exposes a model, and its handler is
        // given that model's listener.
        if (limitModel != null){
            JSONObject limitParams = LogMessages.jsonOf("zdBusChannelId", custData);
            HttpHelper.sendJson(ApiUrls.PAY_MONEY_LIMIT, limitParams, new GetPayMoneyLimitHandler(limitModel, limitModel.listener));
        }

        setupActionBar(paymentActionBar,
                getString(R.string.money_receiving_qrcode),
                "",
                1,
                new MyTransactionRecordMoneyCloseCallback(this));

        // midImgType 3 selects aggregate mode, which also shows the remarks, rate and settlement
        // controls and changes what the confirm button does.
        if (midImgType == 3){
            paymentActionBar.setTitleText("聚合收款码");
        }

    }

    @Override
    public void onSuccess(Object data) {
        hideToggle();
        if (data instanceof GetPayMoneyLimit){//获取单笔限额
            GetPayMoneyLimit.DataBean dataBean = ((GetPayMoneyLimit) data).getData();
            // A missing data body leaves the limits and all views unchanged.
            if (dataBean == null){
                return;
            }
            maxMoney = dataBean.getMaxMoney();
            minMoney = dataBean.getMinMoney();
            rateStr = dataBean.getRateStr();
            sysMergePayOut = dataBean.getSysMergePayOut();
            userMergePayOut = dataBean.getUserMergePayOut();
            //设置金额输入框的提示内容
            SpannableString paymentEvHint = new SpannableString(
                    LogMessages.newBuilderWith("单笔")
                            .append(minMoney/100)
                            .append("-")
                            .append(maxMoney/100)
                            .toString());
            paymentMoneyEv.setHint(paymentEvHint);

            //判断商户头像地址
            if(!TextUtils.isEmpty(logoUrl)){
                Picasso picasso = Picasso.get();
                LogMessages.loadImagePlaceholder(picasso,logoUrl,R.drawable.user_default_head,R.drawable.user_default_head)
                        .into(scanUserInfoIv);
            }else {
                scanUserInfoIv.setImageResource(R.drawable.user_default_head);
            }
            //商户名
            if(!TextUtils.isEmpty(dataName)){
                // The name is set only when dataname is stored; in that case a non-empty
                // merchantName from the intent wins over it.
                if (!TextUtils.isEmpty(merchantName)){
                    scanUserNameTv.setText(merchantName);
                }else {
                    scanUserNameTv.setText(dataName);
                }

            }
            //设置EditText内容
            //下一步按钮以及启用状态
            if(initialMoney != null && !initialMoney.equals("")){
                paymentMoneyEv.setText(initialMoney);
            }
            // The confirm button state is set once here from the text the field already holds,
            // before bindAmountWatcher is attached.
            if(!LogMessages.isTextEmpty(paymentMoneyEv)){
                paymentAffirmBtn.setEnabled(true);
                paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_enabled);
            }else {
                paymentAffirmBtn.setEnabled(false);
                paymentAffirmBtn.setBackgroundResource(R.drawable.common_button_disabled);
            }
            bindAmountWatcher(paymentMoneyEv,paymentAffirmBtn);
            //按单笔最大金额限制输入
            Double maxMoneyD = Double.parseDouble(MoneyFormatter.formatMoney(maxMoney).replace(".00",""));
            AmountInputFilter mFilter = new AmountInputFilter(this,maxMoneyD);
            InputFilter[] filtersMoney = new InputFilter[]{mFilter};
            paymentMoneyEv.setFilters(filtersMoney);
            //点收款后的返回
            if (!TextUtils.isEmpty(moneyStr)){
                paymentMoneyEv.setText(moneyStr);
            }
            //显示是否自动结算
            if (midImgType == 3){
                remarksEt.setVisibility(View.VISIBLE);
                // When the section is visible, the switch and message mirror the server's
                // userMergePayOut: 1 means checked with the on text, any other value means
                // unchecked with the off text.
                if (sysMergePayOut == 0){//不显示
                    quotaSettlementLl.setVisibility(View.GONE);
                }else {
                    quotaSettlementLl.setVisibility(View.VISIBLE);
                    if (userMergePayOut == 1){
                        quotaSettlementBtn.setChecked(true);
                        if (!TextUtils.isEmpty(quotaSettlementOnMsg)){
                            quotaSettlementContentTv.setText(quotaSettlementOnMsg);
                        }else {
                            quotaSettlementContentTv.setText("收款成功后，可在余额中自行结算");
                        }
                    }else{
                        quotaSettlementBtn.setChecked(false);
                        if (!TextUtils.isEmpty(quotaSettlementOffMsg)){
                            quotaSettlementContentTv.setText(quotaSettlementOffMsg);
                        }else {
                            quotaSettlementContentTv.setText("收款成功后，系统自动即时结算");
                        }
                    }
                }
            }
            //费率
            if (!TextUtils.isEmpty(rateStr)){
                // The rate row appears only in aggregate mode with a non-empty rateStr.
                if (midImgType == 3){
                    dateTv.setText(rateStr);
                    rateLayout.setVisibility(View.VISIBLE);
                }
            }

        }else if (data instanceof JHYLQRCode){//获取聚合二维码
            // Reply to the confirm click in aggregate mode; the launching intent is retargeted to
            // the QR screen, so it still carries its original extras alongside these.
            JHYLQRCode.DataBean dataBean = ((JHYLQRCode) data).getData();
            if (dataBean == null){
                return;
            }
            dataBean.getCode_img_url();
            String codeUrl = dataBean.getCode_url();
            String desc = dataBean.getTitle();
            intent.setClass(this,UnionPayQRcodeActivity.class);
            intent.putExtra("pay_type","pay_qrcode_type_ju_he");
            intent.putExtra("moneyInt",inputMoney);
            intent.putExtra("url",codeUrl);
            intent.putExtra("desc",desc);
            intent.putExtra("payOrderIdStr",dataBean.getPayOrderId());
            intent.putExtra("orderType",dataBean.getOrderType());
            startActivity(intent);
        }else if (data instanceof SetUserMergePayOut){//聚合是否限额自动结算
            // The result is read through its BeanUtils supertype, and alert types 1 and 2 show no
            // message here.
            BeanUtils beanUtils = (SetUserMergePayOut) data;
            //alertType 为 1、2 以外时直接提示msg
            if(beanUtils.getAlertType() != 1 && beanUtils.getAlertType() != 2){
                showMessage(beanUtils.getMsg());
            }
            // Hiding the next controls marks the switch change as submitted; the switch click
            // shows them again.
            quotaSettlementNextBtn.setVisibility(View.GONE);
            quotaSettlementNextTv.setVisibility(View.GONE);
            hideToggle();
        }

    }
    /**
     * A click on the merchant name view reaches the default branch and does nothing.
     */
    @OnClick({R.id.scan_user_name_tv, R.id.payment_affirm_btn, R.id.quota_settlement_btn, R.id.quota_settlement_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payment_affirm_btn:
                inputMoney = Integer.valueOf(MoneyFormatter.parseAmount(paymentMoneyEv.getText().toString()));//金额字符串转为以分为单位的整型
                // Only the minimum is checked here, because the input filter bounds the maximum
                // while typing; with minMoney 100, an input of 0.50 becomes 50 and is rejected.
                if (inputMoney < minMoney){
                    showMessage(String.format(getString(R.string.min_money_tips_str),MoneyFormatter.formatMoney(minMoney)));
                }else {
                    if (midImgType == 3){
                        showToggle(getString(R.string.loading),false);
                        String custData = appPrefs.sharedPrefs.getString("home_cust_data","");
                        float latitude = appPrefs.sharedPrefs.getFloat("latitude",0.0F);
                        float longitude = appPrefs.sharedPrefs.getFloat("longitude",0.0F);
                        String province = appPrefs.sharedPrefs.getString("province","");
                        String city = appPrefs.sharedPrefs.getString("city","");
                        RefreshableView qrCodeModel = ((PayPresenter) transferPresenter).model;
                        // The QR request needs the presenter's model; when it is null, nothing is
                        // sent.
                        if (qrCodeModel != null){
                            PosPresenter modelImpl = (PosPresenter) qrCodeModel;
                            // The body holds the amount in cents, the channel, the location from
                            // preferences (0 or empty when unset) and the current settlement
                            // choice.
                            JSONObject params = new JSONObject();
                            params.put("jhxwsh_id", Integer.valueOf(xwshId));
                            params.put("total_fee", Integer.valueOf(inputMoney));
                            params.put("zdBusChannelId", custData);
                            params.put("body", "自选商品");
                            params.put("latItude", Float.valueOf(latitude));
                            params.put("longItude", Float.valueOf(longitude));
                            params.put("province", province);
                            params.put("city", city);
                            params.put("country", modelImpl.prefs.sharedPrefs.getString("country",""));
                            params.put("mergePayOut", Integer.valueOf(userMergePayOut));
                            HttpHelper.sendJson(ApiUrls.MERGE_PAY_QRCODE, params, new QrCodeHandler(modelImpl, modelImpl.listener));
                        }
                    }else {
                        // Outside aggregate mode, the amount in cents goes back to the caller on
                        // the launching intent.
                        intent.putExtra("moneyInt",inputMoney);
                        setResult(RESULT_OK, intent);
                        MyTransactionRecordMoneyActivity.this.finish();
                    }

                }
                break;
            case R.id.quota_settlement_btn:
                // Only the local choice and its text change here; the server is updated when the
                // next button is pressed.
                if (quotaSettlementBtn.isChecked()){
                    userMergePayOut = 1;
                    if (!TextUtils.isEmpty(quotaSettlementOnMsg)){
                        quotaSettlementContentTv.setText(quotaSettlementOnMsg);
                    }else {
                        quotaSettlementContentTv.setText("收款成功后，可在余额中自行结算");
                    }
                }else {
                    userMergePayOut = 0;
                    if (!TextUtils.isEmpty(quotaSettlementOffMsg)){
                        quotaSettlementContentTv.setText(quotaSettlementOffMsg);
                    }else {
                        quotaSettlementContentTv.setText("收款成功后，系统自动即时结算");
                    }
                }
                quotaSettlementNextBtn.setVisibility(View.VISIBLE);
                quotaSettlementNextTv.setVisibility(View.VISIBLE);
                break;
            case R.id.quota_settlement_next_btn:
                // Sends the switch choice; the SetUserMergePayOut branch of onSuccess handles the
                // reply and hides the next controls.
                showToggle(getString(R.string.loading),false);
                ((PayRecordPresenter) settlementPresenter).queryMergePay(userMergePayOut,1);
                break;
            default:
                break;
        }
    }
}
