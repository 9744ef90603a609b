/*
 * Parses a coupon-list response into GetCouponList with the PayApiClient's clientGson and reports
 * it to clientView, splitting on the response code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetCouponList;

public class CouponListCallback extends ResponseCallback {
    public final PayApiClient api;

    public CouponListCallback(PayApiClient  api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetCouponList getCouponList = api.clientGson.fromJson(body, GetCouponList.class);
        // After the base handler, code 0 passes the parsed list object on. Any other code is
        // reported to onFailure with the server message.
        if (getCouponList.getCode() == 0) {
            api.clientView.onSuccess(getCouponList);

        } else  {
            api.clientView.onFailure(getCouponList.getCode(), getCouponList.getMsg());
        }
    }
}
