/*
 * Turns the upgrade-info reply into a GetUpGradeInfo with the PayApiClient's clientGson and passes
 * it to clientView. The order, status and task-list callbacks read these same two client fields.
 */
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
     * clientView.onError with the server message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        // If the body is not valid JSON for GetUpGradeInfo, Gson throws here before either
        // clientView method is called.
        GetUpGradeInfo getUpGradeInfo = presenter.clientGson.fromJson(body, GetUpGradeInfo.class);
        int code = getUpGradeInfo.getCode();
        if (code == 0) {
            presenter.clientView.onSuccess(getUpGradeInfo);
        } else {
            presenter.clientView.onError(code, getUpGradeInfo.getMsg());
        }
    }

}
