package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import app.lib.http.model.HttpResponse;
import com.lorsatix.pay.view.javabean.GetJFTFeeRate;

public class FeeRateHandler extends ResponseCallback {
    public final PayApiClient presenter;

    public FeeRateHandler(PayApiClient presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(HttpResponse<String> response) {
        super.handleResponse(response);

        GetJFTFeeRate bean = presenter.gson6.fromJson(response.body(), GetJFTFeeRate.class);

        if(bean.getCode()==0) {

            presenter.view7.onSuccess(bean);
        } else {

            presenter.view7.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
