/*
 * On a code-0 balance reply, stores the money value from GetUserMoney's data in the shared
 * userInfoPrefs under "money" and then calls presenter.getConfig(). Nothing is passed to the view
 * on success. Other codes go to userInfoView.view.onError with the server code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetUserMoney;
import com.lzy.okgo.model.Response;

/**
 * 钱包余额返回结果
 */
public class UserMoneyCallback extends ResponseCallback {

    public final UserInfoPresenter presenter;

    public UserMoneyCallback(UserInfoPresenter presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetUserMoney getUserMoney = presenter.userInfoGson.fromJson(body, GetUserMoney.class);
        int code = getUserMoney.getCode();
        String msg = getUserMoney.getMsg();
        if (code == 0) {
            int money = getUserMoney.getData().getMoney();
            // 保存钱包余额
            presenter.userInfoPrefs.putInt("money", money);
            // The balance is saved first, so it is already in the prefs when getConfig runs.
            presenter.getConfig();
        } else {
            presenter.userInfoView.view.onError(code, msg);
        }
    }
}
