/*
 * Parses the image-code response with the GsonPresenter's userGson and delivers it through that
 * presenter's view.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import app.pay.presenter.UserPresenter;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.PCGetImageCode;

public class ImageCodeHandler extends ResponseCallback {
    public final GsonPresenter presenter;

    public ImageCodeHandler(GsonPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        // On both branches userView is cast to UserPresenter, so this handler needs a
        // GsonPresenter whose PayCallbackH is a UserPresenter; any other view type throws
        // ClassCastException.
        PCGetImageCode bean = presenter.userGson.fromJson(response.body(), PCGetImageCode.class);
        int code = bean.getCode();
        String msg = bean.getMsg();
        // Success goes to the presenter's onSuccess, while failure goes to its callback field's
        // onFailure, not to the presenter itself.
        if(code==0) {
            bean.getData().getImgBase64();
            ((UserPresenter) presenter.userView).onSuccess(bean);
        } else {
            ((UserPresenter) presenter.userView).callback.onFailure(code, msg);
        }
    }
}
