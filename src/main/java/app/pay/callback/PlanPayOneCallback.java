package app.pay.callback;

import app.http.client.model.HttpResponse;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetPlanPayOne;

public class PlanPayOneCallback extends ResponseCallback {
    public final PlanPayModel presenter;

    public PlanPayOneCallback(PlanPayModel planPayModel, BaseView baseView) {
        super(baseView);
        presenter = planPayModel;
    }

    @Override
    public void handleResponse(HttpResponse<String> stringHttpResponse) {
        super.handleResponse(stringHttpResponse);
        String response = stringHttpResponse.body();

        GetPlanPayOne getPlanPayOne = presenter.gson.fromJson(response, GetPlanPayOne.class);
        if (getPlanPayOne.getCode() == 0) {
            presenter.view.onSuccess(getPlanPayOne);
        } else {
            presenter.view.onError(getPlanPayOne.getCode(), getPlanPayOne.getMsg());
        }
    }

}
