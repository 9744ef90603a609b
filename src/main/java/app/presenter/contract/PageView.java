/*
 * Page view contract that adds nothing beyond the inherited refresh operation.
 */
package app.presenter.contract;

public interface PageView extends RefreshableView {
}
