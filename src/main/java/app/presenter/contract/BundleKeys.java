/*
 * Empty interface with no members, so it declares nothing to implement.
 */
package app.presenter.contract;

public interface BundleKeys {
}
