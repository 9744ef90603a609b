/*
 * Parses a POS serial-number reply into GetPosSerialNumber and forwards it to the PosPresenter's
 * view. Code 0 calls onSuccess; any other code calls onError with the code and message from the
 * reply.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetPosSerialNumber;
import com.lzy.okgo.model.Response;

public class GetPosSerialNumberHandler extends ResponseCallback {
    public final PosPresenter service;
    public GetPosSerialNumberHandler(PosPresenter service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // Base-class handling precedes parsing.
        super.onSuccess(response);
        final String json = response.body();
        GetPosSerialNumber temp = service.gson.fromJson(json, GetPosSerialNumber.class);

        if (temp.getCode() == 0) {
            service.view.onSuccess(temp);
        }else {
            service.view.onError(temp.getCode(), temp.getMsg());
        }
    }
}
