/*
 * Parses the verification-result reply into GetAliVerifyResult with the presenter's Gson. Code 0
 * passes the parsed object to presenter.callback.onSuccess. Every other code is reported through
 * onError with the fixed value 111111 in place of the server's code, so the server's own code
 * never reaches the callback.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetAliVerifyResult;
import com.lzy.okgo.model.Response;

/**
 * 获取阿里认证结果返回结果
 */
public class AliVerifyResultCallback extends ResponseCallback {

    public final GsonModelPresenter presenter;

    public AliVerifyResultCallback(GsonModelPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetAliVerifyResult getAliVerifyResult = presenter.gson.fromJson(body, GetAliVerifyResult.class);
        int code = getAliVerifyResult.getCode();
        if (code == 0) {
            presenter.callback.onSuccess(getAliVerifyResult);
        } else {
            GetAliVerifyResult.DataBean data = getAliVerifyResult.getData();
            // The message is built from the reply. With msg "failed" and a data result "R", the
            // callback gets "failedR". When there is no data block, only "failed" is sent.
            if (data == null) {
                presenter.callback.onError(111111, getAliVerifyResult.getMsg());
            } else {
                // 错误信息后附加返回的认证结果
                presenter.callback.onError(111111, getAliVerifyResult.getMsg() + data.getResult());
            }
        }
    }
}
