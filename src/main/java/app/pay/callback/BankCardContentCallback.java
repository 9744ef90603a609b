/*
 * Turns the card-detail reply into a GetBankCardContent using the BankCardService's Gson, then
 * reports it to presenter.listener. It calls onSuccess for code 0 and onError with the server code
 * and message otherwise.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetBankCardContent;
import com.lzy.okgo.model.Response;

/**
 * 银行卡-查看银行卡详情返回结果
 */
public class BankCardContentCallback extends ResponseCallback {

    public final BankCardService presenter;

    public BankCardContentCallback(BankCardService presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The base handler is called before parsing, so it still runs if fromJson or a listener
        // call throws.
        super.onSuccess(response);
        String body = response.body();
        GetBankCardContent getBankCardContent = presenter.gson.fromJson(body, GetBankCardContent.class);
        int code = getBankCardContent.getCode();
        if (code == 0) {
            presenter.listener.onSuccess(getBankCardContent);
        } else {
            presenter.listener.onError(code, getBankCardContent.getMsg());
        }
    }
}
