/*
 * Records the tapped payout option as the activity's selection and highlights it in the adapter.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.TakeMoneyTimeActivity;
import com.lorsatix.pay.view.adapter.TakeMoneTimeAdapter;
import com.lorsatix.pay.view.javabean.GetMergePayOutBase;

public class TakeMoneyItemClickListener implements AdapterView.OnItemClickListener {
    public final TakeMoneyTimeActivity activity;
    public final TakeMoneTimeAdapter adapter;

    public TakeMoneyItemClickListener(final TakeMoneyTimeActivity activity, final TakeMoneTimeAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // The item comes from the parent's adapter, so that adapter must hold ListBean objects or
        // this cast throws.
        this.activity.selectedItem = (GetMergePayOutBase.DataBean.ListBean)parent.getItemAtPosition(position);
        // The adapter is given the payout value, not the position, and then redraws; the same
        // value is also kept on the activity as payOutValue.
        this.adapter.selectedValue = this.activity.selectedItem.getPayOutValue();
        this.adapter.notifyDataSetChanged();
        this.activity.selectedItem.getPayOutName();
        this.activity.payOutValue = this.activity.selectedItem.getPayOutValue();
    }
}
