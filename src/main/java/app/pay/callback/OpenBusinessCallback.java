/*
 * Parses the reply to opening a merchant with PosSystemApi's gson and reports to posView. It
 * passes the OpenJHBusiness object when the code is 0, otherwise the server's code and message.
 */
package app.pay.callback;

import com.lorsatix.pay.view.javabean.OpenJHBusiness;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 开通商户回调
 */

public class OpenBusinessCallback extends ResponseCallback {

    public final PosSystemApi presenter;

    public OpenBusinessCallback(PosSystemApi presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        // The gson and posView used here are the same instances RegisterMerchantCallback2 and
        // WriteSuccessCallback read from PosSystemApi.
        OpenJHBusiness openBusiness = presenter.gson.fromJson(jsonString, OpenJHBusiness.class);
        int code = openBusiness.getCode();
        if (code == 0) {
            presenter.posView.onSuccess(openBusiness);
        } else {
            presenter.posView.onError(code, openBusiness.getMsg());
        }
    }
}
