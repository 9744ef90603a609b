/*
 * Parses the city-branch response into GetCityBranch_JHV3 using the BankCardService's Gson, then
 * notifies its listener.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.GetCityBranch_JHV3;

public class CityBranchHandler extends ResponseCallback {
    public final BankCardService presenter;

    public CityBranchHandler(BankCardService presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);

        GetCityBranch_JHV3 bean = presenter.gson.fromJson(response.body(),GetCityBranch_JHV3.class);

        // Zero is the success code. For example, a body with code 3 reaches the listener as
        // onFailure(3, msg).
        if(bean.getCode()==0) {

            presenter.listener.onSuccess(bean);
        } else {

            presenter.listener.onFailure(bean.getCode(), bean.getMsg());
        }

    }
}
