/*
 * Collects a receiver name, phone number, province and city, street address and POS pay type,
 * checks them, and posts the address to the server before opening UnionPayQRcodeActivity with the
 * returned order. onCreate prefills name and phone from appPrefs, reads amounts and type flags
 * from the launching intent, and requests the pay-type list. onSuccess receives server replies and
 * branches on their class: the pay-type list, the province list, an order built from the address,
 * or a submitted payment. The launching intent is kept in a field and reused, so extras from the
 * original launch travel on with every later start. Province and city are picked in CityActivity
 * under request 101 and the pay type in BusinessCategoryActivity under 102.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GeneratePOSOrder;
import com.lorsatix.pay.view.javabean.GetBankProvinceName;
import com.lorsatix.pay.view.javabean.GetJHPayType;
import com.lorsatix.pay.view.javabean.SubmitPosMoney;

import androidx.core.content.ContextCompat;

import app.util2.LogMessages;
import app.api.ApiUrls;
import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.presenter.contract.RefreshableView;
import app.pay.callback.PayApiClient;
import app.pay.callback.GeneratePosOrderCallback;
import app.pay.callback.BankCardService;
import app.pay.callback.GetBankProvinceNameHandler;
import app.pay.callback.PosPresenter;
import app.pay.callback.PayTypeHandler;
import app.pay.net.contract.PayCallbackL;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.PayPosDeviceCancelListener;
import app.view.listener.PayPosDeviceCloseCallback;
import app.core.pay.util.HttpHelper;
import app.util3.MoneyFormatter;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Pattern;

public class PayPOSDeviceActivity extends BaseActivity {
    /**
     * Launch flag read from the intent in onCreate and passed on to UnionPayQRcodeActivity only
     * when a GeneratePOSOrder reply carries data.
     */
    public int aginPosType;
    public String cityName;
    @BindView(R.id.chooseCityIv)
    public ImageView chooseCityIv;
    @BindView(R.id.chooseCityTv)
    public TextView chooseCityTv;
    @BindView(R.id.choosePayPosTv)
    public TextView choosePayPosTv;
    public Context context;
    /**
     * Amounts from the launching intent, 0 when absent; 0 hides the matching display in onCreate,
     * and money is what the SubmitPosMoney branch forwards as myMoney.
     */
    public int money;
    public String mobile;
    @BindView(R.id.payPosDeviceBar)
    public ActionBarView payPosDeviceBar;
    @BindView(R.id.payPosModleEt)
    public EditText payPosModleEt;
    @BindView(R.id.payPosMoneyTv)
    public TextView payPosMoneyTv;
    @BindView(R.id.payPosNameEt)
    public EditText payPosNameEt;
    @BindView(R.id.payPosRealMoneyTv)
    public TextView payPosRealMoneyTv;
    @BindView(R.id.payPosSiteEt)
    public EditText payPosSiteEt;
    @BindView(R.id.payTypeLl)
    public LinearLayout payTypeLl;
    public String phoneNumber;
    /**
     * provinceName and cityName stay null until the city picker returns RESULT_OK, and are posted
     * as they are with the address.
     */
    public String provinceName;
    public String receiverName;
    public int realMoney;
    public String userName;
    /**
     * Each presenter is built with this activity. payPresenter fetches provinces, addressPresenter
     * posts the address and payPosPresenter fetches pay types; their model fields are later cast
     * to concrete classes, so each must keep the class it is built with in onCreate.
     */
    public BankCardPresenter payPresenter;
    public String cityText;
    public String address;
    public Intent intent;
    public PayCallbackP addressPresenter;
    public PayCallbackL payPosPresenter;
    /**
     * Null until a GetJHPayType reply arrives; onViewClicked hands it unchanged to
     * BusinessCategoryActivity.
     */
    public List<GetJHPayType.RowsBean> payPosTypeRows;
    /**
     * Value and name of the first pay-type row, used as the default type; they stay 0 and null if
     * the list never arrived or was empty.
     */
    public int payPosType;
    public String payPosTypeName;
    /**
     * Only the value 1 runs the amount display setup in onCreate; any other value leaves both
     * amount views as the layout defines them.
     */
    public int applyForType;

    // Lets listeners outside this class show the exit confirmation.
    public static void requestExit(PayPOSDeviceActivity activity, String message) {
        activity.showExitDialog(message);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pay_pos_device);
        ButterKnife.bind(this);
        // Saved name and phone, defaulting to empty, prefill the inputs further down only when
        // non-empty.
        userName = BaseActivity.appPrefs.getString("userName ", "");
        mobile = BaseActivity.appPrefs.getString("mobile", "");
        this.payPresenter = new BankCardPresenter(this);
        this.addressPresenter = new PayRecordPresenter(this);
        this.intent = getIntent();
        this.context = this;
        this.payPosPresenter = new PayPresenter(this);
        this.applyForType = this.intent.getIntExtra("applyForType", 0);
        this.aginPosType = this.intent.getIntExtra("aginPosType", 0);
        this.money = this.intent.getIntExtra("money", 0);
        this.realMoney = this.intent.getIntExtra("realMoney", 0);
        // The pay-type request is made only when the presenter has a model; otherwise no default
        // type is shown and payPosTypeRows stays null.
        RefreshableView payPosModel = ((PayPresenter) this.payPosPresenter).model;
        if (payPosModel != null) {
            PosPresenter payPosModelImpl = (PosPresenter) payPosModel;
            HttpHelper.request(ApiUrls.payPosTypeUrl, new PayTypeHandler(payPosModelImpl, payPosModelImpl.listener));
        }
        if (this.applyForType == 1) {
            // A money of 0 hides the original-price text with INVISIBLE, which keeps its space,
            // while a realMoney of 0 removes the whole payTypeLl with GONE.
            if (this.money != 0) {
                this.payPosMoneyTv.setVisibility(View.VISIBLE);
                this.payPosMoneyTv.setText(LogMessages.startWith("¥").append(MoneyFormatter.formatMoney(this.money)).toString());
            } else {
                this.payPosMoneyTv.setVisibility(View.INVISIBLE);
            }
            if (this.realMoney != 0) {
                this.payPosRealMoneyTv.setText(LogMessages.startWith("¥").append(MoneyFormatter.formatMoney(this.realMoney)).toString());
            } else {
                this.payTypeLl.setVisibility(View.GONE);
            }
        }
        // Strike through the original price
        this.payPosMoneyTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (!TextUtils.isEmpty(this.userName)) {
            this.payPosNameEt.setText(this.userName);
        }
        if (!TextUtils.isEmpty(this.mobile)) {
            this.payPosModleEt.setText(this.mobile);
        }
        setupActionBar(this.payPosDeviceBar, "添加收货地址", "", 2, new PayPosDeviceCancelListener(this));
        this.payPosDeviceBar.hideRightTvBtn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 101 is the city picker started from onSuccess, and 102 is the pay type picker
        // started from onViewClicked. intent is read only when resultCode is RESULT_OK, since
        // a cancelled picker may return no data.
        if (requestCode != 101) {
            if (requestCode == 102 && resultCode == RESULT_OK) {
                String stringExtra = intent.getStringExtra("categoryTypeStr");
                intent.getIntExtra("payPosDeviceType", 0);
                this.choosePayPosTv.setText(stringExtra);
                return;
            }
            return;
        }
        if (resultCode == RESULT_OK) {
            this.provinceName = intent.getStringExtra("provinceName");
            this.cityName = intent.getStringExtra("cityName");
            this.chooseCityTv.setTextColor(ContextCompat.getColor(this, R.color.text_chosen));
            LogMessages.appendAndSetText(new StringBuilder().append(this.provinceName).append("/"), this.cityName, this.chooseCityTv);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back asks for confirmation instead of closing, and returning true keeps the default
        // finish from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog("中断填写收货地址将无法收到POS设备，是否确认中断操作");
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onSuccess(Object obj) {
        // Each reply first hides the loading indicator that onViewClicked shows before its
        // requests; the pay-type reply from onCreate arrives with none showing.
        hideToggle();
        if (obj instanceof GetBankProvinceName) {
            // The province list goes to CityActivity in province mode, and the user's final pick
            // returns here as request 101.
            List<GetBankProvinceName.RowsBean> rows = ((GetBankProvinceName) obj).getRows();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mGetBankProvinceNameList", (Serializable) rows);
            intent.putExtras(bundle);
            intent.putExtra("select_type", "select_province");
            intent.setClass(this.context, CityActivity.class);
            startActivityForResult(intent, 101);
            return;
        }
        if (obj instanceof GetJHPayType) {
            this.payPosTypeRows = ((GetJHPayType) obj).getRows();
            List<GetJHPayType.RowsBean> list = this.payPosTypeRows;
            // With no rows the type label loses its click listener, so the picker cannot be opened
            // on an empty list.
            if (list == null || list.size() == 0) {
                this.choosePayPosTv.setOnClickListener(null);
                return;
            }
            this.payPosTypeName = this.payPosTypeRows.get(0).getName();
            this.payPosType = this.payPosTypeRows.get(0).getValue();
            this.choosePayPosTv.setText(this.payPosTypeName);
            // With exactly one row there is nothing to choose: chooseCityIv is hidden and the type
            // label also loses its listener, while two or more rows leave the picker enabled.
            if (this.payPosTypeRows.size() == 1) {
                this.chooseCityIv.setVisibility(View.GONE);
                this.choosePayPosTv.setOnClickListener(null);
                return;
            }
            return;
        }
        if (obj instanceof SubmitPosMoney) {
            // Payment details go into the reused intent for UnionPayQRcodeActivity, and finish
            // removes this screen so back does not return to the submitted form.
            SubmitPosMoney.DataBean data = ((SubmitPosMoney) obj).getData();
            int payOrderId = data.getPayOrderId();
            int jhAccountLogId = data.getJhAccountLogId();
            String url = data.getUrl();
            String payTypeName = data.getPayTypeName();
            String desc = data.getDesc();
            this.intent.setClass(this, UnionPayQRcodeActivity.class);
            this.intent.putExtra("pay_type", "pay_pos_device_type");
            this.intent.putExtra("payPosDeviceType", payTypeName);
            this.intent.putExtra("jhAccountLogId", jhAccountLogId);
            this.intent.putExtra("url", url);
            this.intent.putExtra("desc", desc);
            this.intent.putExtra("myMoney", MoneyFormatter.formatMoney(this.money));
            this.intent.putExtra("payOrderId", payOrderId);
            this.intent.putExtra("payPosTypeStr", this.choosePayPosTv.getText().toString());
            this.intent.putExtra("FastPaymentMoney", MoneyFormatter.formatMoney(Integer.valueOf(MoneyFormatter.parseMoney("128")).intValue()));
            startActivity(this.intent);
            finish();
            return;
        }
        if (obj instanceof GeneratePOSOrder) {
            GeneratePOSOrder generatePOSOrder = (GeneratePOSOrder) obj;
            // msg is shown only when data is null, as the dialog title.
            String msg = generatePOSOrder.getMsg();
            GeneratePOSOrder.DataBean dataBean = generatePOSOrder.getData();
            if (dataBean != null) {
                String code_url = dataBean.getCode_url();
                dataBean.getExpirationTime();
                // The forwarded amount is the server's money, not this.money, and aginPosType is
                // passed on only in this branch.
                int money = dataBean.getMoney();
                int orderId = dataBean.getOrderId();
                String dataMsg = dataBean.getMsg();
                this.intent.setClass(this, UnionPayQRcodeActivity.class);
                this.intent.putExtra("pay_type", "pay_pos_device_type");
                this.intent.putExtra("url", code_url);
                this.intent.putExtra("desc", dataMsg);
                this.intent.putExtra("myMoney", MoneyFormatter.formatMoney(money));
                this.intent.putExtra("payOrderId", orderId);
                this.intent.putExtra("aginPosType", this.aginPosType);
                this.intent.putExtra("payPosTypeStr", this.choosePayPosTv.getText().toString());
                startActivity(this.intent);
                finish();
                return;
            }
            // Without data the user sees msg in a dialog that an outside touch cannot dismiss, and
            // its confirm button runs PayPosDeviceCloseCallback.
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.setTitle(msg);
            dialogBuilder.dialog.setCanceledOnTouchOutside(false);
            dialogBuilder.setNeutralButton(getString(R.string.confirm), new PayPosDeviceCloseCallback(this));
            LogMessages.showWithIcon(this.context, R.drawable.dialog_tip_icon, dialogBuilder);
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // Three ids are handled: chooseCityTv requests provinces, choosePayPosTv opens the type
        // picker, and payPosBtn validates and posts the address.
        int id = view.getId();
        if (id == R.id.chooseCityTv) {
            // The loader shown here is hidden again in onSuccess when the province reply arrives.
            showToggle("加载中", false);
            RefreshableView bankCardModel = this.payPresenter.model;
            if (bankCardModel != null) {
                BankCardService bankCardModelImpl = (BankCardService) bankCardModel;
                HttpHelper.request(ApiUrls.bankProvinceUrl, new GetBankProvinceNameHandler(bankCardModelImpl, bankCardModelImpl.listener));
            }
            return;
        }
        // choosePayPosTv falls through to the code after this block. Every other id except
        // payPosBtn is ignored.
        if (id != R.id.choosePayPosTv) {
            if (id != R.id.payPosBtn) {
                return;
            }
            this.receiverName = this.payPosNameEt.getText().toString();
            this.phoneNumber = this.payPosModleEt.getText().toString();
            this.cityText = this.chooseCityTv.getText().toString();
            this.address = this.payPosSiteEt.getText().toString();
            this.payPosMoneyTv.getText().toString();
            this.payPosMoneyTv.getText().toString();
            // Checks run in a fixed order: name, phone, phone format, city, address; the first
            // failure shows a toast and returns before any request is sent.
            if (TextUtils.isEmpty(this.receiverName)) {
                showToast("请输入收货人");
                return;
            }
            if (TextUtils.isEmpty(this.phoneNumber)) {
                showToast("请输入手机号");
                return;
            }
            // The pattern accepts 11-digit numbers beginning 13, 15 or 18, or landline forms with
            // a leading-0 area code, optional hyphen, a 7 to 8 digit local part and an optional
            // hyphenated extension of 1 to 4 digits; for example 13812345678 passes, while
            // 14812345678 and 1381234567 fail.
            if (!Pattern.compile("((^(13|15|18)[0-9]{9}$)|(^0[1,2]{1}\\d{1}-?\\d{8}$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))").matcher(this.phoneNumber).matches()) {
                showToast("手机号格式错误,请重新输入");
                return;
            }
            // A label still reading 请选择 counts as no city chosen, because a successful pick
            // rewrites the label with province and city.
            if ("请选择".equals(this.cityText)) {
                showToast("请选择城市");
                return;
            } else {
                if (TextUtils.isEmpty(this.address)) {
                    showToast("请输入收货地址");
                    return;
                }
                showToggle("加载中", false);
                // The cast relies on addressPresenter being built as PayRecordPresenter in
                // onCreate; with no model nothing is posted.
                RefreshableView addressModel = ((PayRecordPresenter) this.addressPresenter).model;
                if (addressModel != null) {
                    PayApiClient addressModelImpl = (PayApiClient) addressModel;
                    // The body holds address, cityName, mobile, name and provinceName, and the two
                    // place names come from the city picker result.
                    JSONObject object = LogMessages.jsonOf("address", this.address, "cityName", this.cityName);
                    object.put("mobile", this.phoneNumber);
                    object.put("name", this.receiverName);
                    object.put("provinceName", this.provinceName);
                    HttpHelper.requestJson(ApiUrls.posAddressUrl, object, new GeneratePosOrderCallback(addressModelImpl, addressModelImpl.listener));
                }
                return;
            }
        }
        // Reached only for choosePayPosTv; the current default type, its name and all rows go to
        // BusinessCategoryActivity, whose pick returns as request 102.
        this.intent.putExtra("scanFrom", 4);
        this.intent.putExtra("posType", this.payPosType);
        this.intent.putExtra("payPosDeviceTypeStr", this.payPosTypeName);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PayPosDeciveRowsBeanList", (Serializable) this.payPosTypeRows);
        this.intent.putExtras(bundle);
        this.intent.setClass(this, BusinessCategoryActivity.class);
        startActivityForResult(this.intent, 102);
    }

    /**
     * Used by onKeyDown and requestExit. The button labelled with the confirm string finishes the
     * activity, the one labelled cancel is given no action, and an outside touch cannot dismiss
     * the dialog.
     */
    public final void showExitDialog(String str) {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setTitle(str);
        dialogBuilder.dialog.setCanceledOnTouchOutside(false);
        dialogBuilder.setNeutralButton(getString(R.string.confirm), new ActionListener() {
            @Override
            public void onAction() {
                PayPOSDeviceActivity.this.finish();
            }
        });
        dialogBuilder.setConfirmButton(getString(R.string.cancel), (ActionListener) null);
        dialogBuilder.show();
    }
}
