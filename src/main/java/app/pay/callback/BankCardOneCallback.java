/*
 * Handles the single-card reply. The body is read into GetBankCardOne with the BankCardService's
 * Gson. Its code then selects presenter.listener.onSuccess for 0, or listener.onError with the
 * server's code and message for every other value.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetBankCardOne;
import com.lzy.okgo.model.Response;

/**
 * 银行卡-查看卡详情返回结果
 */
public class BankCardOneCallback extends ResponseCallback {

    public final BankCardService presenter;

    public BankCardOneCallback(BankCardService presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetBankCardOne getBankCardOne = presenter.gson.fromJson(body, GetBankCardOne.class);
        int code = getBankCardOne.getCode();
        if (code == 0) {
            presenter.listener.onSuccess(getBankCardOne);
        } else {
            presenter.listener.onError(code, getBankCardOne.getMsg());
        }

    }
}
