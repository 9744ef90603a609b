/*
 * Parses the service type reply into a GetServiceType with the PayApiClient's clientGson and
 * reports to presenter.clientView: onSuccess with the bean for code 0, onFailure with code and
 * message for any other code.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetServiceType;
import com.lzy.okgo.model.Response;

public class ServiceTypeCallback extends ResponseCallback {
    public final PayApiClient presenter;

    public ServiceTypeCallback(PayApiClient presenter, BaseView listener) {
        super(listener);
        this.presenter =presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetServiceType data = presenter.clientGson.fromJson(body, GetServiceType.class);
        int code = data.getCode();
        String msg = data.getMsg();
        // The message is ignored on success; only the bean is passed on.
        if (code == 0) {
            presenter.clientView.onSuccess(data);
        } else {
            presenter.clientView.onFailure(code, msg);
        }
    }
}
