package app.pay.password;

/**
 * Redeclares errorDate unchanged; adds nothing to PayCallback.
 */
public interface RetryPayCallback extends PayCallback {

    @Override
    void errorDate(int errorCode, String errorMessage, int errorType);
}
