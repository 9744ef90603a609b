package app.pay.callback;

import app.presenter.contract.ActivityView;
import app.util3.PrefsHelper;
import app.pay.presenter.WeChatUntyingPresenter;

public class MainPresenter extends SystemApi implements ActivityView {
    public PrefsHelper prefs2;
    public WeChatUntyingPresenter view2;

    public MainPresenter(WeChatUntyingPresenter view) {
        super(view);
        prefs2 = PrefsHelper.getInstance();
        this.view2 = view;
    }
}
