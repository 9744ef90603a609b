/*
 * Device search screen for LingGang readers, built on CSwipeController and its inner controller.
 * It reaches into that controller's Bluetooth manager to run discovery in one of two ways. With
 * sdkMode set it runs a BLE scan through the bound BleConnector service; otherwise it runs classic
 * discovery with a delayed handler message. Selecting a device stops discovery and records its MAC
 * and channel on the PosSwipeController, then connects. Card data is then forwarded to
 * processSwipe with its arguments reordered.
 */
package com.lorsatix.pay.view.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.landicorp.robert.comm.api.DeviceInfo;
import com.mobile.pos.lib.BLE.POSBle;
import com.mobile.pos.lib.Socket.POSBleDevice;

import app.device.ipc.BleConnector;
import app.pos.bluetooth.PosBlueManager;
import app.device.pos.sdk.log.BleLogUtil;
import app.pos.swipe.CSwipeController;
import app.pos.swipe.DeviceCallback;
import app.pay.main.presenter.SwipePresenter;
import app.pay.presenter.PosSwipeController;
import app.pay.password.DevicePrintCallback;

import java.util.List;
import java.util.Set;

/**
 * Implements DevicePrintCallback, and overrides onDeviceReady so that readers found by the swipe
 * stack are added to the inherited device list.
 */
public class SelectLingGangPosBtDeviceActivity extends SelectPosBtDeviceActivity implements DevicePrintCallback {

    public DeviceCallback swipeController = null;
    public SwipePresenter lingGangPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is fetched here and again in initPresenter. The presenter is built with
        // the instance returned in initPresenter.
        swipeController = CSwipeController.getInstance(getApplication());
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        swipeController = CSwipeController.getInstance(getApplication());
        // startScan and onDeviceSelected cast this back to PosSwipeController to reach its
        // posSwipe, so it must be the instance created here.
        lingGangPresenter = new PosSwipeController(this, swipeController);
    }

    @Override
    public void onDeviceSelected(final DeviceInfo deviceInfo) {
        super.onDeviceSelected(deviceInfo);
        // Walks presenter, then CSwipeController, then the inner controller, to get the Bluetooth
        // manager. Each cast fails if the presenter was built with another type.
        app.pos.swipe.PosSwipeController controller = ((CSwipeController) ((PosSwipeController) lingGangPresenter).posSwipe).controller;
        BleLogUtil.info("POSCSwipeController", "enter stopScan ......");
        PosBlueManager blueManager = controller.blueManager;
        if (blueManager != null) {
            // Discovery is stopped only when a manager exists; a null manager skips the stop and
            // the connect still goes ahead.
            blueManager.stopDiscovery();
        }
        snStr = deviceInfo.getName();
        macAddress = deviceInfo.getIdentifier();
        PosSwipeController presenter = (PosSwipeController) lingGangPresenter;
        // The same MAC is stored on the screen and on the presenter, together with the channel id,
        // before connecting.
        String mac = presenter.macAddress = deviceInfo.getIdentifier();
        presenter.busChannelId = busChannelId;
        ((CSwipeController) presenter.posSwipe).connectDevice(mac, 20L);
    }

    @Override
    public void onDeviceReady(DeviceInfo deviceInfo) {
        // Readers reported by the swipe stack join the same list the base class shows.
        super.addDevice(deviceInfo);
    }

    /**
     * Forwards the seventh, then sixth, argument first, then the first, third, fourth and fifth,
     * plus the stored serial. The second argument is not passed on.
     */
    @Override
    public void onCardInfo(String paramString1, String paramString2,
                               String paramString3, String paramString4,
                               String paramString5, String paramString6,
                               String paramString7) {
        ((PosSwipeController) lingGangPresenter).processSwipe(paramString6, paramString7, paramString1, paramString3, paramString4, paramString5, snStr);
    }

    @Override
    public void showPrintStatus(final String deviceName, final String statusMsg, final String code) {
        // Only delegates to the base class.
        super.showPrintStatus(deviceName, statusMsg, code);
    }

    @Override
    public void startScan() {
        // Does nothing when the platform adapter is null. When it is present but off, the user is
        // asked to enable Bluetooth.
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                scanningProgressBar.setVisibility(View.VISIBLE);
                app.pos.swipe.PosSwipeController controller = ((CSwipeController) ((PosSwipeController) lingGangPresenter).posSwipe).controller;
                BleLogUtil.info("POSCSwipeController", "enter startScan ......");
                BluetoothAdapter adapter = controller.bluetoothAdapter;
                if (adapter != null) {
                    // The controller keeps its own adapter reference. If it is off, error 2003
                    // goes through the controller's callback and no scan starts.
                    if (!adapter.isEnabled()) {
                        ((PosSwipeController.SwipeListener) controller.callback).onError(2003);
                    } else {
                        PosBlueManager blueManager = controller.blueManager;
                        // Clears the remembered connected device, so a new scan does not start
                        // with the previous link still recorded.
                        blueManager.connectedDevice = null;
                        // Too many bonded devices: remove all bonds before scanning
                        if (blueManager.bluetoothAdapter.getBondedDevices().size() > 30) {
                            // removeBond is not part of the public BluetoothDevice API, so it is
                            // called reflectively. Any exception ends the loop for the remaining
                            // devices. For example, 31 bonded devices are all unpaired, but 30 are
                            // left as they are.
                            try {
                                Set<BluetoothDevice> bondedDevices = blueManager.bluetoothAdapter.getBondedDevices();
                                if (bondedDevices.size() > 0) {
                                    for (BluetoothDevice device : bondedDevices) {
                                        ((Boolean) device.getClass().getMethod("removeBond").invoke(device)).booleanValue();
                                    }
                                }
                                BleLogUtil.debug("POSBlueManager", "绑定设备的个数：" + bondedDevices.size());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        List<POSBleDevice> deviceList = blueManager.foundDevices;
                        if (deviceList != null) {
                            // Results from an earlier scan are dropped before a new one starts.
                            deviceList.clear();
                        }
                        // While discovery is already flagged as running, only a log line is
                        // written and no second scan starts.
                        if (blueManager.discovering) {
                            BleLogUtil.info("POSBlueManager", "isDiscovering");
                        } else {
                            // Cancels any pending message 1 before setting the flag. The classic
                            // branch below posts that message again.
                            blueManager.delayHandler.removeMessages(1);
                            blueManager.discovering = true;
                            if (blueManager.sdkMode) {
                                BleLogUtil.info("POSBlueManager", "正在搜索>>>蓝牙版本:4.0");
                                List<String> filters = blueManager.serviceFilters;
                                BleConnector serviceManager = BleConnector.instance;
                                try {
                                    // Returning here leaves the whole method; an active service
                                    // scan is not restarted.
                                    if (serviceManager.scanning) {
                                        return;
                                    }
                                    BleConnector.scanResults.clear();
                                    if (serviceManager.service != null) {
                                        serviceManager.scanning = true;
                                        // The filter array stays null when no service filters are
                                        // set, so the scan is unfiltered.
                                        String[] filterArray = null;
                                        if (filters != null && !filters.isEmpty()) {
                                            int size = filters.size();
                                            filterArray = new String[size];
                                            for (int i = 0; i < size; i++) {
                                                filterArray[i] = filters.get(i);
                                            }
                                        }
                                        // Starts the service scan with 20000 as its timeout
                                        // argument, then returns, skipping the failure report
                                        // below.
                                        serviceManager.service.startScan(filterArray, 20000);
                                        return;
                                    }
                                    // If the service is not bound, failure is reported through the
                                    // callback with action Error and status 124.
                                    BleLogUtil.error("n", "mService is null...");
                                    POSBle ble = new POSBle();
                                    ble.setAction(POSBle.Error);
                                    ble.setMsg("绑定服务失败");
                                    ble.setStatus(124);
                                    serviceManager.callback.onResult(ble);
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                BleLogUtil.info("POSBlueManager", "正在搜索>>>蓝牙版本:3.0");
                                // Starts platform classic discovery and posts message 1 to the
                                // delay handler after 20000 ms.
                                blueManager.bluetoothAdapter.startDiscovery();
                                blueManager.delayHandler.sendEmptyMessageDelayed(1, 20000L);
                            }
                        }
                    }
                }
            } else {
                showEnableBluetoothDialog();
            }
        }
    }

    @Override
    public void setLoading(boolean authenticateSuccess) {
        // Only when authentication has not succeeded is the inherited intent set to open
        // PaymentLGActivity with device and price extras. The base class then continues.
        if (!authenticateSuccess) {
            intent.setClass(context, PaymentLGActivity.class);
            intent.putExtra("snStr", snStr);
            intent.putExtra("macAddress", macAddress); //设备mac地址
            intent.putExtra("scanFrom", 3);
            intent.putExtra("posPrice", posPrice);
            intent.putExtra("posPriceAlert", posPriceAlert);
            intent.putExtra("busChannelId",busChannelId);
            intent.putExtra("authenticateSuccess", false);
        }
        super.setLoading(authenticateSuccess);
    }

}
