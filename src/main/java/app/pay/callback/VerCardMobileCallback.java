/*
 * Decodes a reply as GetVerCardMobileCode with the BankCardService's Gson and reports to the
 * service's listener. The listener gets the bean for code 0, and the server's code and message for
 * any other value.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetVerCardMobileCode;

public class VerCardMobileCallback extends ResponseCallback {
    public final BankCardService presenter;

    public VerCardMobileCallback(BankCardService bankCardService, BaseView response) {
        super(response);
        presenter = bankCardService;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        // Base processing happens first, ahead of both the success and the error callback.
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        GetVerCardMobileCode getVerCardMobileCode = presenter.gson.fromJson(response, GetVerCardMobileCode.class);
        if (getVerCardMobileCode.getCode() == 0) {
            presenter.listener.onSuccess(getVerCardMobileCode);
        } else {
            presenter.listener.onError(getVerCardMobileCode.getCode(), getVerCardMobileCode.getMsg());
        }
    }

}
