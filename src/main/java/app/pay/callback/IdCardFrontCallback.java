/*
 * Decodes a reply body as GetIdCardFrontInfo with the BankCardService's Gson and passes the
 * outcome to the service's listener. The listener gets the bean on code 0, and the code and
 * message on any other code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetIdCardFrontInfo;

public class IdCardFrontCallback extends ResponseCallback {
    public final BankCardService presenter;

    public IdCardFrontCallback(BankCardService bankCardService, BaseView baseView) {
        super(baseView);
        presenter = bankCardService;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        // Base handling runs before parsing, so it also happens for replies later reported as
        // errors.
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        GetIdCardFrontInfo getIdCardFrontInfo = presenter.gson.fromJson(response, GetIdCardFrontInfo.class);
        if (getIdCardFrontInfo.getCode() == 0) {
            presenter.listener.onSuccess(getIdCardFrontInfo);
        } else {
            presenter.listener.onError(getIdCardFrontInfo.getCode(), getIdCardFrontInfo.getMsg());
        }
    }

}
