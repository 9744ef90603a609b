/*
 * Empty interface that does not extend RefreshableView and declares nothing.
 */
package app.presenter.contract;

public interface HolderView {
}
