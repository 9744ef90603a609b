/*
 * Handles the shipment-reminder reply for an OrderPresenter. The body is parsed with the
 * presenter's Gson into RemindShipmentNew. The outcome goes to presenter.api: onSuccess for code
 * 0, and onError with the server code and message for any other code.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.RemindShipmentNew;
import com.lzy.okgo.model.Response;

/**
 * 提醒发货返回结果
 */
public class RemindShipmentCallback extends ResponseCallback {

    public final OrderPresenter presenter;

    public RemindShipmentCallback(OrderPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter =  presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        RemindShipmentNew remindShipmentNew = presenter.gson.fromJson(body, RemindShipmentNew.class);
        int code = remindShipmentNew.getCode();
        if (code == 0) {
            presenter.api.onSuccess(remindShipmentNew);
        } else {
            presenter.api.onError(code, remindShipmentNew.getMsg());
        }
    }
}
