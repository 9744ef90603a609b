/*
 * Memberless interface that adds no methods or constants to its implementers.
 */
package app.presenter.contract;

public interface TokenKeys {
}
