/*
 * Parses the new-or-old-user check with the PayPresenter's payGson and reports the outcome through
 * loginView.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.BeanUtils;
import com.lorsatix.pay.view.javabean.IsVerNewOrOldUser;

public class NewOldUserHandler extends ResponseCallback {
    public final PayPresenter presenter;

    public NewOldUserHandler(PayPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        BeanUtils bean = presenter.payGson.fromJson(response.body(), IsVerNewOrOldUser.class);

        // Success goes to loginView.onSuccess. Failure goes to showStatus on loginView's inner
        // view, with the code and message, rather than to onFailure.
        if(bean.getCode()==0) {

            presenter.loginView.onSuccess(bean);
        } else {

            presenter.loginView.view.showStatus(bean.getCode(), bean.getMsg());
        }
    }
}
