/*
 * Parses the binding reply into a PosBinding with the PosPresenter's posGson. payView hears
 * success only when the server code is 0 and the inner data also reports success.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.PosBinding;
import com.lzy.okgo.model.Response;

public class PosBindingCallback extends ResponseCallback {
    public final PosPresenter presenter;

    public PosBindingCallback(PosPresenter presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        PosBinding data = presenter.posGson.fromJson(body, PosBinding.class);
        int code = data.getCode();
        String msg = data.getMsg();
        // Code 0 with the inner success flag false still goes to onFailure, carrying 0 and the
        // server message.
        if (code == 0 && data.getData().isSuccess()) {
            presenter.payView.onSuccess(data);
            data.getData().getCustData();
            data.getData().getKey();
        } else {
            presenter.payView.onFailure(code, msg);
        }
    }
}
