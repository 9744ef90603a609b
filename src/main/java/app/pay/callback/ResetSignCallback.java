/*
 * Parses a reply as ReSetSign with the PosPresenter's Gson and reports it through payView. Code 0
 * goes to onSuccess with the bean, and any other code goes to onError with the server's code and
 * message.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.ReSetSign;

public class ResetSignCallback extends ResponseCallback {
    public final PosPresenter presenter;

    public ResetSignCallback(PosPresenter posPresenter, BaseView baseView) {
        super(baseView);
        presenter = posPresenter;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        // The base handler sees the reply before this class parses it.
        super.onSuccess(stringHttpResponse);
        String body = stringHttpResponse.body();

        ReSetSign reSetSign = presenter.posGson.fromJson(body, ReSetSign.class);

        if (reSetSign.getCode() == 0) {
            presenter.payView.onSuccess(reSetSign);
        } else {
            presenter.payView.onError(reSetSign.getCode(), reSetSign.getMsg());
        }
    }

}
