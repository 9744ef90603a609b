package app.pay.net.contract;

/**
 * The mobile-binding presenter as BindMobileNumberActivity holds it; unlike the other contracts
 * here it extends nothing.
 */
public interface PayMarker {
    void submitMobileCode(String loginPwd, String mobileNumber, String mobileNumberCode, int sourceTag, String cityCode);
}
