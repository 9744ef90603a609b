/*
 * Passes network results to the pay screen: successes go to the view's onSuccess and failures to
 * its showNotice, and both are dropped when callback is null. The constructor also builds a
 * PwdValidatePresenter that reports back to this presenter.
 */
package app.pay.presenter;

import app.presenter.contract.TagKeys;
import app.pay.callback.PwdValidatePresenter;
import app.pay.password.PayCallback;
import app.pay.password.PayMarker;

public class ProxyPresenter extends BasePresenter {
    public PayCallback callback;
    public TagKeys presenter;

    /**
     * baseView must implement PayMarker, or this cast throws ClassCastException.
     */
    public ProxyPresenter(PayCallback baseView) {
        super(baseView);
        this.callback = baseView;
        this.presenter = new PwdValidatePresenter(this);
        PayMarker proxyView = (PayMarker) baseView;
    }

    @Override
    public void onSuccess(Object dataRsp) {
        if (callback != null) {
            callback.onSuccess(dataRsp);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        if (callback != null) {
            callback.showNotice(errorCode, errorMsg);
        }
    }
}
