/*
 * Handles the pre-binding check reply for a PosSystemApi. The JSON body is parsed with the
 * presenter's Gson into BeforeNFCCardBindingCheck. A code of 0 hands the result to
 * presenter.posView.onSuccess, while any other code forwards that code and the server message to
 * posView.onError.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.BeforeNFCCardBindingCheck;
import com.lzy.okgo.model.Response;

/**
 * NFC卡绑定前检查返回结果
 */
public class BeforeNfcBindingCheckCallback extends ResponseCallback {


    public final PosSystemApi presenter;

    public BeforeNfcBindingCheckCallback(PosSystemApi presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        BeforeNFCCardBindingCheck beforeNFCCardBindingCheck = presenter.gson.fromJson(body, BeforeNFCCardBindingCheck.class);
        int code = beforeNFCCardBindingCheck.getCode();
        if (code == 0) {
            presenter.posView.onSuccess(beforeNFCCardBindingCheck);
        } else {
            presenter.posView.onError(code, beforeNFCCardBindingCheck.getMsg());
        }
    }
}
