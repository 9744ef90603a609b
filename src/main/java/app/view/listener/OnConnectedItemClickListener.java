package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.SelectBaifuPosBtDeviceActivity;

/**
 * The Baifu reader screen's list of bound readers: the tapped one is chosen (and none of the
 * readers found nearby), and confirm is enabled.
 */
public class OnConnectedItemClickListener implements AdapterView.OnItemClickListener {

    public final SelectBaifuPosBtDeviceActivity activity;

    public OnConnectedItemClickListener(SelectBaifuPosBtDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.deviceAdapter.selectedPosition = position;
        activity.deviceAdapter.notifyDataSetChanged();
        activity.posTypeAdapter.selectedPosition = -1;
        activity.posTypeAdapter.notifyDataSetChanged();
        if (!activity.confirmBtn.isEnabled()) {
            activity.confirmBtn.setEnabled(true);
            activity.confirmBtn.setBackgroundResource(R.drawable.btn2_shape);
        }
    }
}
