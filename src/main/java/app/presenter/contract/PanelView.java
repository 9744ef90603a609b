/*
 * Panel view contract that extends RefreshableView with no extra methods.
 */
package app.presenter.contract;

public interface PanelView extends RefreshableView {
}
