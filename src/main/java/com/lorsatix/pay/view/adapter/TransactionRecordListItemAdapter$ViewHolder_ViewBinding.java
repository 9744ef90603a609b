/*
 * Binds a TransactionRecordListItemAdapter.ViewHolder and is created when ButterKnife.bind runs in
 * the holder's constructor. It fills the holder's type icon, title, time, amount and status views
 * from one transaction row, throwing if any id is missing or has the wrong type. unbind clears all
 * five fields once, and a second unbind throws IllegalStateException.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class TransactionRecordListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TransactionRecordListItemAdapter.ViewHolder target;

    public TransactionRecordListItemAdapter$ViewHolder_ViewBinding(TransactionRecordListItemAdapter.ViewHolder target,
                                                                   View source) {
        this.target = target;

        // The five lookups match the five @BindView fields of the holder one to one, so a new
        // holder field needs a matching line here and in unbind.
        target.typeImage = Utils.findRequiredViewAsType(source, R.id.type_image, "field 'typeImage'",
                ImageView.class);
        target.recordTitle = Utils.findRequiredViewAsType(source, R.id.record_title, "field 'recordTitle'",
                TextView.class);
        target.recordTime = Utils.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'",
                TextView.class);
        target.recordValue = Utils.findRequiredViewAsType(source, R.id.record_value, "field 'recordValue'",
                TextView.class);
        target.recordStatus = Utils.findRequiredViewAsType(source, R.id.record_status, "field 'recordStatus'",
                TextView.class);
    }

    @Override
    public void unbind() {
        TransactionRecordListItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeImage = null;
        target.recordTitle = null;
        target.recordTime = null;
        target.recordValue = null;
        target.recordStatus = null;
    }
}
