package app.pay.password;

public interface InputPayCallback extends PayCallback {
    @Override
    void showTitle(String message);

    /**
     * Also redeclares showTitle unchanged; adds input-type and title setters.
     */
    void setKeyboardMode(int inputType);

    void showInputHint(String title);

    /** A message for the input; shown as the hint unless the screen takes it otherwise. */
    default void onMessage(String message) {
        showInputHint(message);
    }
}
