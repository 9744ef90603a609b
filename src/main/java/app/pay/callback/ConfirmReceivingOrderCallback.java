/*
 * Handles the receipt-confirmation reply for an OrderPresenter. The body is parsed with the
 * presenter's Gson into ConfirmReceivingOrder. The result is then reported through presenter.api,
 * the PayCallbackM view: onSuccess for code 0, and onError with the server code and message
 * otherwise.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.ConfirmReceivingOrder;
import com.lzy.okgo.model.Response;

/**
 * 确认收货返回结果
 */
public class ConfirmReceivingOrderCallback extends ResponseCallback {

    public final OrderPresenter presenter;

    public ConfirmReceivingOrderCallback(OrderPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        ConfirmReceivingOrder confirmReceivingOrder = presenter.gson.fromJson(body, ConfirmReceivingOrder.class);
        int code = confirmReceivingOrder.getCode();
        if (code == 0) {
            presenter.api.onSuccess(confirmReceivingOrder);
        } else {
            presenter.api.onError(code, confirmReceivingOrder.getMsg());
        }
    }
}
