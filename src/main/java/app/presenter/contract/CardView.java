/*
 * Card-level view contract that inherits refresh and adds nothing else.
 */
package app.presenter.contract;

public interface CardView extends RefreshableView {
}
