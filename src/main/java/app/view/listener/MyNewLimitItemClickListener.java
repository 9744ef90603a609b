/*
 * Opens the limit detail screen for a tapped channel in the new-limit list, passing that row's
 * busChannelId through the activity's shared intent.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.MyLimitActivity;
import com.lorsatix.pay.view.activity.MyNewLimitActivity;
import com.lorsatix.pay.view.javabean.GetAmountNew;

public class MyNewLimitItemClickListener implements AdapterView.OnItemClickListener {

    public final MyNewLimitActivity activity;

    public MyNewLimitItemClickListener(MyNewLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is fetched from the AdapterView itself, so the adapter must hold
        // BusAmountDataBean items or this cast throws ClassCastException.
        GetAmountNew.DataBean.BusAmountDataBean item = (GetAmountNew.DataBean.BusAmountDataBean) parent.getItemAtPosition(position);
        String busChannelId = item.getBusChannelId();
        // The shared intent is retargeted on each tap, and busChannelId is overwritten with the
        // latest row's value.
        activity.intent.setClass(activity.context, MyLimitActivity.class);
        activity.intent.putExtra("busChannelId", busChannelId);
        activity.startActivity(activity.intent);
    }
}
