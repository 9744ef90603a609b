/*
 * Parses the payment status reply into a GetWeChatPayStatus with the PosSystemApi's gson and
 * forwards it to presenter.posView: onSuccess for code 0, onFailure with the server's code and
 * message otherwise.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetWeChatPayStatus;
import com.lzy.okgo.model.Response;

public class WeChatPayStatusCallback extends ResponseCallback {
    public final PosSystemApi presenter;

    public WeChatPayStatusCallback(PosSystemApi presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetWeChatPayStatus data = presenter.gson.fromJson(body, GetWeChatPayStatus.class);
        int code = data.getCode();
        String msg = data.getMsg();
        // A status held inside the bean does not affect this branch; only the code does.
        if (code == 0) {
            presenter.posView.onSuccess(data);
        } else {
            presenter.posView.onFailure(code, msg);
        }
    }
}
