package app.pay.net.contract;

/**
 * The login presenter as the mobile-binding screen holds it: city lookup, login SMS code and the
 * check whether a mobile number is registered. LoginPresenter implements it.
 */
public interface PayCallbackN extends ResponseCallback {

    void queryCityInfo(String city);

    void requestVerificationCode(String mobileNumber, String welcomeCode, String cityCode);

    void requestIsUserExisted(String mobileNumber);
}
