package app.pay.callback;

import app.http.client.model.HttpResponse;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import app.util3.PrefsHelper;
import com.lorsatix.pay.view.javabean.GetUserStatus;

public class UserStatusCallback extends ResponseCallback {
    public final PayApiClient presenter;

    public UserStatusCallback(PayApiClient payApiClient, BaseView baseView) {
        super(baseView);
        presenter = payApiClient;
    }

    @Override
    public void handleResponse(HttpResponse<String> stringHttpResponse) {
        super.handleResponse(stringHttpResponse);

        String response = stringHttpResponse.body;

        GetUserStatus getUserStatus = presenter.gson6.fromJson(response, GetUserStatus.class);
        if (getUserStatus.getCode() == 0) {
            GetUserStatus.DataBean dataBean = getUserStatus.getData();

            PrefsHelper.getInstance().put("idCardStatus", dataBean.getIdcardStatus());
            PrefsHelper.getInstance().put("auditStatus", dataBean.getAuditStatus());
            PrefsHelper.getInstance().put("bankCardStatus", dataBean.getBankcardStatus());
            PrefsHelper.getInstance().put("bankCreditCardStatus", dataBean.getBankCreditCardStatus());
            PrefsHelper.getInstance().put("usertype", dataBean.getUserType());
            PrefsHelper.getInstance().put("isNeedUploadHoldIdCard", dataBean.getIsNeedUploadHoldIDCard());

            presenter.view7.onSuccess(getUserStatus);
        } else {
            presenter.view7.onError(getUserStatus.getCode(), getUserStatus.getMsg());
        }
    }

}
