/*
 * Parses the reply into a ValidateEditPwdSmsCode with the EditPwdPresenter's gson. A code of 0
 * hands the bean to the EditPwdSmsPresenter's onSuccess.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.ValidateEditPwdSmsCode;
import com.lzy.okgo.model.Response;

public class EditPwdValidateCallback extends ResponseCallback {
    public final EditPwdPresenter presenter;

    public EditPwdValidateCallback(EditPwdPresenter presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        ValidateEditPwdSmsCode data = presenter.gson.fromJson(body, ValidateEditPwdSmsCode.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            // Apart from the bean type and the last failure argument, this follows the same path
            // as EditPwdSmsCallback, so changes to one usually belong in both.
            presenter.view.onSuccess(data);
        } else {
            // Failures use showFailureCode with a third argument of 0. EditPwdSmsCallback
            // passes 1 for the same call.
            presenter.view.view.showFailureCode(code, msg, 0);
        }
    }
}
