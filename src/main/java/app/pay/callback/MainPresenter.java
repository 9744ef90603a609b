/*
 * SystemApi presenter that keeps the PrefsHelper singleton and its WeChatUntyingPresenter view as
 * typed fields, which WeChatUnbindHandler uses.
 */
package app.pay.callback;

import app.presenter.contract.ActivityView;
import app.util3.PrefsHelper;
import app.pay.presenter.WeChatUntyingPresenter;

public class MainPresenter extends SystemApi implements ActivityView {
    public PrefsHelper untyingPrefs;
    public WeChatUntyingPresenter untyingView;

    public MainPresenter(WeChatUntyingPresenter view) {
        super(view);
        untyingPrefs = PrefsHelper.getInstance();
        this.untyingView = view;
    }
}
