/*
 * Returns the tapped business channel to the calling screen. Its Chinese name and channel id go
 * onto the activity's intent, which is set as an OK result before the activity closes.
 */
package app.view.listener;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.BusinessCategoryPOSActivity;
import com.lorsatix.pay.view.javabean.GetZDBusChannelList;

public class BusinessCategoryPosItemClickListener implements AdapterView.OnItemClickListener {
    private final BusinessCategoryPOSActivity activity;

    public BusinessCategoryPosItemClickListener(BusinessCategoryPOSActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must hold RowsBean items; any other item type makes this cast throw
        // ClassCastException.
        GetZDBusChannelList.RowsBean rowsBean = (GetZDBusChannelList.RowsBean) parent.getItemAtPosition(position);
        String chiName = rowsBean.getChineseName();
        String busChannelId = rowsBean.getBusChanneId();
        this.activity.intent.putExtra("chineseName", chiName);
        this.activity.intent.putExtra("busChanneId", busChannelId);
        // The caller reads the "chineseName" and "busChanneId" extras from this intent.
        this.activity.setResult(Activity.RESULT_OK, this.activity.intent);
        // finish delivers the result set just above to the caller.
        this.activity.finish();
    }
}
