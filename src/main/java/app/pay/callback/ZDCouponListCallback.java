/*
 * Parses a coupon-list response into GetZDCouponList with the PayApiClient's clientGson and
 * reports it to clientView according to the response code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetZDCouponList;

public class ZDCouponListCallback extends ResponseCallback {

    public final PayApiClient api;

    public ZDCouponListCallback(PayApiClient api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetZDCouponList getZDCouponList = api.clientGson.fromJson(body, GetZDCouponList.class);
        // After the base handler, code 0 delivers the parsed list object. Any other code is
        // reported to onFailure together with the server message.
        if (getZDCouponList.getCode() == 0) {
            api.clientView.onSuccess(getZDCouponList);
        } else {
            api.clientView.onFailure(getZDCouponList.getCode(), getZDCouponList.getMsg());
        }
    }
}
