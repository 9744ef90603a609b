/*
 * List view contract that inherits refresh and declares nothing of its own.
 */
package app.presenter.contract;

public interface ListView2 extends RefreshableView {
	
}
