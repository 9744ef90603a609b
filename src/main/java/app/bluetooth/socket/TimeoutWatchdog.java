/*
 * Polls a connection every 100 ms until it connects, the timeout passes or errorFlag is set, and
 * on timeout closes the half-open streams and socket.
 */
package app.bluetooth.socket;

import android.os.SystemClock;

import app.util.AppUtils;

import java.io.IOException;

public class TimeoutWatchdog implements Runnable {
	public TimeoutWatchdog(final BluetoothConnection connection,
					final long timeoutMillis) {
		this.connection = connection;
		this.timeoutMillis = timeoutMillis;

	}

	@Override
	public void run() {
		// Cleared at start; BluetoothConnector sets it after a failed connect to end this wait
		// early.
		this.connection.errorFlag = false;
		while (!this.connection.connected) {
			SystemClock.sleep(100L);
			this.connection.lastReadTime = System.currentTimeMillis();
			// With timeoutMillis 10000, the loop breaks on the first poll taken more than 10000 ms
			// after connectStartTime, around the 101st poll.
			if ((this.connection.lastReadTime
					- this.connection.connectStartTime > this.timeoutMillis)
					|| this.connection.errorFlag) {
				AppUtils.logInfo("BlueSocket", "break");
				break;
			}
		}
		AppUtils.logInfo("BlueSocket", "mbConectOk::" + this.connection.connected);
		if (this.connection.errorFlag)
			AppUtils.logInfo("BlueSocket", "errortag == true");
		else if (!this.connection.connected)
			try {
				AppUtils.logInfo("BlueSocket", "timerOut");
				// Closing the socket here aborts the connect() still blocking in
				// BluetoothConnector.
				this.connection.closedByUser = true;
				if (this.connection.inputStream != null)
					this.connection.inputStream.close();
				if (this.connection.outputStream != null)
					this.connection.outputStream.close();
				if (this.connection.socket != null)
					this.connection.socket.close();
				this.connection.connected = false;
			} catch (IOException localIOException) {
				this.connection.inputStream = null;
				this.connection.outputStream = null;
				this.connection.socket = null;
				this.connection.connected = false;
			}finally{
				// Stamped only on the timeout path, whether or not the closing succeeded.
				this.connection.lastTimeoutTime = System.currentTimeMillis();
			}
	}

	public final BluetoothConnection connection;
	public final long timeoutMillis;

}
