/*
 * Parses a reply body as ValidateBankCardOrIdentity with the UserSettingsRepo's Gson and reports
 * it to the BankCardValidatePresenter held in the repo's dataSource. The code and message are read
 * once, and the error path reuses them.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.ValidateBankCardOrIdentity;

public class BankCardOrIdentityValidateCallback extends ResponseCallback {
    public final UserSettingsRepo presenter;

    public BankCardOrIdentityValidateCallback(UserSettingsRepo userSettingsRepo, BaseView baseView) {
        super(baseView);
        presenter = userSettingsRepo;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        ValidateBankCardOrIdentity validateBankCardOrIdentity =
                presenter.gson.fromJson(response, ValidateBankCardOrIdentity.class);

        int code = validateBankCardOrIdentity.getCode();
        String msg = validateBankCardOrIdentity.getMsg();

        if (code == 0) {
            // Success goes to the presenter directly, while errors go to the presenter's own view
            // field rather than to the presenter itself.
            presenter.dataSource.onSuccess(validateBankCardOrIdentity);
        } else {
            presenter.dataSource.view.onError(code, msg);
        }
    }

}
