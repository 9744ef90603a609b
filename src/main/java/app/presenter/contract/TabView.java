/*
 * Tab view contract with no members of its own; GsonPresenter implements it.
 */
package app.presenter.contract;

public interface TabView extends RefreshableView {
}
