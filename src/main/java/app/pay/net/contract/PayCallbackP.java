package app.pay.net.contract;

/**
 * The records presenter as the coupon, card-order and invite screens hold it; extends
 * ResponseCallback directly, not through PayCallbackL.
 */
public interface PayCallbackP extends ResponseCallback {

    void queryCoupons(int status, int couponPayType, int sourceType, int usedType);

    void setPayOrder(String bankCardIds, boolean autoSort);

    void getMyRegUrl();
}
