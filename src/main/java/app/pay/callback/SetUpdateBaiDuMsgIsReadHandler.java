/*
 * Handles the reply to a mark-as-read request: the base class processes it, and then a fixed
 * success line is logged. The body is not parsed and no code is checked.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.util3.Logger;
import com.lzy.okgo.model.Response;

public class SetUpdateBaiDuMsgIsReadHandler extends ResponseCallback {
    public SetUpdateBaiDuMsgIsReadHandler(PayApiClient service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
    }
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        Logger.log("setUpdateBaiDuMsgIsRead","success");
    }
}
