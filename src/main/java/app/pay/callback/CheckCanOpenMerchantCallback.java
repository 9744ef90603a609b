/*
 * Processes the reply to the new-merchant check for a PosSystemApi. After the base handler, the
 * body becomes a CheckCanOpenNewMerchant through the presenter's Gson. Code 0 reaches
 * posView.onSuccess with that object; any other code reaches posView.onError with the server code
 * and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.CheckCanOpenNewMerchant;
import com.lzy.okgo.model.Response;

/**
 * 检查能否开通新商户返回结果
 */

public class CheckCanOpenMerchantCallback extends ResponseCallback {
    public final PosSystemApi presenter;

    public CheckCanOpenMerchantCallback(PosSystemApi presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        CheckCanOpenNewMerchant checkCanOpenNewMerchant = presenter.gson.fromJson(body, CheckCanOpenNewMerchant.class);
        int code = checkCanOpenNewMerchant.getCode();
        if (code == 0){
            presenter.posView.onSuccess(checkCanOpenNewMerchant);
        }else {
            presenter.posView.onError(code,checkCanOpenNewMerchant.getMsg());
        }
    }
}
