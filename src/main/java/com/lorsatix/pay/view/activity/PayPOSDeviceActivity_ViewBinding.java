/*
 * Binds the views of the POS device form layout into fields of a PayPOSDeviceActivity and sends
 * clicks on three of them to its onViewClicked method. The constructor looks up each view by id
 * under the given root, casts it to the expected widget type, and keeps the three clickable views
 * in its own fields. Call unbind once after the constructor: it detaches those listeners, nulls
 * the bound fields and clears target, so a second call throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class PayPOSDeviceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here marks the bindings as already
     * cleared.
     */
    public PayPOSDeviceActivity target;
    /**
     * Kept only so unbind can remove the click listener it installed; the three view fields hold
     * the city chooser, the POS chooser and the submit button.
     */
    public View chooseCityView;
    public View choosePayPosView;
    public View payPosButtonView;

    public PayPOSDeviceActivity_ViewBinding(final PayPOSDeviceActivity target, View view) {
        this.target = target;
        // Each required lookup throws if the id is missing from the view tree or the view has the
        // wrong type; the quoted text only names the field in that error.
        target.payPosDeviceBar = Utils.findRequiredViewAsType(view, R.id.payPosDeviceBar, "field 'payPosDeviceBar'", ActionBarView.class);
        target.payPosNameEt = Utils.findRequiredViewAsType(view, R.id.payPosNameEt, "field 'payPosNameEt'", EditText.class);
        target.payPosModleEt = Utils.findRequiredViewAsType(view, R.id.payPosModleEt, "field 'payPosModleEt'", EditText.class);
        Utils.findRequiredViewAsType(view, R.id.duotuan_city_tv, "field 'cityTv'", TextView.class);
        // Looked up untyped first, so the same View can hold the listener and be stored for
        // unbind, then cast for the field.
        View chooseCityTvView = Utils.findRequiredView(view, R.id.chooseCityTv, "field 'chooseCityTv' and method 'onViewClicked'");
        target.chooseCityTv = Utils.castView(chooseCityTvView, R.id.chooseCityTv, "field 'chooseCityTv'", TextView.class);
        this.chooseCityView = chooseCityTvView;
        // All three click views call the target's onViewClicked with the tapped view; the
        // debouncing base class ignores repeat taps that arrive before the previous one has been
        // handled.
        chooseCityTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.payPosSiteEt = Utils.findRequiredViewAsType(view, R.id.payPosSiteEt, "field 'payPosSiteEt'", EditText.class);
        target.payPosMoneyTv = Utils.findRequiredViewAsType(view, R.id.payPosMoneyTv, "field 'payPosMoneyTv'", TextView.class);
        Utils.findRequiredViewAsType(view, R.id.selectPaypOsTv, "field 'selectPaypOsTv'", TextView.class);
        View choosePayPosTvView = Utils.findRequiredView(view, R.id.choosePayPosTv, "field 'choosePayPosTv' and method 'onViewClicked'");
        target.choosePayPosTv = Utils.castView(choosePayPosTvView, R.id.choosePayPosTv, "field 'choosePayPosTv'", TextView.class);
        this.choosePayPosView = choosePayPosTvView;
        choosePayPosTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredViewAsType(view, R.id.selectPayPosLl, "field 'selectPayPosLl'", LinearLayout.class);
        View payPosBtnView = Utils.findRequiredView(view, R.id.payPosBtn, "field 'payPosBtn' and method 'onViewClicked'");
        Utils.castView(payPosBtnView, R.id.payPosBtn, "field 'payPosBtn'", Button.class);
        this.payPosButtonView = payPosBtnView;
        payPosBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.chooseCityIv = Utils.findRequiredViewAsType(view, R.id.chooseCityIv, "field 'chooseCityIv'", ImageView.class);
        target.payTypeLl = Utils.findRequiredViewAsType(view, R.id.payTypeLl, "field 'payTypeLl'", LinearLayout.class);
        target.payPosRealMoneyTv = Utils.findRequiredViewAsType(view, R.id.payPosRealMoneyTv, "field 'payPosRealMoneyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the target's own fields are cleared.
        PayPOSDeviceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.payPosDeviceBar = null;
            target.payPosNameEt = null;
            target.payPosModleEt = null;
            target.chooseCityTv = null;
            target.payPosSiteEt = null;
            target.payPosMoneyTv = null;
            target.choosePayPosTv = null;
            target.chooseCityIv = null;
            target.payTypeLl = null;
            target.payPosRealMoneyTv = null;
            // Listeners are removed before the view references are dropped, so the views no longer
            // hold anonymous listeners that reference the target activity.
            this.chooseCityView.setOnClickListener(null);
            this.chooseCityView = null;
            this.choosePayPosView.setOnClickListener(null);
            this.choosePayPosView = null;
            this.payPosButtonView.setOnClickListener(null);
            this.payPosButtonView = null;
        }
    }
}
