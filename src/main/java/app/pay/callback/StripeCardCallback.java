/*
 * Parses a reply as VerStripeCard with the BankCardService's Gson and forwards the outcome to the
 * service's listener. The listener gets the bean when code is 0, and otherwise the server's code
 * and message.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.VerStripeCard;

public class StripeCardCallback extends ResponseCallback {
    public final BankCardService presenter;

    public StripeCardCallback(BankCardService bankCardService, BaseView baseView) {
        super(baseView);
        presenter = bankCardService;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        // Base processing is done first, for successful and failing codes alike.
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        VerStripeCard verStripeCard = presenter.gson.fromJson(response, VerStripeCard.class);
        if (verStripeCard.getCode() == 0) {
            presenter.listener.onSuccess(verStripeCard);
        } else {
            presenter.listener.onError(verStripeCard.getCode(), verStripeCard.getMsg());
        }
    }

}
