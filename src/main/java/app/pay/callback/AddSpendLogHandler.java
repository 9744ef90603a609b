/*
 * Handles the spend-log response. After the base callback runs, the JSON body is parsed with the
 * SystemApi presenter's shared Gson and routed to that presenter's view: success when the code is
 * 0, failure otherwise.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.AddSpendLog;
import com.lorsatix.pay.view.javabean.BeanUtils;

public class AddSpendLogHandler extends ResponseCallback {
    public final SystemApi presenter;

    public AddSpendLogHandler(SystemApi presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);

        // Parsed as AddSpendLog but held as BeanUtils, so only the base code and message getters
        // are used here.
        BeanUtils bean = presenter.gson.fromJson(response.body(), AddSpendLog.class);

        if(bean.getCode()==0) {
            presenter.view.onSuccess(bean);
        } else {
            presenter.view.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
