package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import app.lib.http.model.HttpResponse;
import com.lorsatix.pay.view.javabean.GetJHPayType;

public class PayTypeHandler extends ResponseCallback {
    public final PosPresenter presenter;

    public PayTypeHandler(PosPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(HttpResponse<String> response) {
        super.handleResponse(response);
        GetJHPayType bean = presenter.gson5.fromJson(response.body(), GetJHPayType.class);

        if(bean.getCode()==0) {
            presenter.view6.onSuccess(bean);
        } else {
            presenter.view6.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
