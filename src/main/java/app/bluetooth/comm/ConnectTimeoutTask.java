/*
 * Ends a connect attempt that ran out of time: cancels the manager's timer, sets the state to 0
 * and reports -14; owner.timer must not be null.
 */
package app.bluetooth.comm;

import app.connection.BtStateManager;
import app.util.AppUtils;

import java.util.TimerTask;

public class ConnectTimeoutTask extends TimerTask {

    public final BluetoothSocketManager owner;

    public ConnectTimeoutTask(BluetoothSocketManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.timer.cancel();
        BtStateManager.getInstance().setState(0);
        BtStateManager.getInstance().getConnectRequest().callback.onError(-14, AppUtils.getCardErrorMessage((byte) -14));
    }
}
