/*
 * Adds nothing to PayCallbackL; it is the same contract under another type.
 */
package app.pay.net.contract;

public interface PayCallbackA extends PayCallbackL {

}
