package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import app.lib.http.model.HttpResponse;
import com.lorsatix.pay.view.javabean.AddMerchants;

public class MerchantHandler extends ResponseCallback {
    public final MerchantPresenter presenter;

    public MerchantHandler(MerchantPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void handleResponse(HttpResponse<String> response) {
        super.handleResponse(response);
        AddMerchants bean = presenter.gson4.fromJson(response.body(), AddMerchants.class);

        int code = bean.getCode();
        String msg = bean.getMsg();
        if(code==0) {
            presenter.view5.onSuccess(bean);
        } else {
            presenter.view5.onFailure(code, msg);
        }
    }
}
