/*
 * Parses a reply as GetPlanPayOne with the PlanPayModel's Gson and hands the outcome to the
 * model's view. The view gets the bean on code 0, and the code with the message for any other
 * value.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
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
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        GetPlanPayOne getPlanPayOne = presenter.gson.fromJson(response, GetPlanPayOne.class);
        // Only the code field decides the outcome; the rest of the bean is passed on unchecked.
        if (getPlanPayOne.getCode() == 0) {
            presenter.view.onSuccess(getPlanPayOne);
        } else {
            presenter.view.onError(getPlanPayOne.getCode(), getPlanPayOne.getMsg());
        }
    }

}
