/*
 * Parses a reply as GetVerCardImageCode with the BankCardService's Gson and passes the outcome to
 * the service's listener. Code 0 delivers the bean to onSuccess, and any other code delivers the
 * code and message to onError.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetVerCardImageCode;

public class VerCardImageCallback extends ResponseCallback {
    public final BankCardService presenter;

    public VerCardImageCallback(BankCardService bankCardService, BaseView baseView) {
        super(baseView);
        presenter = bankCardService;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        // The base handler runs before parsing and sees the reply whatever its code.
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        GetVerCardImageCode getVerCardImageCode = presenter.gson.fromJson(response, GetVerCardImageCode.class);
        if (getVerCardImageCode.getCode() == 0) {
            presenter.listener.onSuccess(getVerCardImageCode);
        } else {
            presenter.listener.onError(getVerCardImageCode.getCode(), getVerCardImageCode.getMsg());
        }
    }

}
