package app.pay.password;

public interface InputPayCallback extends PayCallback {
    @Override
    void showTitle(String message);

    /**
     * Also redeclares showTitle unchanged; adds input-type and title setters.
     */
    void setInputType(int inputType);

    void initTitle(String title);
}
