/*
 * Parses a reply as GetJHXWSHAuditMsg with the PosSystemApi's Gson and routes it to posView. Code
 * 0 goes to onSuccess with the bean, and any other code goes to onError with the code and message.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.BeanUtils;
import com.lorsatix.pay.view.javabean.GetJHXWSHAuditMsg;

public class WeChatAuditCallback extends ResponseCallback {
    public final PosSystemApi presenter;

    public WeChatAuditCallback(PosSystemApi posSystemApi, BaseView baseView) {
        super(baseView);
        presenter = posSystemApi;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        // Because the variable is typed as BeanUtils, GetJHXWSHAuditMsg must be a BeanUtils
        // subtype; posView still receives the full parsed object.
        BeanUtils getJHXWSHAuditMsg = presenter.gson.fromJson(response, GetJHXWSHAuditMsg.class);
        if (getJHXWSHAuditMsg.getCode() == 0) {
            presenter.posView.onSuccess(getJHXWSHAuditMsg);
        } else {
            presenter.posView.onError(getJHXWSHAuditMsg.getCode(), getJHXWSHAuditMsg.getMsg());
        }
    }

}
