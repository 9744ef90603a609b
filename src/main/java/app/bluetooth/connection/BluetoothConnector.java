/*
 * Opens and closes the Bluetooth link through a BluetoothConnection. connect drops any current
 * link and builds a fresh connection for the given address. It then starts a TimeoutTask watchdog,
 * opens an RFCOMM socket on the Serial Port Profile UUID, opens the streams and starts the
 * receiver. On failure it sets errorFlag so the watchdog stops without closing again. disconnect
 * signals a pending read to stop and closes the link.
 */
package app.bluetooth.connection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;

import app.util.AppUtils;
import com.dynamicode.hxtlib.model.DcBlueDevice;
import app.util2.LogMessages;

import java.io.IOException;
import java.util.UUID;

/**
 * 负责连接蓝牙设备、断开蓝牙连接
 *
 */

@SuppressLint("NewApi")
public class BluetoothConnector extends Thread{
	/**
	 * Created once by getInstance with the shared BluetoothConnection; ConnectorHolder reaches it
	 * this way.
	 */
	public static BluetoothConnector instance;
	/**
	 * Replaced by each connect call, so after the first connect it no longer refers to
	 * BluetoothConnection.instance.
	 */
	public BluetoothConnection connection;
	/**
	 * Result of the last connect; isConnected asks the connection instead.
	 */
	public boolean connected;
	
	public BluetoothConnector(){
		this.connected = false;
		this.connection = BluetoothConnection.getInstance();
	}
	
	public static BluetoothConnector getInstance(){
		if(instance == null){
			synchronized(BluetoothConnector.class){
				if(instance == null){
					instance = new BluetoothConnector();
				}
			}
		}
		
		return instance;
	}
	
	/**
	 * 关闭已有连接，创建新的BluetoothConnection并连接设备
	 * @param address 设备的MAC地址
	 * @param context 上下文
	 * @param timeout 超时时间
	 */
	public void connect(String address, Context context, long timeout){
		// The old link is closed before its reference is replaced; the new object starts with
		// connected false.
		connected = connection.isConnected();
		if(connected){
			AppUtils.logDebugTrace("connectDevice is connection begfore");
			connection.close();
			AppUtils.logDebugTrace("connectDevice is connection after");
		}
		AppUtils.logDebugTrace("connectDevice::new BlueCom");
		
		BluetoothConnection connection = new BluetoothConnection(address);
		this.connection = connection;
		// Seeds the watchdog limit; readData later resets this to 0 and sendData sets it per
		// command.
		connection.timeoutSeconds = (int)timeout;
		boolean success = true;
		// With the adapter off, nothing is opened and the result is false.
		if(connection.bluetoothAdapter.isEnabled()){
				
			if(connection.connected){
				AppUtils.logDebugTrace("createConn－>已经存在连接关闭前");
				
				connection.close();
				
				AppUtils.logDebugTrace("createConn－>已经存在连接关闭后");
			}
			
			AppUtils.logDebugTrace(LogMessages.newBuilderWith("outTime::").append(connection.timeoutSeconds).toString());
			
			AppUtils.logDebugTrace("MAC::"+connection.address);
			connection.device = connection.bluetoothAdapter.getRemoteDevice(connection.address);
			AppUtils.logErrorTrace("==============================");
			AppUtils.logDebugTrace("是否为"+connection.device);
					
			// The well-known Serial Port Profile UUID.
			UUID Uuid_SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
			AppUtils.logDebugTrace("UUID_SPP::00001101-0000-1000-8000-00805F9B34FB");

			ParcelUuid[] uuid = connection.device.getUuids();
			if(uuid != null){
				for(ParcelUuid u:uuid){
					AppUtils.logDebugTrace(LogMessages.newBuilderWith("UUID_SPP::").append(u.getUuid()).toString());
				}
			}
			try{
				AppUtils.logDebugTrace("start outTimetask...");
				// The watchdog starts before the blocking connect, so it can close the socket when
				// the limit passes and make connect fail.
				connection.connectStartTime = System.currentTimeMillis(); //存储连接前的时间
				
				new Thread(new TimeoutTask(connection)).start();
			
				AppUtils.logDebugTrace(LogMessages.newBuilderWith("SDK_VER::").append(BluetoothConnection.sdkVersion).toString());
			
				// An ongoing discovery scan slows a Bluetooth connection, so it is cancelled
				// first.
				connection.bluetoothAdapter.cancelDiscovery();
	
				AppUtils.logDebugTrace(LogMessages.newBuilderWith("版本：").append(android.os.Build.MODEL).append(" SDK:").append(BluetoothConnection.sdkVersion).toString());
			
				connection.createSocket(Uuid_SPP);
	
				AppUtils.logDebugTrace("mbsSocket.connect()...");	
				if(connection.socket != null){
					// Blocks until the link is up or fails with IOException.
					connection.socket.connect();
				}
				else{
					connection.createSocket(Uuid_SPP);
				}

				// Clears the closing flag that an earlier close left set, then opens the streams.
				connection.closing = false;
				
				connection.outputStream = connection.socket.getOutputStream();
				connection.inputStream = connection.socket.getInputStream();
		
				// Setting connected ends the watchdog loop; the receiver starts after it because
				// run loops only while connected.
				connection.connected = true;
				long ms = System.currentTimeMillis();
					
				connection.receiveThread.start();
						
				connection.outputStream.flush();
			}catch(IOException e){
				AppUtils.logDebugTrace(LogMessages.newBuilderWith("mbsSocket.connect().异常啦..").append(e.getMessage()).toString());
		
				AppUtils.logDebugTrace("异常关闭前");
				// close does nothing here because connected is still false, so the socket is
				// closed directly below.
				connection.close();	
				if(connection.socket != null){
					try{
						connection.socket.close();
					}catch(IOException closeException){
						AppUtils.logDebugTrace("socket close failed");
					}
				}
				AppUtils.logDebugTrace("异常关闭后");
				// Tells the watchdog to return without closing again.
				connection.errorFlag = true;
				success = false;
			}
		}
		else{
			success = false;
		}
		connected = success;
	}

	public boolean disconnect() {
		AppUtils.logDebugTrace("disconnectDevice before");
		
		AppUtils.logDebugTrace("killReceiveData_StopFlg");
		// Makes a pending readData stop waiting.
		connection.killReceive = true;
		
		connection.close();
		
		AppUtils.logDebugTrace("disconnectDevice after");
		// Always returns false.
		return false;
		
	}
	
	public boolean isConnected(){
		return connection.isConnected();
	}

	/** The reader the link is up to, or null. */
	public DcBlueDevice getConnectedDevice() {
		// Builds a new record on each call from the remote device's name and address.
		if (!connection.isConnected() || connection.device == null) {
			return null;
		}
		return new DcBlueDevice(connection.device.getName(), connection.device.getAddress(), "", null);
	}
}
