package app.pay.password;

/**
 * Redeclares showFailureCode unchanged; adds nothing to PayCallback.
 */
public interface RetryPayCallback extends PayCallback {

    @Override
    void showFailureCode(int errorCode, String errorMessage, int errorType);
}
