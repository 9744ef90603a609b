/*
 * Decodes an NFC card tag reply into GetNFCCardTagInfo and reports it to the PosSystemApi's
 * posView. Code 0 calls onSuccess with the object; any other code calls onError with the code and
 * message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetNFCCardTagInfo;
import com.lzy.okgo.model.Response;

public class GetNFCCardTagInfoHandler extends ResponseCallback {
    public final PosSystemApi service;
    public GetNFCCardTagInfoHandler(PosSystemApi service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // Base-class handling runs ahead of parsing.
        super.onSuccess(response);
        final String json = response.body();
        GetNFCCardTagInfo temp = service.gson.fromJson(json, GetNFCCardTagInfo.class);

        if (temp.getCode() == 0) {
            service.posView.onSuccess(temp);
        }else {
            service.posView.onError(temp.getCode(), temp.getMsg());
        }
    }
}
