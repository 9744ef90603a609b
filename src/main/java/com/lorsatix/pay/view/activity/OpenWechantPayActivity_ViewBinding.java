/*
 * Binds the views of OpenWechantPayActivity's layout to its fields and routes clicks from six
 * views to target.onViewClicked. The constructor finds each view by ID in source and fails if any
 * is absent or of another type. The clickable views are also kept in the *View fields and get a
 * debounced listener. All six listeners pass the clicked view, so the activity can tell them apart
 * by ID. unbind clears the target's fields, detaches those six listeners and throws if it is
 * called a second time.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class OpenWechantPayActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already gone.
     */
    public OpenWechantPayActivity target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    public View storeIvView;
    public View storePlaceIvView;
    public View selectTypeLlView;
    public View sureBtnView;
    public View wechantTvView;
    public View saveImageBtnView;

    /**
     * target is final because each anonymous listener captures it to forward clicks.
     */
    public OpenWechantPayActivity_ViewBinding(final OpenWechantPayActivity target, View source) {
        this.target = target;

        View view;
        target.openWechantActionBar = Utils.findRequiredViewAsType(source, R.id.open_wechant_actionbar, "field 'openWechantActionBar'", ActionBarView.class);
        // Looked up only to require that the view exists as an ImageView; no target field receives
        // it.
        ImageView businessLicenseIv = Utils.findRequiredViewAsType(source, R.id.business_license_iv, "field 'businessLicenseIv'", ImageView.class);
        // The shared local holds each clickable view just long enough to cast it for the target
        // field and save it in its *View field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.store_iv, "field 'storeIv' and method 'onViewClicked'");
        target.storeIv = Utils.castView(view, R.id.store_iv, "field 'storeIv'", ImageView.class);
        storeIvView = view;
        // Each listener suppresses rapid repeat clicks before handing the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_place_iv, "field 'storePlaceIv' and method 'onViewClicked'");
        target.storePlaceIv = Utils.castView(view, R.id.store_place_iv, "field 'storePlaceIv'", ImageView.class);
        storePlaceIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without click handling need only a typed lookup and no saved view.
        target.businessStoreLl = Utils.findRequiredViewAsType(source, R.id.business_store_ll, "field 'businessStoreLl'", LinearLayout.class);
        target.selectTypeTv = Utils.findRequiredViewAsType(source, R.id.select_type_tv, "field 'selectTypeTv'", TextView.class);
        target.selectCityIv = Utils.findRequiredViewAsType(source, R.id.select_city_iv, "field 'selectCityIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.select_type_ll, "field 'selectTypeLl' and method 'onViewClicked'");
        target.selectTypeLl = Utils.castView(view, R.id.select_type_ll, "field 'selectTypeLl'", LinearLayout.class);
        selectTypeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
        target.typeNameEt = Utils.findRequiredViewAsType(source, R.id.type_name_et, "field 'typeNameEt'", EditText.class);
        target.typeNameLl = Utils.findRequiredViewAsType(source, R.id.type_name_ll, "field 'typeNameLl'", LinearLayout.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.statusLl = Utils.findRequiredViewAsType(source, R.id.status_ll, "field 'statusLl'", LinearLayout.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.statusErrorTv = Utils.findRequiredViewAsType(source, R.id.status_error_tv, "field 'statusErrorTv'", TextView.class);
        target.statusErrorLl = Utils.findRequiredViewAsType(source, R.id.status_error_ll, "field 'statusErrorLl'", LinearLayout.class);
        target.businessContentLl = Utils.findRequiredViewAsType(source, R.id.business_content_ll, "field 'businessContentLl'", LinearLayout.class);
        target.wechantIv = Utils.findRequiredViewAsType(source, R.id.wechant_iv, "field 'wechantIv'", ImageView.class);
        target.wechantFl = Utils.findRequiredViewAsType(source, R.id.wechant_fl, "field 'wechantFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.wechant_tv, "field 'wechantTv' and method 'onViewClicked'");
        target.wechantTv = Utils.castView(view, R.id.wechant_tv, "field 'wechantTv'", TextView.class);
        wechantTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_image_btn, "field 'saveImageBtn' and method 'onViewClicked'");
        // The cast only checks that the view is a Button; the target has no field for it, yet its
        // listener is still attached and tracked in saveImageBtnView.
        Button saveImageBtn = Utils.castView(view, R.id.save_image_btn, "field 'saveImageBtn'", Button.class);
        saveImageBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wechantSv = Utils.findRequiredViewAsType(source, R.id.wechant_sv, "field 'wechantSv'", ScrollView.class);
        target.openWechantSv = Utils.findRequiredViewAsType(source, R.id.open_wechant_sv, "field 'openWechantSv'", ScrollView.class);
    }

    @Override
    public void unbind() {
        OpenWechantPayActivity target = this.target;
        // Nulling target right after this check makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled so the activity no longer holds the layout's
        // views; businessLicenseIv and saveImageBtn were never stored and need no clearing.
        target.openWechantActionBar = null;
        target.storeIv = null;
        target.storePlaceIv = null;
        target.businessStoreLl = null;
        target.selectTypeTv = null;
        target.selectCityIv = null;
        target.selectTypeLl = null;
        target.sureBtn = null;
        target.iv1 = null;
        target.typeNameTv = null;
        target.typeNameEt = null;
        target.typeNameLl = null;
        target.statusTv = null;
        target.statusLl = null;
        target.iv2 = null;
        target.statusErrorTv = null;
        target.statusErrorLl = null;
        target.businessContentLl = null;
        target.wechantIv = null;
        target.wechantFl = null;
        target.wechantTv = null;
        target.wechantSv = null;
        target.openWechantSv = null;

        // Listeners are removed separately because the layout still holds these views, and each
        // listener captures the activity.
        this.storeIvView.setOnClickListener(null);
        this.storeIvView = null;
        this.storePlaceIvView.setOnClickListener(null);
        this.storePlaceIvView = null;
        this.selectTypeLlView.setOnClickListener(null);
        this.selectTypeLlView = null;
        this.sureBtnView.setOnClickListener(null);
        this.sureBtnView = null;
        this.wechantTvView.setOnClickListener(null);
        this.wechantTvView = null;
        this.saveImageBtnView.setOnClickListener(null);
        this.saveImageBtnView = null;
    }
}
