/*
 * Base view contract whose single operation, refresh, is inherited by most contract interfaces
 * here.
 */
package app.presenter.contract;

public interface RefreshableView {
    void refresh();
}
