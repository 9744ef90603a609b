/*
 * Parses the reply into a SetPayOrder with the PayApiClient's clientGson. presenter.clientView
 * gets onSuccess for code 0, or onFailure with the server's code and message.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.SetPayOrder;
import com.lzy.okgo.model.Response;

public class SetPayOrderCallback extends ResponseCallback {
    public final PayApiClient presenter;

    public SetPayOrderCallback(PayApiClient presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The base callback's onSuccess runs before the body is parsed.
        super.onSuccess(response);
        String body = response.body();
        SetPayOrder data = presenter.clientGson.fromJson(body, SetPayOrder.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            presenter.clientView.onSuccess(data);
        } else {
            presenter.clientView.onFailure(code, msg);
        }
    }
}
