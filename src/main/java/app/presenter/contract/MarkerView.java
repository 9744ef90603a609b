/*
 * Standalone empty interface with no methods and no parent interface.
 */
package app.presenter.contract;

public interface MarkerView {
}
