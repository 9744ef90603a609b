package app.pay.password;

// Interface for handling payment response callbacks
public interface PayCallback {
    /**
     * Every sub-interface in this package extends this one, so a method added here must be
     * implemented by all of their implementers.
     */
    void showError(int code, String message);

    void showPrompt(int code, String prompt, String content, boolean isTrusted);

    void showMessage(String message);

    void showPayInfo(String tradeId, int payType, String bank, String account,
            String paymentUrl, String amount, String fee, String platformName, String message);

    void showText(String text, boolean enabled);

    void initThirdpart(boolean isVisible);

    void success(String message);

    void showResult(int code, String message);

    void showFailure(int code, String message);

    void disShow();

    /**
     * ProgressPayCallback and RetryPayCallback redeclare this with the same signature.
     */
    void errorDate(int errorCode, String errorMessage, int errorType);

    void onSuccess(Object result);

}
