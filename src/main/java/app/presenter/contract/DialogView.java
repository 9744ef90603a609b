/*
 * Dialog view contract whose only required operation is the inherited refresh.
 */
package app.presenter.contract;

public interface DialogView extends RefreshableView {
}
