/*
 * Popup view contract that requires only the inherited refresh method.
 */
package app.presenter.contract;

public interface PopupView extends RefreshableView {
}
