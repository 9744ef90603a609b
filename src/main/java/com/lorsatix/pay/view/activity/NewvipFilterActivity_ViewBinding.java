/*
 * Connects NewvipFilterActivity's annotated fields to views in its layout and undoes that on
 * unbind. The constructor looks up each required view by ID in source and stores it on the target.
 * For the three type buttons it also keeps the view and attaches a debounced listener that
 * forwards clicks to target.onViewClicked. The date labels and the cancel and confirm buttons get
 * no listener here, because the activity registers those itself. unbind clears the target fields
 * and listeners and throws on a second call.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class NewvipFilterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public NewvipFilterActivity target;

    /**
     * Kept so unbind can detach the listeners after the target's fields are cleared.
     */
    public View allTypeView;
    public View collectionTypeView;
    public View activateTypeView;

    public NewvipFilterActivity_ViewBinding(final NewvipFilterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the given field if the ID is
        // absent or the view is not of the expected type.
        target.customerActionBar = Utils.findRequiredViewAsType(source, R.id.customer_action_bar, "field 'customerActionBar'", ActionBarView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
        // This view is both a field and a click source, so it is found once, cast for the field
        // and stored before the shared local is reused for the next button.
        view = Utils.findRequiredView(source, R.id.all_type_btn, "field 'allTypeBtn' and method 'onViewClicked'");
        target.allTypeBtn = Utils.castView(view, R.id.all_type_btn, "field 'allTypeBtn'", Button.class);
        allTypeView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it after
        // the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection_type_btn, "field 'collectionTypeBtn' and method 'onViewClicked'");
        target.collectionTypeBtn = Utils.castView(view, R.id.collection_type_btn, "field 'collectionTypeBtn'", Button.class);
        collectionTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activate_type_btn, "field 'activateTypeBtn' and method 'onViewClicked'");
        target.activateTypeBtn = Utils.castView(view, R.id.activate_type_btn, "field 'activateTypeBtn'", Button.class);
        activateTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewvipFilterActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customerActionBar = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.cancelBtn = null;
        target.sureBtn = null;
        target.allTypeBtn = null;
        target.collectionTypeBtn = null;
        target.activateTypeBtn = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity
        // along with the view references.
        this.allTypeView.setOnClickListener(null);
        this.allTypeView = null;
        this.collectionTypeView.setOnClickListener(null);
        this.collectionTypeView = null;
        this.activateTypeView.setOnClickListener(null);
        this.activateTypeView = null;
    }
}
