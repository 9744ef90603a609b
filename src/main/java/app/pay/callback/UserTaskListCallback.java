/*
 * Parses the user task list reply into GetUserTaskList with the PayApiClient's clientGson, after
 * the base ResponseCallback handler has run, and sends the outcome to the client's clientView.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetUserTaskList;
import com.lzy.okgo.model.Response;

/**
 * 用户任务列表返回结果
 */
public class UserTaskListCallback extends ResponseCallback {

    public final PayApiClient presenter;

    public UserTaskListCallback(PayApiClient presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    /**
     * Code 0 delivers the task list. Any other code goes to clientView.onError with the server message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        // Gson throws here on a body that is not valid JSON for GetUserTaskList, so neither
        // clientView method is reached then.
        GetUserTaskList getUserTaskList = presenter.clientGson.fromJson(body, GetUserTaskList.class);
        int code = getUserTaskList.getCode();
        if (code == 0) {
            presenter.clientView.onSuccess(getUserTaskList);
        } else {
            presenter.clientView.onError(code, getUserTaskList.getMsg());
        }
    }

}
