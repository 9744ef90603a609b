/*
 * Parses a set-city response into SetCity with the SystemApi's Gson and reports it to api.view
 * according to the response code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.SetCity;

public class SetCityCallback extends ResponseCallback {

    public final SystemApi api;

    public SetCityCallback(SystemApi api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        SetCity setCity = api.gson.fromJson(body, SetCity.class);
        int code = setCity.getCode();
        String msg = setCity.getMsg();
        // Code 0 sends the parsed object to onSuccess. Any other code is passed to onFailure
        // together with the server message.
        if (code == 0) {
            api.view.onSuccess(setCity);
        } else {
            api.view.onFailure(code, msg);
        }
    }
}
