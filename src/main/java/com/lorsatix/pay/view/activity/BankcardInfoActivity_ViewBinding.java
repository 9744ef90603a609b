/*
 * Binds BankcardInfoActivity's views from a root view and routes their clicks, in the manner of
 * ButterKnife's generated bindings. The constructor looks up each id in source, stores the view in
 * the activity's matching field, and for clickable ids attaches a DebouncingOnClickListener that
 * forwards to onViewClicked. The clickable views are also kept in this object's fields so that
 * unbind can detach their listeners later. unbind clears the activity's fields and this object's
 * references, and may be called only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankcardInfoActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind is
     * detected.
     */
    public BankcardInfoActivity target;

    /**
     * Each clickable view is held here only so that unbind can remove its listener. This applies
     * even where the same view is also stored in a field on the target.
     */
    public View bankInfoView;
    public View bankAccountAreaView;
    public View bankAccountNameView;
    public View cvn2TvLinearView;
    public View timeTvLinearView;
    public View cvn2LinearView;
    public View validateDateLinearView;
    public View cvn2NumberEtView;
    public View bankCardProtocolView;
    public View saveBtnView;


    public BankcardInfoActivity_ViewBinding(BankcardInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing or has
        // another type, so every id looked up here must exist in the inflated layout.
        target.bankCardInfoActionBar = Utils.findRequiredViewAsType
                (source, R.id.bank_card_infoActionBar, "field 'bankCardInfoActionBar'", ActionBarView.class);
        target.debitCardInfoLinear = Utils.findRequiredViewAsType(source, R.id.debit_cardInfoLinear, "field " +
                "'debitCardInfoLinear'", LinearLayout.class);
        // Clickable views are first found untyped, then cast into the target field, then given a
        // listener. The description names both the field and onViewClicked for error messages.
        View view = Utils.findRequiredView(source, R.id.bank_info_tv, "field 'bankInfoTv' and method " +
                "'onViewClicked'");
        target.bankInfoTv = Utils.castView(view, R.id.bank_info_tv, "field 'bankInfoTv'",
                TextView.class);
        bankInfoView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so a double tap starts one query or one save in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, and onViewClicked switches on its id.
                target.onViewClicked(clicked);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.bank_account_area, "field 'bankAccountAreaTv' and " +
                "method 'onViewClicked'");
        target.bankAccountAreaTv = Utils.castView(view1, R.id.bank_account_area,
                "field 'bankAccountAreaTv'", TextView.class);
        bankAccountAreaView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.bank_account_name, "field 'bankAccountNameTv' and " +
                "method 'onViewClicked'");
        target.bankAccountNameTv = Utils.castView(view2, R.id.bank_account_name,
                "field 'bankAccountNameTv'", TextView.class);
        bankAccountNameView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.cvn2_tvlinear, "field 'cvn2TvLinear' and " +
                "method 'onViewClicked'");
        target.cvn2TvLinear = Utils.castView(view3, R.id.cvn2_tvlinear,
                "field 'cvn2TvLinear'", LinearLayout.class);
        cvn2TvLinearView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.time_tvlinear, "field 'timeTvLinear' and " +
                "method 'onViewClicked'");
        target.timeTvLinear = Utils.castView(view4, R.id.time_tvlinear,
                "field 'timeTvLinear'", LinearLayout.class);
        timeTvLinearView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handling are found and assigned directly.
        target.cvn2Tv = Utils.findRequiredViewAsType(source, R.id.cvn2_tv, "field 'cvn2Tv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.cardInfoTv = Utils.findRequiredViewAsType(source, R.id.card_info_tv, "field 'cardInfoTv'",
                TextView.class);
        target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field " +
                "'cardNumberTv'", TextView.class);
        // cvn2_linear is required and clickable, but its cast result is only kept in a local, so
        // the activity has no field for it. Its clicks still reach onViewClicked, which has no
        // case for this id.
        View view5 = Utils.findRequiredView(source, R.id.cvn2_linear, "field 'cvn2Linear' and " +
                "method 'onViewClicked'");
        LinearLayout cvn2Linear = Utils.castView(view5, R.id.cvn2_linear,
                "field 'cvn2Linear'", LinearLayout.class);
        cvn2LinearView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.validate_date_linear, "field 'validateDateLinear' " +
                "and method 'onViewClicked'");
        LinearLayout validateDateLinear = Utils.castView(view6, R.id.validate_date_linear,
                "field 'validateDateLinear'", LinearLayout.class);
        validateDateLinearView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.cvn2_et, "field 'cvn2NumberEt' and " +
                "method 'onViewClicked'");
        target.cvn2NumberEt = Utils.castView(view7, R.id.cvn2_et,
                "field 'cvn2NumberEt'", EditText.class);
        cvn2NumberEtView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two image views are looked up, so the layout must contain them, but they are neither
        // stored nor given listeners.
        ImageView cvn2JumpIv = Utils.findRequiredViewAsType(source, R.id.cvn2_jump_iv, "field 'cvn2JumpIv'",
                ImageView.class);
        target.timeEt = Utils.findRequiredViewAsType(source, R.id.time_et, "field 'timeEt'", EditText.class);
        ImageView timeJumpIv = Utils.findRequiredViewAsType(source, R.id.time_jump_iv, "field 'timeJumpIv'",
                ImageView.class);
        target.creditCardLl = Utils.findRequiredViewAsType(source, R.id.credit_cardLl, "field 'creditCardLl'",
                LinearLayout.class);
        target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field " +
                "'phoneNumberTv'", TextView.class);
        // The protocol text is likewise kept only in a local and in bankCardProtocolView for
        // unbinding.
        View view8 = Utils.findRequiredView(source, R.id.bank_card_protocol, "field " +
                "'bankCardProtocol' and method 'onViewClicked'");
        TextView bankCardProtocol = Utils.castView(view8, R.id.bank_card_protocol,
                "field 'bankCardProtocol'", TextView.class);
        bankCardProtocolView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The save button's clicks reach onViewClicked under the finish_btn case.
        View view9 = Utils.findRequiredView(source, R.id.finish_btn, "field 'saveBtn' and " +
                "method 'onViewClicked'");
        target.saveBtn = Utils.castView(view9, R.id.finish_btn, "field 'saveBtn'",
                Button.class);
        saveBtnView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

    }


    /**
     * Nulls the target reference first, then the activity's bound fields, then removes each stored
     * listener. A second call finds target null and throws IllegalStateException.
     */
    @Override
    public void unbind() {
        BankcardInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.bankCardInfoActionBar = null;
            target.debitCardInfoLinear = null;
            target.bankInfoTv = null;
            target.bankAccountAreaTv = null;
            target.bankAccountNameTv = null;
            target.cvn2TvLinear = null;
            target.timeTvLinear = null;
            target.cvn2Tv = null;
            target.timeTv = null;
            target.cardInfoTv = null;
            target.cardNumberTv = null;
            target.cvn2NumberEt = null;
            target.timeEt = null;
            target.creditCardLl = null;
            target.phoneNumberTv = null;
            target.saveBtn = null;


            // Removing the listener stops clicks from reaching an activity whose view fields are
            // now null.
            bankInfoView.setOnClickListener(null);
            bankInfoView = null;

            bankAccountAreaView.setOnClickListener(null);
            bankAccountAreaView = null;

            bankAccountNameView.setOnClickListener(null);
            bankAccountNameView = null;

            cvn2TvLinearView.setOnClickListener(null);
            cvn2TvLinearView = null;

            timeTvLinearView.setOnClickListener(null);
            timeTvLinearView = null;

            cvn2LinearView.setOnClickListener(null);
            cvn2LinearView = null;

            validateDateLinearView.setOnClickListener(null);
            validateDateLinearView = null;

            cvn2NumberEtView.setOnClickListener(null);
            cvn2NumberEtView = null;

            bankCardProtocolView.setOnClickListener(null);
            bankCardProtocolView = null;

            saveBtnView.setOnClickListener(null);
            saveBtnView = null;

        }
    }
}
