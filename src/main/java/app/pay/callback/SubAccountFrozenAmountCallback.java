/*
 * Parses a response about a sub-account's frozen amount into GetSubAccountFrozenAmount with the
 * PayApiClient's clientGson and reports it to clientView by response code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetSubAccountFrozenAmount;

public class SubAccountFrozenAmountCallback extends ResponseCallback {
    public final PayApiClient api;

    public SubAccountFrozenAmountCallback(PayApiClient api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetSubAccountFrozenAmount getSubAccountFrozenAmount = api.clientGson.fromJson(
                body, GetSubAccountFrozenAmount.class);
        // After the base handler, code 0 delivers the parsed object to onSuccess. Any other code
        // is reported to onFailure with the server message, so the view receives exactly one of
        // the two calls.
        if (getSubAccountFrozenAmount.getCode() == 0) {
            api.clientView.onSuccess(getSubAccountFrozenAmount);

        } else {
            api.clientView.onFailure(getSubAccountFrozenAmount.getCode(), getSubAccountFrozenAmount.getMsg());
        }
    }
}
