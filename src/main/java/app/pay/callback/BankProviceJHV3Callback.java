/*
 * Parses a bank-province response into GetBankProvice_JHV3 with the BankCardService's Gson and
 * reports the result to that service's listener, choosing success or failure by the response code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetBankProvice_JHV3;

/**
 *
 * JHV3 接口,银行省份
 *
 */
public class BankProviceJHV3Callback extends ResponseCallback {

    public final BankCardService api;

    public BankProviceJHV3Callback(BankCardService api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    /**
     * The base handler runs first. A code of 0 passes the parsed object to onSuccess; any other
     * code passes that code and the server message to onFailure.
     */
    @Override public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetBankProvice_JHV3 getBankProvice = api.gson.fromJson(body, GetBankProvice_JHV3.class);
        if (getBankProvice.getCode() == 0) {
            api.listener.onSuccess(getBankProvice);

        } else {
            api.listener.onFailure(getBankProvice.getCode(), getBankProvice.getMsg());
        }
    }
}
