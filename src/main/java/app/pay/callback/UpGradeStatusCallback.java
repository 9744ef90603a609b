package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetUpGradeStatus;
import com.lzy.okgo.model.Response;

/**
 * 用户升级状态返回结果
 */
public class UpGradeStatusCallback extends ResponseCallback {

    public final PayApiClient presenter;

    public UpGradeStatusCallback(PayApiClient presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    /**
     * The superclass handler runs before parsing. Code 0 goes to clientView.onSuccess, and any other
     * code goes to onError with the server message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetUpGradeStatus getUpGradeStatus = presenter.clientGson.fromJson(body, GetUpGradeStatus.class);
        int code = getUpGradeStatus.getCode();
        if (code == 0) {
            presenter.clientView.onSuccess(getUpGradeStatus);
        } else {
            presenter.clientView.onError(code, getUpGradeStatus.getMsg());
        }
    }

}
