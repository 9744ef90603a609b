/*
 * Parses a reply body as AddUserIdCardInfo with the presenter's Gson and hands it to the
 * presenter's model. A code of 0 passes the whole bean to model.onSuccess, and any other code
 * passes only the code and message to model.onError.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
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
    public void onSuccess(Response<String> stringHttpResponse) {
        // The base callback handles the reply first, so its work is done before the model hears of
        // the outcome.
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        AddUserIdCardInfo addUserIdCardInfo = presenter.gson.fromJson(response, AddUserIdCardInfo.class);
        if (addUserIdCardInfo.getCode() == 0) {
            presenter.model.onSuccess(addUserIdCardInfo);
        } else {
            presenter.model.onError(addUserIdCardInfo.getCode(), addUserIdCardInfo.getMsg());
        }
    }

}
