/*
 * Parses the add-merchant response with the MerchantPresenter's merchantGson and routes it to
 * merchantView as success or failure.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.AddMerchants;

public class MerchantHandler extends ResponseCallback {
    public final MerchantPresenter presenter;

    public MerchantHandler(MerchantPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        AddMerchants bean = presenter.merchantGson.fromJson(response.body(), AddMerchants.class);

        // Code and message are read once into locals and then used by whichever branch runs. Zero
        // is the only success value.
        int code = bean.getCode();
        String msg = bean.getMsg();
        if(code==0) {
            presenter.merchantView.onSuccess(bean);
        } else {
            presenter.merchantView.onFailure(code, msg);
        }
    }
}
