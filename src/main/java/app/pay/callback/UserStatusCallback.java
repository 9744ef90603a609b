/*
 * Parses a reply as GetUserStatus with the SystemApi's Gson. On code 0 it saves six status fields
 * from the data block into PrefsHelper and then calls view.onSuccess. On any other code it calls
 * view.onError with the code and message, and the stored values are left as they were.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import app.util3.PrefsHelper;
import com.lorsatix.pay.view.javabean.GetUserStatus;

public class UserStatusCallback extends ResponseCallback {
    public final SystemApi presenter;
    /** The caller's flag; not sent to the server. */
    public boolean needFlag;

    public UserStatusCallback(SystemApi payApiClient, BaseView baseView) {
        super(baseView);
        presenter = payApiClient;
    }

    /**
     * Works like the two-argument form but also sets needFlag; callers using the other form leave
     * needFlag false.
     */
    public UserStatusCallback(SystemApi model, BaseView baseView, boolean needFlag) {
        this(model, baseView);
        this.needFlag = needFlag;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);

        String response = stringHttpResponse.body();

        GetUserStatus getUserStatus = presenter.gson.fromJson(response, GetUserStatus.class);
        if (getUserStatus.getCode() == 0) {
            // A reply with code 0 must carry a data block, since its getters are called directly
            // below.
            GetUserStatus.DataBean dataBean = getUserStatus.getData();

            PrefsHelper.getInstance().put("idCardStatus", dataBean.getIdcardStatus());
            PrefsHelper.getInstance().put("auditStatus", dataBean.getAuditStatus());
            PrefsHelper.getInstance().put("bankCardStatus", dataBean.getBankcardStatus());
            PrefsHelper.getInstance().put("bankCreditCardStatus", dataBean.getBankCreditCardStatus());
            PrefsHelper.getInstance().put("usertype", dataBean.getUserType());
            PrefsHelper.getInstance().put("isNeedUploadHoldIdCard", dataBean.getIsNeedUploadHoldIDCard());

            // The preferences are written first, so code reacting to onSuccess already reads the
            // new values.
            presenter.view.onSuccess(getUserStatus);
        } else {
            presenter.view.onError(getUserStatus.getCode(), getUserStatus.getMsg());
        }
    }

}
