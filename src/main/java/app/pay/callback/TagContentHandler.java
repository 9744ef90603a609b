/*
 * Parses the tag-content response with the SystemApi's Gson and forwards the result to that
 * presenter's view.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.GetTagContent;

public class TagContentHandler extends ResponseCallback {
    public final SystemApi presenter;

    public TagContentHandler(SystemApi presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        GetTagContent bean = presenter.gson.fromJson(response.body(), GetTagContent.class);

        // Code and message are read once into locals. A code of 0 sends the bean, and anything
        // else sends the code and message to onFailure.
        int code = bean.getCode();
        String msg = bean.getMsg();

        if(code==0) {
            presenter.view.onSuccess(bean);
        } else {
            presenter.view.onFailure(code, msg);
        }
    }
}
