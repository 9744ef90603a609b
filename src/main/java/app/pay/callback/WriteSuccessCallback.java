/*
 * Parses the write-success push-back reply with PosSystemApi's gson into a WriteSuccessPushBack.
 * It hands posView the object on code 0, otherwise the server's code and message.
 */
package app.pay.callback;

import com.lorsatix.pay.view.javabean.WriteSuccessPushBack;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 写入成功回推回调
 */

public class WriteSuccessCallback extends ResponseCallback {

    public final PosSystemApi presenter;

    public WriteSuccessCallback(PosSystemApi presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        // Like the other PosSystemApi callbacks, this reads the code from the parsed object, not
        // from the HTTP status, which the base class handles.
        WriteSuccessPushBack writeSuccessPushBack = presenter.gson.fromJson(jsonString, WriteSuccessPushBack.class);
        int code = writeSuccessPushBack.getCode();
        if (code == 0) {
            presenter.posView.onSuccess(writeSuccessPushBack);
        } else {
            presenter.posView.onError(code, writeSuccessPushBack.getMsg());
        }
    }
}
