/*
 * Handles the bank-card element audit reply by parsing it into AuditBankElementsStatus with the
 * BankCardService's shared Gson, then routing on its code. A code of 0 hands the status object to
 * presenter.listener.onSuccess, and any other code forwards that code and the server message to
 * listener.onError.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.AuditBankElementsStatus;
import com.lzy.okgo.model.Response;

/**
 * 银行卡要素审核状态返回结果
 */
public class AuditBankElementsCallback extends ResponseCallback  {

    public final BankCardService presenter;

    public AuditBankElementsCallback(BankCardService presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        AuditBankElementsStatus auditBankElementsStatus = presenter.gson.fromJson(body, AuditBankElementsStatus.class);
        int code = auditBankElementsStatus.getCode();
        if (code == 0){
            presenter.listener.onSuccess(auditBankElementsStatus);
        }else {
            presenter.listener.onError(code, auditBankElementsStatus.getMsg());
        }
    }
}
