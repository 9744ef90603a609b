/*
 * Handles the device order list reply for an OrderPresenter. After the base handler, the body is
 * read into GetSysDeviceOrderList with the presenter's Gson. Code 0 sends the list to
 * presenter.api.onSuccess, and any other code sends the server code and message to api.onError.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetSysDeviceOrderList;
import com.lzy.okgo.model.Response;

/**
 * 设备订单列表返回结果
 */
public class SysDeviceOrderListCallback extends ResponseCallback {

    public final OrderPresenter presenter;

    public SysDeviceOrderListCallback(OrderPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetSysDeviceOrderList getSysDeviceOrderList = presenter.gson.fromJson(body, GetSysDeviceOrderList.class);
        int code = getSysDeviceOrderList.getCode();
        if (code == 0) {
            presenter.api.onSuccess(getSysDeviceOrderList);
        } else {
            presenter.api.onError(code, getSysDeviceOrderList.getMsg());
        }
    }
}
