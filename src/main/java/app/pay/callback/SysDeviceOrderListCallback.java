package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetSysDeviceOrderList;
import i.q.a.h.a_2;

/**
 * 设备订单列表返回结果
 */
public class SysDeviceOrderListCallback extends ResponseCallback {

    public final OrderPresenter presenter;

    public SysDeviceOrderListCallback(OrderPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    /**
     * Code 0 goes to api.onSuccess. Any other code goes to api.onError with the server message.
     */
    @Override
    public void b(a_2<String> response) {
        super.b(response);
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
