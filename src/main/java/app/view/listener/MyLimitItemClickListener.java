/*
 * Tapping a channel in the limit grid records its channel id on the activity, highlights it, and
 * asks presenter33 for that channel's details while a progress indicator shows.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.MyLimitActivity;
import com.lorsatix.pay.view.adapter.MyLimitGridViewAdapter;
import com.lorsatix.pay.view.javabean.GetProductZdBusChannelList;

public class MyLimitItemClickListener implements AdapterView.OnItemClickListener {
    public final MyLimitActivity activity;

    public MyLimitItemClickListener(final MyLimitActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // The position indexes channelRows directly, so the grid must be backed by that same list
        // in the same order.
        GetProductZdBusChannelList.RowsBean bean = this.activity.channelRows.get(position);
        this.activity.busChannelId = bean.getZdBuschannelId();
        MyLimitGridViewAdapter gridAdapter = this.activity.gridAdapter;
        // selectedPosition is set before notifyDataSetChanged, so the redraw shows the new
        // highlight.
        gridAdapter.selectedPosition = position;
        gridAdapter.notifyDataSetChanged();
        this.activity.showToggle(this.activity.getString(R.string.progress_message_default), false);
        this.activity.presenter33.queryBusChannelById(this.activity.busChannelId);
    }
}
