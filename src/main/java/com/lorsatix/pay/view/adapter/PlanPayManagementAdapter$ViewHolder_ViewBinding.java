/*
 * Binds a PlanPayManagementAdapter row holder to its type icon and to the title, time, amount and
 * status text views of a plan-payment record row, and nulls them all on unbind. ButterKnife.bind
 * in the holder's constructor finds this class by name, and each lookup throws if its id is
 * missing from the row layout.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class PlanPayManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PlanPayManagementAdapter.ViewHolder target;

    public PlanPayManagementAdapter$ViewHolder_ViewBinding(PlanPayManagementAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.typeImage = Utils.findRequiredViewAsType(view, R.id.type_image, "field 'typeImage'", ImageView.class);
        viewHolder.recordTitle = Utils.findRequiredViewAsType(view, R.id.record_title, "field 'recordTitle'", TextView.class);
        viewHolder.recordTime = Utils.findRequiredViewAsType(view, R.id.record_time, "field 'recordTime'", TextView.class);
        viewHolder.recordValue = Utils.findRequiredViewAsType(view, R.id.record_value, "field 'recordValue'", TextView.class);
        viewHolder.recordStatus = Utils.findRequiredViewAsType(view, R.id.record_status, "field 'recordStatus'", TextView.class);
    }

    /**
     * Clears target first, so a second unbind sees null and throws IllegalStateException instead
     * of touching the fields again.
     */
    @Override
    public void unbind() {
        PlanPayManagementAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.typeImage = null;
            viewHolder.recordTitle = null;
            viewHolder.recordTime = null;
            viewHolder.recordValue = null;
            viewHolder.recordStatus = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
