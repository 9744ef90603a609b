package app.pay.callback;

import com.lorsatix.pay.view.javabean.SetMobilePosSign;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 设置pos机手机签名接口回调
 */

public class SetPosSignCallback extends ResponseCallback {

    public final PosPresenter presenter;

    public SetPosSignCallback(PosPresenter presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * After base handling, the body is parsed with posGson. payView receives the object when code is
     * 0, otherwise the server's code and message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        SetMobilePosSign setMobilePosSign = presenter.posGson.fromJson(jsonString, SetMobilePosSign.class);
        int code = setMobilePosSign.getCode();
        if (code == 0) {
            presenter.payView.onSuccess(setMobilePosSign);
        } else {
            presenter.payView.onError(code, setMobilePosSign.getMsg());
        }
    }
}
