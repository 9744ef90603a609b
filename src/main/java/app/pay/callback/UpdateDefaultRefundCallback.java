/*
 * Handles the reply to setting the default refund card. The body is parsed into
 * UpdateDefaultRefound with the BankCardService's Gson. Code 0 delivers it to
 * presenter.listener.onSuccess, and any other code delivers the server code and message to
 * listener.onError.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.UpdateDefaultRefound;
import com.lzy.okgo.model.Response;

/**
 * 设置默认退款卡返回结果
 */
public class UpdateDefaultRefundCallback extends ResponseCallback  {

    public final BankCardService presenter;

    public UpdateDefaultRefundCallback(BankCardService presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        UpdateDefaultRefound updateDefaultRefound = presenter.gson.fromJson(body, UpdateDefaultRefound.class);
        int code = updateDefaultRefound.getCode();
        if (code == 0) {
            presenter.listener.onSuccess(updateDefaultRefound);
        } else {
            presenter.listener.onError(code, updateDefaultRefound.getMsg());
        }
    }
}
