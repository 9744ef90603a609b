/*
 * Turns the reply to a black-card lookup by ID into a GetBlackBankCardById and reports it to
 * FundModelPresenter's model. It shares blackCardGson and model with UnlockBankCardCallback.
 */
package app.pay.callback;

import com.lorsatix.pay.view.javabean.GetBlackBankCardById;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 按ID获取黑卡银行卡回调
 */

public class BlackBankCardCallback extends ResponseCallback {

    public final FundModelPresenter presenter;

    public BlackBankCardCallback(FundModelPresenter presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Uses FundModelPresenter's blackCardGson. Unlike UnlockBankCardCallback, failure forwards the
     * server's own code to model.onError together with its message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        // The base handler runs before the body is parsed, so whatever it does with the response
        // happens before model is told anything.
        super.onSuccess(response);
        String jsonString = response.body();
        GetBlackBankCardById blackBankCard = presenter.blackCardGson.fromJson(jsonString, GetBlackBankCardById.class);
        int code = blackBankCard.getCode();
        if (code == 0) {
            // Only an exact code of 0 counts as success here; any other value, negative ones
            // included, goes to onError.
            presenter.model.onSuccess(blackBankCard);
        } else {
            presenter.model.onError(code, blackBankCard.getMsg());
        }
    }
}
