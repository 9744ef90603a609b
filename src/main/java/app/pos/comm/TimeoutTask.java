package app.pos.comm;

import android.os.SystemClock;

import app.pos.util.BleLogUtil;

/**
 * Watches one blocking connect of a BlueComm: if it has neither connected nor failed within the
 * time allowed, the socket is closed, which ends the connect with an error, and timedOut is set.
 */
public class TimeoutTask implements Runnable {
    public final BlueComm blueComm;
    public final long timeoutMillis;

    public TimeoutTask(BlueComm blueComm, long timeoutMillis) {
        this.blueComm = blueComm;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        blueComm.connectFailed = false;
        while (!blueComm.connected && !blueComm.connectFailed) {
            SystemClock.sleep(100);
            if (timeoutMillis > 0 && System.currentTimeMillis() - blueComm.startTime > timeoutMillis) {
                BleLogUtil.logDebug("BlueCom", "connect timed out");
                blueComm.timedOut = true;
                blueComm.close();
                return;
            }
        }
    }
}
