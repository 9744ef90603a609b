/*
 * Merchant registration form: onCreate fills the fields from a RegisterStatus_JHV3.DataBean in the
 * launching intent, masking name, phone, ID and card number before showing them. Taps on the
 * address and bank rows send loading requests. The replies reach onSuccess, which opens
 * CityActivity with a list and a request code from 1 to 5, and onActivityResult stores each pick
 * and resets the choices that depend on it. A RegisterMerchant_JHV3 reply shows a toast and
 * forwards to a screen picked by the stored receipt type, reusing the launching intent. Other
 * reply types handle agent-upgrade status and the NFC payment screen, and the back key opens an
 * exit confirmation instead of closing.
 */
package com.lorsatix.pay.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetAllBankName;
import com.lorsatix.pay.view.javabean.GetBankProvice_JHV3;
import com.lorsatix.pay.view.javabean.GetCityBranch_JHV3;
import com.lorsatix.pay.view.javabean.GetCity_JHV3;
import com.lorsatix.pay.view.javabean.GetCounty_JHV3;
import com.lorsatix.pay.view.javabean.GetPayBusinessStatus;
import com.lorsatix.pay.view.javabean.GetProvince_JHV3;
import com.lorsatix.pay.view.javabean.GetUpGradeStatus;
import com.lorsatix.pay.view.javabean.RegisterMerchant_JHV3;
import com.lorsatix.pay.view.javabean.RegisterStatus_JHV3;

import app.api.ApiUrls;
import app.util2.LogMessages;
import app.dialog2.DialogBuilder;
import app.presenter.contract.RefreshableView;
import app.pay.callback.BankCardService;
import app.pay.callback.CityBranchHandler;
import app.pay.callback.ProvinceCallback;
import app.pay.net.contract.PayCallbackL;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.PayRecordPresenter;
import app.util3.HttpHelper;
import app.util3.Logger;
import app.util3.PrefsHelper;
import app.view.listener.AlternativePapersFinishListener;
import app.view.listener.AlternativePapersSubmitListener;
import app.view.listener.UpdateAgentListener;
import app.pay.citylist.ToastHolder;

import java.io.Serializable;
import java.util.List;

public class AlternativePapersSuppliersActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    public ActionBarView alternativeSuppliersBar;
    /**
     * Log tag for the click and result messages below.
     */
    public String tag = AlternativePapersSuppliersActivity.class.getSimpleName();
    @BindView(R.id.duotuan_name)
    public TextView nameTv;
    @BindView(R.id.province_tv)
    public TextView provinceTv;
    @BindView(R.id.duotuan_city_tv)
    public TextView cityTv;
    @BindView(R.id.region_tv)
    public TextView regionTv;
    @BindView(R.id.name_address_et)
    public EditText nameAddressEt;
    @BindView(R.id.duotuan_number_tv)
    public TextView mobileTv;
    @BindView(R.id.id_number_tv)
    public TextView idNumberTv;
    @BindView(R.id.card_number_tv)
    public TextView cardNumberTv;
    @BindView(R.id.bank_card_tv)
    public TextView bankCardTv;
    @BindView(R.id.calc_card_tv)
    public TextView openBankCardTv;
    /**
     * The launching intent, kept because a successful registration reuses it through setClass for
     * the next screen, so its original extras travel on with the new ones.
     */
    public Intent intent;
    public Bundle extras;
    public DialogBuilder confirmDialog;
    /**
     * City id used as cityId in the branch request; it comes from the status data or from a bank
     * pick, which falls back to the merchant's cityId.
     */
    public int bankCityId;
    public String accountCode;
    public String address;
    public String bankAllName;
    public String bankName;
    public int bankProvinceId;
    public int cityId;
    public String cityName;
    public String openBankSbNo;
    public int countyId;
    public String countyName;
    public String customerPhone;
    public String idCode;
    public String merchantName;
    public int provinceId;
    public String provinceName;
    /**
     * Read from prefs in onCreate and used only after registration to pick the destination: values
     * 1 to 8 have branches, and any other value goes to HomeActivity.
     */
    public int receiptType;
    //获取支行的id
    public int openBankId;
    //银行的id
    public int bankId;
    public PayCallbackP presenter3;
    public PayCallbackL homePresenter;
    public BankCardPresenter addressPresenter;
    /**
     * Used only when receiptType is 1: 0 opens UnionPayQRcodeNewActivity and any other value opens
     * UnionPayQRcodeTabActivity.
     */
    public int jhv3Ewm = 0;
    /**
     * When this is 1, a successful registration goes straight to HomeActivity and skips the
     * receipt-type routing and the codeUrl extras.
     */
    public int isNeedUploadIdCard;
    public String jhv3PaySn = "";
    /**
     * Set only from a registration reply; until one arrives it keeps the int default 0, which is
     * what the upgrade-status branch then passes on.
     */
    public int jhv3PayPwdType;
    /**
     * Passed on as the posScan extra when receiptType is 2.
     */
    public int jhv3Sys = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alternative_papers_suppliers);
        ButterKnife.bind(this);
        appContext = this;
        intent = getIntent();
        receiptType = appPrefs.prefs.getInt("receipt_type", 0); //选择收款是面的类型,标识
        isNeedUploadIdCard = appPrefs.getInt("is_need_upload_id_card", 0);
        jhv3PaySn = appPrefs.prefs.getString("jhv3_pay_sn", "");
        intent.getIntExtra("from", -1);
        // The three presenters take this activity; addressPresenter serves the address and bank
        // pickers, while presenter3 and homePresenter are used only for receipt types 5 and 6
        // after registration.
        addressPresenter = new BankCardPresenter(this);
        presenter3 = new PayRecordPresenter(this);
        homePresenter = new PayPresenter(this);
        //获取状态从上一个页面传递过来的值
        extras = intent.getExtras();
        // The cast requires the extra to be that DataBean; if the entry is absent, list is null
        // and every field keeps its default (0 or null).
        RegisterStatus_JHV3.DataBean list = (RegisterStatus_JHV3.DataBean) extras.getSerializable("RegisterStatusData");
        if (list != null) {
            list.getBankCityName();
            list.getBankProvinceName();
            bankCityId = list.getBankCityId();
            accountCode = list.getAccountCode();
            list.getAccountName();
            address = list.getAddress();
            bankAllName = list.getBankAllName();
            bankName = list.getBankName();
            bankProvinceId = list.getBankProvinceId();
            cityId = list.getCityId();
            cityName = list.getCityName();
            // The branch code starts from the status data's contact line and is replaced only when
            // a branch is picked or a bank change clears it.
            openBankSbNo = list.getContactLine();
            countyId = list.getCountyId();
            countyName = list.getCountyName();
            customerPhone = list.getCustomerPhone();
            idCode = list.getIdCode();
            merchantName = list.getMerchantName();
            list.getPrincipal();
            provinceId = list.getProvinceId();
            provinceName = list.getProvinceName();
            jhv3Ewm = list.getJhv3ewm();
            jhv3Sys = list.getJhv3sys();
        }
        // Each view is set only for a non-empty value, so missing data leaves the layout's own
        // text; the raw values stay in the fields while name, phone, ID and card number are shown
        // masked.
        if (!TextUtils.isEmpty(merchantName)) nameTv.setText(maskName(merchantName));
        if (!TextUtils.isEmpty(provinceName)) provinceTv.setText(provinceName);
        if (!TextUtils.isEmpty(cityName)) cityTv.setText(cityName);
        if (!TextUtils.isEmpty(countyName)) regionTv.setText(countyName);
        if (!TextUtils.isEmpty(customerPhone)) mobileTv.setText(maskMiddleDigits(customerPhone));
        if (!TextUtils.isEmpty(idCode)) idNumberTv.setText(maskMiddleDigits(idCode));
        if (!TextUtils.isEmpty(address)) nameAddressEt.setText(address);
        if (!TextUtils.isEmpty(accountCode)) cardNumberTv.setText(maskSpacedBankCard(accountCode));
        if (!TextUtils.isEmpty(bankName)) bankCardTv.setText(bankName);
        if (!TextUtils.isEmpty(bankAllName)) openBankCardTv.setText(bankAllName);

        //系统Dialog
        confirmDialog = new DialogBuilder(this);
        confirmDialog.setTitleRes(R.string.exit_business_card_tips);
        // Taps outside do not close the dialog, so the user must choose a button.
        confirmDialog.dialog.setCanceledOnTouchOutside(false);
        // The neutral slot carries the confirm label and runs AlternativePapersFinishListener; the
        // confirm slot carries the cancel label with no listener, so it only dismisses.
        confirmDialog.setNeutralButton(getString(R.string.confirm), new AlternativePapersFinishListener(this));
        confirmDialog.setConfirmButton(getString(R.string.cancel), null);
        // The action bar's submit action is handled by AlternativePapersSubmitListener.
        setupActionBar(alternativeSuppliersBar, "商户进件认证", "提交", 2, new AlternativePapersSubmitListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of Back is consumed; returning true stops the default finish, and
        // the isShowing check keeps repeated presses from reopening the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!confirmDialog.isShowing())
                confirmDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick
    public void onViewClicked(View view) {
        Logger.log(tag, LogMessages.newBuilderWith("onViewClicked(); id = ").append(view.getId()).toString());
        // The label and its icon share each branch, so either tap starts the same picker.
        switch (view.getId()) {
            case R.id.province_tv:
            case R.id.image_province: {//选择省份
                // Shows a loading indicator that hideLoading at the top of onSuccess closes when a
                // reply arrives.
                showToggle(getString(R.string.loading), false);
                RefreshableView model = addressPresenter.model;
                if (model != null) {
                    BankCardService impl = (BankCardService) model;
                    // Provinces are requested straight through HttpHelper with the model's
                    // listener. The reply reaches onSuccess as GetProvince_JHV3 and opens the
                    // picker with request code 1.
                    HttpHelper.sendRequest(ApiUrls.PROVINCE_URL, new ProvinceCallback(impl, impl.listener));
                }
                break;
            }
            case R.id.duotuan_city_tv:
            case R.id.image_city://选择城市
                // The province name is re-read from the label; the tap is blocked only when the
                // label shows the placeholder and provinceId is 0, so a province preset from the
                // status data with a real name still passes.
                provinceName = this.provinceTv.getText().toString();
                if (provinceName.equals("请选择") && provinceId == 0) {
                    showToast("请先选择省份");
                    return;
                }

                showToggle(getString(R.string.loading), false);
                // Requests the city list for the chosen provinceId.
                addressPresenter.loadCities(this.provinceId);
                break;
            case R.id.image_county:
            case R.id.region_tv://选择区县
                provinceName = this.provinceTv.getText().toString();
                cityName = this.cityTv.getText().toString();
                // Province is checked before city, so with nothing chosen the user is asked for
                // the province first.
                if (provinceName.equals("请选择") && provinceId == 0) {
                    showToast("请先选择省份");
                    return;
                }
                // After a new province pick, onActivityResult sets this label back to the
                // placeholder and cityId to 0, so both conditions hold and the county tap is
                // blocked until a city is chosen.
                if (cityName.equals("请选择") && cityId == 0) {
                    showToast("请先选择城市");
                    return;
                }

                showToggle(getString(R.string.loading), false);
                // Requests the counties of cityId.
                addressPresenter.loadAreas(cityId);
                break;
            case com.lorsatix.pay.R.id.image:
            case R.id.bank_card_tv://选择银行
                showToggle(getString(R.string.loading), false);
                addressPresenter.loadBankList();
                break;
            case R.id.image_sub_bank:
            case R.id.calc_card_tv: {//选择开户银行
                bankName = bankCardTv.getText().toString();
                // All four must be unset to block the tap; a bank preset from the status data has
                // a non-zero bankCityId, so it passes even while bankId is 0.
                if (bankName.equals("请选择") && this.bankId == 0 && bankCityId == 0 && bankProvinceId == 0) {
                    showToast("请先选择银行");
                    return;
                }
                showToggle(getString(R.string.loading), false);
                RefreshableView model = addressPresenter.model;
                if (model != null) {
                    BankCardService impl = (BankCardService) model;
                    // The request body pairs bankCityId and the label's bank name under the keys
                    // cityId and bankName, plus an empty bankAllName.
                    JSONObject object = new JSONObject();
                    LogMessages.putIntAndString(bankCityId, object, "cityId", "bankName", bankName);
                    object.put("bankAllName", "");
                    HttpHelper.sendJson(ApiUrls.CITY_BRANCH_URL, object, new CityBranchHandler(impl, impl.listener));
                }
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes match those set in onSuccess: 1 province, 2 city, 3 county, 4 bank, 5
        // branch. A result that is not OK, or that has no data intent, leaves all state unchanged.
        switch (requestCode) {
            case 1: //所选择的省份
                if (resultCode == Activity.RESULT_OK) {
                    if (intent == null) return;
                    provinceName = intent.getStringExtra("provinceName");
                    provinceId = intent.getIntExtra("provinceId", 0);
                    // A new province makes any earlier city and county invalid, so both go back to
                    // the placeholder with id 0; the click checks then demand fresh picks in
                    // order.
                    provinceTv.setText(provinceName);
                    // 清空城市的值
                    cityTv.setText("请选择");
                    cityId = 0;
                    // 清空区域的值
                    regionTv.setText("请选择");
                    countyId = 0;
                }
                break;
            case 2: //所选择的城市
                if (resultCode == Activity.RESULT_OK) {
                    if (intent == null) return;
                    // The extra keys here differ from the field names ("provinceCityName",
                    // "cityID") and must match what the picker sends.
                    cityName = intent.getStringExtra("provinceCityName");
                    cityId = intent.getIntExtra("cityID", 0);
                    cityTv.setText(cityName);
                    // 清空区域的值
                    regionTv.setText("请选择");
                    countyId = 0;
                }
                break;
            case 3: //所选择的区域
                if (resultCode == Activity.RESULT_OK) {
                    if (intent == null) return;
                    // The county keys likewise follow the picker's naming rather than the field
                    // names.
                    countyName = intent.getStringExtra("provinceCityCountyName");
                    countyId = intent.getIntExtra("countyID", 0);
                    regionTv.setText(countyName);
                }
                break;
            case 4: //所选择的银行
                if (resultCode == Activity.RESULT_OK) {
                    if (intent == null) return;
                    bankName = intent.getStringExtra("bankName");
                    bankId = intent.getIntExtra("bankID", 0);
                    // The keys "bankProviceID" and "bankCtiyID" must keep this exact spelling to
                    // match the sender. The all-banks picker names only the bank, so its branch is
                    // then looked up in the merchant's own province and city.
                    bankProvinceId = intent.getIntExtra("bankProviceID", provinceId);
                    bankCityId = intent.getIntExtra("bankCtiyID", cityId);
                    // A new bank makes the chosen branch invalid, so its label, id and code are
                    // cleared below.
                    bankCardTv.setText(bankName);
                    //清空开户银行的值
                    openBankCardTv.setText(getString(R.string.choose_please));
                    openBankId = 0;
                    openBankSbNo = "";
                    Logger.log(tag, LogMessages.newBuilderWith("onActivityResult(); = ").append(bankId).append("||").append(bankProvinceId).append("||").append(bankCityId).append("").toString());
                }
                break;
            case 5: //所选择的开户银行
                if (resultCode == Activity.RESULT_OK) {
                    if (intent == null) return;
                    // A branch pick fills the full bank name, its id and its code together, so the
                    // three stay consistent.
                    bankAllName = intent.getStringExtra("openBankName");
                    openBankId = intent.getIntExtra("openBankID", 0);
                    openBankSbNo = intent.getStringExtra("openBankSBNo");
                    openBankCardTv.setText(bankAllName);
                    Logger.log(tag, LogMessages.newBuilderWith("onActivityResult(); = ").append(bankAllName).append("||").append(openBankId).append("||").append(openBankSbNo).append("").toString());
                }
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object respData) {
        hideLoading();
        // 商户省份信息集合
        if (respData instanceof GetProvince_JHV3) {
            List<GetProvince_JHV3.RowsBean> list = ((GetProvince_JHV3) respData).getRows();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Bundle needs a Serializable, so the list from getRows must itself be serializable or
            // this cast throws.
            bundle.putSerializable("mPrivinceList", (Serializable) list);
            intent.putExtras(bundle);
            // select_type tells CityActivity which list key to read, and the request code routes
            // the pick to the matching case in onActivityResult.
            intent.putExtra("select_type", "select_province_JHV3");
            intent.setClass(appContext, CityActivity.class);
            startActivityForResult(intent, 1);

        } // 商户城市信息集合
        else if (respData instanceof GetCity_JHV3) {
            List<GetCity_JHV3.RowsBean> list = ((GetCity_JHV3) respData).getRows();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mPrivinceCityList", (Serializable) list);
            intent.putExtras(bundle);
            intent.putExtra("select_type", "select_province_city_JHV3");
            intent.setClass(appContext, CityActivity.class);
            startActivityForResult(intent, 2);

        }// 商户地区信息集合
        else if (respData instanceof GetCounty_JHV3) {
            List<GetCounty_JHV3.RowsBean> list = ((GetCounty_JHV3) respData).getRows();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mPrivinceCityCountyList", (Serializable) list);
            intent.putExtras(bundle);
            intent.putExtra("select_type", "select_province_city_county_JHV3");
            intent.setClass(appContext, CityActivity.class);
            startActivityForResult(intent, 3);
        }// 商户所选择的银行的集合
        else if (respData instanceof GetBankProvice_JHV3) {
            List<GetBankProvice_JHV3.RowsBean> list = ((GetBankProvice_JHV3) respData).getRows();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mBankPrivinceList", (Serializable) list);
            intent.putExtras(bundle);
            intent.putExtra("select_type", "select_bank_province_JHV3");
            intent.setClass(appContext, CityActivity.class);
            // Both bank-list replies use request code 4, so a pick from either list lands in the
            // same result branch.
            startActivityForResult(intent, 4);
        } else if (respData instanceof GetAllBankName) {
            Intent intent = new Intent(appContext, CityActivity.class);
            // The list goes straight into the intent's extras without a separate Bundle, which has
            // the same effect as the branches above.
            intent.putExtra("mGetBankNameList", (Serializable) ((GetAllBankName) respData).getRows());
            intent.putExtra("select_type", "select_all_bank");
            startActivityForResult(intent, 4);
        }// 商户开户银行的集合
        else if (respData instanceof GetCityBranch_JHV3) {
            List<GetCityBranch_JHV3.RowsBean> list = ((GetCityBranch_JHV3) respData).getRows();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mOpenBankList", (Serializable) list);
            intent.putExtras(bundle);
            intent.putExtra("select_type", "select_bank_province_city_bank_open_JHV3");
            intent.setClass(appContext, CityActivity.class);
            startActivityForResult(intent, 5);
        }// 商户最终的提交
        else if (respData instanceof RegisterMerchant_JHV3) {
            // 自定义提示Toast
            Context context = appContext;
            String message = getString(R.string.business_card_success);
            View toastView = LayoutInflater.from(context).inflate(R.layout.toast_view, null);
            ImageView toastIcon = (ImageView) toastView.findViewById(R.id.toast_icon);
            ((TextView) toastView.findViewById(R.id.toast_text)).setText(message);
            // ToastHolder.toast is a shared static slot; the earlier toast is cancelled before a
            // new one replaces it, so only one shows at a time.
            Toast oldToast = ToastHolder.toast;
            if (oldToast != null) {
                oldToast.cancel();
            }
            ToastHolder.toast = new Toast(context);
            ToastHolder.toast.setGravity(Gravity.CENTER, 0, 0);
            ToastHolder.toast.setDuration(Toast.LENGTH_SHORT);
            ToastHolder.toast.setView(toastView);
            ToastHolder.toast.show();

            String codeUrl = ((RegisterMerchant_JHV3) respData).getData().getQRCodeUrl();
            String desc = ((RegisterMerchant_JHV3) respData).getData().getDesc();
            String rangeDesc = ((RegisterMerchant_JHV3) respData).getData().getRangeDesc();
            jhv3PayPwdType = ((RegisterMerchant_JHV3) respData).getData().getJhv3PayPwdType();
            int maxMoney = ((RegisterMerchant_JHV3) respData).getData().getMaxMoney();
            int minMoney = ((RegisterMerchant_JHV3) respData).getData().getMinMoney();
            if (isNeedUploadIdCard == 1) {
                // This is the kept launching intent, not a new one, so its original extras go to
                // HomeActivity as well.
                intent.setClass(appContext, HomeActivity.class);
                startActivity(intent);
                finish();
                return;
            }
            // Routing by receipt type: for example, 3 and 4 both open CollectMoneyActivity and
            // differ only in the quick_fate_type pref (0 or 1), while 8 and any unknown value go
            // to HomeActivity.
            if (receiptType == 1) {// 判断，如果为1的时候，则是二维码的界面
                if (jhv3Ewm == 0) {
                    intent.setClass(appContext, UnionPayQRcodeNewActivity.class);
                } else {
                    intent.setClass(appContext, UnionPayQRcodeTabActivity.class);
                }
            } else if (receiptType == 2) {// 如果为2的时候，则是POS扫码
                intent.setClass(appContext, PayMentActivity.class);
                intent.putExtra("posScan", jhv3Sys);
                intent.putExtra("scanFrom", 2);
            } else if (receiptType == 3) {// 判断，如果为3的时候，则是直接设置金额至收款界面
                intent.setClass(appContext, CollectMoneyActivity.class);
                intent.putExtra("homeFrom", 0);
                intent.putExtra("titelFee", ((RegisterMerchant_JHV3) respData).getData().getTitelFee());
                appPrefs.editor.putInt("quick_fate_type", 0);
                appPrefs.editor.commit();
                intent.putExtra("jhv3PayPwdType", jhv3PayPwdType);
                intent.putExtra("maxMoney", maxMoney);
                intent.putExtra("minMoney", minMoney);
            } else if (receiptType == 4) {// 进入快扫模式
                intent.setClass(appContext, CollectMoneyActivity.class);
                intent.putExtra("homeFrom", 0);
                appPrefs.editor.putInt("quick_fate_type", 1);
                appPrefs.editor.commit();
                intent.putExtra("titelFee", ((RegisterMerchant_JHV3) respData).getData().getTitelFee());
                intent.putExtra("jhv3PayPwdType", jhv3PayPwdType);
                intent.putExtra("maxMoney", maxMoney);
                intent.putExtra("minMoney", minMoney);

            } else if (receiptType == 5) {  // 进入撤销 界面
                // Types 5 and 6 start a presenter query and return early, so this screen is not
                // finished and no activity is started here; the casts match the presenters built
                // in onCreate.
                PayRecordPresenter p = (PayRecordPresenter) presenter3;
                p.queryRefundRecords();
                return;
            } else if (receiptType == 6) {// 进入智大宝界面
                PayPresenter p = (PayPresenter) homePresenter;
                // The home customer data read from prefs, with an empty string when none is
                // stored, is what the channel query sends.
                String custData = appPrefs.prefs.getString("home_cust_data", "");
                p.queryZdBusChannel(custData);
                return;

            } else if (receiptType == 7) {// 进入分期
                intent.setClass(appContext, PayMentActivity.class);
                intent.putExtra("titelFee", ((RegisterMerchant_JHV3) respData).getData().getTitelFee());
                intent.putExtra("jhv3PayPwdType", jhv3PayPwdType);
                intent.putExtra("maxMoney", maxMoney);
                intent.putExtra("minMoney", minMoney);
                intent.putExtra("scanFrom", 5);
            } else if (receiptType == 8) {
                intent.setClass(appContext, HomeActivity.class);
            } else { // 立即收款
                intent.setClass(appContext, HomeActivity.class);
            }
            // Every route that reaches this point gets the same three extras from the reply before
            // the form is finished and leaves the back stack.
            intent.putExtra("codeUrl", codeUrl);
            intent.putExtra("desc", desc);
            intent.putExtra("rangeDesc", rangeDesc);
            startActivity(intent);
            finish();
        } // 升级代理商状态结果
        else if (respData instanceof GetUpGradeStatus) {
            // Status 1 opens the success screen, 2 offers a retry through UpdateAgentListener, 3
            // shows a pending notice, and 4 opens the upgrade screen; any other value does
            // nothing.
            int status = ((GetUpGradeStatus) respData).getData().getUpGradeStatus();
            if (status == 1) {
                Intent intent = new Intent(appContext, UpdataAgentSuccessActivity.class);
                startActivity(intent);
            } else if (status == 2) {
                DialogBuilder builder = new DialogBuilder(AlternativePapersSuppliersActivity.this);
                builder.setTitle("升级代理商失败,请重新升级");
                builder.dialog.setCanceledOnTouchOutside(false);
                builder.setNeutralButton(getString(R.string.confirm), new UpdateAgentListener(this));
                builder.setConfirmButton(getString(R.string.cancel), null);
                builder.show();
            } else if (status == 3) {
                DialogBuilder builder = new DialogBuilder(AlternativePapersSuppliersActivity.this);
                builder.setTitle("升级代理商正在受理中,请耐心等待");
                builder.dialog.setCanceledOnTouchOutside(false);
                builder.setNeutralButton(getString(R.string.confirm), null);
                // The pending notice is shown through LogMessages.showWithIcon with a tip icon
                // instead of builder.show.
                LogMessages.showWithIcon(appContext, R.drawable.dialog_tip_icon, builder);
            } else if (status == 4) { //	未申请 （跳转到升级代理商）
                Intent intent = new Intent(appContext, UpdateAgentActivity.class);
                intent.putExtra("jhv3PayPwdType", jhv3PayPwdType);
                startActivity(intent);
            }
        }
        // 获取手机nfc扫码界面状态
        else if (respData instanceof GetPayBusinessStatus) {
            hideLoading();
            Intent intent = new Intent();
            GetPayBusinessStatus.DataBean dataBean = ((GetPayBusinessStatus) respData).getData();
            PrefsHelper prefs = appPrefs;
            // The NFC URL and port are saved in prefs, each with its own commit, and the whole
            // DataBean is then passed to MobileNFCPaymentActivity.
            prefs.editor.putString("mobile_nfc_url", dataBean.getUrl());
            prefs.editor.commit();
            PrefsHelper portPrefs = appPrefs;
            portPrefs.editor.putInt("mobile_nfc_url_port", dataBean.getPort());
            portPrefs.editor.commit();
            Bundle bundle = new Bundle();
            bundle.putSerializable("getPayBusinessStatusDataBean", dataBean);
            intent.putExtras(bundle);
            intent.setClass(appContext, MobileNFCPaymentActivity.class);
            startActivity(intent);
        }
    }
}
