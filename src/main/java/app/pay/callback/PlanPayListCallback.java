package app.pay.callback;

import app.http.client.model.HttpResponse;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetPlanPayList;

public class PlanPayListCallback extends ResponseCallback {
    public final PlanPayModel presenter;

    public PlanPayListCallback(PlanPayModel planPayModel, BaseView baseView) {
        super(baseView);
        presenter = planPayModel;
    }

    @Override
    public void handleResponse(HttpResponse<String> stringHttpResponse) {
        super.handleResponse(stringHttpResponse);
        String response = stringHttpResponse.body();

        GetPlanPayList getPlanPayList = presenter.gson.fromJson(response, GetPlanPayList.class);
        if (getPlanPayList.getCode() == 0) {
            presenter.view.onSuccess(getPlanPayList);
        } else {
            presenter.view.onError(getPlanPayList.getCode(), getPlanPayList.getMsg());
        }
    }

}
