package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import app.lib.http.model.HttpResponse;
import com.lorsatix.pay.view.javabean.GetIDCardImg;

public class IdCardImageHandler extends ResponseCallback {
    public final PosSystemApi presenter;

    public IdCardImageHandler(PosSystemApi presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(HttpResponse<String> response) {
        super.handleResponse(response);

        GetIDCardImg bean = presenter.gson.fromJson(response.body(),GetIDCardImg.class);

        if(bean.getCode()==0) {
            presenter.posView.onSuccess(bean);
        } else {
            presenter.posView.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
