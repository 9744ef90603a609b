/*
 * Parses a reply as GetWeChatMerchantMsg with the PosSystemApi's Gson and reports it to posView.
 * posView gets the whole bean on code 0, and the server's code and message on any other code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetWeChatMerchantMsg;

public class WeChatMerchantMsgCallback extends ResponseCallback {
    public final PosSystemApi presenter;

    public WeChatMerchantMsgCallback(PosSystemApi posSystemApi, BaseView baseView) {
        super(baseView);
        presenter = posSystemApi;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        // The base callback handles the reply before this class parses and routes it.
        super.onSuccess(stringHttpResponse);

        String response = stringHttpResponse.body();

        GetWeChatMerchantMsg getWeChatMerchantMsg = presenter.gson.fromJson(response, GetWeChatMerchantMsg.class);
        if (getWeChatMerchantMsg.getCode() == 0) {
            presenter.posView.onSuccess(getWeChatMerchantMsg);
        } else {
            presenter.posView.onError(getWeChatMerchantMsg.getCode(), getWeChatMerchantMsg.getMsg());
        }

    }

}
