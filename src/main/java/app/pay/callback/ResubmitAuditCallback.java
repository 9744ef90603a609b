/*
 * Parses a reply as ResubmitJHXWSHAudit with the PosSystemApi's Gson and routes it to posView.
 * posView gets the bean on code 0, and the code plus message otherwise.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.BeanUtils;
import com.lorsatix.pay.view.javabean.ResubmitJHXWSHAudit;

public class ResubmitAuditCallback extends ResponseCallback {
    public final PosSystemApi presenter;

    public ResubmitAuditCallback(PosSystemApi posSystemApi, BaseView baseView) {
        super(baseView);
        presenter = posSystemApi;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);

        String response = stringHttpResponse.body();

        // The variable is typed as BeanUtils, so ResubmitJHXWSHAudit must be a BeanUtils subtype.
        // Only the code and message accessors are used here, and posView receives the full parsed
        // object.
        BeanUtils resubmitJHXWSHAudit = presenter.gson.fromJson(response, ResubmitJHXWSHAudit.class);
        if (resubmitJHXWSHAudit.getCode() == 0) {
            presenter.posView.onSuccess(resubmitJHXWSHAudit);
        } else {
            presenter.posView.onError(resubmitJHXWSHAudit.getCode(), resubmitJHXWSHAudit.getMsg());
        }

    }

}
