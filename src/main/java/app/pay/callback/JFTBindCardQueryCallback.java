package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.JFTBindCardQuery;

public class JFTBindCardQueryCallback extends ResponseCallback {

    public final PrefsSystemApi api;

    public JFTBindCardQueryCallback(PrefsSystemApi api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        JFTBindCardQuery jftBindCardQuery = api.gson11.fromJson(body, JFTBindCardQuery.class);
        int code = jftBindCardQuery.getCode();
        String msg = jftBindCardQuery.getMsg();
        if (code == 0) {
            api.view9.onSuccess(jftBindCardQuery);
        } else {
            api.view9.onFailure(code, msg);
        }
    }
}
