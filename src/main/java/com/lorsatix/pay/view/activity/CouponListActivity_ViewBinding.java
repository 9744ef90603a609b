/*
 * Binds CouponListActivity's views with ButterKnife. The constructor finds each required view in
 * the source view, casts it, and stores it in the activity's public fields. Nine clickable ids get
 * a DebouncingOnClickListener that forwards to the activity's onViewClicked, and each of those
 * views is also kept in this object. unbind reverses all of this: it nulls the activity fields,
 * detaches the listeners, and refuses a second call.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CouponListActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; unbind sets it to null, and a null value there means the bindings were
     * already cleared.
     */
    public CouponListActivity target;

    /**
     * These nine views are kept only so unbind can detach the click listeners it set on them.
     */
    public View backTvView;
    public View typeTitleView;
    public View confirmView;
    public View couponTypeAllView;
    public View couponTypeFeeView;
    public View couponTypeSvipView;
    public View normalCouponView;
    public View usedCouponView;
    public View expiredCouponView;

    public CouponListActivity_ViewBinding(final CouponListActivity activity, View source) {
        this.target = activity;

        // findRequiredView and findRequiredViewAsType throw when the id is missing from the layout
        // or has the wrong view type, so the layout must contain every id looked up here.
        activity.couponListActionBar = Utils.findRequiredViewAsType(source, R.id.coupon_list_action_bar, "field 'couponListActionBar'", ActionBarView.class);
        // backTv has no field in the activity; the cast only checks that the view is a TextView,
        // and the view is kept just for its click listener.
        View view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
        TextView textView = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
        backTvView = view;
        // ButterKnife's debouncing listener drops a further click that arrives before the previous
        // one has been handled, so a double tap does not run onViewClicked twice.
        backTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.type_title_tv, "field 'typeTitleTv' and method 'onViewClicked'");
        activity.typeTitleTv = Utils.castView(view1, R.id.type_title_tv, "field 'typeTitleTv'", TextView.class);
        typeTitleView = view1;
        typeTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
        activity.confirmTv = Utils.castView(view2, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        confirmView = view2;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.couponBottomLineIv = Utils.findRequiredViewAsType(source, R.id.coupon_bottom_line_iv, "field 'couponBottomLineIv'", ImageView.class);
        activity.couponTypeGv = Utils.findRequiredViewAsType(source, R.id.coupon_type_gv, "field 'couponTypeGv'", GridView.class);
        // The radio group is looked up as a required view, so the layout must contain it, but it
        // is not stored anywhere.
        RadioGroup couponTypeRg = Utils.findRequiredViewAsType(source, R.id.couponTypeRg, "field 'couponTypeRg'", RadioGroup.class);

        View view5 = Utils.findRequiredView(source, R.id.coupon_type_all_rb, "field 'couponTypeAllRb' and method 'onViewClicked'");
        activity.couponTypeAllRb = Utils.castView(view5, R.id.coupon_type_all_rb, "field 'couponTypeAllRb'", RadioButton.class);
        couponTypeAllView = view5;
        couponTypeAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.coupon_type_fee_rb, "field 'couponTypeFeeRb' and method 'onViewClicked'");
        activity.couponTypeFeeRb = Utils.castView(view6, R.id.coupon_type_fee_rb, "field 'couponTypeFeeRb'", RadioButton.class);
        couponTypeFeeView = view6;
        couponTypeFeeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.coupon_type_svip_rb, "field 'couponTypeSvipRb' and method 'onViewClicked'");
        activity.couponTypeSvipRb = Utils.castView(view7, R.id.coupon_type_svip_rb, "field 'couponTypeSvipRb'", RadioButton.class);
        couponTypeSvipView = view7;
        couponTypeSvipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.topRadioGroup = Utils.findRequiredViewAsType(source, R.id.top_radio_group, "field 'topRadioGroup'", RadioGroup.class);
        View view8 = Utils.findRequiredView(source, R.id.normal_coupon_rb, "field 'normalCouponRb' and method 'onViewClicked'");
        activity.normalCouponRb = Utils.castView(view8, R.id.normal_coupon_rb, "field 'normalCouponRb'", RadioButton.class);
        normalCouponView = view8;
        normalCouponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.used_coupon_rb, "field 'usedCouponRb' and method 'onViewClicked'");
        activity.usedCouponRb = Utils.castView(view9, R.id.used_coupon_rb, "field 'usedCouponRb'", RadioButton.class);
        usedCouponView = view9;
        usedCouponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.expired_coupon_rb, "field 'expiredCouponRb' and method 'onViewClicked'");
        activity.expiredCouponRb = Utils.castView(view10, R.id.expired_coupon_rb, "field 'expiredCouponRb'", RadioButton.class);
        expiredCouponView = view10;
        expiredCouponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.couponLv = Utils.findRequiredViewAsType(source, R.id.coupon_lv, "field 'couponLv'", ListView.class);
        activity.couponEmptyTv = Utils.findRequiredViewAsType(source, R.id.coupon_empty_tv, "field 'couponEmptyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws instead of clearing fields again.
        CouponListActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, before any field, so the guard above works.
        target = null;
        activity.couponListActionBar = null;
        activity.typeTitleTv = null;
        activity.confirmTv = null;
        activity.couponBottomLineIv = null;
        activity.couponTypeGv = null;
        activity.couponTypeAllRb = null;
        activity.couponTypeFeeRb = null;
        activity.couponTypeSvipRb = null;
        activity.topRadioGroup = null;
        activity.normalCouponRb = null;
        activity.usedCouponRb = null;
        activity.expiredCouponRb = null;
        activity.couponLv = null;
        activity.couponEmptyTv = null;
        // Each listener is an anonymous class that captures the activity, so detaching it stops
        // the views from keeping the activity reachable.
        backTvView.setOnClickListener(null);
        backTvView = null;
        typeTitleView.setOnClickListener(null);
        typeTitleView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        couponTypeAllView.setOnClickListener(null);
        couponTypeAllView = null;
        couponTypeFeeView.setOnClickListener(null);
        couponTypeFeeView = null;
        couponTypeSvipView.setOnClickListener(null);
        couponTypeSvipView = null;
        normalCouponView.setOnClickListener(null);
        normalCouponView = null;
        usedCouponView.setOnClickListener(null);
        usedCouponView = null;
        expiredCouponView.setOnClickListener(null);
        expiredCouponView = null;
    }
}
