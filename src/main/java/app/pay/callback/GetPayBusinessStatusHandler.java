/*
 * Decodes a pay-business status reply into GetPayBusinessStatus and reports it to the
 * PosPresenter's view. Code 0 calls onSuccess; any other code calls onError with the reply's code
 * and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetPayBusinessStatus;
import com.lzy.okgo.model.Response;

public class GetPayBusinessStatusHandler extends ResponseCallback {
    public final PosPresenter service;
    public GetPayBusinessStatusHandler(PosPresenter service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // The base class gets the response first; parsing and routing follow.
        super.onSuccess(response);
        final String json = response.body();
        GetPayBusinessStatus temp = service.gson.fromJson(json, GetPayBusinessStatus.class);

        if (temp.getCode() == 0) {
            service.view.onSuccess(temp);
        }else {
            service.view.onError(temp.getCode(), temp.getMsg());
        }
    }
}
