/*
 * ButterKnife binding for the card modification screen, found and run by
 * ButterKnife.bind(activity). The constructor finds the four annotated views under the given root,
 * stores them on the activity, and routes clicks on the code field and the save button to
 * target.onViewClicked; unbind reverses all of this.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankcardInfoModificationActivity_ViewBinding implements Unbinder {
    public BankcardInfoModificationActivity target;

    public View cvnEtView;
    public View saveBtnView;

    /**
     * Utils.findRequired* throws IllegalStateException naming the field when an id is absent or
     * the view has another type, so the layout must contain all four ids.
     */
    public BankcardInfoModificationActivity_ViewBinding(BankcardInfoModificationActivity target, View sourceView) {
        this.target = target;

        target.modifyBankCardActionBar = Utils.findRequiredViewAsType(sourceView, R.id.modify_bank_card_action_bar, "field 'modifyBankCardActionBar'", ActionBarView.class);
        View view;
        view = Utils.findRequiredView(sourceView, R.id.cvn_et, "field 'cvnEt' and method 'onViewClicked'");
        target.cvnEt = Utils.castView(view, R.id.cvn_et, "field 'cvnEt'", EditText.class);
        cvnEtView = view;
        // DebouncingOnClickListener ignores any further click, on this or another bound view,
        // until a message posted to the main thread re-enables clicks, so a quick double tap runs
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.validateTimeTv = Utils.findRequiredViewAsType(sourceView, R.id.validate_time_tv, "field 'validateTimeTv'", TextView.class);
        view = Utils.findRequiredView(sourceView, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
        target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
        // The raw views are kept so unbind can detach their click listeners.
        saveBtnView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        BankcardInfoModificationActivity target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.modifyBankCardActionBar = null;
        target.cvnEt = null;
        target.validateTimeTv = null;
        target.saveBtn = null;

        cvnEtView.setOnClickListener(null);
        cvnEtView = null;
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
    }



}
