package app.pay.callback;

import app.http.client.model.HttpResponse;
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
    public void handleResponse(HttpResponse<String> stringHttpResponse) {
        super.handleResponse(stringHttpResponse);
        String response = stringHttpResponse.body();

        GetIdCardFrontInfo getIdCardFrontInfo = presenter.gson8.fromJson(response, GetIdCardFrontInfo.class);
        if (getIdCardFrontInfo.getCode() == 0) {
            presenter.listener.onSuccess(getIdCardFrontInfo);
        } else {
            presenter.listener.onError(getIdCardFrontInfo.getCode(), getIdCardFrontInfo.getMsg());
        }
    }

}
