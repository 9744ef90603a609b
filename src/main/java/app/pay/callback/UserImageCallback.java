/*
 * Parses a reply as SubmitUserImage with the presenter's Gson and hands it to the presenter's
 * model. The model gets the bean for code 0, and the code and message for anything else.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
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
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        SubmitUserImage submitUserImage = presenter.gson.fromJson(response, SubmitUserImage.class);
        // Success is judged by the code field only; the rest of the bean reaches the model as
        // parsed.
        if (submitUserImage.getCode() == 0) {
            presenter.model.onSuccess(submitUserImage);
        } else {
            presenter.model.onError(submitUserImage.getCode(), submitUserImage.getMsg());
        }
    }

}
