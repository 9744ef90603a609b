/*
 * Keeps the callback given to SystemApi and also holds it, cast to PayCallbackM, as api, which
 * order callbacks report through.
 */
package app.pay.callback;

import app.pay.net.contract.ResponseCallback;
import app.pay.net.contract.PayCallbackM;
import app.presenter.contract.WidgetView;

public class OrderPresenter extends SystemApi implements WidgetView {
    public PayCallbackM api;

    public OrderPresenter(ResponseCallback callback) {
        super(callback);
        api = (PayCallbackM) callback;
    }
}
