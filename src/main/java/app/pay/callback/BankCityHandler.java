/*
 * Parses the bank-city response with the BankCardService's Gson and reports the bean or its error
 * to that service's listener.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.GetBankCity_JHV3;

public class BankCityHandler extends ResponseCallback {
    public final BankCardService presenter;

    public BankCityHandler(BankCardService presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);

        GetBankCity_JHV3 bean = presenter.gson.fromJson(response.body(), GetBankCity_JHV3.class);

        // Only code 0 counts as success. Any other value, negative ones included, is passed
        // unchanged to onFailure with the server message.
        if(bean.getCode()==0) {

            presenter.listener.onSuccess(bean);
        } else {

            presenter.listener.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
