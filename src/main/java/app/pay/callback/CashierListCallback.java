/*
 * Parses the cashier list reply into a GetCashierList with the PosSystemApi's gson and delivers it
 * to presenter.posView: onSuccess for code 0, onFailure with code and message otherwise.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetCashierList;
import com.lzy.okgo.model.Response;

public class CashierListCallback extends ResponseCallback {
    public final PosSystemApi presenter;

    public CashierListCallback(PosSystemApi presenter, BaseView listener) {
        super(listener);
        // The presenter supplies both the Gson used for parsing and the posView that receives the
        // result.
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetCashierList data = presenter.gson.fromJson(body, GetCashierList.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            presenter.posView.onSuccess(data);
        } else {
            presenter.posView.onFailure(code, msg);
        }
    }
}
