/*
 * Parses the banner list reply into a GetAppBannerList with the presenter's clientGson and reports
 * it to presenter.clientView: code 0 calls onSuccess with the whole bean, and any other code calls
 * onFailure with the server's code and message.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetAppBannerList;
import com.lzy.okgo.model.Response;

public class AppBannerCallback extends ResponseCallback {
    public final PayApiClient presenter;

    public AppBannerCallback(PayApiClient presenter, BaseView listener) {
        // The listener only goes to the base callback; parsed results reach the screen through
        // presenter.clientView instead.
        super(listener);
        this.presenter =presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetAppBannerList data = presenter.clientGson.fromJson(body, GetAppBannerList.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {

            presenter.clientView.onSuccess(data);

        } else {
            presenter.clientView.onFailure(code, msg);
        }
    }
}
