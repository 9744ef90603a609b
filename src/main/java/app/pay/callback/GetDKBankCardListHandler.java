/*
 * Parses a card-list reply into GetDKBankCardList and routes it to the PrefsSystemApi view. On
 * code 0 the view gets the whole object; otherwise it gets the code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetDKBankCardList;
import com.lzy.okgo.model.Response;

public class GetDKBankCardListHandler extends ResponseCallback {
    public final PrefsSystemApi service;
    public GetDKBankCardListHandler(PrefsSystemApi service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        // The base class sees the response first; this handler only adds parsing and routing
        // afterwards.
        super.onSuccess(response);
        final String json = response.body();
        GetDKBankCardList temp = service.gson.fromJson(json, GetDKBankCardList.class);


        if (temp.getCode() == 0) {
            service.view.onSuccess(temp);
        }else {
            service.view.onError(temp.getCode(), temp.getMsg());
        }

    }
}
