/*
 * Item click handler for the nearby device list of the POS picker, mirroring the connected-list
 * handler: it selects the tapped position here and resets the connected list to -1, meaning no
 * selection.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.PosTypeActivity;

public class PosTypeSelectListener implements AdapterView.OnItemClickListener {
    public final PosTypeActivity activity;

    public PosTypeSelectListener(PosTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PosTypeActivity mActivity = activity;
        mActivity.aroundDeviceAdapter.selectedPosition = position;
        mActivity.aroundDeviceAdapter.notifyDataSetChanged();
        mActivity.connectedDeviceAdapter.selectedPosition = -1;
        mActivity.connectedDeviceAdapter.notifyDataSetChanged();
        // Only the first selection changes the confirm button, from disabled and grey to enabled
        // and blue; this handler never disables it again.
        if (!activity.confirmBtn.isEnabled()) {
            activity.confirmBtn.setEnabled(true);
            activity.confirmBtn.setBackgroundResource(R.drawable.bt_bg_blue1);
        }
    }
}
