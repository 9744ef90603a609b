package app.pay.callback;

import app.http.client.model.HttpResponse;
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
    public void handleResponse(HttpResponse<String> stringHttpResponse) {
        super.handleResponse(stringHttpResponse);
        String response = stringHttpResponse.body();

        GetBankAmountListNew getBankAmountListNew = presenter.gson8.fromJson(response, GetBankAmountListNew.class);
        if (getBankAmountListNew.getCode() == 0) {
            presenter.listener.onSuccess(getBankAmountListNew);
        } else {
            presenter.listener.onError(getBankAmountListNew.getCode(), getBankAmountListNew.getMsg());
        }
    }

}
