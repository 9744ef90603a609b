/*
 * Shows one merchant's settle-in details. onCreate binds the layout, builds a MerchantPresenter2
 * around the activity, takes the merchant id from the launching intent, shows a loading indicator
 * and passes the id to the presenter. Results arrive in onSuccess, which handles only a
 * GetUserSettleInDetail payload. It copies its data bean into the text views, with "--" for empty
 * strings and whole rows hidden when their date is empty. The string and int fields keep the last
 * values read, starting as "--" or 0 until data arrives.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetUserSettleInDetail;

import app.util2.LogMessages;
import app.pay.net.contract.PayCallbackI;
import app.pay.presenter.MerchantPresenter2;
import app.util3.Logger;
import app.pay.net.view.listener.MerchantInDetailsActionBarListener;

public class MerchantInDetailsActivity extends BaseActivity {
    public String aliPayOpenStatusTime;
    @BindView(R.id.ali_pay_open_status_time_ll)
    public LinearLayout aliPayOpenStatusTimeLl;
    @BindView(R.id.ali_pay_open_status_time_tv)
    public TextView aliPayOpenStatusTimeTv;
    @BindView(R.id.ali_pay_open_status_tv)
    public TextView aliPayOpenStatusTv;
    @BindView(R.id.business_license_ll)
    public LinearLayout businessLicenseLl;
    @BindView(R.id.business_license_number_tv)
    public TextView businessLicenseNumberTv;
    @BindView(R.id.device_number_tv)
    public TextView deviceNumberTv;
    @BindView(R.id.device_status_tv)
    public TextView deviceStatusTv;
    @BindView(R.id.device_type_tv)
    public TextView deviceTypeTv;
    public Context context;
    /**
     * Replaced each time onSuccess handles a payload, and null until the first one.
     */
    public GetUserSettleInDetail.DataBean dataBean;
    public Intent intent;
    @BindView(R.id.iv1)
    public ImageView iv1;
    @BindView(R.id.iv2)
    public ImageView iv2;
    @BindView(R.id.iv3)
    public ImageView iv3;
    @BindView(R.id.iv4)
    public ImageView iv4;
    @BindView(R.id.merchant_address_tv)
    public TextView merchantAddressTv;
    @BindView(R.id.merchant_in_details_action_bar)
    public ActionBarView merchantInDetailsActionBar;
    @BindView(R.id.merchant_in_time_ll)
    public LinearLayout merchantInTimeLl;
    @BindView(R.id.merchant_in_time_tv)
    public TextView merchantInTimeTv;
    @BindView(R.id.merchant_name_tv)
    public TextView merchantNameTv;
    public String merchantInTime;
    /**
     * Read from the intent extra "id". It is 0 when the extra is absent, and that 0 is still
     * passed to the presenter.
     */
    public int merchantId;
    @BindView(R.id.network_shape_tv)
    public TextView networkShapeTv;
    public PayCallbackI presenter;
    @BindView(R.id.select_business_type_tv)
    public TextView selectBusinessTypeTv;
    @BindView(R.id.select_city_tv)
    public TextView selectCityTv;
    @BindView(R.id.select_province_tv)
    public TextView selectProvinceTv;
    @BindView(R.id.select_region_tv)
    public TextView selectRegionTv;
    /**
     * Set from the data bean and written to the log, so it reflects the last payload handled.
     */
    public String qrCodeUrl;
    public String wechatOpenStatusTime;
    @BindView(R.id.wechat_open_status_time_ll)
    public LinearLayout wechatOpenStatusTimeLl;
    @BindView(R.id.wechat_open_status_time_tv)
    public TextView wechatOpenStatusTimeTv;
    @BindView(R.id.wechat_open_status_tv)
    public TextView wechatOpenStatusTv;
    @BindView(R.id.xiaowei_id_tv)
    public TextView xiaoweiIdTv;
    /**
     * Placeholder values held until onSuccess overwrites them. The views use the same "--" when a
     * value arrives empty.
     */
    public String account = "--";
    public String address = "--";
    public String aliPayStatus = "--";
    public String businessLicense = "--";
    public String businessName = "--";
    public String city = "--";
    public String county = "--";
    public String province = "--";
    public String userShortName = "--";
    public String weChatStatus = "--";
    public int accountType = 0;
    /**
     * Status codes copied from the data. aliPayHxtStatus and weChatPayStatus choose the text
     * colours of the two status views.
     */
    public int aliPayHxtStatus = 0;
    public int weChatPayStatus = 0;
    public int resumeCounter = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_merchant_in_details);
        // Must follow setContentView, since bind looks up every @BindView id in the inflated
        // layout and throws if one is missing.
        ButterKnife.bind(this);
        this.presenter = new MerchantPresenter2(this);
        this.intent = getIntent();
        this.context = this;
        this.intent.getStringExtra("merchantName");
        this.merchantId = this.intent.getIntExtra("id", 0);
        // The loading indicator shown here is hidden by hideLoading in onResume and again in
        // onSuccess when a details payload arrives.
        showToggle(getString(R.string.loading), false);
        this.presenter.deleteStore(this.merchantId);
        // The title comes from a string resource. The right-hand text button is styled or hidden
        // later, in onSuccess, once the showQRCode flag is known.
        setupActionBar(this.merchantInDetailsActionBar, getString(R.string.merchant_in_details), "", 2, new MerchantInDetailsActionBarListener(this));
    }

    /**
     * Runs after onCreate and on every return to the screen. Each run hides the loading indicator
     * and sets resumeCounter back to 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
        this.resumeCounter = 0;
    }

    /**
     * Any payload that is not a GetUserSettleInDetail is ignored and leaves the loading indicator
     * unchanged.
     */
    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof GetUserSettleInDetail) {
            hideLoading();
            // getData() is used without a null check on the next line, so the payload must carry a
            // data bean.
            this.dataBean = ((GetUserSettleInDetail) obj).getData();
            this.qrCodeUrl = this.dataBean.getQrcodeUrl();
            Logger.log("URLL", LogMessages.builder("1qrcodeUrl====").append(this.qrCodeUrl).toString());
            // A showQRCode value of exactly 1 turns the right action-bar text into a labelled
            // button in the primary colour; 0, 2 or any other value hides it. intValue() is called
            // directly, so the flag must not be null.
            if (this.dataBean.getShowQRCode().intValue() == 1) {
                this.merchantInDetailsActionBar.setRightBtnStyle("收款码", com.lorsatix.pay.R.color.colorPrimary);
            } else {
                this.merchantInDetailsActionBar.hideRightTvBtn();
            }
            // The blocks below share one rule: store the value, show it when non-empty, otherwise
            // show "--". TextUtils.isEmpty is true for null as well as "", so a missing field also
            // shows "--".
            this.account = this.dataBean.getAccount();
            if (!TextUtils.isEmpty(this.account)) {
                this.networkShapeTv.setText(this.account);
            } else {
                this.networkShapeTv.setText("--");
            }
            this.address = this.dataBean.getAddress();
            if (!TextUtils.isEmpty(this.address)) {
                this.merchantAddressTv.setText(this.address);
            } else {
                this.merchantAddressTv.setText("--");
            }
            this.businessLicense = this.dataBean.getBusinessLicense();
            if (TextUtils.isEmpty(this.businessLicense)) {
                this.businessLicenseNumberTv.setText("--");
            } else {
                this.businessLicenseNumberTv.setText(this.businessLicense);
            }
            this.businessName = this.dataBean.getBusinessName();
            if (!TextUtils.isEmpty(this.businessName)) {
                this.selectBusinessTypeTv.setText(this.businessName);
            } else {
                this.selectBusinessTypeTv.setText("--");
            }
            this.city = this.dataBean.getCity();
            if (!TextUtils.isEmpty(this.city)) {
                this.selectCityTv.setText(this.city);
            } else {
                this.selectCityTv.setText("--");
            }
            this.dataBean.getCityId();
            this.county = this.dataBean.getCounty();
            if (!TextUtils.isEmpty(this.county)) {
                this.selectRegionTv.setText(this.county);
            } else {
                this.selectRegionTv.setText("--");
            }
            this.dataBean.getCountyId();
            String tagStatus = this.dataBean.getTagStatus();
            if (!TextUtils.isEmpty(tagStatus)) {
                this.deviceStatusTv.setText(tagStatus);
            } else {
                this.deviceStatusTv.setText("--");
            }
            if (!TextUtils.isEmpty(this.dataBean.getPayTagType())) {
                this.deviceTypeTv.setText(this.dataBean.getPayTagType());
            } else {
                this.deviceTypeTv.setText("--");
            }
            this.dataBean.getLicenseUrl();
            // The merchant id from the data is shown in xiaoweiIdTv. This is separate from the int
            // merchantId taken from the intent.
            String merChantId = this.dataBean.getMerChantId();
            if (!TextUtils.isEmpty(merChantId)) {
                this.xiaoweiIdTv.setText(merChantId);
            } else {
                this.xiaoweiIdTv.setText("--");
            }
            this.province = this.dataBean.getProvince();
            if (!TextUtils.isEmpty(this.province)) {
                this.selectProvinceTv.setText(this.province);
            } else {
                this.selectProvinceTv.setText("--");
            }
            this.dataBean.getProvinceId();
            this.dataBean.getStoreCashierImgUrl();
            this.dataBean.getStoreHeaderImgUrl();
            this.dataBean.getStoreIndoorImgUrl();
            this.dataBean.getTaguuid();
            // The device number view shows jyuuid. An empty value falls back to "--" like the
            // fields above.
            String jyuuid = this.dataBean.getJyuuid();
            if (!TextUtils.isEmpty(jyuuid)) {
                this.deviceNumberTv.setText(jyuuid);
            } else {
                this.deviceNumberTv.setText("--");
            }
            this.userShortName = this.dataBean.getUserShortName();
            if (!TextUtils.isEmpty(this.userShortName)) {
                this.merchantNameTv.setText(this.userShortName);
            } else {
                this.merchantNameTv.setText("--");
            }
            // intValue() is called directly, so the data must carry an account type.
            this.accountType = this.dataBean.getAccountType().intValue();
            // accountType 1 hides the licence row and its icon. Any other value, including 0, shows
            // them.
            if (this.accountType != 1) {
                this.businessLicenseLl.setVisibility(View.VISIBLE);
                this.iv1.setVisibility(View.VISIBLE);
            } else {
                this.businessLicenseLl.setVisibility(View.GONE);
                this.iv1.setVisibility(View.GONE);
            }
            this.aliPayHxtStatus = this.dataBean.getAliPayHXTStatus();
            this.aliPayStatus = this.dataBean.getAliPayStatus();
            if (!TextUtils.isEmpty(this.aliPayStatus)) {
                this.aliPayOpenStatusTv.setText(this.aliPayStatus);
            } else {
                this.aliPayOpenStatusTv.setText("--");
            }
            // Alipay text is green only when its status is exactly 1. WeChat text below is red
            // only when its status is exactly 0. A value of 2 therefore gives red for Alipay but
            // green for WeChat.
            if (this.aliPayHxtStatus == 1) {
                this.aliPayOpenStatusTv.setTextColor(Color.parseColor("#00af46"));
            } else {
                this.aliPayOpenStatusTv.setTextColor(Color.parseColor("#ff0000"));
            }
            this.aliPayOpenStatusTime = this.dataBean.getAliPayDate();
            // Unlike the plain fields, an empty date hides the whole row together with its icon
            // instead of showing "--".
            if (!TextUtils.isEmpty(this.aliPayOpenStatusTime)) {
                this.aliPayOpenStatusTimeTv.setText(this.aliPayOpenStatusTime);
            } else {
                this.aliPayOpenStatusTimeLl.setVisibility(View.GONE);
                this.iv2.setVisibility(View.GONE);
            }
            this.weChatStatus = this.dataBean.getWeChatStatus();
            if (!TextUtils.isEmpty(this.weChatStatus)) {
                this.wechatOpenStatusTv.setText(this.weChatStatus);
            } else {
                this.wechatOpenStatusTv.setText("--");
            }
            // Same date rule for WeChat: an empty value hides wechatOpenStatusTimeLl and iv3
            // together.
            this.wechatOpenStatusTime = this.dataBean.getWeChatDate();
            if (!TextUtils.isEmpty(this.wechatOpenStatusTime)) {
                this.wechatOpenStatusTimeTv.setText(this.wechatOpenStatusTime);
            } else {
                this.wechatOpenStatusTimeLl.setVisibility(View.GONE);
                this.iv3.setVisibility(View.GONE);
            }
            // Unboxed with intValue(), so a null WeChat pay status from the data would throw here.
            this.weChatPayStatus = this.dataBean.getWeChatPayStatus().intValue();
            if (this.weChatPayStatus == 0) {
                this.wechatOpenStatusTv.setTextColor(Color.parseColor("#ff0000"));
            } else {
                this.wechatOpenStatusTv.setTextColor(Color.parseColor("#00af46"));
            }
            // The insert date follows the same rule, with merchantInTimeLl and iv4 hidden as a
            // pair when the date is empty.
            this.merchantInTime = this.dataBean.getInsertDate();
            if (!TextUtils.isEmpty(this.merchantInTime)) {
                this.merchantInTimeTv.setText(this.merchantInTime);
            } else {
                this.merchantInTimeLl.setVisibility(View.GONE);
                this.iv4.setVisibility(View.GONE);
            }
        }
    }
}
