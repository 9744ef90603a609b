package app.pay.net.contract;

/**
 * Adds no methods and extends ResponseCallback directly; LoginPresenter implements it.
 */
public interface PayCallbackN extends ResponseCallback {

}
