/*
 * Binds a balance-details search screen's views into fields of its activity and sends clicks on
 * eight of them to the activity's single onViewClicked(View) handler, which tells them apart by
 * the view passed in. The constructor looks up each view by resource id in the source view; Butter
 * Knife's required lookups throw if an id is missing or the view has the wrong type, so the layout
 * must contain all nine ids. Each clickable view is also kept in a field of this class so that
 * unbind can later detach its listener. The binding is meant to be built once and unbound once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BalanceDetailsSearchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    public BalanceDetailsSearchActivity target;

    /**
     * Every clickable view is held here, including the two with no activity field, so unbind can
     * remove each listener.
     */
    public View startTimeView;
    public View endTimeView;
    public View allTypeBtnView;
    public View collectionTypeBtnView;
    public View paymentTypeBtnView;
    public View cancelBtnView;
    public View sureBtnView;
    public View paymentReversalBtnView;

    public BalanceDetailsSearchActivity_ViewBinding(final BalanceDetailsSearchActivity target, View source) {
        this.target = target;

        View view;
        target.balanceDetailsSearchActionBar = Utils.findRequiredViewAsType(source, R.id.order_record_search_actionbar, "field 'balanceDetailsSearchActionBar'", ActionBarView.class);
        // The view is first found as a plain View, then cast, because the same reference is needed
        // for the listener and for the field below.
        view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
        target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
        startTimeView = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick, so one tap
        // on a field cannot open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
        target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_type_btn, "field 'allTypeBtn' and method 'onViewClicked'");
        target.allTypeBtn = Utils.castView(view, R.id.all_type_btn, "field 'allTypeBtn'", Button.class);
        allTypeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection_type_btn, "field 'collectionTypeBtn' and method 'onViewClicked'");
        target.collectionTypeBtn = Utils.castView(view, R.id.collection_type_btn, "field 'collectionTypeBtn'", Button.class);
        collectionTypeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_type_btn, "field 'paymentTypeBtn' and method 'onViewClicked'");
        target.paymentTypeBtn = Utils.castView(view, R.id.payment_type_btn, "field 'paymentTypeBtn'", Button.class);
        paymentTypeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
        // Only the click listener and the view reference are kept for this button; the activity
        // gets no field for it, and the cast still checks that it is a Button.
        Button cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        Button sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
        sureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the eighth and last listener; all eight share onViewClicked, so a new clickable
        // view must also be handled there by its id.
        view = Utils.findRequiredView(source, R.id.payment_reversal_btn, "field 'paymentReversalBtn' and method 'onViewClicked'");
        target.paymentReversalBtn = Utils.castView(view, R.id.payment_reversal_btn, "field 'paymentReversalBtn'", Button.class);
        paymentReversalBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first because the field is nulled right after the guard.
        BalanceDetailsSearchActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Setting this to null before clearing anything else makes any second unbind call throw
        // instead of running again.
        this.target = null;
        target.balanceDetailsSearchActionBar = null;
        target.startTime = null;
        target.endTime = null;
        target.allTypeBtn = null;
        target.collectionTypeBtn = null;
        target.paymentTypeBtn = null;
        target.paymentReversalBtn = null;
        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer keep the activity reachable.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        allTypeBtnView.setOnClickListener(null);
        allTypeBtnView = null;
        collectionTypeBtnView.setOnClickListener(null);
        collectionTypeBtnView = null;
        paymentTypeBtnView.setOnClickListener(null);
        paymentTypeBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
        paymentReversalBtnView.setOnClickListener(null);
        paymentReversalBtnView = null;
    }
}
