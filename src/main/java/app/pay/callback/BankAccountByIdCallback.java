package app.pay.callback;

import com.lorsatix.pay.view.javabean.GetBankAccountById;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 按ID获取银行账户回调
 */

public class BankAccountByIdCallback extends ResponseCallback {

    public final PosPresenter presenter;

    public BankAccountByIdCallback(PosPresenter presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Shares posGson and payView with the other PosPresenter callbacks. Code 0 hands the
     * GetBankAccountById to payView; any other code hands over its server code and message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        GetBankAccountById getBankAccountById = presenter.posGson.fromJson(jsonString, GetBankAccountById.class);
        int code = getBankAccountById.getCode();
        if (code == 0) {
            presenter.payView.onSuccess(getBankAccountById);
        } else {
            presenter.payView.onError(code, getBankAccountById.getMsg());
        }
    }
}
