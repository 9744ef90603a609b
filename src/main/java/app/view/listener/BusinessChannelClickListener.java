/*
 * Sends the tapped channel's Chinese name and id back to the caller as an OK result, then closes
 * the screen.
 */
package app.view.listener;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.BusinessCategoryActivity;
import com.lorsatix.pay.view.javabean.GetZDBusChannelList;

public class BusinessChannelClickListener implements AdapterView.OnItemClickListener {
    public final BusinessCategoryActivity activity;

    public BusinessChannelClickListener(BusinessCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GetZDBusChannelList.RowsBean item = (GetZDBusChannelList.RowsBean) parent.getItemAtPosition(position);
        String chineseName = item.getChineseName();
        String busChanneId = item.getBusChanneId();
        // The extras go onto the activity's own intent field, so anything already on that intent
        // is returned along with them.
        activity.intent.putExtra("chineseName", chineseName);
        activity.intent.putExtra("busChanneId", busChanneId);
        activity.setResult(Activity.RESULT_OK, activity.intent);
        activity.finish();
    }
}
