/*
 * Parses a reply as SetDefaultDevice with the PayApiClient's clientGson and reports it to
 * clientView, the PayRecordPresenter the client was built with. clientView gets the bean on code
 * 0, and the code and message for any other code.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.SetDefaultDevice;

public class SetDefaultDeviceCallback extends ResponseCallback {
    public final PayApiClient presenter;

    public SetDefaultDeviceCallback(PayApiClient payApiClient, BaseView baseView) {
        super(baseView);
        presenter = payApiClient;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        // Base handling runs before the presenter is told anything.
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        SetDefaultDevice setDefaultDevice = presenter.clientGson.fromJson(response, SetDefaultDevice.class);
        if (setDefaultDevice.getCode() == 0) {
            presenter.clientView.onSuccess(setDefaultDevice);
        } else {
            presenter.clientView.onError(setDefaultDevice.getCode(), setDefaultDevice.getMsg());
        }
    }

}
