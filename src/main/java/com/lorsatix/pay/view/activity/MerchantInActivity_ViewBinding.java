/*
 * Wires the merchant-in layout into a MerchantInActivity. The constructor searches the given root
 * for each required view, stores it in the matching activity field, and gives fifteen clickable
 * views a debounced listener. All fifteen listeners call the activity's single
 * onViewClicked(View). The binding keeps its own reference to each clickable view so that unbind
 * can later remove those listeners. Construction needs the inflated layout, because every lookup
 * is required, and unbind works once, after which the activity's view fields are null again.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * Holds the activity and the clickable views from construction until unbind. A null target marks a
 * binding that has already been cleared.
 */
public class MerchantInActivity_ViewBinding implements Unbinder {
    public MerchantInActivity target;
    /**
     * There is one field per view that received a click listener, kept so unbind can reset that
     * listener. Five of them (sureBtn, select_province_iv, select_city_iv, select_region_iv,
     * select_business_type_iv) have no matching activity field, so these binding fields are their
     * only stored references.
     */
    public View viewHeadImage;
    public View viewCountryImage;
    public View viewBusinessLicenseIv;
    public View viewStoreIv;
    public View viewStorePlaceIv;
    public View viewSelectBusinessTypeTv;
    public View viewSelectCityTv;
    public View viewSureBtn;
    public View viewSelectProvinceTv;
    public View viewSelectProvinceIv;
    public View viewSelectCityIv;
    public View viewSelectRegionTv;
    public View viewSelectRegionIv;
    public View viewCashierDeskIv;
    public View viewSelectBusinessTypeIv;

    /**
     * The view argument is the root searched for every id. merchantInActivity is final because
     * each anonymous listener below captures it and calls back into it. If an id is missing, the
     * exception stops construction, and any activity fields assigned before it stay set.
     */
    public MerchantInActivity_ViewBinding(final MerchantInActivity merchantInActivity, View view) {
        this.target = merchantInActivity;
        merchantInActivity.merchantInActionBar = Utils.findRequiredViewAsType(view, R.id.merchant_in_action_bar, "field 'merchantInActionBar'", ActionBarView.class);
        // findRequiredView and castView are called separately here, instead of one
        // findRequiredViewAsType call, because the untyped View is needed three times: for the
        // cast, for viewHeadImage and for the listener. The description names both the field and
        // the method, so a failure message points at either binding.
        View findRequiredView = Utils.findRequiredView(view, R.id.headImage, "field 'headImage' and method 'onViewClicked'");
        merchantInActivity.headImage = Utils.castView(findRequiredView, R.id.headImage, "field 'headImage'", ImageView.class);
        this.viewHeadImage = findRequiredView;
        // DebouncingOnClickListener ignores a click while an earlier click from any debounced view
        // is still waiting for its re-enable task on the main thread. A fast double tap therefore
        // reaches onViewClicked once. The clicked view is passed through, and onViewClicked must
        // tell the fifteen sources apart by their ids.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        // Same three steps as headImage: cast into the activity field, keep the raw view, route
        // clicks to onViewClicked.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.country_image, "field 'countryImage' and method 'onViewClicked'");
        merchantInActivity.countryImage = Utils.castView(findRequiredView2, R.id.country_image, "field 'countryImage'", ImageView.class);
        this.viewCountryImage = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        // A plain lookup like this only assigns the activity field. No listener is set, so unbind
        // only nulls the field.
        merchantInActivity.idCardPhotoLl = Utils.findRequiredViewAsType(view, R.id.idCardPhotoLl, "field 'idCardPhotoLl'", LinearLayout.class);
        // The business licence image is both an activity field and a click source, so it appears
        // in both halves of unbind.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.business_license_iv, "field 'businessLicenseIv' and method 'onViewClicked'");
        merchantInActivity.businessLicenseIv = Utils.castView(findRequiredView3, R.id.business_license_iv, "field 'businessLicenseIv'", ImageView.class);
        this.viewBusinessLicenseIv = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        // The store image follows the clickable pattern. Its raw view is kept in viewStoreIv for
        // listener removal.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.store_iv, "field 'storeIv' and method 'onViewClicked'");
        merchantInActivity.storeIv = Utils.castView(findRequiredView4, R.id.store_iv, "field 'storeIv'", ImageView.class);
        this.viewStoreIv = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        // The store place image is clickable too. Its tap reaches the same onViewClicked as the
        // other images.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.store_place_iv, "field 'storePlaceIv' and method 'onViewClicked'");
        merchantInActivity.storePlaceIv = Utils.castView(findRequiredView5, R.id.store_place_iv, "field 'storePlaceIv'", ImageView.class);
        this.viewStorePlaceIv = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        merchantInActivity.businessStoreLl = Utils.findRequiredViewAsType(view, R.id.business_store_ll, "field 'businessStoreLl'", LinearLayout.class);
        Utils.findRequiredViewAsType(view, R.id.photoFl, "field 'photoFl'", FrameLayout.class);
        // The EditText fields carry no listener here. Any text handling happens in the activity.
        merchantInActivity.businessLicenseNumberEt = Utils.findRequiredViewAsType(view, R.id.business_license_number_et, "field 'businessLicenseNumberEt'", EditText.class);
        merchantInActivity.businessLicenseLl = Utils.findRequiredViewAsType(view, R.id.business_license_ll, "field 'businessLicenseLl'", LinearLayout.class);
        merchantInActivity.merchantNameEt = Utils.findRequiredViewAsType(view, R.id.merchant_name_et, "field 'merchantNameEt'", EditText.class);
        // The text selectBusinessTypeTv and the icon select_business_type_iv, bound last, are two
        // separate views with their own listeners. A handler keyed on ids must cover both.
        View findRequiredView6 = Utils.findRequiredView(view, R.id.selectBusinessTypeTv, "field 'selectBusinessTypeTv' and method 'onViewClicked'");
        merchantInActivity.selectBusinessTypeTv = Utils.castView(findRequiredView6, R.id.selectBusinessTypeTv, "field 'selectBusinessTypeTv'", TextView.class);
        this.viewSelectBusinessTypeTv = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        // The city text is clickable here. Its icon select_city_iv is bound separately further
        // down.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.selectCityTv, "field 'selectCityTv' and method 'onViewClicked'");
        merchantInActivity.selectCityTv = Utils.castView(findRequiredView7, R.id.selectCityTv, "field 'selectCityTv'", TextView.class);
        this.viewSelectCityTv = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        merchantInActivity.merchantAddressEt = Utils.findRequiredViewAsType(view, R.id.merchant_address_et, "field 'merchantAddressEt'", EditText.class);
        Utils.findRequiredViewAsType(view, R.id.merchant_ll, "field 'merchantLl'", LinearLayout.class);
        // The Button cast only checks the view's type. Its result is not stored on the activity,
        // so viewSureBtn is the one reference kept after construction.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.sureBtn, "field 'sureBtn' and method 'onViewClicked'");
        Utils.castView(findRequiredView8, R.id.sureBtn, "field 'sureBtn'", Button.class);
        this.viewSureBtn = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        Utils.findRequiredViewAsType(view, R.id.linearLayout20, "field 'linearLayout20'", ConstraintLayout.class);
        // Province, city and region each have a text view and an icon view. The text is stored on
        // the activity, and both report clicks.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.select_province_tv, "field 'selectProvinceTv' and method 'onViewClicked'");
        merchantInActivity.selectProvinceTv = Utils.castView(findRequiredView9, R.id.select_province_tv, "field 'selectProvinceTv'", TextView.class);
        this.viewSelectProvinceTv = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        // Like sureBtn, the province icon is only type-checked. The binding field holds it so
        // unbind can clear its listener.
        View findRequiredView10 = Utils.findRequiredView(view, R.id.select_province_iv, "field 'selectProvinceIv' and method 'onViewClicked'");
        Utils.castView(findRequiredView10, R.id.select_province_iv, "field 'selectProvinceIv'", ImageView.class);
        this.viewSelectProvinceIv = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        // The city icon follows the same pattern as the province icon: cast for the type check,
        // kept only in viewSelectCityIv.
        View findRequiredView11 = Utils.findRequiredView(view, R.id.select_city_iv, "field 'selectCityIv' and method 'onViewClicked'");
        Utils.castView(findRequiredView11, R.id.select_city_iv, "field 'selectCityIv'", ImageView.class);
        this.viewSelectCityIv = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        // The region text is stored as selectRegionTv on the activity and also routed to
        // onViewClicked.
        View findRequiredView12 = Utils.findRequiredView(view, R.id.select_region_tv, "field 'selectRegionTv' and method 'onViewClicked'");
        merchantInActivity.selectRegionTv = Utils.castView(findRequiredView12, R.id.select_region_tv, "field 'selectRegionTv'", TextView.class);
        this.viewSelectRegionTv = findRequiredView12;
        findRequiredView12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        // The region icon is type-checked and kept only by the binding, like the other selector
        // icons.
        View findRequiredView13 = Utils.findRequiredView(view, R.id.select_region_iv, "field 'selectRegionIv' and method 'onViewClicked'");
        Utils.castView(findRequiredView13, R.id.select_region_iv, "field 'selectRegionIv'", ImageView.class);
        this.viewSelectRegionIv = findRequiredView13;
        findRequiredView13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        // The cashier desk image is the last of the clickable images stored on the activity.
        View findRequiredView14 = Utils.findRequiredView(view, R.id.cashier_desk_iv, "field 'cashierDeskIv' and method 'onViewClicked'");
        merchantInActivity.cashierDeskIv = Utils.castView(findRequiredView14, R.id.cashier_desk_iv, "field 'cashierDeskIv'", ImageView.class);
        this.viewCashierDeskIv = findRequiredView14;
        findRequiredView14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        // This is the fifteenth and last clickable view, so every binding field declared above is
        // filled once construction finishes.
        View findRequiredView15 = Utils.findRequiredView(view, R.id.select_business_type_iv, "field 'selectBusinessTypeIv' and method 'onViewClicked'");
        Utils.castView(findRequiredView15, R.id.select_business_type_iv, "field 'selectBusinessTypeIv'", ImageView.class);
        this.viewSelectBusinessTypeIv = findRequiredView15;
        findRequiredView15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                merchantInActivity.onViewClicked(view2);
            }
        });
        // iv1 is looked up last and has no listener. Like every other activity field assigned
        // here, unbind nulls it.
        merchantInActivity.iv1 = Utils.findRequiredViewAsType(view, R.id.iv1, "field 'iv1'", ImageView.class);
    }

    /**
     * Works in three steps. The target check makes a second call throw instead of acting on a null
     * activity. Then each activity field set by the constructor is nulled. Then each stored
     * clickable view loses its listener and is dropped.
     */
    @Override
    public void unbind() {
        MerchantInActivity merchantInActivity = this.target;
        if (merchantInActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later call to unbind hits the check above even if this
        // call stops partway.
        this.target = null;
        // These are the same eighteen fields the constructor assigned, in the same order. After
        // this the activity must not use them without binding again, since they are null.
        merchantInActivity.merchantInActionBar = null;
        merchantInActivity.headImage = null;
        merchantInActivity.countryImage = null;
        merchantInActivity.idCardPhotoLl = null;
        merchantInActivity.businessLicenseIv = null;
        merchantInActivity.storeIv = null;
        merchantInActivity.storePlaceIv = null;
        merchantInActivity.businessStoreLl = null;
        merchantInActivity.businessLicenseNumberEt = null;
        merchantInActivity.businessLicenseLl = null;
        merchantInActivity.merchantNameEt = null;
        merchantInActivity.selectBusinessTypeTv = null;
        merchantInActivity.selectCityTv = null;
        merchantInActivity.merchantAddressEt = null;
        merchantInActivity.selectProvinceTv = null;
        merchantInActivity.selectRegionTv = null;
        merchantInActivity.cashierDeskIv = null;
        merchantInActivity.iv1 = null;
        // Removing the listener matters because each anonymous listener holds the activity
        // captured in the constructor. Nulling the field afterwards also drops the binding's own
        // reference to the view.
        this.viewHeadImage.setOnClickListener(null);
        this.viewHeadImage = null;
        this.viewCountryImage.setOnClickListener(null);
        this.viewCountryImage = null;
        this.viewBusinessLicenseIv.setOnClickListener(null);
        this.viewBusinessLicenseIv = null;
        this.viewStoreIv.setOnClickListener(null);
        this.viewStoreIv = null;
        this.viewStorePlaceIv.setOnClickListener(null);
        this.viewStorePlaceIv = null;
        this.viewSelectBusinessTypeTv.setOnClickListener(null);
        this.viewSelectBusinessTypeTv = null;
        this.viewSelectCityTv.setOnClickListener(null);
        this.viewSelectCityTv = null;
        // viewSureBtn and the icon fields are only reachable through this binding, so this is the
        // one place their listeners are removed.
        this.viewSureBtn.setOnClickListener(null);
        this.viewSureBtn = null;
        this.viewSelectProvinceTv.setOnClickListener(null);
        this.viewSelectProvinceTv = null;
        this.viewSelectProvinceIv.setOnClickListener(null);
        this.viewSelectProvinceIv = null;
        this.viewSelectCityIv.setOnClickListener(null);
        this.viewSelectCityIv = null;
        this.viewSelectRegionTv.setOnClickListener(null);
        this.viewSelectRegionTv = null;
        this.viewSelectRegionIv.setOnClickListener(null);
        this.viewSelectRegionIv = null;
        this.viewCashierDeskIv.setOnClickListener(null);
        this.viewCashierDeskIv = null;
        this.viewSelectBusinessTypeIv.setOnClickListener(null);
        this.viewSelectBusinessTypeIv = null;
    }
}
