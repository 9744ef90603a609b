/*
 * Handles the user settle-in detail reply for a PosSystemApi. The body is parsed with the
 * presenter's Gson into GetUserSettleInDetail after the base handler. Code 0 hands the detail to
 * presenter.posView.onSuccess; any other code hands the server code and message to
 * posView.onError.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetUserSettleInDetail;
import com.lzy.okgo.model.Response;

/**
 * 用户入驻详情返回结果
 */
public class UserSettleInDetailCallback extends ResponseCallback {

    public final PosSystemApi presenter;

    public UserSettleInDetailCallback(PosSystemApi presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetUserSettleInDetail getUserSettleInDetail = presenter.gson.fromJson(body, GetUserSettleInDetail.class);
        int code = getUserSettleInDetail.getCode();
        if (code == 0) {
            presenter.posView.onSuccess(getUserSettleInDetail);
        } else {
            presenter.posView.onError(code, getUserSettleInDetail.getMsg());
        }
    }
}
