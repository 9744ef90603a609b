/*
 * Parses a reply as GetPlanPayList with the PlanPayModel's Gson and reports it on the model's
 * view. The view gets the bean for code 0, and the server's code and message otherwise.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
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
    public void onSuccess(Response<String> stringHttpResponse) {
        // The base class handles the reply before it is parsed and routed.
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        GetPlanPayList getPlanPayList = presenter.gson.fromJson(response, GetPlanPayList.class);
        if (getPlanPayList.getCode() == 0) {
            presenter.view.onSuccess(getPlanPayList);
        } else {
            presenter.view.onError(getPlanPayList.getCode(), getPlanPayList.getMsg());
        }
    }

}
