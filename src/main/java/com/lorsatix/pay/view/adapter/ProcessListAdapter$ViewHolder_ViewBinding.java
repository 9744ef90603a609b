/*
 * Connects a ProcessListAdapter.ViewHolder to one process row. It finds the step icon, status text
 * and time views and stores them in the holder, and unbind clears those three fields and the
 * target.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class ProcessListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ProcessListAdapter.ViewHolder target;

    public ProcessListAdapter$ViewHolder_ViewBinding(ProcessListAdapter.ViewHolder target, View view) {
        this.target = target;
        // Each lookup throws IllegalStateException if the id is missing from the row or the view
        // has another type, so a layout mismatch surfaces as soon as a holder is created.
        target.processStatus = Utils.findRequiredViewAsType(view, R.id.process_status, "field 'processStatus'", ImageView.class);
        target.processStatusTv = Utils.findRequiredViewAsType(view, R.id.process_status_tv, "field 'processStatusTv'", TextView.class);
        target.processStatusTime = Utils.findRequiredViewAsType(view, R.id.process_status_time, "field 'processStatusTime'", TextView.class);
        LinearLayout processMiddleLinear = Utils.findRequiredViewAsType(view, R.id.process_middle_linear, "field 'processMiddleLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProcessListAdapter.ViewHolder target = this.target;
        if (target == null) {
            // Unbinding is one-shot: after the first call target is null, and any later call fails
            // here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.processStatus = null;
            target.processStatusTv = null;
            target.processStatusTime = null;
        }
    }
}
