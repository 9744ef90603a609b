/*
 * Parses the InsertMobilePayOrder reply with the owner's Gson and routes it to the PosPresenter
 * owner's view, after the base class has handled the response.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.InsertMobilePayOrder;
import com.lzy.okgo.model.Response;

public class InsertMobilePayOrderCallback extends ResponseCallback {

    public final PosPresenter owner;

    public InsertMobilePayOrderCallback(PosPresenter owner, app.pay.net.contract.ResponseCallback callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String value = response.body();
        InsertMobilePayOrder orderData = owner.gson.fromJson(value, InsertMobilePayOrder.class);
        // On any non-zero code the view receives the fixed code 121456 rather than the server's
        // code, paired with the server's message.
        if (orderData.getCode() == 0) {
            owner.view.onSuccess(orderData);
        } else {
            owner.view.onFailure(121456, orderData.getMsg());
        }
    }
}
