/*
 * Connects a WriteLabelActivity to the views of its layout and later releases them. The
 * constructor finds each required view under the given root, stores some in the activity's fields,
 * and wires two views to the activity's click handler. unbind undoes this work. The instance keeps
 * the activity and the two clickable views so that unbind can reach them. unbind can succeed only
 * once; a second call finds the target already cleared and throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WriteLabelActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    public WriteLabelActivity target;

    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    public View labelIvView;
    public View nextBtnView;

    public WriteLabelActivity_ViewBinding(final WriteLabelActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source or the view has another
        // type, so a layout mismatch shows up at bind time.
        target.writeLabelActionBar = Utils.findRequiredViewAsType(source, R.id.write_label_action_bar, "field 'writeLabelActionBar'", ActionBarView.class);
        target.labelTv = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'labelTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.labelIv, "field 'labelIv' and method 'onViewClicked'");
        // Lookups without an assignment only check that the view exists and has the right type
        Utils.castView(view, R.id.labelIv, "field 'labelIv'", ImageView.class);
        labelIvView = view;
        // Both clickable views share target.onViewClicked, so the activity must tell them apart by
        // the id of the view passed in. ButterKnife's debouncing wrapper filters out rapid
        // repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.labelHintTv, "field 'labelHintTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
        Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.linearLayout20, "field 'linearLayout20'", ConstraintLayout.class);
        target.uuidTv = Utils.findRequiredViewAsType(source, R.id.uuid_tv, "field 'uuidTv'", TextView.class);
    }

    @Override
    public void unbind() {
        WriteLabelActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeat call stops at the null check above instead of
        // clearing everything twice.
        this.target = null;

        target.writeLabelActionBar = null;
        target.labelTv = null;
        target.uuidTv = null;

        // Removing the listeners drops the activity reference that each anonymous listener
        // captured through target.
        labelIvView.setOnClickListener(null);
        labelIvView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
