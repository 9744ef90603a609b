/*
 * Parses the unbind reply into a JHV3Unbind with the BankCardService's cardGson.
 * presenter.listener gets onSuccess for code 0, or onFailure with the server's code and message.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.JHV3Unbind;
import com.lzy.okgo.model.Response;

public class JhUnbindCallback extends ResponseCallback {
    public final BankCardService presenter;

    public JhUnbindCallback(BankCardService presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        JHV3Unbind data = presenter.cardGson.fromJson(body, JHV3Unbind.class);
        int code = data.getCode();
        String msg = data.getMsg();
        // The bean is forwarded whole; this callback reads nothing from it beyond the code and
        // message.
        if (code == 0) {
            presenter.listener.onSuccess(data);
        } else {
            presenter.listener.onFailure(code, msg);
        }
    }
}
