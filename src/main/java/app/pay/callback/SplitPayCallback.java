/*
 * Decodes a reply as JH3SplitPay with PayApiClient's clientGson and reports the outcome to its
 * clientView, the PayRecordPresenter passed to that client.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.JH3SplitPay;

public class SplitPayCallback extends ResponseCallback {
    public final PayApiClient presenter;

    public SplitPayCallback(PayApiClient payApiClient, BaseView baseView) {
        super(baseView);
        presenter = payApiClient;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);

        String body = stringHttpResponse.body();

        JH3SplitPay jh3SplitPay = presenter.clientGson.fromJson(body, JH3SplitPay.class);
        // Code 0 passes the whole bean on; any other code passes only the code and the message.
        if (jh3SplitPay.getCode() == 0) {
            presenter.clientView.onSuccess(jh3SplitPay);
        } else {
            presenter.clientView.onError(jh3SplitPay.getCode(), jh3SplitPay.getMsg());
        }
    }

}
