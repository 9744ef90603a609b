package app.pay.callback;

import com.lorsatix.pay.view.javabean.GetJFTBusinessList;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 获取JFT商户列表
 */

public class JftBusinessListCallback extends ResponseCallback {

    public final PrefsSystemApi presenter;

    public JftBusinessListCallback(PrefsSystemApi presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Read with PrefsSystemApi's cardGson. Code 0 hands the full GetJFTBusinessList to cardView; any
     * other code hands over the server code and its message instead.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        GetJFTBusinessList getJFTBusinessList = presenter.cardGson.fromJson(jsonString, GetJFTBusinessList.class);
        int code = getJFTBusinessList.getCode();
        String msg = getJFTBusinessList.getMsg();
        if (code == 0) {
            presenter.cardView.onSuccess(getJFTBusinessList);
        } else {
            presenter.cardView.onError(code, msg);
        }
    }
}
