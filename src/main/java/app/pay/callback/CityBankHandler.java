/*
 * Parses the city-bank response with the BankCardService's Gson and passes the outcome to that
 * service's listener.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.GetCityBank_JHV3;

public class CityBankHandler extends ResponseCallback {
    public final BankCardService presenter;

    public CityBankHandler(BankCardService presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);

        GetCityBank_JHV3 bean = presenter.gson.fromJson(response.body(), GetCityBank_JHV3.class);

        // A code of 0 hands the whole parsed bean to the listener. Any other code forwards just
        // that code and the message.
        if(bean.getCode()==0) {

            presenter.listener.onSuccess(bean);
        } else {

            presenter.listener.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
