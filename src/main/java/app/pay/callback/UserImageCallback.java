package app.pay.callback;

import app.http.client.model.HttpResponse;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.SubmitUserImage;

public class UserImageCallback extends ResponseCallback {
    public final GsonModelPresenter presenter;

    public UserImageCallback(GsonModelPresenter gsonModelPresenter, BaseView baseView) {
        super(baseView);
        presenter = gsonModelPresenter;
    }

    @Override
    public void handleResponse(HttpResponse<String> stringHttpResponse) {
        super.handleResponse(stringHttpResponse);
        String response = stringHttpResponse.body();

        SubmitUserImage submitUserImage = presenter.gson9.fromJson(response, SubmitUserImage.class);
        if (submitUserImage.getCode() == 0) {
            presenter.model.onSuccess(submitUserImage);
        } else {
            presenter.model.onError(submitUserImage.getCode(), submitUserImage.getMsg());
        }
    }

}
