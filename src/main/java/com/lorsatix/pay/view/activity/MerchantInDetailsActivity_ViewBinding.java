/*
 * Binds the merchant details layout into a MerchantInDetailsActivity. The constructor finds each
 * required view under the given root, checks its type and assigns the matching activity field, and
 * unbind nulls those same fields. No click listeners are installed, so the binding keeps no view
 * references of its own, only the target. Construction needs the inflated layout, and unbind works
 * once; a second call throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * target also serves as the "still bound" flag: it is non-null from construction until the first
 * unbind.
 */
public class MerchantInDetailsActivity_ViewBinding implements Unbinder {
    public MerchantInDetailsActivity target;

    /**
     * Every lookup is required. The first id that is missing from view, or bound to a view of
     * another class, throws an exception whose message includes the description string. Fields
     * assigned before that point stay set.
     */
    public MerchantInDetailsActivity_ViewBinding(MerchantInDetailsActivity merchantInDetailsActivity, View view) {
        this.target = merchantInDetailsActivity;
        // ActionBarView is checked as the declared class, so the layout must use that custom view
        // for this id.
        merchantInDetailsActivity.merchantInDetailsActionBar = Utils.findRequiredViewAsType(view, R.id.merchant_in_details_action_bar, "field 'merchantInDetailsActionBar'", ActionBarView.class);
        merchantInDetailsActivity.merchantNameTv = Utils.findRequiredViewAsType(view, R.id.merchant_name_tv, "field 'merchantNameTv'", TextView.class);
        merchantInDetailsActivity.networkShapeTv = Utils.findRequiredViewAsType(view, R.id.network_shape_tv, "field 'networkShapeTv'", TextView.class);
        merchantInDetailsActivity.xiaoweiIdTv = Utils.findRequiredViewAsType(view, R.id.xiaowei_id_tv, "field 'xiaoweiIdTv'", TextView.class);
        merchantInDetailsActivity.deviceNumberTv = Utils.findRequiredViewAsType(view, R.id.device_number_tv, "field 'deviceNumberTv'", TextView.class);
        merchantInDetailsActivity.deviceStatusTv = Utils.findRequiredViewAsType(view, R.id.device_status_tv, "field 'deviceStatusTv'", TextView.class);
        // The two status text views are the ones onSuccess colours green or red from the Alipay
        // and WeChat status codes.
        merchantInDetailsActivity.aliPayOpenStatusTv = Utils.findRequiredViewAsType(view, R.id.ali_pay_open_status_tv, "field 'aliPayOpenStatusTv'", TextView.class);
        merchantInDetailsActivity.wechatOpenStatusTv = Utils.findRequiredViewAsType(view, R.id.wechat_open_status_tv, "field 'wechatOpenStatusTv'", TextView.class);
        Utils.findRequiredViewAsType(view, R.id.merchant_status_ll, "field 'merchantStatusLl'", LinearLayout.class);
        merchantInDetailsActivity.businessLicenseNumberTv = Utils.findRequiredViewAsType(view, R.id.business_license_number_tv, "field 'businessLicenseNumberTv'", TextView.class);
        // businessLicenseLl and iv1 are shown or hidden together by the activity according to
        // accountType.
        merchantInDetailsActivity.businessLicenseLl = Utils.findRequiredViewAsType(view, R.id.business_license_ll, "field 'businessLicenseLl'", LinearLayout.class);
        merchantInDetailsActivity.iv1 = Utils.findRequiredViewAsType(view, R.id.iv1, "field 'iv1'", ImageView.class);
        merchantInDetailsActivity.selectBusinessTypeTv = Utils.findRequiredViewAsType(view, R.id.select_business_type_tv, "field 'selectBusinessTypeTv'", TextView.class);
        merchantInDetailsActivity.selectProvinceTv = Utils.findRequiredViewAsType(view, R.id.select_province_tv, "field 'selectProvinceTv'", TextView.class);
        merchantInDetailsActivity.selectCityTv = Utils.findRequiredViewAsType(view, R.id.select_city_tv, "field 'selectCityTv'", TextView.class);
        merchantInDetailsActivity.selectRegionTv = Utils.findRequiredViewAsType(view, R.id.select_region_tv, "field 'selectRegionTv'", TextView.class);
        merchantInDetailsActivity.merchantAddressTv = Utils.findRequiredViewAsType(view, R.id.merchant_address_tv, "field 'merchantAddressTv'", TextView.class);
        Utils.findRequiredViewAsType(view, R.id.merchant_ll, "field 'merchantLl'", LinearLayout.class);
        // The Alipay date text, its row and iv2 are bound separately because the activity hides
        // the row and the icon as a pair when the date is empty.
        merchantInDetailsActivity.aliPayOpenStatusTimeTv = Utils.findRequiredViewAsType(view, R.id.ali_pay_open_status_time_tv, "field 'aliPayOpenStatusTimeTv'", TextView.class);
        merchantInDetailsActivity.aliPayOpenStatusTimeLl = Utils.findRequiredViewAsType(view, R.id.ali_pay_open_status_time_ll, "field 'aliPayOpenStatusTimeLl'", LinearLayout.class);
        merchantInDetailsActivity.iv2 = Utils.findRequiredViewAsType(view, R.id.iv2, "field 'iv2'", ImageView.class);
        merchantInDetailsActivity.iv3 = Utils.findRequiredViewAsType(view, R.id.iv3, "field 'iv3'", ImageView.class);
        // The WeChat date text and row pair with iv3 in the same way.
        merchantInDetailsActivity.wechatOpenStatusTimeTv = Utils.findRequiredViewAsType(view, R.id.wechat_open_status_time_tv, "field 'wechatOpenStatusTimeTv'", TextView.class);
        merchantInDetailsActivity.wechatOpenStatusTimeLl = Utils.findRequiredViewAsType(view, R.id.wechat_open_status_time_ll, "field 'wechatOpenStatusTimeLl'", LinearLayout.class);
        // The insert-date text and row pair with iv4 under the same empty-date rule.
        merchantInDetailsActivity.merchantInTimeTv = Utils.findRequiredViewAsType(view, R.id.merchant_in_time_tv, "field 'merchantInTimeTv'", TextView.class);
        merchantInDetailsActivity.merchantInTimeLl = Utils.findRequiredViewAsType(view, R.id.merchant_in_time_ll, "field 'merchantInTimeLl'", LinearLayout.class);
        merchantInDetailsActivity.iv4 = Utils.findRequiredViewAsType(view, R.id.iv4, "field 'iv4'", ImageView.class);
        // deviceTypeTv receives the pay tag type, or "--" when it is empty.
        merchantInDetailsActivity.deviceTypeTv = Utils.findRequiredViewAsType(view, R.id.device_type_tv, "field 'deviceTypeTv'", TextView.class);
        Utils.findRequiredViewAsType(view, R.id.device_type_ll, "field 'deviceTypeLl'", LinearLayout.class);
    }

    /**
     * There are no listeners to remove, so unbinding is only the target check followed by nulling
     * the assigned fields.
     */
    @Override
    public void unbind() {
        MerchantInDetailsActivity merchantInDetailsActivity = this.target;
        if (merchantInDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeat call hits the check above.
        this.target = null;
        // Nulls the 26 fields the constructor assigned, dropping the activity's references to the
        // view tree. The activity's onSuccess would fail on these null fields if it ran after this
        // point.
        merchantInDetailsActivity.merchantInDetailsActionBar = null;
        merchantInDetailsActivity.merchantNameTv = null;
        merchantInDetailsActivity.networkShapeTv = null;
        merchantInDetailsActivity.xiaoweiIdTv = null;
        merchantInDetailsActivity.deviceNumberTv = null;
        merchantInDetailsActivity.deviceStatusTv = null;
        merchantInDetailsActivity.aliPayOpenStatusTv = null;
        merchantInDetailsActivity.wechatOpenStatusTv = null;
        merchantInDetailsActivity.businessLicenseNumberTv = null;
        merchantInDetailsActivity.businessLicenseLl = null;
        merchantInDetailsActivity.iv1 = null;
        merchantInDetailsActivity.selectBusinessTypeTv = null;
        merchantInDetailsActivity.selectProvinceTv = null;
        merchantInDetailsActivity.selectCityTv = null;
        merchantInDetailsActivity.selectRegionTv = null;
        merchantInDetailsActivity.merchantAddressTv = null;
        merchantInDetailsActivity.aliPayOpenStatusTimeTv = null;
        merchantInDetailsActivity.aliPayOpenStatusTimeLl = null;
        merchantInDetailsActivity.iv2 = null;
        merchantInDetailsActivity.iv3 = null;
        merchantInDetailsActivity.wechatOpenStatusTimeTv = null;
        merchantInDetailsActivity.wechatOpenStatusTimeLl = null;
        merchantInDetailsActivity.merchantInTimeTv = null;
        merchantInDetailsActivity.merchantInTimeLl = null;
        merchantInDetailsActivity.iv4 = null;
        merchantInDetailsActivity.deviceTypeTv = null;
    }
}
