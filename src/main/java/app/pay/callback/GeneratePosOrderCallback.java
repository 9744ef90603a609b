/*
 * Receives the POS order creation reply for a PayApiClient and turns its JSON body into a
 * GeneratePOSOrder using the client's own clientGson, so the result reaches clientView as a typed
 * object rather than raw text.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GeneratePOSOrder;
import com.lzy.okgo.model.Response;

/**
 * 生成POS订单返回结果
 */
public class GeneratePosOrderCallback extends ResponseCallback  {

    public final PayApiClient presenter;

    public GeneratePosOrderCallback(PayApiClient presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    /**
     * The superclass handler runs first. Code 0 delivers the order, and any other code goes to
     * clientView.onError with the message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        // Gson throws here if the body is not valid JSON for GeneratePOSOrder, so neither
        // clientView method is called in that case. Only the parsed code field picks the branch.
        GeneratePOSOrder generatePOSOrder = presenter.clientGson.fromJson(body, GeneratePOSOrder.class);
        int code = generatePOSOrder.getCode();
        if (code == 0) {
            presenter.clientView.onSuccess(generatePOSOrder);
        } else {
            presenter.clientView.onError(code, generatePOSOrder.getMsg());
        }
    }

}
