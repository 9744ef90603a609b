/*
 * Wires CollectMoneyActivity to its layout: views are looked up by id in source, most are stored
 * in fields of the activity, and the clickable ones get debounced listeners that forward to
 * onViewClicked. Lookups run in a fixed order and each throws when its id is absent or the view
 * has the wrong class, so a broken layout stops binding part way with earlier fields already set.
 * unbind undoes the work in two passes, first nulling the activity's fields, then detaching
 * listeners through this binding's own view fields. Calling unbind a second time throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Assigns the activity's view fields from source and routes clicks on thirteen views to
 * target.onViewClicked. Each clickable view is also kept in a field of this binding so unbind can
 * detach its listener.
 */
public class CollectMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as meaning the bindings were
     * already cleared.
     */
    public CollectMoneyActivity target;

    /**
     * These thirteen fields exist only for unbind. Each holds a view whose click listener is set in
     * the constructor and removed again in unbind.
     */
    public View paymentCycleView;
    public View linMoreView;
    public View cityView;
    public View merchantNameView;
    public View quotaSettlementSwitchView;
    public View quotaSettlementNextView;
    public View backView;
    public View commitView;
    public View typeView;
    public View nextView;
    public View typeBackView;
    public View typeNullView;
    public View jumpView;

    /**
     * target is final because each anonymous listener below captures it and calls
     * target.onViewClicked on a click.
     */
    public CollectMoneyActivity_ViewBinding(final CollectMoneyActivity target, View source) {
        this.target = target;

        target.allServiceLl = Utils.findRequiredViewAsType(source, R.id.all_service_ll, "field 'allServiceLl'", LinearLayout.class);
        target.paymentCycleTime = Utils.findRequiredViewAsType(source, R.id.payment_cycle_time, "field 'paymentCycleTime'", TextView.class);
        // Clickable views take two steps: findRequiredView returns a plain View that will carry
        // the listener, and castView then checks and narrows it to the field's declared class. The
        // description names both the field and the method, so a failure message says which binding
        // broke.
        View payment_cycle = Utils.findRequiredView(source, R.id.payment_cycle, "field 'paymentCycle' and method 'onViewClicked'");
        // castView uses the id only to build its error message; the view itself was already found
        // by findRequiredView.
        target.paymentCycle = Utils.castView(payment_cycle, R.id.payment_cycle, "field 'paymentCycle'", LinearLayout.class);
        // Kept here because unbind clears target.paymentCycle before it removes listeners, so it
        // needs its own reference to this view.
        paymentCycleView = payment_cycle;
        // All thirteen listeners call the same target.onViewClicked with the clicked view, so that
        // method has to tell the views apart by v.getId().
        payment_cycle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // doClick runs in place of onClick only when the debounce lets it through.
                // butterknife's DebouncingOnClickListener holds one enabled flag shared by every
                // instance, so after a click on any of these thirteen views, further clicks on all
                // of them are dropped until the re-enable it posts to the main thread has run.
                target.onViewClicked(v);
            }
        });
        // Views without a click binding use findRequiredViewAsType, which does the lookup and the
        // class check in one call.
        target.finishTime = Utils.findRequiredViewAsType(source, R.id.finish_time, "field 'finishTime'", TextView.class);
        target.finishTimeLl = Utils.findRequiredViewAsType(source, R.id.finish_time_ll, "field 'finishTimeLl'", LinearLayout.class);
        target.finishLv = Utils.findRequiredViewAsType(source, R.id.finish_lv, "field 'finishLv'", ListView.class);
        target.bankcardIv = Utils.findRequiredViewAsType(source, R.id.bankcard_iv, "field 'bankcardIv'", ImageView.class);
        ScrollView collectMoenySl = Utils.findRequiredViewAsType(source, R.id.collect_moeny_sl, "field 'collectMoenySl'", ScrollView.class);
        View lin_more = Utils.findRequiredView(source, R.id.lin_more, "field 'linMore' and method 'onViewClicked'");
        // target.linMore and linMoreView point at the same view, one typed LinearLayout and one
        // plain View; unbind clears them in separate passes.
        target.linMore = Utils.castView(lin_more, R.id.lin_more, "field 'linMore'", LinearLayout.class);
        linMoreView = lin_more;
        lin_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvNewMore = Utils.findRequiredViewAsType(source, R.id.tv_new_more, "field 'mTvNewMore'", TextView.class);
        target.agentMoneyTv = Utils.findRequiredViewAsType(source, R.id.agent_money_tv, "field 'agentMoneyTv'", TextView.class);
        ImageView hintIv = Utils.findRequiredViewAsType(source, R.id.hint_iv, "field 'hintIv'", ImageView.class);
        target.rateLayout = Utils.findRequiredViewAsType(source, R.id.rate_layout, "field 'rateLayout'", LinearLayout.class);
        TextView cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        TextView cityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'cityNameTv'", TextView.class);
        target.chooseCityTv = Utils.findRequiredViewAsType(source, R.id.choose_city_tv, "field 'chooseCityTv'", TextView.class);
        View cityCl = Utils.findRequiredView(source, R.id.city_cl, "field 'cityCl' and method 'onViewClicked'");
        target.cityCl = Utils.castView(cityCl, R.id.city_cl, "field 'cityCl'", ConstraintLayout.class);
        cityView = cityCl;
        cityCl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.merchantNameTv = Utils.findRequiredViewAsType(source, R.id.merchant_name_tv, "field 'merchantNameTv'", TextView.class);
        target.merchantNameIv = Utils.findRequiredViewAsType(source, R.id.merchant_name_iv, "field 'merchantNameIv'", ImageView.class);
        View merchant_name_ll = Utils.findRequiredView(source, R.id.merchant_name_ll, "field 'merchantNameLl' and method 'onViewClicked'");
        target.merchantNameLl = Utils.castView(merchant_name_ll, R.id.merchant_name_ll, "field 'merchantNameLl'", LinearLayout.class);
        merchantNameView = merchant_name_ll;
        merchant_name_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.quotaSettlementTv = Utils.findRequiredViewAsType(source, R.id.quota_settlement_tv, "field 'quotaSettlementTv'", TextView.class);
        // quota_settlement_btn is cast to Switch, and a Switch toggles its checked state in
        // performClick before the click listener runs, so onViewClicked sees the state after the
        // tap.
        View quota_settlement_btn = Utils.findRequiredView(source, R.id.quota_settlement_btn, "field 'quotaSettlementBtn' and method 'onViewClicked'");
        target.quotaSettlementBtn = Utils.castView(quota_settlement_btn, R.id.quota_settlement_btn, "field 'quotaSettlementBtn'", Switch.class);
        quotaSettlementSwitchView = quota_settlement_btn;
        quota_settlement_btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View quota_settlement_next_btn = Utils.findRequiredView(source, R.id.quota_settlement_next_btn, "field 'quotaSettlementNextBtn' and method 'onViewClicked'");
        target.quotaSettlementNextBtn = Utils.castView(quota_settlement_next_btn, R.id.quota_settlement_next_btn, "field 'quotaSettlementNextBtn'", ImageView.class);
        quotaSettlementNextView = quota_settlement_next_btn;
        // setOnClickListener also makes the view clickable, so this ImageView and the layouts
        // above respond to taps even if the layout file does not mark them clickable.
        quota_settlement_next_btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.quotaSettlementNextTv = Utils.findRequiredViewAsType(source, R.id.quota_settlement_next_tv, "field 'quotaSettlementNextTv'", TextView.class);
        target.quotaSettlementContentTv = Utils.findRequiredViewAsType(source, R.id.quota_settlement_content_tv, "field 'quotaSettlementContentTv'", TextView.class);
        target.quotaSettlementLl = Utils.findRequiredViewAsType(source, R.id.quota_settlement_ll, "field 'quotaSettlementLl'", LinearLayoutCompat.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        // back_radio is a RadioButton, so a tap also checks it before onViewClicked runs, and a
        // RadioButton that is already checked stays checked.
        View back_radio = Utils.findRequiredView(source, R.id.back_radio, "field 'backRadio' and method 'onViewClicked'");
        RadioButton backRadio = Utils.castView(back_radio, R.id.back_radio, "field 'backRadio'", RadioButton.class);
        // back_radio gets no field on the activity, so backView is the only reference this binding
        // keeps, and unbind detaches its listener through it.
        backView = back_radio;
        back_radio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View commit_tv = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
        target.commitTv = Utils.castView(commit_tv, R.id.commit_tv, "field 'commitTv'", TextView.class);
        commitView = commit_tv;
        commit_tv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        ImageView bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", ImageView.class);
        target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
        View type_ll = Utils.findRequiredView(source, R.id.type_ll, "field 'typeLl' and method 'onViewClicked'");
        target.typeLl = Utils.castView(type_ll, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
        typeView = type_ll;
        type_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View next_btn = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(next_btn, R.id.next_btn, "field 'nextBtn'", Button.class);
        nextView = next_btn;
        // Because every clickable view shares onViewClicked, adding one means a lookup, a stored
        // View field, a listener here, and a detach-and-null pair in unbind.
        next_btn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.classOfBusinessTv = Utils.findRequiredViewAsType(source, R.id.class_of_business_tv, "field 'classOfBusinessTv'", TextView.class);
        target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
        target.rateLl = Utils.findRequiredViewAsType(source, R.id.rate_ll, "field 'rateLl'", LinearLayout.class);
        View jump_iv = Utils.findRequiredView(source, R.id.jump_iv, "field 'jumpIv' and method 'onViewClicked'");
        target.jumpIv = Utils.castView(jump_iv, R.id.jump_iv, "field 'jumpIv'", ImageView.class);
        jumpView = jump_iv;
        jump_iv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        TextView businessType = Utils.findRequiredViewAsType(source, R.id.business_type, "field 'businessType'", TextView.class);
        TextView rateCreditTv = Utils.findRequiredViewAsType(source, R.id.rate_credit_tv, "field 'rateCreditTv'", TextView.class);
        LinearLayout rateCreditLl = Utils.findRequiredViewAsType(source, R.id.rate_credit_ll, "field 'rateCreditLl'", LinearLayout.class);
        TextView moneySymbolTv = Utils.findRequiredViewAsType(source, R.id.money_symbol_tv, "field 'moneySymbolTv'", TextView.class);
        target.creditCardTv = Utils.findRequiredViewAsType(source, R.id.credit_card_tv, "field 'creditCardTv'", TextView.class);
        View type_back_ll = Utils.findRequiredView(source, R.id.type_back_ll, "field 'typeBackLl' and method 'onViewClicked'");
        target.typeBackLl = Utils.castView(type_back_ll, R.id.type_back_ll, "field 'typeBackLl'", LinearLayout.class);
        typeBackView = type_back_ll;
        type_back_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View type_null_ll = Utils.findRequiredView(source, R.id.type_null_ll, "field 'typeNullLl' and method 'onViewClicked'");
        target.typeNullLl = Utils.castView(type_null_ll, R.id.type_null_ll, "field 'typeNullLl'", LinearLayout.class);
        typeNullView = type_null_ll;
        type_null_ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The activity's fields are cleared first, then the listeners, and every field the constructor
     * assigned on target is nulled in the first pass.
     */
    @Override
    public void unbind() {
        CollectMoneyActivity target = this.target;
        // The check comes before anything is touched, so a second call leaves everything as the
        // first call left it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to views of the old layout, so
        // nothing in the activity can reach them after unbind.
        target.allServiceLl = null;
        target.paymentCycleTime = null;
        target.paymentCycle = null;
        target.finishTime = null;
        target.finishTimeLl = null;
        target.finishLv = null;
        target.bankcardIv = null;
        target.linMore = null;
        target.mTvNewMore = null;
        target.agentMoneyTv = null;
        target.rateLayout = null;
        target.chooseCityTv = null;
        target.cityCl = null;
        target.merchantNameTv = null;
        target.merchantNameIv = null;
        target.merchantNameLl = null;
        target.quotaSettlementTv = null;
        target.quotaSettlementBtn = null;
        target.quotaSettlementNextBtn = null;
        target.quotaSettlementNextTv = null;
        target.quotaSettlementContentTv = null;
        target.quotaSettlementLl = null;
        target.barTitle = null;
        target.commitTv = null;
        target.moneyEt = null;
        target.typeLl = null;
        target.nextBtn = null;
        target.classOfBusinessTv = null;
        target.rateTv = null;
        target.rateLl = null;
        target.jumpIv = null;
        target.creditCardTv = null;
        target.typeBackLl = null;
        target.typeNullLl = null;

        // Each listener holds target, so a view that outlived the activity would otherwise keep it
        // reachable and keep forwarding clicks to it. Nulling this binding's field afterwards
        // leaves the binding holding no view either.
        paymentCycleView.setOnClickListener(null);
        paymentCycleView = null;
        linMoreView.setOnClickListener(null);
        linMoreView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        merchantNameView.setOnClickListener(null);
        merchantNameView = null;
        quotaSettlementSwitchView.setOnClickListener(null);
        quotaSettlementSwitchView = null;
        quotaSettlementNextView.setOnClickListener(null);
        quotaSettlementNextView = null;
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        typeBackView.setOnClickListener(null);
        typeBackView = null;
        typeNullView.setOnClickListener(null);
        typeNullView = null;
        // jumpView is detached last although it was bound before typeBackView; each pair touches
        // only its own view, so the order of these pairs has no effect.
        jumpView.setOnClickListener(null);
        jumpView = null;
    }
}
