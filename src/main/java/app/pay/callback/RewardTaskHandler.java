/*
 * Parses the reward-task response with the PayApiClient's clientGson and reports success or
 * failure to that client's clientView.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.GetUserRewardTask;

public class RewardTaskHandler extends ResponseCallback {
    public final PayApiClient presenter;

    public RewardTaskHandler(PayApiClient presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);

        GetUserRewardTask bean = presenter.clientGson.fromJson(response.body(), GetUserRewardTask.class);

        // Zero is the only success value. Any other code is forwarded unchanged, with the server
        // message.
        if(bean.getCode()==0) {

            presenter.clientView.onSuccess(bean);
        } else {

            presenter.clientView.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
