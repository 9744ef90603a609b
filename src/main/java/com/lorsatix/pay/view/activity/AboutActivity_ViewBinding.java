/*
 * Connects AboutActivity's view fields and click handling to its inflated layout: the constructor
 * finds each required view by id, assigns the typed ones to the activity and routes taps on the
 * log button and the update row to AboutActivity.onClick through debouncing listeners. Some ids
 * are looked up without storing the result, so a layout without them still fails binding. unbind
 * reverses this once, nulling the activity's fields and removing both listeners.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import me.codeboy.android.aligntextview.AlignTextView;

public class AboutActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as released, so a second unbind
     * throws.
     */
    public AboutActivity target;
    /**
     * Kept so unbind can remove the click listener set on this view.
     */
    public View uploadLogView;
    public View updateLayoutView;

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;
        View view;

        target.aboutActionBar = Utils.findRequiredViewAsType(source, R.id.about_action_bar, "field 'aboutActionBar'", ActionBarView.class);
        target. appInfoTv = Utils.findRequiredViewAsType(source, R.id.app_info_tv, "field 'appInfoTv'", TextView.class);
        target.companyDesTv = Utils.findRequiredViewAsType(source, R.id.company_des_tv, "field 'companyDesTv'", AlignTextView.class);
        // Checked only for presence; the activity has no field for this view.
        Utils.findRequiredViewAsType(source, R.id.about_cl, "field 'aboutCl'", ConstraintLayout.class);
        target.serviceTeminal = Utils.findRequiredViewAsType(source, R.id.serviceTeminal, "field 'serviceTeminal'", TextView.class);
        target.serviceLinear = Utils.findRequiredViewAsType(source, R.id.serviceLinear, "field 'serviceLinear'", LinearLayout.class);
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.app_info_layout, "field 'appInfoLayout'", ConstraintLayout.class);
        target.serviceJavaTeminal = Utils.findRequiredViewAsType(source, R.id.serviceJavaTeminal, "field 'serviceJavaTeminal'", TextView.class);
        target.serviceJavaLinear = Utils.findRequiredViewAsType(source, R.id.serviceJavaLinear, "field 'serviceJavaLinear'", LinearLayout.class);
        // Looked up untyped so the same view can be cast into the field and also given the click
        // listener.
        view = Utils.findRequiredView(source, R.id.uploadLog, "field 'uploadLog' and method 'onClick'");
        target.uploadLog = Utils.castView(view, R.id.uploadLog, "field 'uploadLog'", Button.class);
        uploadLogView = view;
        // The debouncing listener lets a quick double tap call onClick only once, so one tap
        // starts one upload thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutTv'", TextView.class);
      target.updateIv = Utils.findRequiredViewAsType(source, R.id.update_iv, "field 'updateIv'", ImageView.class);
        target.updateTv = Utils.findRequiredViewAsType(source, R.id.update_tv, "field 'updateTv'", TextView.class);
        target.updateJumpIv = Utils.findRequiredViewAsType(source, R.id.update_jump_iv, "field 'updateJumpIv'", ImageView.class);

      // The update row has no activity field; the cast only checks its type before the view is
      // kept for unbind.
      view = Utils.findRequiredView(source, R.id.update_layout, "field 'updateLayout' and method 'onClick'");
        Utils.castView(view, R.id.update_layout, "field 'updateLayout'", ConstraintLayout.class);
        updateLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first, so any later call sees null and throws.
        AboutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.aboutActionBar = null;
            target. appInfoTv = null;
            target.companyDesTv = null;
            target.serviceTeminal = null;
            target.serviceLinear = null;
            target.logoIv = null;
            target.serviceJavaTeminal = null;
            target.serviceJavaLinear = null;
            target.uploadLog = null;
            target.updateIv = null;
            target.updateTv = null;
            target.updateJumpIv = null;
            // Removing the listeners stops the views from calling back into the activity after
            // unbind.
            uploadLogView.setOnClickListener((View.OnClickListener) null);
            uploadLogView = null;
            updateLayoutView.setOnClickListener((View.OnClickListener) null);
            updateLayoutView = null;
        }
    }
}
