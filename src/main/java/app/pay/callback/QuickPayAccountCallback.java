/*
 * Parses the reply into a GetBankAccountByQuickPayId with the PosPresenter's posGson. payView gets
 * onSuccess for code 0, or onFailure with the code and message otherwise.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetBankAccountByQuickPayId;
import com.lzy.okgo.model.Response;

public class QuickPayAccountCallback extends ResponseCallback {
    public final PosPresenter presenter;

    public QuickPayAccountCallback(PosPresenter presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetBankAccountByQuickPayId data = presenter.posGson.fromJson(body, GetBankAccountByQuickPayId.class);
        int code = data.getCode();
        String msg = data.getMsg();
        // Any non-zero code is passed through unchanged, with no inner code checked as
        // StripCardCallback does.
        if (code == 0) {
            presenter.payView.onSuccess(data);
        } else {
            presenter.payView.onFailure(code, msg);
        }
    }
}
