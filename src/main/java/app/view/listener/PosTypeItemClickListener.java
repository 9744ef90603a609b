/*
 * Marks the tapped POS type as selected on the device-picking screen, clears any device selection,
 * and makes sure the confirm button can be used.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.SelectBaifuPosBtDeviceActivity;

public class PosTypeItemClickListener implements AdapterView.OnItemClickListener {
    private final SelectBaifuPosBtDeviceActivity activity;

    public PosTypeItemClickListener(SelectBaifuPosBtDeviceActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.posTypeAdapter.selectedPosition = position;
        this.activity.posTypeAdapter.notifyDataSetChanged();
        // -1 means no device row is selected, so after this tap only the type list shows a choice.
        this.activity.deviceAdapter.selectedPosition = -1;
        this.activity.deviceAdapter.notifyDataSetChanged();
        // The button is enabled and restyled only when it was still disabled.
        if (!this.activity.confirmBtn.isEnabled()) {
            this.activity.confirmBtn.setEnabled(true);
            this.activity.confirmBtn.setBackgroundResource(R.drawable.common_button_enabled);
        }
    }
}
