/*
 * Parses the token reply into a GetAliToken with the presenter's shared Gson and routes it by its
 * code field. A code of 0 hands the parsed object to presenter.callback.onSuccess, and any other
 * value goes to onError with that same code and the server message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetAliToken;
import com.lzy.okgo.model.Response;

/**
 * 获取阿里Token返回结果
 */
public class AliTokenCallback extends ResponseCallback {

    public final GsonModelPresenter presenter;

    public AliTokenCallback(GsonModelPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetAliToken getAliToken = presenter.gson.fromJson(body, GetAliToken.class);
        int code = getAliToken.getCode();
        if (code == 0) {
            presenter.callback.onSuccess(getAliToken);
        }else {
            presenter.callback.onError(code, getAliToken.getMsg());
        }
    }
}
