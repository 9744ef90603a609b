package app.pay.password;

public interface InputPayCallback extends PayCallback {
    @Override
    void success(String message);

    /**
     * Also redeclares success unchanged; adds input-type and title setters.
     */
    void setInputType(int inputType);

    void initTitle(String title);
}
