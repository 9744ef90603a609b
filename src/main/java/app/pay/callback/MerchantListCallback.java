/*
 * Parses the merchant list reply into a GetMerchants with the MerchantPresenter's merchantGson and
 * reports to merchantView: onSuccess with the bean for code 0, onFailure with the server's code
 * and message for any other code.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetMerchants;
import com.lzy.okgo.model.Response;

public class MerchantListCallback extends ResponseCallback {
    /**
     * Needs a MerchantPresenter, since merchantGson and merchantView are declared there.
     */
    public final MerchantPresenter presenter;

    public MerchantListCallback(MerchantPresenter presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetMerchants data = presenter.merchantGson.fromJson(body, GetMerchants.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            presenter.merchantView.onSuccess(data);
        } else {
            presenter.merchantView.onFailure(code, msg);
        }
    }
}
