package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import app.lib.http.model.HttpResponse;
import com.lorsatix.pay.view.javabean.GetCityBranch_JHV3;

public class CityBranchHandler extends ResponseCallback {
    public final BankCardService presenter;

    public CityBranchHandler(BankCardService presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(HttpResponse<String> response) {
        super.handleResponse(response);

        GetCityBranch_JHV3 bean = presenter.gson8.fromJson(response.body(),GetCityBranch_JHV3.class);

        if(bean.getCode()==0) {

            presenter.listener.onSuccess(bean);
        } else {

            presenter.listener.onFailure(bean.getCode(), bean.getMsg());
        }

    }
}
