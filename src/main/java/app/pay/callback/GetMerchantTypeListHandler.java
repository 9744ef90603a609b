/*
 * Parses a merchant-type list reply into GetMerchantTypeList and forwards it to the PosSystemApi's
 * posView. The branch is chosen by whether the reply code is 0.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetMerchantTypeList;
import com.lzy.okgo.model.Response;

public class GetMerchantTypeListHandler extends ResponseCallback {
    public final PosSystemApi service;
    public GetMerchantTypeListHandler(PosSystemApi service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // The base class handles the response first, then the body is decoded with the service's
        // shared Gson.
        super.onSuccess(response);
        final String json = response.body();
        GetMerchantTypeList temp = service.gson.fromJson(json, GetMerchantTypeList.class);

        if (temp.getCode() == 0) {
            service.posView.onSuccess(temp);
        }else {
            service.posView.onError(temp.getCode(), temp.getMsg());
        }
    }
}
