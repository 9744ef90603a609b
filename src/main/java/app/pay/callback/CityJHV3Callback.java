/*
 * Parses a city response into GetCity_JHV3 with the BankCardService's Gson and reports it to that
 * service's listener, splitting on the response code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetCity_JHV3;

/**
 *
 * JHV3 接口,市
 *
 */
public class CityJHV3Callback extends ResponseCallback {

    public final BankCardService api;

    public CityJHV3Callback(BankCardService api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetCity_JHV3 getCity = api.gson.fromJson(body, GetCity_JHV3.class);
        // After the base handler, a code of 0 delivers the parsed object. Any other code delivers
        // the code and message to onFailure.
        if (getCity.getCode() == 0) {
            api.listener.onSuccess ( getCity);

        } else {
            api.listener.onFailure(getCity.getCode(), getCity.getMsg());
        }
    }
}
