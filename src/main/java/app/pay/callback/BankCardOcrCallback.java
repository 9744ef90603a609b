package app.pay.callback;

import com.lorsatix.pay.view.javabean.GetBankCardOcr;
import app.network.ResponseCallback;
import lib.http.client.model.HttpResponse;

/**
 * 识别图片中的银行卡信息回调
 */

public class BankCardOcrCallback extends ResponseCallback {

    public  final BankCardService presenter;

    public BankCardOcrCallback(BankCardService presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Unlike the other BankCardService callbacks, this one reports to view, not listener. Code 0
     * sends the GetBankCardOcr; other codes send code and message.
     */
    @Override
    public void handleResponse(HttpResponse<String> response) {
        super.handleResponse(response);
        String jsonString = response.body;

        GetBankCardOcr getBankCard = presenter.gson8.fromJson(jsonString, GetBankCardOcr.class);
        int code = getBankCard.getCode();

        if (code == 0) {
            presenter.view.onSuccess(getBankCard);
        } else {
            presenter.view.onError(code, getBankCard.getMsg());
        }
    }
}
