/*
 * Parses a pay-status response into SetMobilePosPayStatus with the PosPresenter's posGson and
 * reports it to payView, treating one inner code as a success.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.SetMobilePosPayStatus;

public class MobilePosPayStatusCallback extends ResponseCallback {
    public final PosPresenter api;

    public MobilePosPayStatusCallback(PosPresenter api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        SetMobilePosPayStatus getMobilePosPayStatus = api.posGson.fromJson(body, SetMobilePosPayStatus.class);
        // The top-level code is checked first. A nonzero code with innerCode 1030 still goes to
        // onSuccess, so the view's success handler can receive a result whose getCode() is not 0.
        // For example, code 5 with innerCode 1030 reaches onSuccess, while code 5 with innerCode 7
        // reaches onFailure(5, msg).
        if (getMobilePosPayStatus.getCode() == 0) {
            api.payView.onSuccess(getMobilePosPayStatus);
        } else if (getMobilePosPayStatus.getInnerCode() == 1030) {
            // 内部码1030时回传整个结果
            api.payView.onSuccess(getMobilePosPayStatus);
        } else {
            api.payView.onFailure(getMobilePosPayStatus.getCode(), getMobilePosPayStatus.getMsg());
        }
    }
}
