package app.pay.password;

// Interface for handling payment response callbacks
public interface PayCallback {
    /**
     * Every sub-interface in this package extends this one, so a method added here must be
     * implemented by all of their implementers.
     */
    void showNotice(int code, String message);

    void showConfirm(int code, String prompt, String content, boolean isTrusted);

    void showMessage(String message);

    void showPayDetails(String tradeId, int payType, String bank, String account,
            String paymentUrl, String amount, String fee, String platformName, String message);

    void showToggle(String text, boolean enabled);

    void showResult(boolean isVisible);

    void showTitle(String message);

    void showStatus(int code, String message);

    void showFailure(int code, String message);

    void dismissProgress();

    /**
     * ProgressPayCallback and RetryPayCallback redeclare this with the same signature.
     */
    void showFailureCode(int errorCode, String errorMessage, int errorType);

    void onSuccess(Object result);

    /** Ends a reader screen's wait (true: the reader is authenticated); screens without one ignore it. */
    default void setLoading(boolean loading) {
    }

    /** A reply's non-zero code and message: shown like any notice (the screens handle their codes in showNotice). */
    default void onFailure(int code, String message) {
        showNotice(code, message);
    }

    /** An error code and its text; screens that treat it apart override this. */
    default void onError(int code, String message) {
        showNotice(code, message);
    }

    /**
     * The phone-NFC payment presenter (PayState) hands the host's answer to a paid trade to the
     * payment screen, which reports it to the server; screens that take no NFC payment ignore it.
     */
    default void goToNFCMobilePay(String purchaseCodeReq, String strUnionMid, String strUnionTerminalid, String mid,
            String tid, String posDeviceNumber, String strTrack, String strCardSeqNumber, String pinBlock,
            String iccCardData, String terminalCode, String mERResV, String aid, String appVersion, String tsi,
            String expirationDate, String orgDeviceCode, String paymentNumber, String description, String pBOCMac,
            String transData, String randomGuid, String qRcode, String barcode, String rku) {
    }
}
