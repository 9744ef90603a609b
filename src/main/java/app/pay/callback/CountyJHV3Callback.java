/*
 * Parses a district or county response into GetCounty_JHV3 with the BankCardService's Gson and
 * reports it to that service's listener by response code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetCounty_JHV3;

/**
 *
 * JHV3 接口,区县
 *
 */
public class CountyJHV3Callback extends ResponseCallback {

    public final BankCardService api;

    public CountyJHV3Callback(BankCardService api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetCounty_JHV3 getCounty = api.gson.fromJson(body, GetCounty_JHV3.class);
        // After the base handler, a code of 0 passes the parsed object on. Any other code goes to
        // onFailure together with the server message.
        if (getCounty.getCode() == 0) {
            api.listener.onSuccess(getCounty);

        } else {
            api.listener.onFailure(getCounty.getCode(), getCounty.getMsg());
        }
    }
}
