/*
 * Bluetooth device picker that reuses the generic screen in SelectPosBtDeviceActivity and drives
 * scanning and connecting through the SwiperController held by an AnFuPayPresenter. initPresenter
 * must run before startScan or connectDevice, because both cast anFuPresenter to AnFuPayPresenter
 * to reach that controller. Devices the controller reports go into the inherited list. Once
 * loading finishes, the inherited intent is prepared for PaymentAFActivity.
 */
package com.lorsatix.pay.view.activity;

import android.os.Bundle;
import android.view.View;

import com.landicorp.robert.comm.api.DeviceInfo;

import bluetooth.swiper.SwiperController;
import app.pay.net.contract.PayCallbackA;
import app.pay.presenter.AnFuPayPresenter;
import app.pay.password.DeviceConnectCallback;

public class SelectAnFuPosBtDeviceActivity extends SelectPosBtDeviceActivity implements DeviceConnectCallback {

    /**
     * Declared as PayCallbackA, but initPresenter fills it with an AnFuPayPresenter, and the casts
     * below depend on that.
     */
    public PayCallbackA anFuPresenter;

    @Override
    public void initPresenter() {
        super.initPresenter();
        this.anFuPresenter = new AnFuPayPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void startScan() {
        // With no Bluetooth adapter nothing happens. With an adapter that is switched off, the
        // user is asked to enable it instead of scanning starting.
        if(bluetoothAdapter!=null) {
            if (bluetoothAdapter.isEnabled()) {
                scanningProgressBar.setVisibility(View.VISIBLE);

                SwiperController swiperController=((AnFuPayPresenter)anFuPresenter).cswiperController;
                swiperController.startScanDevice();
            } else {
                showEnableBluetoothDialog();
            }
        }
    }

    @Override
    public void onDeviceFound(DeviceInfo deviceInfo) {
        // Scan callback. Every reported device goes into the superclass's list without filtering.
        super.addDevice(deviceInfo);
    }

    @Override
    public void connectDevice(DeviceInfo deviceInfo) {
        super.connectDevice(deviceInfo);

        // Scanning stops after the superclass has handled the choice. The device's name and
        // identifier are then saved as snStr and macAddress, which setLoading later copies into
        // the intent.
        SwiperController swiperController=((AnFuPayPresenter)anFuPresenter).cswiperController;
        swiperController.stopScanDevice();

        snStr = deviceInfo.getName();
        macAddress = deviceInfo.getIdentifier();

        // the presenter keeps the selected device and channel before the controller connects
        String identifier=deviceInfo.getIdentifier();
        AnFuPayPresenter mPresenter=(AnFuPayPresenter)this.anFuPresenter;
        mPresenter.deviceIdentifier=identifier;
        mPresenter.busChannelId=this.busChannelId;
        mPresenter.cswiperController.connectDevice(identifier);
    }

    @Override
    public void showDeviceStatus(String operType, String cardNo, String posStateStr) {
        super.showPrintStatus(operType, cardNo, posStateStr);
    }

    @Override
    public void onCardInfo(String info,String accountProvidentFund,String socialSecurityCard,
                                String exclusiveAccount,String datailInfo,
                                String creditCard,String mTotalAmount){
        // None of the card data arguments is used; the method only shows a fixed message.
        showMessage("\u5b89\u4ed8\u7b7e\u5230!");
    }

    @Override
    public void setLoading(boolean isLoading) {

        // The extras are filled only when loading ends (isLoading false), and before the
        // superclass sees the new state. From this screen, scanFrom is always 3 and
        // authenticateSuccess is always false.
        if(!isLoading) {
            intent.setClass(context, PaymentAFActivity.class);
            intent.putExtra("snStr", snStr);
            intent.putExtra("macAddress", macAddress);
            intent.putExtra("scanFrom", 3);
            intent.putExtra("posPrice",posPrice);
            intent.putExtra("posPriceAlert",posPriceAlert);
            intent.putExtra("busChannelId", busChannelId);
            intent.putExtra("authenticateSuccess",false);
        }
        super.setLoading(isLoading);
    }
}
