package sdk.pos.listener;

import android.bluetooth.BluetoothDevice;

import sdk.pos.model.CardInfo;
import sdk.pos.model.DeviceInfo;

/**
 * Stand-in for the MF (Mofang) reader SDK's PosListener (renamed package, not served): what the
 * reader manager reports, one event per call it answers.
 */
public interface PosListener {
    void onDeviceFound(BluetoothDevice device);

    void onConnected();

    void onDisconnected();

    void onError(int code, String message);

    void onAidAdded();

    void onRidAdded();

    void onMacCalculated(String mac);

    void onTradeCancelled();

    void onQRCodeGenerated();

    void onCardNumber(String pan);

    void onBatteryStatus(boolean enough);

    void onDeviceInfo(DeviceInfo deviceInfo);

    void onInputInfo(String input);

    void onTransactionInfo(String transactionInfo);

    void onTransactionInfoSet();

    void onTransportSessionKey(String key);

    void onWritebackResult(boolean result);

    void onCardRead(CardInfo cardInfo);

    void onFirmwareUpdated();

    void onUpdateProgress(float progress);

    void onMasterKeyUpdated();

    void onWorkingKeyUpdated();
}
