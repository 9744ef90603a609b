/*
 * Parses a tips-message reply and reports it to the PayApiClient's view. Code 0 calls onSuccess;
 * any other code calls onError with the reply's code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.BeanUtils;
import com.lorsatix.pay.view.javabean.GetTipsMsgByLastUpdateDate;
import com.lzy.okgo.model.Response;

public class GetTipsMsgByLastUpdateDateHandler extends ResponseCallback {
    public final PayApiClient service;
    public GetTipsMsgByLastUpdateDateHandler(PayApiClient service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        final String json = response.body();
        // The variable is declared as BeanUtils, which compiles only because
        // GetTipsMsgByLastUpdateDate is a BeanUtils. getCode and getMsg come from that type, while
        // the view still receives the concrete parsed object.
        BeanUtils temp = service.gson.fromJson(json, GetTipsMsgByLastUpdateDate.class);

        if (temp.getCode() == 0) {
            service.view.onSuccess(temp);
        }else {
            service.view.onError(temp.getCode(), temp.getMsg());
        }
    }
}
