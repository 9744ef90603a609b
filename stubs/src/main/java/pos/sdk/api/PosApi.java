package pos.sdk.api;

import android.content.Context;

import com.dorvafen.enums.LogType;

import pos.sdk.listener.AidParam;
import pos.sdk.listener.BatchSerialListener;
import pos.sdk.listener.BatchSetListener;
import pos.sdk.listener.CalcMacListener;
import pos.sdk.listener.CancelListener;
import pos.sdk.listener.CardListener;
import pos.sdk.listener.ClearAidsListener;
import pos.sdk.listener.ClearPubKeyListener;
import pos.sdk.listener.DateTimeListener;
import pos.sdk.listener.DeviceInfoListener;
import pos.sdk.listener.DeviceSearchListener;
import pos.sdk.listener.ElectricityListener;
import pos.sdk.listener.FirmwareModeListener;
import pos.sdk.listener.FirmwareUpdateListener;
import pos.sdk.listener.MainKeyInfoListener;
import pos.sdk.listener.MainKeyListener;
import pos.sdk.listener.OpenDeviceListener;
import pos.sdk.listener.PbocListener;
import pos.sdk.listener.PinListener;
import pos.sdk.listener.PubKey;
import pos.sdk.listener.WorkKeyListener;
import pos.sdk.model.BatchInfo;
import pos.sdk.model.BtDevice;
import pos.sdk.model.CardParam;
import pos.sdk.model.PinRequest;
import pos.sdk.model.WorkKeyParam;

/**
 * Stand-in for the MF (Mofang) POS SDK's PosApi (renamed package, not served): the reader API that
 * the first commit's DorvaFenPos implements.
 */
public interface PosApi {
    PosApi getInstance(Context context);

    String getLibVersion();

    void switchLog(LogType logType);

    void startSearchDevice(DeviceSearchListener listener, long timeout);

    void stopSearchDevice();

    void openDevice(BtDevice device, OpenDeviceListener listener);

    boolean isConnectToDevice();

    void closeDevice();

    void getDeviceInfo(DeviceInfoListener listener);

    void getDeviceElectricity(ElectricityListener listener);

    void getDateTime(DateTimeListener listener);

    void getBatchSerialAndSn(BatchSerialListener listener);

    void setBatchNoAndSerialNo(BatchInfo batchInfo, BatchSetListener listener);

    void querryMainKeyInfo(MainKeyInfoListener listener);

    void loadMainKey(String data, MainKeyListener listener);

    void loadWorkKeyMacKey(WorkKeyParam param, WorkKeyListener listener);

    void calculateMac(String data, CalcMacListener listener);

    void inputPin(PinRequest request, PinListener listener);

    void waitingCard(CardParam param, CardListener listener);

    void stopPBOC(PbocListener listener);

    void cancelCMD(CancelListener listener);

    void addAid(String data, AidParam listener);

    void addPubKey(String data, PubKey listener);

    void clearAids(ClearAidsListener listener);

    void clearPubKey(ClearPubKeyListener listener);

    void enterFirmwareUpdateMode(FirmwareModeListener listener);

    void updateFirmware(String data, FirmwareUpdateListener listener);
}
