package app.presenter.contract;

public interface Renderer extends RefreshableView {
}
