/*
 * Marker subtype of RefreshableView that adds no members beyond refresh.
 */
package app.presenter.contract;

public interface ActivityView extends RefreshableView {
}
