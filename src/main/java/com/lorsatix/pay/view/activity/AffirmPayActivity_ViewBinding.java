/*
 * Binds the views of AffirmPayActivity's layout and sends clicks on four of them to the activity's
 * onViewClicked. The constructor does every lookup at once, so a missing or wrongly typed view
 * fails there with the quoted field description, through ButterKnife's Utils. The four clickable
 * views are kept in fields so that unbind can detach their listeners later. unbind clears the
 * target before anything else, so it works only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;
import com.lorsatix.pay.R;

/**
 * Holds the bound activity and each clickable view between construction and unbind; unbind reads
 * target to tell a first call from a repeat.
 */
public class AffirmPayActivity_ViewBinding implements Unbinder {
    public AffirmPayActivity target;

    /**
     * The close button, kept only so unbind can remove its click listener; the three fields below
     * do the same for the other clickable views.
     */
    public View view2131296384;

    public View view2131296386;

    public View view2131297474;

    public View view2131297146;

    public AffirmPayActivity_ViewBinding(final AffirmPayActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.affirm_close,
                "field 'affirmClose' and method 'onViewClicked'");
        target.affirmClose = Utils.castView(view, R.id.affirm_close, "field 'affirmClose'", Button.class);
        view2131296384 = view;
        // ButterKnife's debouncing listener drops a click that arrives too soon after one it has
        // already handled, so a double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The view passed in is the clicked view, so onViewClicked must switch on its id
                // to tell the four sources apart.
                target.onViewClicked(view);
            }
        });
        target.affirmPayMonkey = Utils.findRequiredViewAsType(source, R.id.affirm_pay_monkey, "field 'affirmPayMonkey'", TextView.class);
        target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", TextView.class);
        // These views have no field on the target; the lookups still check that they exist
        Utils.findRequiredViewAsType(source, R.id.payNumberTv, "field 'payNumberTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.chargeNumberLl, "field 'chargeNumberLl'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.payVouvherTv, "field 'payVouvherTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.chargeMoneyLl, "field 'chargeMoneyLl'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.affirmPayBank, "field 'affirmPayBank'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.affirmPayJump, "field 'affirmPayJump'", ImageView.class);
        View view1 = Utils.findRequiredView(source, R.id.affirmPayBanks,
                "field 'affirmPayBanks' and method 'onViewClicked'");
        Utils.castView(view1, R.id.affirmPayBanks, "field 'affirmPayBanks'", LinearLayout.class);
        view2131296386 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.noBankCardTV, "field 'noBankCardTV'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.noBankCardTVs,
                "field 'noBankCardTVs' and method 'onViewClicked'");
        Utils.castView(view2, R.id.noBankCardTVs, "field 'noBankCardTVs'", LinearLayout.class);
        view2131297474 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.immediatelyPaymentBtn,
                "field 'immediatelyPaymentBtn' and method 'onViewClicked'");
        Utils.castView(view3, R.id.immediatelyPaymentBtn, "field 'immediatelyPaymentBtn'", Button.class);
        view2131297146 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        AffirmPayActivity target = this.target;
        // target is read and then cleared before any field is touched, so a second unbind call
        // throws here instead of working on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.affirmPayMonkey = null;
        target.payTypeTv = null;
        // Removing each listener drops the anonymous class that captures the activity, so the
        // views no longer reach the activity through their click handlers.
        view2131296384.setOnClickListener(null);
        this.view2131296384 = null;
        view2131296386.setOnClickListener(null);
        this.view2131296386 = null;
        view2131297474.setOnClickListener(null);
        this.view2131297474 = null;
        view2131297146.setOnClickListener(null);
        this.view2131297146 = null;
    }
}
