/*
 * Adds nothing to PayCallback; implementers supply exactly its abstract methods.
 */
package app.pay.password;

public interface SimplePayCallback extends PayCallback {

}
