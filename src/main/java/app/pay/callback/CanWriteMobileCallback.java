/*
 * Parses the reply into a GetCanWriteMobile with the PosSystemApi's gson and forwards it to
 * presenter.posView. Code 0 is success, and every other code is reported through onFailure with
 * the server message.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetCanWriteMobile;
import com.lzy.okgo.model.Response;

public class CanWriteMobileCallback extends ResponseCallback {
    public final PosSystemApi presenter;

    public CanWriteMobileCallback(PosSystemApi presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetCanWriteMobile data = presenter.gson.fromJson(body, GetCanWriteMobile.class);
        int code = data.getCode();
        String msg = data.getMsg();
        // Only code 0 counts as success; the bean's other fields are not checked here.
        if (code == 0) {
            presenter.posView.onSuccess(data);
        } else {
            presenter.posView.onFailure(code, msg);
        }
    }
}
