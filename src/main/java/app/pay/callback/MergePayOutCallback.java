package app.pay.callback;

import com.lorsatix.pay.view.javabean.SetUserMergePayOut;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 设置用户合并出款回调
 */

public class MergePayOutCallback extends ResponseCallback {

    public final PayApiClient presenter;

    public MergePayOutCallback(PayApiClient presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Parsed with clientGson. The server message is never read, and clientView only hears from this callback
     * when the code is exactly 0.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        SetUserMergePayOut setUserMergePayOut = presenter.clientGson.fromJson(jsonString, SetUserMergePayOut.class);
        int code = setUserMergePayOut.getCode();
        // 失败时不通知视图
        if (code == 0) {
            presenter.clientView.onSuccess(setUserMergePayOut);
        }
    }
}
