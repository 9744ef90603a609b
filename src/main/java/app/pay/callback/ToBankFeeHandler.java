package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import app.lib.http.model.HttpResponse;
import com.lorsatix.pay.view.javabean.GetToBankCardFee;

public class ToBankFeeHandler extends ResponseCallback {
    public final PayApiClient presenter;

    public ToBankFeeHandler(PayApiClient presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(HttpResponse<String> response) {
        super.handleResponse(response);

        GetToBankCardFee bean = presenter.gson6.fromJson(response.body(), GetToBankCardFee.class);

        if(bean.getCode()==0) {

            presenter.view7.onSuccess(bean);
        } else {

            presenter.view7.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
