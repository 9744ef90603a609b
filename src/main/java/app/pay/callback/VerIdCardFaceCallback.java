/*
 * Handles the ID-card face verification reply. The body is parsed into VerIdCardFace with the
 * BankCardService's Gson. Code 0 sends it to presenter.listener.onSuccess, and any other code
 * sends the server code and message to listener.onError.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.VerIdCardFace;
import com.lzy.okgo.model.Response;

/**
 * 身份证人脸认证返回结果
 */
public class VerIdCardFaceCallback extends ResponseCallback  {

    public final BankCardService presenter;

    public VerIdCardFaceCallback(BankCardService presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        VerIdCardFace verIdCardFace = presenter.gson.fromJson(body, VerIdCardFace.class);
        int code = verIdCardFace.getCode();
        if (code == 0){
            presenter.listener.onSuccess(verIdCardFace);
        }else {
            presenter.listener.onError(code, verIdCardFace.getMsg());
        }
    }
}
