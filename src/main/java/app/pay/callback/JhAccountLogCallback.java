/*
 * Parses the reply into a GetJHAccountLogOne with the PosPresenter's posGson. payView receives the
 * bean on code 0, or the code and message otherwise.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetJHAccountLogOne;
import com.lzy.okgo.model.Response;

public class JhAccountLogCallback extends ResponseCallback{
    public final PosPresenter presenter;

    public JhAccountLogCallback(PosPresenter presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Response<String> response) {
        // The base callback handles the response first, before any parsing here.
        super.onSuccess(response);
        String body = response.body();
        GetJHAccountLogOne data = presenter.posGson.fromJson(body, GetJHAccountLogOne.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            presenter.payView.onSuccess(data);
        } else {
            presenter.payView.onFailure(code, msg);
        }
    }
}
