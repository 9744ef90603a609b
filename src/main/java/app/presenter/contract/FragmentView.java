/*
 * Fragment view contract that extends RefreshableView without adding members.
 */
package app.presenter.contract;

public interface FragmentView extends RefreshableView {
}
