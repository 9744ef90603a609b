/*
 * Decodes a card-list reply into GetBlackBankCardList and reports it to the FundModelPresenter's
 * model. A code of 0 is success; any other code goes to onError with the server's message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetBlackBankCardList;
import com.lzy.okgo.model.Response;

public class GetBlackBankCardListHandler extends ResponseCallback {
    public final FundModelPresenter service;
    public GetBlackBankCardListHandler(FundModelPresenter service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service=service;
    }
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        final String json = response.body();
        // Parsing uses the presenter's single Gson instance, not a new parser for each reply.
        GetBlackBankCardList temp = service.gson.fromJson(json, GetBlackBankCardList.class);


        if (temp.getCode() == 0) {
            service.model.onSuccess(temp);
        }else {
            service.model.onError(temp.getCode(), temp.getMsg());
        }

    }
}
