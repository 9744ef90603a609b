package app.pay.callback;

import app.http.client.model.HttpResponse;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.ValidateBankCardOrIdentity;

public class BankCardValidateCallback2 extends ResponseCallback {
    public final UserSettingsRepo presenter;

    public BankCardValidateCallback2(UserSettingsRepo userSettingsRepo, BaseView baseView) {
        super(baseView);
        presenter = userSettingsRepo;
    }

    @Override
    public void handleResponse(HttpResponse<String> stringHttpResponse) {
        super.handleResponse(stringHttpResponse);
        String response = stringHttpResponse.body();

        ValidateBankCardOrIdentity validateBankCardOrIdentity =
                presenter.gson.fromJson(response, ValidateBankCardOrIdentity.class);

        int code = validateBankCardOrIdentity.getCode();
        String msg = validateBankCardOrIdentity.getMsg();

        if (code == 0) {
            presenter.dataSource.onSuccess(validateBankCardOrIdentity);
        } else {
            presenter.dataSource.view14.onError(code, msg);
        }
    }

}
