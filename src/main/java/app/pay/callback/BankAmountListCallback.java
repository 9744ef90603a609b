/*
 * Decodes a reply body as GetBankAmountListNew with the BankCardService's Gson and forwards it to
 * the service's listener. Only code 0 counts as success. For example, a reply with code 3 becomes
 * listener.onError(3, msg), and the bean itself is not delivered.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetBankAmountListNew;

public class BankAmountListCallback extends ResponseCallback {
    public final BankCardService presenter;

    public BankAmountListCallback(BankCardService bankCardService, BaseView baseView) {
        super(baseView);
        presenter = bankCardService;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        // The base handler runs before parsing, so it sees every reply, including ones later
        // reported as errors.
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        GetBankAmountListNew getBankAmountListNew = presenter.gson.fromJson(response, GetBankAmountListNew.class);
        if (getBankAmountListNew.getCode() == 0) {
            presenter.listener.onSuccess(getBankAmountListNew);
        } else {
            presenter.listener.onError(getBankAmountListNew.getCode(), getBankAmountListNew.getMsg());
        }
    }

}
