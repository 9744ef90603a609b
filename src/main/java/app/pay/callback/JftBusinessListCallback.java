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
     * Read with PrefsSystemApi's gson11. Code 0 hands the full GetJFTBusinessList to view9; any
     * other code hands over the server code and its message instead.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        GetJFTBusinessList getJFTBusinessList = presenter.gson11.fromJson(jsonString, GetJFTBusinessList.class);
        int code = getJFTBusinessList.getCode();
        String msg = getJFTBusinessList.getMsg();
        if (code == 0) {
            presenter.view9.onSuccess(getJFTBusinessList);
        } else {
            presenter.view9.onError(code, msg);
        }
    }
}
