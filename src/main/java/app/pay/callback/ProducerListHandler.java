/*
 * Parses the POS producer list with the PayApiClient's clientGson and reports success or failure
 * to that client's clientView.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.GetSysPosProducerList;

public class ProducerListHandler extends ResponseCallback {
    public final PayApiClient presenter;

    public ProducerListHandler(PayApiClient presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        GetSysPosProducerList bean = presenter.clientGson.fromJson(response.body(), GetSysPosProducerList.class);

        // Code and message are read once so the failure branch does not query the bean again. Only
        // code 0 counts as success.
        int code = bean.getCode();
        String msg = bean.getMsg();

        if(code==0) {
            presenter.clientView.onSuccess(bean);
        } else {
            presenter.clientView.onFailure(code, msg);
        }
    }
}
