package com.lorsatix.pay.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AdapterView;

import com.lorsatix.pay.R;
import com.landicorp.android.mpos.newReader.MposDeviceInfo;
import com.landicorp.android.mpos.newReader.PublicInterface;
import com.landicorp.android.mpos.newReader.TerminalBaseParam;
import com.landicorp.robert.comm.api.CommunicationManagerBase;
import com.landicorp.robert.comm.api.DeviceInfo;
import com.mf.mpos.pub.Controler;

import app.pay.net.contract.ReadCardCallback;
import app.pay.presenter.LandiCardController;

/**
 * 设备搜索页面
 */
public class SelectLiandiPosBtDeviceActivity extends SelectPosBtDeviceActivity implements
        CommunicationManagerBase.DeviceSearchListener, AdapterView.OnItemClickListener, PublicInterface.ConnectDeviceListener, Controler.IControlerListener {

    /**
     * Landi variant of the device picker.
     */
    public boolean needAuth = false;
    public ReadCardCallback liandiPresenter;
    public MposDeviceInfo deviceInfo;
    public boolean terminalConfigured = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        liandiPresenter = new LandiCardController(this);
    }

    @Override
    public void onDeviceSelected(final DeviceInfo deviceInfo) {
        super.onDeviceSelected(deviceInfo);
        // Searching is stopped before any connect attempt.
        landiReader.stopSearchDev();
        // An open link to the same Bluetooth MAC is reused. A link to another device is closed and
        // replaced. If the reader is linked but returns no info, only an error toast is shown.
        if (landiReader.isConnect()) {
            MposDeviceInfo devInfo = landiReader.getDeviceInfo();
            if (devInfo != null) {
                if (deviceInfo.getIdentifier().equals(devInfo.getBtMac())) {
                    loadDeviceInfo();
                } else {
                    landiReader.disconnectLink();
                    landiReader.connectDeviceWithBluetooth(deviceInfo.getIdentifier(), this);
                }
            } else {
                showToast(getString(R.string.landicommerr));
            }
        } else {
            macAddress = deviceInfo.getIdentifier();
            landiReader.connectDeviceWithBluetooth(deviceInfo.getIdentifier(), this);
        }
    }

    /**
     * Expects getDeviceInfo to return non-null, so it is only called once a link exists.
     */
    public void loadDeviceInfo() {
        deviceInfo = landiReader.getDeviceInfo();
        snStr = deviceInfo.getLandiSn();
        showPrintStatus(deviceInfo.getLandiSn(), macAddress, busChannelId);
    }

    @Override
    public void connectFailed(String message) {
        showToast(message);
    }

    @Override
    public void connectSuccess() {
        showToast(context.getString(R.string.devicecurconnect));
        loadDeviceInfo();
    }

    /**
     * 设备已断开连接
     */
    @Override
    public void deviceDisconnect() {
        showToast(context.getString(R.string.devicedisconnect));
    }

    @Override
    public void setLoading(boolean authenticateSuccess) {
        if (!authenticateSuccess) {
            intent.setClass(context, PaymentLiandiActivity.class);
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

    @Override
    public void onCardInfo(String cardNumber, String trackData, String track2Data, String pinData, String macData, String terminalNo, String merchantNo) {
        // terminalNo and merchantNo must be non-null whenever a card number is present.
        if (!TextUtils.isEmpty(cardNumber)) {
            TerminalBaseParam terminalBaseParam = landiReader.getTerminalBaseParam();
            // The reader is written only when its terminal or merchant number differs.
            if (!terminalNo.equals(terminalBaseParam.getTerminalNO()) || !merchantNo.equals(terminalBaseParam.getMerchantNO())) {
                terminalBaseParam.setTerminalNO(terminalNo);
                terminalBaseParam.setMerchantNO(merchantNo);
                terminalConfigured = landiReader.setTerminalBaseParam(terminalBaseParam);
            }
            // terminalConfigured starts true and holds the result of the last write. After a
            // failed write no master key loads until a later write succeeds.
            if (terminalConfigured) {
                ((LandiCardController) liandiPresenter).loadMasterKey(deviceInfo.getLandiSn(), cardNumber, track2Data, pinData, macData);
            }
        } else if (!TextUtils.isEmpty(trackData)) {
            ((LandiCardController) liandiPresenter).writeWorkKeys(deviceInfo.getLandiSn(), track2Data, pinData, macData);
        } else {
            // With neither card number nor track data, the flow goes to the payment screen through
            // setLoading.
            setLoading(needAuth);
        }
    }

}
