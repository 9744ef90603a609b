/*
 * Opens an RFCOMM link on its own thread and reports the result through the connect request held
 * by BtStateManager. On success it stores the socket and its streams in the shared
 * BluetoothSocketManager and sets the state to 2. It then starts a BluetoothReceiveThread on that
 * manager and calls openSucc. A null socket or an IOException sets state 0 and calls reportTimeout
 * instead.
 */
package app.bluetooth.comm;

import android.bluetooth.BluetoothDevice;

import app.log.AppLogger;
import app.connection.BtStateManager;
import app.connection.ConnectionHolder;
import app.callback.ConnectRequest;

import java.io.IOException;
import java.util.UUID;

public class BluetoothConnectThread extends Thread {
    public final BluetoothSocketManager service;
    public final BluetoothDevice device;

    public BluetoothConnectThread(BluetoothSocketManager service, BluetoothDevice device) {
        super();
        this.service = service;
        this.device = device;
    }

    @Override
    public void run() {
        super.run();
        try {
            // 支持串口蓝牙连接
            AppLogger.debug("MposBT_BluetoothSocket", "-----蓝牙初始化-----");
            service.socket = service.device.createInsecureRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));

            if (service.socket == null) {
                BtStateManager.getInstance().setState(0);
                final ConnectRequest connectRequest = BtStateManager.getInstance().getConnectRequest();
                connectRequest.reportTimeout();
                return;
            }

            // connect blocks this thread until the link is up or throws IOException, which sends
            // control to the cleanup below.
            service.socket.connect();

            service.outputStream = service.socket.getOutputStream();
            service.inputStream = service.socket.getInputStream();
            BluetoothReceiveThread btReceiveThread; //开启数据接收线程

            // service.timer is cancelled and set to null on both the success and the failure path.
            if (service.timer != null) {
                service.timer.cancel();
                service.timer = null;
            }

            // The state must be 2 before the receive thread starts, because that thread loops only
            // while the state is 2 and would otherwise end at once.
            BtStateManager.getInstance().setState(2);

            btReceiveThread = new BluetoothReceiveThread(service);
            btReceiveThread.start();

            ConnectionHolder.getInstance().device = device;


            // An interrupt only cuts the 50 ms pause short; the state is still set to 2 again and
            // success is still reported.
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // 确认连接
            AppLogger.debug("MposBT_BluetoothSocket", "confirmConnect");
            BtStateManager.getInstance().setState(2);
            // 连接成功
            final ConnectRequest request = BtStateManager.getInstance().getConnectRequest();
            // The address is stored on the manager before openSucc, so the callback already sees
            // it.
            request.manager.deviceAddress = request.address;
            request.callback.openSucc();


        } catch (IOException e) {
            AppLogger.debug("MposBT_BluetoothSocket", "-----\u84dd\u7259\u521d\u59cb\u5316\u5f02\u5e38\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01 e=" + e);
            BtStateManager.getInstance().setState(0);
            final ConnectRequest connectRequest = BtStateManager.getInstance().getConnectRequest();
            connectRequest.reportTimeout();
            if (service.timer != null) {
                service.timer.cancel();
                service.timer = null;
            }
            // Any socket that was created is closed; a failure while closing is only printed.
            if (service.socket != null) {
                try {
                    service.socket.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
    }
}
