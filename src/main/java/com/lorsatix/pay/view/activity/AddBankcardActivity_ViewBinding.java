/*
 * Looks up the activity's views by id and stores them in its fields, and routes clicks on the
 * camera and next buttons to onViewClicked. unbind undoes all of it once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.BankCardEditText;

public class AddBankcardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    public AddBankcardActivity target;

    /**
     * Kept so unbind can detach their click listeners.
     */
    public View cameraBankcardView;
    public View addBankcardNextView;

    public AddBankcardActivity_ViewBinding(final AddBankcardActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout, using the description text in the error.
        view = Utils.findRequiredView(source, R.id.camera_bankcard, "field 'cameraBankcard' and method 'onViewClicked'");
        target.cameraBankcard = Utils.castView(view, R.id.camera_bankcard, "field 'cameraBankcard'", AppCompatImageView.class);
        cameraBankcardView = view;
        // The debouncing listener ignores rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.firstTishi = Utils.findRequiredViewAsType(source, R.id.first_tishi, "field 'firstTishi'", TextView.class);
        target.holderName = Utils.findRequiredViewAsType(source, R.id.holder_name, "field 'holderName'", TextView.class);
        target.cardNumberEt = Utils.findRequiredViewAsType(source, R.id.card_number_et, "field 'cardNumberEt'", BankCardEditText.class);
        view = Utils.findRequiredView(source, R.id.add_bankcard_next, "field 'addBankcardNext' and method 'onViewClicked'");
        target.addBankcardNext = Utils.castView(view, R.id.add_bankcard_next, "field 'addBankcardNext'", Button.class);
        addBankcardNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.addBankcardActionBar = Utils.findRequiredViewAsType(source, R.id.add_bankcard_action_bar, "field 'addBankcardActionBar'", ActionBarView.class);
    }

    @Override
    public void unbind() {
        AddBankcardActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cameraBankcard = null;
        target.firstTishi = null;
        target.holderName = null;
        target.cardNumberEt = null;
        target.addBankcardNext = null;
        target.addBankcardActionBar = null;

        // Removing the listeners stops clicks from reaching the activity after unbind.
        cameraBankcardView.setOnClickListener(null);
        cameraBankcardView = null;
        addBankcardNextView.setOnClickListener(null);
        addBankcardNextView = null;
    }
}
