/*
 * Checks the old-password reply, parsed with the PwdValidatePresenter's Gson, and reports through
 * the ProxyPresenter held as its view. Success goes to the PayCallback stored on that view.
 * Failure goes to the view's own onError with the server code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import app.pay.password.PayCallback;
import com.lorsatix.pay.view.javabean.ValidateOldPwd;
import com.lzy.okgo.model.Response;

/**
 * 验证原密码返回结果
 */
public class ValidateOldPwdCallback extends ResponseCallback {

    public final PwdValidatePresenter presenter;

    public ValidateOldPwdCallback(PwdValidatePresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        ValidateOldPwd validateOldPwd = presenter.gson.fromJson(body, ValidateOldPwd.class);
        int code = validateOldPwd.getCode();
        String msg = validateOldPwd.getMsg();
        if (code == 0) {
            PayCallback callback = presenter.view.callback;
            // With no PayCallback set on the view, a successful reply reaches no one.
            if (callback != null) {
                callback.onSuccess(validateOldPwd);
            }
        } else {
            presenter.view.onError(code, msg);
        }
    }
}
