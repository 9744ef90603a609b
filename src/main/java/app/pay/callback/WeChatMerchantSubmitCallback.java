/*
 * Decodes a reply as SubmitWeChatMerchant with the PosSystemApi's Gson and forwards the outcome to
 * posView. Code 0 goes to onSuccess with the bean, and any other code goes to onError with the
 * code and message.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.SubmitWeChatMerchant;

public class WeChatMerchantSubmitCallback extends ResponseCallback {
    public final PosSystemApi presenter;

    public WeChatMerchantSubmitCallback(PosSystemApi posSystemApi, BaseView baseView) {
        super(baseView);
        presenter = posSystemApi;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        SubmitWeChatMerchant submitWeChatMerchant = presenter.gson.fromJson(response, SubmitWeChatMerchant.class);
        // The code field alone decides the branch; other fields of the bean are not inspected
        // here.
        if (submitWeChatMerchant.getCode() == 0) {
            presenter.posView.onSuccess(submitWeChatMerchant);
        } else {
            presenter.posView.onError(submitWeChatMerchant.getCode(), submitWeChatMerchant.getMsg());
        }
    }

}
