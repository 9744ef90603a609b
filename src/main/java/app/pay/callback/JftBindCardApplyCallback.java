package app.pay.callback;

import com.lorsatix.pay.view.javabean.JFTBindCardApply;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * JFT绑卡申请回调
 */

public class JftBindCardApplyCallback extends ResponseCallback {

    public final PrefsSystemApi presenter;

    public JftBindCardApplyCallback(PrefsSystemApi presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * The message is read up front but used only on failure. Code 0 passes the JFTBindCardApply to
     * cardView; other codes pass code and message to onError.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        JFTBindCardApply jftBindCardApply = presenter.cardGson.fromJson(jsonString, JFTBindCardApply.class);
        int code = jftBindCardApply.getCode();
        String msg = jftBindCardApply.getMsg();
        if (code == 0) {
            presenter.cardView.onSuccess(jftBindCardApply);
        } else {
            presenter.cardView.onError(code, msg);
        }
    }
}
