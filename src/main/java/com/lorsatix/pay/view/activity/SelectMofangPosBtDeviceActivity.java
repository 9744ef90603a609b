/*
 * Device search screen for Mofang readers, which uses the static Controler API. Selecting a device
 * starts a worker thread that stops the search. The thread then reuses a connected reader with the
 * same serial, or reconnects, and on success binds the device by reading its serial and showing
 * its status. Card callbacks check the reader's terminal and merchant codes and rewrite them if
 * needed before loading the master key. Without a card number they load the work key from track
 * data, and with neither they hand off to the payment screen.
 */
package com.lorsatix.pay.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AdapterView;

import com.lorsatix.pay.R;
import com.landicorp.android.mpos.newReader.PublicInterface;
import com.landicorp.robert.comm.api.CommunicationManagerBase;
import com.landicorp.robert.comm.api.DeviceInfo;
import com.mf.mpos.pub.CommEnum;
import com.mf.mpos.pub.Controler;
import com.mf.mpos.pub.result.CommResult;
import com.mf.mpos.pub.result.ConnectPosResult;
import com.mf.mpos.pub.result.GetMTCodeResult;
import com.mf.mpos.pub.result.ReadPosInfoResult;

import app.pay.net.contract.PosKeyPresenter;
import app.pay.presenter.MofangPresenterImpl;
import app.util2.LogMessages;

/**
 * Besides the base screen, it receives the Controler plug-in and plug-out events as toasts.
 */
public class SelectMofangPosBtDeviceActivity extends SelectPosBtDeviceActivity  implements CommunicationManagerBase.DeviceSearchListener, AdapterView.OnItemClickListener, PublicInterface.ConnectDeviceListener, Controler.IControlerListener {

    /**
     * Passed to setLoading when onCardInfo receives neither a card number nor track data.
     */
    public boolean needAuth = false;
    public PosKeyPresenter payPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        // The key presenter receives this screen as its view.
        payPresenter = new MofangPresenterImpl(this);
    }

    @Override
    public void onDeviceSelected(final DeviceInfo deviceInfo) {
        super.onDeviceSelected(deviceInfo);

        // Controler calls return their results directly, such as ConnectPosResult, so they run on
        // this worker thread and only toasts are posted back to the UI thread.
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {

                Controler.stopSearchDev();
                String btAddr = deviceInfo.getIdentifier();
                if (Controler.posConnected()) {
                    ReadPosInfoResult readRet = Controler.ReadPosInfo();
                    // snStr holds the serial recorded earlier. If the connected reader reports the
                    // same serial, it is bound without reconnecting; otherwise it is disconnected
                    // and the selected address is connected.
                    if (snStr.equals(readRet.sn)) {
                        bindDevice(btAddr);
                    } else {
                        Controler.disconnectPos();
                        final ConnectPosResult connectPosResult = Controler.connectPos(btAddr);
                        if (connectPosResult.bConnected) {
                            bindDevice(btAddr);
                        } else {
                            // Connection errors are shown through runOnUiThread, because this code
                            // runs on the worker thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(connectPosResult.errmsg);
                                }
                            });
                        }
                    }
                } else {
                    final ConnectPosResult connectPosResult = Controler.connectPos(btAddr);
                    if (connectPosResult.bConnected) {
                        bindDevice(btAddr);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(connectPosResult.errmsg);
                            }
                        });
                    }
                }
            }

        });
        t.start();
    }

    @Override
    public void device_Plugin(String s) {
        // The plug-in toast appends the value the callback passes.
        showToast(SelectMofangPosBtDeviceActivity.this.getString(R.string.devicecurconnect) + s);
    }

    @Override
    public void device_Plugout(String s) {
        showToast(SelectMofangPosBtDeviceActivity.this.getString(R.string.devicedisconnect));
    }

    /**
     * Reads the serial again from the connected reader and stores it with the MAC. It runs on the
     * worker thread from onDeviceSelected.
     */
    public void bindDevice(String btAddr) {
        ReadPosInfoResult readRet = Controler.ReadPosInfo();
        // String concatenation turns a null serial into the text "null" instead of throwing.
        snStr = "" + readRet.sn;
        macAddress = btAddr;
        showPrintStatus(readRet.sn + "", macAddress, busChannelId);
    }

    @Override
    public void onCardInfo(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7) {
        // A non-empty card number leads to master-key loading, non-empty track data to work-key
        // loading, and neither to setLoading.
        if (!TextUtils.isEmpty(paramString1)) {
            GetMTCodeResult getMTCodeResult = Controler.GetMTCode();
            // The sixth argument is compared with the terminal code and the seventh with the
            // merchant code. When both match, the codes are not rewritten.
            if (paramString6.equals(getMTCodeResult.tcode) && paramString7.equals(getMTCodeResult.mcode)) {
                // The serial is read from the reader again here rather than taken from snStr.
                payPresenter.loadMasterKey(LogMessages.newBuilderWith("").append(Controler.ReadPosInfo().sn).toString(), paramString1, paramString2);
            } else {
                // SetMTCode receives the seventh argument first, then the sixth. The master key is
                // loaded only when the result is NOERROR.
                CommResult commResult = Controler.SetMTCode(paramString7, paramString6);
                if (CommEnum.COMMRET.NOERROR.equals(commResult.commResult)) {
                    payPresenter.loadMasterKey(LogMessages.newBuilderWith("").append(Controler.ReadPosInfo().sn).toString(), paramString1, paramString2);
                } else {
                    showToast(getString(R.string.pos_terminal_mercat_setting_error));
                }
            }
        } else if (!TextUtils.isEmpty(paramString2)) {
            // The work key is loaded with the reader serial and the track data.
            payPresenter.loadWorkKey(LogMessages.newBuilderWith("").append(Controler.ReadPosInfo().sn).toString(), paramString2);
        } else {
            setLoading(needAuth);
        }
    }

    @Override
    public void setLoading(boolean authenticateSuccess) {
        // Only when authentication has not succeeded is the inherited intent retargeted to
        // PaymentMofangActivity with the device and price extras. The base class then continues.
        if (!authenticateSuccess) {
            intent.setClass(context, PaymentMofangActivity.class);
            intent.putExtra("snStr", snStr);
            intent.putExtra("macAddress", macAddress); //设备mac地址
            intent.putExtra("scanFrom", 3);
            intent.putExtra("posPrice", posPrice);
            intent.putExtra("posPriceAlert", posPriceAlert);
            intent.putExtra("busChannelId", busChannelId);
            intent.putExtra("authenticateSuccess", false);
        }
        super.setLoading(authenticateSuccess);
    }

}
