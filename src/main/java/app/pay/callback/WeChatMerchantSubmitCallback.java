package app.pay.callback;

import app.http.client.model.HttpResponse;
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
    public void handleResponse(HttpResponse<String> stringHttpResponse) {
        super.handleResponse(stringHttpResponse);
        String response = stringHttpResponse.body();

        SubmitWeChatMerchant submitWeChatMerchant = presenter.gson.fromJson(response, SubmitWeChatMerchant.class);
        if (submitWeChatMerchant.getCode() == 0) {
            presenter.posView.onSuccess(submitWeChatMerchant);
        } else {
            presenter.posView.onError(submitWeChatMerchant.getCode(), submitWeChatMerchant.getMsg());
        }
    }

}
