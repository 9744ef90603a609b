/*
 * Item click handler for the already-connected device list of the POS picker: selecting an entry
 * there clears any selection in the nearby list, so only one device across both lists is selected.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.PosTypeActivity;

public class PosTypeConnectedItemClickListener implements AdapterView.OnItemClickListener {
    public final PosTypeActivity activity;

    public PosTypeConnectedItemClickListener(PosTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PosTypeActivity mActivity = activity;
        mActivity.connectedDeviceAdapter.selectedPosition = position;
        mActivity.connectedDeviceAdapter.notifyDataSetChanged();
        // A value of -1 marks no selection in the nearby list.
        mActivity.aroundDeviceAdapter.selectedPosition = -1;
        mActivity.aroundDeviceAdapter.notifyDataSetChanged();
        // The confirm button is enabled and turned blue on the first selection; later clicks skip
        // this step because the button is already enabled.
        if (!activity.confirmBtn.isEnabled()) {
            activity.confirmBtn.setEnabled(true);
            activity.confirmBtn.setBackgroundResource(R.drawable.bt_bg_blue1);
        }
    }
}
