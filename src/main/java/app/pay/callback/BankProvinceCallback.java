package app.pay.callback;

import com.lorsatix.pay.view.javabean.GetBankProvinceNameNew;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

public class BankProvinceCallback extends ResponseCallback {

    public final BankCardService presenter;

    public BankProvinceCallback(BankCardService presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Province names are parsed with gson from BankCardService. Code 0 delivers the whole
     * response to listener; any non-zero code delivers its code and message to onError.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();

        GetBankProvinceNameNew bankProvinceNameNew = presenter.gson.fromJson(jsonString, GetBankProvinceNameNew.class);

        int code = bankProvinceNameNew.getCode();
        if (code == 0) {
            presenter.listener.onSuccess(bankProvinceNameNew);
        } else {
            presenter.listener.onError(code, bankProvinceNameNew.getMsg());
        }
    }
}
