package app.pay.callback;

import app.http.client.model.HttpResponse;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.AddUserIdCardInfo;

public class AddIdCardCallback extends ResponseCallback {
    public final GsonModelPresenter presenter;

    public AddIdCardCallback(GsonModelPresenter gsonModelPresenter, BaseView response) {
        super(response);
        presenter = gsonModelPresenter;
    }

    @Override
    public void handleResponse(HttpResponse<String> stringHttpResponse) {
        super.handleResponse(stringHttpResponse);
        String response = stringHttpResponse.body();

        AddUserIdCardInfo addUserIdCardInfo = presenter.gson9.fromJson(response, AddUserIdCardInfo.class);
        if (addUserIdCardInfo.getCode() == 0) {
            presenter.model.onSuccess(addUserIdCardInfo);
        } else {
            presenter.model.onError(addUserIdCardInfo.getCode(), addUserIdCardInfo.getMsg());
        }
    }

}
