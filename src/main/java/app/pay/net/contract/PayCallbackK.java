/*
 * Adds nothing to PayCallbackL; it is that contract under another type.
 */
package app.pay.net.contract;

public interface PayCallbackK extends PayCallbackL {

}
