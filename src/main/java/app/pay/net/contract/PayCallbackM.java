package app.pay.net.contract;

public interface PayCallbackM extends ResponseCallback {

    /**
     * Adds step and progress reporting; complete has forms with and without a result.
     */
    void showStep(int step);

    void complete();

    void showProgress(int progress);

    void complete(int result);

}
