/*
 * Parses a response about the merge service fee into GetSubAccountMergeServiceFee with the
 * PayApiClient's clientGson and reports it to clientView by response code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetSubAccountMergeServiceFee;

public class SubAccountMergeFeeCallback extends ResponseCallback {
    public final PayApiClient api;

    public SubAccountMergeFeeCallback(PayApiClient api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetSubAccountMergeServiceFee getSubAccountMergeServiceFee = api.clientGson.fromJson(
                body, GetSubAccountMergeServiceFee.class);
        // After the base handler, code 0 delivers the parsed fee object to onSuccess. Any other
        // code goes to onFailure with the server message, so the view receives exactly one of the
        // two calls.
        if (getSubAccountMergeServiceFee.getCode() == 0) {
            api.clientView.onSuccess(getSubAccountMergeServiceFee);

        } else {
            api.clientView.onFailure(getSubAccountMergeServiceFee.getCode(), getSubAccountMergeServiceFee.getMsg());
        }
    }
}
