/*
 * Adds nothing to ResponseCallback; several contracts here, the card-reader and swipe ones among
 * them, extend it.
 */
package app.pay.net.contract;

public interface PayCallbackL extends ResponseCallback {

}
