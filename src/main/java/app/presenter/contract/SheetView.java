/*
 * Sheet view contract that inherits refresh and declares nothing further.
 */
package app.presenter.contract;

public interface SheetView extends RefreshableView {
}
