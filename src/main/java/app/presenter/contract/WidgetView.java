/*
 * Widget view contract that needs only the refresh method from RefreshableView.
 */
package app.presenter.contract;

public interface WidgetView extends RefreshableView {
}
