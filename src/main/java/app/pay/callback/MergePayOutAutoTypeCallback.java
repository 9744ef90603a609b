package app.pay.callback;

import com.lorsatix.pay.view.javabean.SetUserMergePayOutAutoType;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 设置自动出款类型
 */

public class MergePayOutAutoTypeCallback extends ResponseCallback {

    public final PayApiClient presenter;

    public MergePayOutAutoTypeCallback(PayApiClient presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Parsed with clientGson from PayApiClient. The response message is never read, and clientView hears
     * from this callback only when the code is exactly 0.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        SetUserMergePayOutAutoType setUserMergePayOutAutoType = presenter.clientGson.fromJson(jsonString, SetUserMergePayOutAutoType.class);
        int code = setUserMergePayOutAutoType.getCode();
        // 失败时不通知视图
        if (code == 0) {
            presenter.clientView.onSuccess(setUserMergePayOutAutoType);
        }
    }
}
