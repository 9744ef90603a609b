/*
 * Runs a task's timeout: if no reply has claimed the task, it reports -95 and calls
 * completeRequest with the cmd and sub key, which releases a blocked sendData.
 */
package app.bluetooth.comm;

import app.bluetooth.codec.HexUtil;

import java.util.TimerTask;

/**
 * 发送超时
 */
public class CommandTimeoutTask extends TimerTask {

    public final CommandTask owner;

    public CommandTimeoutTask(CommandTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (owner) {
            if (owner.returned) {
                return;
            }
            owner.returned = true;
        }
        owner.callback.onResult((byte) -95, null);
        BluetoothSocketManager.getInstance().completeRequest(HexUtil.bytesToHex(new byte[]{owner.packet.cmd, owner.packet.sub}));
    }
}
