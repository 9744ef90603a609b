/*
 * Parses the ID-card image upload reply into UploadIdCardImg with the presenter's shared Gson.
 * Code 0 passes the parsed object to presenter.callback.onSuccess, and any failure goes to
 * onError.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.UploadIdCardImg;
import com.lzy.okgo.model.Response;

/**
 * 上传身份证图片返回结果
 */
public class UploadIdCardImgCallback extends ResponseCallback {

    public final GsonModelPresenter presenter;

    public UploadIdCardImgCallback(GsonModelPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        UploadIdCardImg uploadIdCardImg = presenter.gson.fromJson(body, UploadIdCardImg.class);
        int code = uploadIdCardImg.getCode();
        if (code == 0) {
            presenter.callback.onSuccess(uploadIdCardImg);
        }else {
            // The fixed 77117 replaces the server code, so a failed upload reaches onError with
            // that value and the server message.
            presenter.callback.onError(77117, uploadIdCardImg.getMsg());
        }
    }
}
