/*
 * Parses a reply as GetIdNameFaceServiceUrl and picks success or an error from the top-level code,
 * the inner code and the data block's own result. The only path to model.onSuccess is code 0 with
 * data present and a data result of 1. Every other combination ends in model.onError.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetIdNameFaceServiceUrl;

public class IdNameFaceCallback extends ResponseCallback {
    public final GsonModelPresenter presenter;

    public IdNameFaceCallback(GsonModelPresenter gsonModelPresenter, BaseView baseView) {
        super(baseView);
        presenter = gsonModelPresenter;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);
        String response = stringHttpResponse.body();
        GetIdNameFaceServiceUrl getIdNameFaceServiceUrl = presenter.gson.fromJson(response, GetIdNameFaceServiceUrl.class);
        // The data block is read before the code is checked because both branches inspect it, and
        // it may be null in either branch.
        GetIdNameFaceServiceUrl.DataBean data = getIdNameFaceServiceUrl.getData();
        if (getIdNameFaceServiceUrl.getCode() == 0) {
            if (data != null && data.getResult() == 1) {
                presenter.model.onSuccess(getIdNameFaceServiceUrl);
            } else if (data == null) {
                presenter.model.onError(getIdNameFaceServiceUrl.getCode(), getIdNameFaceServiceUrl.getMsg());
            } else {
                // Example: code 0 with data result 3 gives onError(3, data message).
                presenter.model.onError(data.getResult(), data.getMsg());
            }
        } else {
            // This is tested before the data result, so a reply with inner code 7776 and data
            // result 2 reports 7776 with the top-level message, not 2.
            if (getIdNameFaceServiceUrl.getInnerCode() == 7776) {
                presenter.model.onError(getIdNameFaceServiceUrl.getInnerCode(), getIdNameFaceServiceUrl.getMsg());

            } else if (data != null && data.getResult() == 2) {
                presenter.model.onError(data.getResult(), data.getMsg());
            } else if (getIdNameFaceServiceUrl.getInnerCode() == 7775) {
                presenter.model.onError(getIdNameFaceServiceUrl.getInnerCode(), getIdNameFaceServiceUrl.getMsg());
            } else {
                presenter.model.onError(getIdNameFaceServiceUrl.getCode(), getIdNameFaceServiceUrl.getMsg());
            }
        }
    }

}
