/*
 * Parses the ID-card check reply into VerificationIdCard with the presenter's shared Gson and
 * reports through presenter.callback. Code 0 calls onSuccess. Unlike the image upload and
 * verification-result callbacks, a failure passes the server's own code to onError along with its
 * message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.VerificationIdCard;
import com.lzy.okgo.model.Response;

/**
 * 身份证校验返回结果
 */
public class VerificationIdCardCallback extends ResponseCallback {

    public final GsonModelPresenter presenter;

    public VerificationIdCardCallback(GsonModelPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        VerificationIdCard verificationIdCard = presenter.gson.fromJson(body, VerificationIdCard.class);
        int code = verificationIdCard.getCode();
        if (code == 0) {
            presenter.callback.onSuccess(verificationIdCard);
        } else {
            presenter.callback.onError(code, verificationIdCard.getMsg());
        }
    }
}
