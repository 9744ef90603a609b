/*
 * Binds a TransactionRecordListAdapter.ViewHolder and is loaded by ButterKnife.bind from the
 * holder's constructor. The constructor copies onto the holder the date header, the income and
 * spending amounts and counts, the summary text and the nested day list. Three more ids are looked
 * up only so that a missing view fails at once. unbind clears exactly the seven fields that were
 * set and throws if called again.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class TransactionRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TransactionRecordListAdapter.ViewHolder target;

    public TransactionRecordListAdapter$ViewHolder_ViewBinding(TransactionRecordListAdapter.ViewHolder target,
                                                               View source) {
        this.target = target;

        target.recordListTitleTime = Utils.findRequiredViewAsType(source, R.id.record_list_title_time,
                "field 'recordListTitleTime'", TextView.class);
        // Looked up only to check that the view exists; not kept on the holder
        TextView recordListTitleIn = Utils.findRequiredViewAsType(source, R.id.record_list_title_in,
                "field 'recordListTitleIn'", TextView.class);
        target.recordListTitleInMoey = Utils.findRequiredViewAsType(source, R.id.record_list_title_in_moey,
                "field 'recordListTitleInMoey'", TextView.class);
        target.recordListTitleInMoeyNumber = Utils.findRequiredViewAsType(source,
                R.id.record_list_title_in_moey_number, "field 'recordListTitleInMoeyNumber'", TextView.class);
        // As with the income title above, the spending title view is checked but not kept.
        TextView recordListTitleOut = Utils.findRequiredViewAsType(source, R.id.record_list_title_out,
                "field 'recordListTitleOut'", TextView.class);
        target.recordListTitleOutMoney = Utils.findRequiredViewAsType(source, R.id.record_list_title_out_money,
                "field 'recordListTitleOutMoney'", TextView.class);
        target.recordListTitleOutMoneyNumber = Utils.findRequiredViewAsType(source,
                R.id.record_list_title_out_money_number, "field 'recordListTitleOutMoneyNumber'", TextView.class);
        target.recordListCountTv = Utils.findRequiredViewAsType(source, R.id.record_list_count_tv,
                "field 'recordListCountTv'", TextView.class);
        // This is the nested ListView that TransactionRecordListAdapter fills with a per-day item
        // adapter.
        target.dayRecordLv = Utils.findRequiredViewAsType(source, R.id.day_record_lv, "field 'dayRecordLv'",
                ListView.class);
        // The root layout must exist in the row, but nothing keeps a reference to it.
        ConstraintLayout root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'",
                ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TransactionRecordListAdapter.ViewHolder target = this.target;
        // target is nulled before the fields, so a repeated unbind hits this check instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordListTitleTime = null;
        target.recordListTitleInMoey = null;
        target.recordListTitleInMoeyNumber = null;
        target.recordListTitleOutMoney = null;
        target.recordListTitleOutMoneyNumber = null;
        target.recordListCountTv = null;
        target.dayRecordLv = null;
    }
}
