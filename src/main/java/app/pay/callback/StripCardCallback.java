/*
 * Parses the reply into an IsVerStripCard with the BankCardService's cardGson. Code 0 hands the
 * bean to presenter.listener.onSuccess, and failures go to onFailure with a code taken from either
 * the inner or the outer value.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.IsVerStripCard;
import com.lzy.okgo.model.Response;

public class StripCardCallback extends ResponseCallback {
    public final BankCardService presenter;

    public StripCardCallback(BankCardService presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        IsVerStripCard data = presenter.cardGson.fromJson(body, IsVerStripCard.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            presenter.listener.onSuccess(data);
        } else {
            // inner codes 98 and 97 are reported instead of the outer code
            if (data.getInnerCode() == 98 || data.getInnerCode() == 97) {
                presenter.listener.onFailure(data.getInnerCode(), msg);
            } else {
                // For example, outer code 5 with inner code 97 reports 97, while outer code 5 with
                // inner code 3 reports 5.
                presenter.listener.onFailure(code, msg);
            }
        }
    }
}
