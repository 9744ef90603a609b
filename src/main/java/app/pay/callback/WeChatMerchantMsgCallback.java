package app.pay.callback;

import app.http.client.model.HttpResponse;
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
    public void handleResponse(HttpResponse<String> stringHttpResponse) {
        super.handleResponse(stringHttpResponse);

        String response = stringHttpResponse.body();

        GetWeChatMerchantMsg getWeChatMerchantMsg = presenter.gson.fromJson(response, GetWeChatMerchantMsg.class);
        if (getWeChatMerchantMsg.getCode() == 0) {
            presenter.posView.onSuccess(getWeChatMerchantMsg);
        } else {
            presenter.posView.onError(getWeChatMerchantMsg.getCode(), getWeChatMerchantMsg.getMsg());
        }

    }

}
