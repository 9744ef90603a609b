/*
 * Handles the WeChat-unbind response. It parses the body with a freshly created Gson rather than a
 * presenter's shared one. On success it records the unbound state in preferences before notifying
 * the view; on failure it forwards the code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.google.gson.Gson;
import com.lorsatix.pay.view.javabean.BeanUtils;
import com.lorsatix.pay.view.javabean.WeChatUntying;

public class WeChatUnbindHandler extends ResponseCallback {
    public final MainPresenter presenter;

    public WeChatUnbindHandler(MainPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        BeanUtils bean = new Gson().fromJson(response.body(), WeChatUntying.class);

        int code = bean.getCode();
        String msg = bean.getMsg();

        // On code 0, "weichat_type" is set to 1 and committed before untyingView.onSuccess runs,
        // so the view sees the stored value. Nonzero codes leave the preference untouched.
        if(code == 0) {

            presenter.untyingPrefs.editor.putInt("weichat_type", 1);
            presenter.untyingPrefs.editor.commit();
            presenter.untyingView.onSuccess(bean);
        } else {

            presenter.untyingView.onFailure(code, msg);
        }
    }
}
