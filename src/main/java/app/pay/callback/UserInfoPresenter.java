package app.pay.callback;

import app.api.ApiUrls;
import app.network.ResponseCallback;
import app.presenter.contract.MarkerKeys;
import app.util3.AppUtils;
import app.util3.PrefsHelper;
import com.google.gson.Gson;
import com.lorsatix.pay.view.javabean.GetUserInfo;
import com.lzy.okgo.model.Response;

/**
 * Shares one Gson and one PrefsHelper with the callbacks in this package, which read gson7, prefs7
 * and view8 directly.
 */
public class UserInfoPresenter extends SystemApi implements MarkerKeys {

    public PrefsHelper prefs7 = PrefsHelper.getInstance();
    public final Gson gson7 = new Gson();
    public app.pay.presenter.UserInfoPresenter view8;

    public UserInfoPresenter(app.pay.presenter.UserInfoPresenter callback) {
        super(callback);
        this.view8 = callback;
    }

    // 刷新--查看用户信息接口
    @Override
    public void refresh() {
        AppUtils.fetchAsync(ApiUrls.GET_USER_INFO, new ResponseCallback(view8) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                String body = response.body();
                GetUserInfo getUserInfo = gson7.fromJson(body, GetUserInfo.class);
                int code = getUserInfo.getCode();
                String msg = getUserInfo.getMsg();
                if (code == 0) {
                    view8.onSuccess(getUserInfo);
                } else {
                    // Errors go to view8.view, the same path SetMobilePwdCallback uses.
                    view8.view.onError(code, msg);
                }
            }
        });
    }

}
