/*
 * Empty interface that declares no constants and no methods at all.
 */
package app.presenter.contract;

public interface TagKeys {
}
