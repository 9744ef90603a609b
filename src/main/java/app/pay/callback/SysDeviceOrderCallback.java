/*
 * Parses a reply as GetSysDeviceOrderDetail with the OrderPresenter's Gson and reports through the
 * presenter's api field. Code 0 goes to onSuccess with the bean, and any other code goes to
 * onError with the code and message.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetSysDeviceOrderDetail;

public class SysDeviceOrderCallback extends ResponseCallback {
    public final OrderPresenter presenter;

    public SysDeviceOrderCallback(OrderPresenter orderPresenter, BaseView baseView) {
        super(baseView);
        presenter = orderPresenter;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        // The base class handles the reply first, so its work is finished before api hears of the
        // outcome.
        super.onSuccess(stringHttpResponse);

        String response = stringHttpResponse.body();

        GetSysDeviceOrderDetail getSysDeviceOrderDetail = presenter.gson.fromJson(response, GetSysDeviceOrderDetail.class);
        if (getSysDeviceOrderDetail.getCode() == 0) {
            presenter.api.onSuccess(getSysDeviceOrderDetail);
        } else {
            presenter.api.onError(getSysDeviceOrderDetail.getCode(), getSysDeviceOrderDetail.getMsg());
        }

    }

}
