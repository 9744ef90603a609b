/*
 * Parses the QR-code response into JHYLQRCode with the PosPresenter's posGson and notifies payView
 * of the outcome.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.JHYLQRCode;

public class QrCodeHandler extends ResponseCallback {
    public final PosPresenter presenter;

    public QrCodeHandler(PosPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);

        JHYLQRCode bean = presenter.posGson.fromJson(response.body(), JHYLQRCode.class);

        // Only code 0 passes the bean on. Every other code is reported with its message.
        if(bean.getCode()==0) {
            presenter.payView.onSuccess(bean);
        } else {
            presenter.payView.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
