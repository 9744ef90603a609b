/*
 * Parses a reply body as SubmitAuditAndUserImage with the presenter's Gson and routes it to the
 * presenter's model. Code 0 passes the bean to model.onSuccess, and any other code, negative ones
 * included, goes to model.onError with that code and the reply's message.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.SubmitAuditAndUserImage;

public class AuditUserImageCallback extends ResponseCallback {
    public final GsonModelPresenter presenter;

    /**
     * The BaseView goes only to the base class; this class reaches its caller through the
     * presenter.
     */
    public AuditUserImageCallback(GsonModelPresenter gsonModelPresenter, BaseView baseView) {
        super(baseView);
        presenter = gsonModelPresenter;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();

        SubmitAuditAndUserImage submitAuditAndUserImage = presenter.gson.fromJson(response, SubmitAuditAndUserImage.class);
        if (submitAuditAndUserImage.getCode() == 0) {
            presenter.model.onSuccess(submitAuditAndUserImage);
        } else {
            presenter.model.onError(submitAuditAndUserImage.getCode(), submitAuditAndUserImage.getMsg());
        }
    }

}
