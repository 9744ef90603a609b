/*
 * Decodes a reply as GetQRCodeUrl with the BankCardService's Gson and passes the result to the
 * service's listener. Code 0 goes to onSuccess with the bean, and any other code goes to onError
 * with the code and message.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetQRCodeUrl;

public class QrCodeUrlCallback extends ResponseCallback {
    public final BankCardService presenter;

    public QrCodeUrlCallback(BankCardService bankCardService, BaseView baseView) {
        super(baseView);
        presenter = bankCardService;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        // Base processing comes first, so it also covers replies that end as errors.
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        GetQRCodeUrl getQRCodeUrl = presenter.gson.fromJson(response, GetQRCodeUrl.class);
        if (getQRCodeUrl.getCode() == 0) {
            presenter.listener.onSuccess(getQRCodeUrl);
        } else {
            presenter.listener.onError(getQRCodeUrl.getCode(), getQRCodeUrl.getMsg());
        }
    }

}
