/*
 * Parses the GetMobileVerificationCode reply with the owner's Gson, after the base class has
 * handled the response, and reports it through the owner's view.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetMobileVerificationCode;
import com.lzy.okgo.model.Response;

public class MobileVerificationCodeCallback extends ResponseCallback {

    public final PayPresenter owner;

    public MobileVerificationCodeCallback(PayPresenter owner, app.pay.net.contract.ResponseCallback callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String value = response.body();
        GetMobileVerificationCode getMobileVerificationCode = owner.gson.fromJson(value, GetMobileVerificationCode.class);
        int code = getMobileVerificationCode.getCode();
        String msg = getMobileVerificationCode.getMsg();
        // Success goes to owner.view.onSuccess, but a non-zero code goes one level deeper, to
        // owner.view.view.showStatus, so a failure shows as a status rather than through
        // onFailure.
        if (code == 0) {
            owner.view.onSuccess(getMobileVerificationCode);
        } else {
            owner.view.view.showStatus(code, msg);
        }
    }
}
