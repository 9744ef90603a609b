/*
 * Requests and checks the SMS code for changing the pay password through a PaymentClient model,
 * and reports the replies on a RetryPayCallback view. onSuccess handles only the two code replies
 * and does not call super, so any other result type stops here, upload address replies included.
 */
package app.pay.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.javabean.GetEditPwdSmsCode;
import com.lorsatix.pay.view.javabean.ValidateEditPwdSmsCode;

import app.api.ApiUrls;
import app.pay.callback.GetEditPwdSmsCodeHandler;
import app.pay.callback.PaymentClient;
import app.pay.callback.ValidateEditPwdSmsCodeHandler;
import app.pay.net.contract.ResponseCallback;
import app.pay.password.RetryPayCallback;
import app.presenter.contract.TokenKeys;
import app.util3.AppUtils;

/**
 * 修改支付密码
 */

public class PwdSmsPresenter extends BasePresenter implements ResponseCallback {

    public RetryPayCallback pwdView;
    public final TokenKeys pwdModel;

    public PwdSmsPresenter(RetryPayCallback view) {
        super(view);
        pwdView = view;
        Context context = (Context) view;
        // Created once and final; both request methods cast it without a null check.
        pwdModel = new PaymentClient(this);
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof GetEditPwdSmsCode) {
            GetEditPwdSmsCode response = (GetEditPwdSmsCode) object;
            String msg = response.getMsg();
            // An empty server message is replaced with "发送成功" so the title is not left blank.
            if (msg.equals("")) {
                msg = "发送成功";
            }
            pwdView.showTitle(msg);
        } else if (object instanceof ValidateEditPwdSmsCode) {
            ValidateEditPwdSmsCode response = (ValidateEditPwdSmsCode) object;
            // Only the validation reply reaches the view's onSuccess; the send reply only sets the
            // title.
            pwdView.onSuccess(response);
        }
    }

    /**
     * Delegates to super, so errors for this presenter are shown and BasePresenter's
     * upload retry runs.
     */
    @Override
    public void onError(int tag, String msg) {
        super.onError(tag, msg);
    }

    /**
     * 获取重置支付密码的短信验证码
     */
    public void getEditPwdSmsCode(String mobileNumber) {
        PaymentClient client = (PaymentClient) pwdModel;
        JSONObject params = new JSONObject();
        params.put("MobileNumber", mobileNumber);
        // Uses the three-argument post with a body, and the handler gets client.listener rather
        // than a context.
        AppUtils.post(ApiUrls.editPwdSmsCodeUrl, params, new GetEditPwdSmsCodeHandler(client, client.listener));
    }

    /**
     * 校验重置支付密码的短信验证码
     */
    public void validateEditPwdSmsCode(String mobileNumber, String validateCode) {
        PaymentClient client = (PaymentClient) pwdModel;
        JSONObject params = new JSONObject();
        params.put("MobileNumber", mobileNumber);
        // The keys are capitalised, MobileNumber and ValidateCode, matching the send request.
        params.put("ValidateCode", validateCode);
        AppUtils.post(ApiUrls.validateEditPwdSmsCodeUrl, params, new ValidateEditPwdSmsCodeHandler(client, client.listener));
    }
}
