/*
 * Parses the ID-card image response with the PosSystemApi's Gson and sends the result to that
 * presenter's posView.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.GetIDCardImg;

public class IdCardImageHandler extends ResponseCallback {
    public final PosSystemApi presenter;

    public IdCardImageHandler(PosSystemApi presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);

        GetIDCardImg bean = presenter.gson.fromJson(response.body(),GetIDCardImg.class);

        // Code 0 passes the parsed GetIDCardImg to the view. Any other code is reported as a
        // failure with its message.
        if(bean.getCode()==0) {
            presenter.posView.onSuccess(bean);
        } else {
            presenter.posView.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
