/*
 * Parses a reply body as GetAmountNew with the BankCardService's Gson and reports it through the
 * service's listener. Code 0 sends the whole bean to onSuccess, and any other code sends the
 * server's code and message to onError.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetAmountNew;

public class AmountCallback extends ResponseCallback {
    public final BankCardService presenter;

    public AmountCallback(BankCardService bankCardService, BaseView response) {
        super(response);
        presenter = bankCardService;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        // Calling the base handler first keeps its processing ahead of the listener callbacks
        // below.
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        GetAmountNew getAmountNew = presenter.gson.fromJson(response, GetAmountNew.class);
        if (getAmountNew.getCode() == 0) {
            presenter.listener.onSuccess(getAmountNew);
        } else {
            presenter.listener.onError(getAmountNew.getCode(), getAmountNew.getMsg());
        }
    }

}
