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

        GetUserRewardTask bean = presenter.gson6.fromJson(response.body(), GetUserRewardTask.class);

        if(bean.getCode()==0) {

            presenter.view7.onSuccess(bean);
        } else {

            presenter.view7.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
