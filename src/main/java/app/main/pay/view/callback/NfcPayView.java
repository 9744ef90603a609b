package app.main.pay.view.callback;

import app.pay.password.PayCallback;

/**
 * The signature screen as the NFC payment presenter drives it: the card and order data to pay
 * with once the card has been read, the progress of the read, and a failure given as text.
 */
public interface NfcPayView extends PayCallback {

    void startNfcPay(String code, String name, String orderId, String totalFeeStr, String posStr, String cardNum,
            String posCode, String terminalId, String merchantId, String deviceId, String serviceType,
            String busChannelId, String signature, String deviceSign, String deviceType, String order_money,
            String batchNo, String traceNo, String randomNum, String appCode, String limitValue,
            String jhAccountLogId, String upgrade_data, String pin, String tip_site);

    void onProgress(int code, String msg);

    void onFailure(String errorMsg);
}
