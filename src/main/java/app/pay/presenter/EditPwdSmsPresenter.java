/*
 * Runs the SMS step of changing a password in two requests: sendEditPwdSmsCode asks for a code,
 * then validateEditPwdSmsCode posts the same mobile, code type and message plus the received code.
 * Both callbacks are built on the EditPwdPresenter repository, and onSuccess tells the two reply
 * types apart.
 */
package app.pay.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.javabean.GetEditPwdSmsCode;
import com.lorsatix.pay.view.javabean.ValidateEditPwdSmsCode;

import app.pay.callback.EditPwdPresenter;
import app.pay.callback.EditPwdSmsCallback;
import app.pay.callback.EditPwdValidateCallback;
import app.pay.net.contract.ResponseCallback;
import app.pay.password.ProgressPayCallback;
import app.presenter.contract.HolderView;
import app.util3.AppUtils;
import app.api.ApiUrls;

public class EditPwdSmsPresenter extends BasePresenter implements ResponseCallback {

    public ProgressPayCallback view;
    public final HolderView repository;

    public EditPwdSmsPresenter(ProgressPayCallback view) {
        super(view);
        this.view = view;
        // The view must also be a Context, or this cast throws ClassCastException.
        Context context = (Context) view;
        this.repository = new EditPwdPresenter(this);
    }

    @Override
    public void onFailure(int code, String msg) {//请求失败的回调

    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof GetEditPwdSmsCode) {
            String msg = ((GetEditPwdSmsCode) result).getMsg();
            // An empty server message is replaced by the fixed sent-successfully text, so a bare
            // success still shows a title.
            if (msg.equals("")) {
                msg = "发送成功";
            }
            view.showTitle(msg);
        } else if (result instanceof ValidateEditPwdSmsCode) {
            view.onSuccess(result);
        }
    }

    /**
     * 请求获取修改密码的短信验证码
     */

    public void sendEditPwdSmsCode(String MobileNumber, int CodeType, String CodeMsg) {
        EditPwdPresenter presenter = (EditPwdPresenter) repository;
        JSONObject params = new JSONObject();
        params.put("MobileNumber", MobileNumber);
        params.put("CodeType", CodeType);
        params.put("CodeMsg", CodeMsg);
        AppUtils.post(ApiUrls.editPwdSmsCodeUrl, params, new EditPwdSmsCallback(presenter, presenter.view));
    }
    /**
     * Sends the same three fields as sendEditPwdSmsCode plus ValidateCode; a
     * ValidateEditPwdSmsCode reply is forwarded to the view unchanged.
     */
    public void validateEditPwdSmsCode(String MobileNumber, int CodeType, String CodeMsg, String ValidateCode) {
        EditPwdPresenter presenter = (EditPwdPresenter) repository;
        JSONObject params = new JSONObject();
        params.put("MobileNumber", MobileNumber);
        params.put("CodeType", CodeType);
        params.put("CodeMsg", CodeMsg);
        params.put("ValidateCode", ValidateCode);
        AppUtils.post(ApiUrls.validateEditPwdSmsCodeUrl, params, new EditPwdValidateCallback(presenter, presenter.view));
    }
}
