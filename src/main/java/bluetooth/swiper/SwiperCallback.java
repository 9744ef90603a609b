package bluetooth.swiper;

import com.zenrebex.anf01.lib.bluetooth4.AFBleDevice;

import java.util.List;
import java.util.Map;

/**
 * The AnFu reader controller's events: the link, the scan, the card read and its errors. A
 * presenter takes the ones it needs; onResult carries an error code like onError.
 */
public interface SwiperCallback {

    void onError(int errorCode);

    void onTimeout();

    default void onResult(int errorCode) {
        onError(errorCode);
    }

    default void onDeviceConnected() {
    }

    default void onDeviceConnectedFailed() {
    }

    default void onWaitingForDevice() {
    }

    default void onDeviceDisconnected() {
    }

    default void onScannedDevices(List<AFBleDevice> devices) {
    }

    default void onScanOver() {
    }

    default void onCancel() {
    }

    default void onCancelByApp() {
    }

    default void onCancelByKey() {
    }

    default void onCancelTransSuccess() {
    }

    default void onMoneyTransRequest() {
    }

    default void onNeedInsertICCard() {
    }

    default void onReturnCardType(String cardType) {
    }

    default void onReturnCardInfo(Map<String, String> cardInfo) {
    }

    default void onReturnPinBlock(Map<String, String> pinBlock) {
    }

    default void onTransSuccess() {
    }
}
