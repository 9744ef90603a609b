package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetUpGradeInfo;
import com.lzy.okgo.model.Response;

/**
 * 获取升级信息返回结果
 */
public class UpGradeInfoCallback extends ResponseCallback {

    public final PayApiClient presenter;

    public UpGradeInfoCallback(PayApiClient presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    /**
     * The superclass handler runs first. Code 0 is success, and any other code reaches
     * view7.onError with the server message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetUpGradeInfo getUpGradeInfo = presenter.gson6.fromJson(body, GetUpGradeInfo.class);
        int code = getUpGradeInfo.getCode();
        if (code == 0) {
            presenter.view7.onSuccess(getUpGradeInfo);
        } else {
            presenter.view7.onError(code, getUpGradeInfo.getMsg());
        }
    }

}
