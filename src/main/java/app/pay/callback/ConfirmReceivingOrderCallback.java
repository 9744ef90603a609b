package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.ConfirmReceivingOrder;
import i.q.a.h.a_2;

/**
 * 确认收货返回结果
 */
public class ConfirmReceivingOrderCallback extends ResponseCallback {

    public final OrderPresenter presenter;

    public ConfirmReceivingOrderCallback(OrderPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    /**
     * The superclass handler runs first. A non-zero code is forwarded to api.onError together with
     * the server's message.
     */
    @Override
    public void b(a_2<String> response) {
        super.b(response);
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
