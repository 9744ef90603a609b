/*
 * Memberless interface that imposes no methods on its implementers.
 */
package app.presenter.contract;

public interface FlagKeys {
}
