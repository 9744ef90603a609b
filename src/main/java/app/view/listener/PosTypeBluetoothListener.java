/*
 * Bluetooth callback for the POS device picker: onStart closes the screen and resets the scan
 * state, while onFinish either asks the user to enable Bluetooth or restarts device discovery.
 */
package app.view.listener;

import app.net.callback.ResultCallback;
import app.dialog2.DialogBuilder;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.PosTypeActivity;

public class PosTypeBluetoothListener implements ResultCallback {
    public final PosTypeActivity activity;

    public PosTypeBluetoothListener(PosTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
        if (activity.bluetoothAdapter != null) {
            activity.bluetoothAdapter.cancelDiscovery();
        }
        // The scanned list is emptied and handed back to aroundDeviceAdapter before the adapter is
        // notified, so the nearby list shows no stale devices.
        activity.scannedDevices.clear();
        activity.aroundDeviceAdapter.devices = activity.scannedDevices;
        activity.aroundDeviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        PosTypeActivity mActivity = activity;
        // A null bluetoothAdapter matches neither branch, so onFinish does nothing in that case.
        if (mActivity.bluetoothAdapter != null
                && !mActivity.bluetoothAdapter.isEnabled()) {
            // Bluetooth is off: ask the user to turn it on
            DialogBuilder dialog = new DialogBuilder(mActivity);
            // The dialog cannot be cancelled, so the user must pick either the settings button,
            // handled by PosTypeBluetoothEnableListener, or confirm, handled by PosTypeListener.
            dialog.dialog.setCancelable(false);
            dialog.setTitleRes(R.string.dialog_title_tip);
            dialog.setNeutralButton(
                    mActivity.getString(R.string.to_set),
                    new PosTypeBluetoothEnableListener(mActivity));
            dialog.setConfirmButton(
                    mActivity.getString(R.string.confirm),
                    new PosTypeListener(mActivity));
            dialog.show();
        } else if (mActivity.bluetoothAdapter != null
                && mActivity.bluetoothAdapter.isEnabled()) {
            // Any running discovery is cancelled first, so startDiscovery begins a fresh scan.
            if (mActivity.bluetoothAdapter.isDiscovering()) {
                mActivity.bluetoothAdapter.cancelDiscovery();
            }
            mActivity.bluetoothAdapter.startDiscovery();
        }
    }
}
