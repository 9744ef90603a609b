/*
 * Handles the ID-card back-side reply. The body is parsed into GetIdCardBackInfo with the
 * BankCardService's shared Gson. A code of 0 passes the object to presenter.listener.onSuccess,
 * and any other code passes that code and the server message to listener.onError.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetIdCardBackInfo;
import com.lzy.okgo.model.Response;

/**
 * 获取身份证背面信息返回结果
 */
public class IdCardBackInfoCallback extends ResponseCallback{

    public final BankCardService presenter;

    public IdCardBackInfoCallback(BankCardService presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetIdCardBackInfo getIdCardBackInfo = presenter.gson.fromJson(body, GetIdCardBackInfo.class);
        int code = getIdCardBackInfo.getCode();
        if (code == 0){
            presenter.listener.onSuccess(getIdCardBackInfo);
        }else {
            presenter.listener.onError(code, getIdCardBackInfo.getMsg());
        }
    }
}
