/*
 * Presents a WeChat unbinding: its MainPresenter repository is built around this presenter, and
 * after the base handling, onSuccess forwards only WeChatUntying results to the view.
 */
package app.pay.presenter;

import com.lorsatix.pay.view.javabean.WeChatUntying;

import app.pay.callback.MainPresenter;
import app.pay.net.contract.ResponseCallback;
import app.pay.password.SimplePayCallback;
import app.presenter.contract.ActivityView;
import app.util3.PrefsHelper;

public class WeChatUntyingPresenter extends BasePresenter implements ResponseCallback {
    public SimplePayCallback view;
    public ActivityView repository;

    public WeChatUntyingPresenter(SimplePayCallback view) {
        super(view);
        PrefsHelper.getInstance();
        this.view = view;
        this.repository = new MainPresenter(this);
    }

    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        if (result instanceof WeChatUntying) {
            view.onSuccess(result);
        }
    }
}
