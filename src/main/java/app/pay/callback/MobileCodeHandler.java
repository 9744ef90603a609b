/*
 * Parses the mobile verification-code response with the PayPresenter's payGson and reports it
 * through that presenter's loginView.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.GetMobileVerificationCode;

public class MobileCodeHandler extends ResponseCallback {
    public final PayPresenter presenter;

    public MobileCodeHandler(PayPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        GetMobileVerificationCode bean = presenter.payGson.fromJson(response.body(), GetMobileVerificationCode.class);

        int code = bean.getCode();
        String msg = bean.getMsg();

        // Unlike most handlers, the failure path does not call onFailure. It calls showNotice on
        // loginView's inner view, so errors surface as a notice.
        if(code==0) {

            presenter.loginView.onSuccess(bean);
        } else {

            presenter.loginView.view.showNotice(code, msg);
        }
    }
}
