/*
 * Item view contract that requires only the refresh method it inherits.
 */
package app.presenter.contract;

public interface ItemView extends RefreshableView {
}
