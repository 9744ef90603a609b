/*
 * Parses a key-writing response into UpisWriteKeyZ with the PosPresenter's posGson and reports it
 * to payView according to the response code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.UpisWriteKeyZ;

public class UpisWriteKeyCallback extends ResponseCallback {

    public final PosPresenter api;

    public UpisWriteKeyCallback(PosPresenter api, app.pay.net.contract.ResponseCallback view) {
        super(view);
        this.api = api;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        UpisWriteKeyZ upisWriteKeyZ = api.posGson.fromJson(body, UpisWriteKeyZ.class);
        // After the base handler, a code of 0 delivers the parsed object. Any other code goes to
        // onFailure with the server message.
        if (upisWriteKeyZ.getCode() == 0) {
            api.payView.onSuccess(upisWriteKeyZ);

        } else {

            api.payView.onFailure(upisWriteKeyZ.getCode(), upisWriteKeyZ.getMsg());
        }
    }
}
