/*
 * Parses an NFC card binding reply into NFCCardBinding and reports it to the PosSystemApi's
 * posView. Code 0 calls onSuccess; any other code calls onError with the code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.NFCCardBinding;
import com.lzy.okgo.model.Response;

public class NFCCardBindingHandler extends ResponseCallback {
    public final PosSystemApi service;
    public NFCCardBindingHandler(PosSystemApi service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // The base class handles the response before parsing starts.
        super.onSuccess(response);
        final String json = response.body();
        NFCCardBinding temp = service.gson.fromJson(json, NFCCardBinding.class);

        if (temp.getCode() == 0) {
            service.posView.onSuccess(temp);
        }else {
            service.posView.onError(temp.getCode(), temp.getMsg());
        }
    }
}
