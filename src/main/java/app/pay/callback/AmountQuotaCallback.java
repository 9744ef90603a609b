/*
 * Handles the quota reply after the base handler has run. The body is parsed with the
 * BankCardService's Gson into GetAmountQuota. A code of 0 sends that object to
 * presenter.listener.onSuccess, and any other code passes the server code and message to
 * listener.onError.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetAmountQuota;
import com.lzy.okgo.model.Response;

/**
 * 获取额度返回结果
 */
public class AmountQuotaCallback extends ResponseCallback {
    public final BankCardService presenter;

    public AmountQuotaCallback(BankCardService presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetAmountQuota getAmountQuota = presenter.gson.fromJson(body, GetAmountQuota.class);
        int code = getAmountQuota.getCode();
        if (code == 0) {
            presenter.listener.onSuccess(getAmountQuota);
        } else {
            presenter.listener.onError(code, getAmountQuota.getMsg());
        }
    }
}
