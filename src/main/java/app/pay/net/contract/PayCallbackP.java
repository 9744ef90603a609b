package app.pay.net.contract;

/**
 * Adds no methods and extends ResponseCallback directly, not through PayCallbackL.
 */
public interface PayCallbackP extends ResponseCallback {

}
