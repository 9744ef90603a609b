/*
 * Holds the process-wide BluetoothConnector singleton, fetched once when the holder is
 * constructed.
 */
package app.bluetooth2;

import app.bluetooth.connection.BluetoothConnector;

/**
 * 负责保存单例的BluetoothConnector实例
 *
 */
public class ConnectorHolder {
	public BluetoothConnector connector;
	
	public ConnectorHolder(){
		connector = BluetoothConnector.getInstance();
	}
}
