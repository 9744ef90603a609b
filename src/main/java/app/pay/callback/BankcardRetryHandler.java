/*
 * Parses the retry-to-bankcard response with the PosPresenter's posGson and forwards it to payView
 * as success or failure.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.BeanUtils;
import com.lorsatix.pay.view.javabean.RetryToBankcard;

public class BankcardRetryHandler extends ResponseCallback {
    public final PosPresenter presenter;

    public BankcardRetryHandler(PosPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        // The body is parsed as RetryToBankcard and typed as BeanUtils, so the branch below relies
        // only on getCode and getMsg.
        BeanUtils bean = presenter.posGson.fromJson(response.body(), RetryToBankcard.class);

        if(bean.getCode()==0) {
            presenter.payView.onSuccess(bean);
        } else {
            presenter.payView.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
