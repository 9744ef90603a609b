/*
 * Decodes a reply body as GetBankCardDetail with the BankCardService's Gson and reports it on the
 * service's listener. Code 0 delivers the full bean to onSuccess, and any other code delivers only
 * that code and the reply's message to onError.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetBankCardDetail;

public class BankCardDetailCallback extends ResponseCallback {
    public final BankCardService presenter;

    public BankCardDetailCallback(BankCardService bankCardService, BaseView baseView) {
        super(baseView);
        presenter = bankCardService;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        GetBankCardDetail getBankCardDetail = presenter.gson.fromJson(response, GetBankCardDetail.class);
        // Success is decided by the code field alone; the bean's other fields are not checked
        // here.
        if (getBankCardDetail.getCode() == 0) {
            presenter.listener.onSuccess(getBankCardDetail);

        } else {
            presenter.listener.onError(getBankCardDetail.getCode(), getBankCardDetail.getMsg());
        }

    }

}
