/*
 * Parses the reply into a GetBankAccountByDFPayOrderId with the PosPresenter's posGson and hands
 * it to presenter.payView: onSuccess on code 0, onFailure with code and message otherwise.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetBankAccountByDFPayOrderId;
import com.lzy.okgo.model.Response;

public class DfOrderBankAccountCallback extends ResponseCallback {
    public final PosPresenter presenter;

    public DfOrderBankAccountCallback(PosPresenter presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetBankAccountByDFPayOrderId data = presenter.posGson.fromJson(body, GetBankAccountByDFPayOrderId.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            // payView is the PayCallbackL that the PosPresenter was constructed with.
            presenter.payView.onSuccess(data);
        } else {
            presenter.payView.onFailure(code, msg);
        }
    }
}
