package app.pay.callback;

import com.lorsatix.pay.view.javabean.AddBankCardNew;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 添加银行卡回调
 */

public class AddBankCardCallback extends ResponseCallback {

    public final BankCardService presenter;

    public AddBankCardCallback(BankCardService presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Parses the body with the shared gson. Code 0 hands the whole AddBankCardNew to listener;
     * any other code forwards the server's code and message unchanged.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();

        AddBankCardNew addBankCardNew = presenter.gson.fromJson(jsonString, AddBankCardNew.class);
        int code = addBankCardNew.getCode();
        if (code == 0) {
            presenter.listener.onSuccess(addBankCardNew);
        } else {
            presenter.listener.onError(code, addBankCardNew.getMsg());
        }
    }
}
