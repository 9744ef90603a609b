/*
 * Parses the registration-URL response with the SystemApi's Gson and reports it to that
 * presenter's view, renumbering one specific error code before it is reported.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.GetMyRegUrl_new;

public class RegUrlHandler extends ResponseCallback {
    public final SystemApi presenter;

    public RegUrlHandler(SystemApi presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);

        GetMyRegUrl_new bean = presenter.gson.fromJson(response.body(), GetMyRegUrl_new.class);

        // Code 1 is remapped: a body with code 1 and message m reaches the view as
        // onFailure(100101, m). Code 2 stays onFailure(2, m), and code 0 delivers the bean.
        if (bean.getCode() == 0) {

            presenter.view.onSuccess(bean);
        } else if(bean.getCode()==1) {
            presenter.view.onFailure(100101, bean.getMsg());
        }else{

            presenter.view.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
