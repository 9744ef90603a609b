/*
 * Parses the unlock-card reply with FundModelPresenter's blackCardGson and reports to model. A
 * success passes the UnlockingBankCard on, while any failure is reported under a fixed code.
 */
package app.pay.callback;

import com.lorsatix.pay.view.javabean.UnlockingBankCard;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 解锁银行卡回调
 */

public class UnlockBankCardCallback extends ResponseCallback {

    public final FundModelPresenter presenter;

    public UnlockBankCardCallback(FundModelPresenter presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();

        UnlockingBankCard unlockingBankCard = presenter.blackCardGson.fromJson(jsonString, UnlockingBankCard.class);
        int code = unlockingBankCard.getCode();
        if (code == 0) {
            presenter.model.onSuccess(unlockingBankCard);
        } else {
            // The server's own code is dropped here and 7777 is always passed instead, so model
            // can tell a failed unlock apart only by the message.
            presenter.model.onError(7777, unlockingBankCard.getMsg());
        }
    }
}
