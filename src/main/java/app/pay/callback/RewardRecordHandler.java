/*
 * Parses the reward-record response with the PayApiClient's clientGson and reports it to that
 * client's clientView.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.GetUserRewardRecord;

public class RewardRecordHandler extends ResponseCallback {
    public final PayApiClient presenter;

    public RewardRecordHandler(PayApiClient presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);

        GetUserRewardRecord bean = presenter.clientGson.fromJson(response.body(), GetUserRewardRecord.class);

        // Code 0 hands the whole GetUserRewardRecord to the view. Other codes pass only the code
        // and the message.
        if(bean.getCode()==0) {

            presenter.clientView.onSuccess(bean);
        } else {

            presenter.clientView.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
