/*
 * Watchdog that runs on its own thread while the connector opens a socket. It polls every 100 ms
 * until the connection is marked connected, errorFlag is set, or the milliseconds since
 * connectStartTime exceed the value of timeoutSeconds. If the link is still down and no error was
 * flagged, it closes the streams and socket, which aborts a blocking connect.
 */
package app.bluetooth.connection;

import android.os.SystemClock;

import app.util.AppUtils;
import app.util2.LogMessages;

import java.io.IOException;

public class TimeoutTask implements Runnable{
	public final BluetoothConnection connection;
	public TimeoutTask(BluetoothConnection connection) {
		this.connection = connection;
	}
	
	public void run() {
		AppUtils.logDebugTrace("set errortag = false");
		
		connection.errorFlag = false;
    	// With timeoutSeconds 0, only success or errorFlag ends this loop.
    	while(!connection.connected){
			SystemClock.sleep(100);
			connection.lastActivityTime = System.currentTimeMillis();			
            if((connection.timeoutSeconds > 0 &&
            	(connection.lastActivityTime - connection.connectStartTime) > 
            	connection.timeoutSeconds)||connection.errorFlag){
            	AppUtils.logDebugTrace("break");
            	break;
            }
    	}
	
		AppUtils.logDebugTrace(LogMessages.newBuilderWith("mbConectOk::").append(connection.connected).toString());
	
		// errorFlag means the connector already cleaned up after its own failure.
		if(connection.errorFlag){
			AppUtils.logDebugTrace("errortag == true");
			return;
		}
		if(!connection.connected){
		//---如果连接失败、取消连接。
			try{
				AppUtils.logDebugTrace("超时");				
				connection.closing = true;
				if ( connection.inputStream != null ){
						connection.inputStream.close(); }
				if ( connection.outputStream != null) {
						connection.outputStream.close();}
				if ( connection.socket != null ){
						connection.socket.close(); }
				connection.connected = false;					
				
			}
			catch(IOException e)
			{
				connection.inputStream = null;
				connection.outputStream = null;
				connection.socket = null;
				connection.connected = false;
			}
			finally{
				// closeTime records when the timeout shutdown ran.
				connection.closeTime = System.currentTimeMillis();
			}
		}
	}
	
	
	
}
