package app.pay.callback;

import com.lorsatix.pay.view.javabean.GetMergeServiceFee;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 查询服务费回调
 */

public class MergeServiceFeeCallback extends ResponseCallback {

    public final PayApiClient presenter;

    public MergeServiceFeeCallback(PayApiClient presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Parsed with the clientGson shared by the PayApiClient callbacks. clientView gets the
     * GetMergeServiceFee on code 0, otherwise the server's code and message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        GetMergeServiceFee getMergeServiceFee = presenter.clientGson.fromJson(jsonString, GetMergeServiceFee.class);
        int code = getMergeServiceFee.getCode();
        if (code == 0) {
            presenter.clientView.onSuccess(getMergeServiceFee);
        } else {
            presenter.clientView.onError(code, getMergeServiceFee.getMsg());
        }
    }
}
