/*
 * Parses the body of a merged pay-out response with the client's Gson into GetMergePayOutBase
 * after the base callback runs, then reports to the client's view: success when the code is 0,
 * failure with code and message otherwise.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetMergePayOutBase;

public class GetMergePayOutCallback extends ResponseCallback {

    public final PayApiClient api;

    public GetMergePayOutCallback(PayApiClient api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetMergePayOutBase getMergePayOutBase = api.clientGson.fromJson(body, GetMergePayOutBase.class);
        if (getMergePayOutBase.getCode() == 0) {

            api.clientView.onSuccess(getMergePayOutBase);

        } else {

            // Any non-zero code, positive or negative, takes this path.
            api.clientView.onFailure(getMergePayOutBase.getCode(), getMergePayOutBase.getMsg());
        }
    }
}
