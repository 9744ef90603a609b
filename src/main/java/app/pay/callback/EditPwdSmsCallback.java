/*
 * Parses the reply into a GetEditPwdSmsCode with the EditPwdPresenter's gson. Code 0 passes the
 * bean to the EditPwdSmsPresenter's onSuccess.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetEditPwdSmsCode;
import com.lzy.okgo.model.Response;

public class EditPwdSmsCallback extends ResponseCallback {
    public final EditPwdPresenter presenter;

    public EditPwdSmsCallback(EditPwdPresenter presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetEditPwdSmsCode data = presenter.gson.fromJson(body, GetEditPwdSmsCode.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            // Success is reported to presenter.view itself, while failures go one level further,
            // to the object held in presenter.view.view.
            presenter.view.onSuccess(data);
        } else {
            // Failures go to showFailureCode with a third argument of 1.
            // EditPwdValidateCallback passes 0 in the same call.
            presenter.view.view.showFailureCode(code, msg, 1);
        }
    }
}
