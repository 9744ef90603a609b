/*
 * Parses a reply as GetJH3QuickSmsCode with the PosPresenter's Gson and reports it on payView.
 * Code 0 delivers the bean, and any other code delivers an error.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetJH3QuickSmsCode;

public class QuickSmsCallback extends ResponseCallback {
    public final PosPresenter presenter;

    public QuickSmsCallback(PosPresenter posPresenter, BaseView baseView) {
        super(baseView);
        presenter = posPresenter;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);

        String response = stringHttpResponse.body();

        GetJH3QuickSmsCode getJH3QuickSmsCode = presenter.posGson.fromJson(response, GetJH3QuickSmsCode.class);
        if (getJH3QuickSmsCode.getCode() == 0) {
            presenter.payView.onSuccess(getJH3QuickSmsCode);
        } else {
            // Every failing code is replaced by the fixed value 111111, so the view can tell
            // failures apart only by message, not by code.
            presenter.payView.onError(111111, getJH3QuickSmsCode.getMsg());
        }
    }

}
