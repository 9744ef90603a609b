/*
 * Parses a pay-tags reply and forwards it to the PosSystemApi's posView. Code 0 calls onSuccess;
 * any other code calls onError with the reply's code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.BeanUtils;
import com.lorsatix.pay.view.javabean.GetUserHavePayTags;
import com.lzy.okgo.model.Response;

public class GetUserHavePayTagsHandler extends ResponseCallback {
    public final PosSystemApi service;
    public GetUserHavePayTagsHandler(PosSystemApi service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        final String json = response.body();
        // The result is held as BeanUtils, the supertype of GetUserHavePayTags, so only its
        // getCode and getMsg are used here. The posView still gets the concrete parsed object.
        BeanUtils temp = service.gson.fromJson(json, GetUserHavePayTags.class);

        if (temp.getCode() == 0) {
            service.posView.onSuccess(temp);
        }else {
            service.posView.onError(temp.getCode(), temp.getMsg());
        }
    }
}
