/*
 * Parses a city-code response into GetCityCode with the SystemApi's Gson and reports it to
 * api.view, which is the view the SystemApi was built with.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetCityCode;

public class CityCodeCallback extends ResponseCallback {

    public final SystemApi api;

    public CityCodeCallback(SystemApi api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetCityCode getCityCode = api.gson.fromJson(body, GetCityCode.class);
        int code = getCityCode.getCode();
        final String msg = getCityCode.getMsg();
        // Code 0 sends the parsed object to onSuccess. Any other code, for example 3, is reported
        // as onFailure(3, msg) with the server's message.
        if (code == 0) {
            api.view.onSuccess(getCityCode);
        } else {
            api.view.onFailure(code, msg);
        }
    }
}
