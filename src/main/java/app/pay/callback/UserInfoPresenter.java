/*
 * Holds the user-info state that the callbacks here read, and fetches user info again on request.
 * refresh sends an asynchronous GET_USER_INFO request through AppUtils.fetchAsync and parses the
 * reply with userInfoGson. A code of 0 passes the resulting GetUserInfo to userInfoView.onSuccess.
 * SetMobilePwdCallback calls refresh after a login password is set.
 */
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
 * Shares one Gson and one PrefsHelper with the callbacks in this package, which read
 * userInfoGson, userInfoPrefs and userInfoView directly.
 */
public class UserInfoPresenter extends SystemApi implements MarkerKeys {

    public PrefsHelper userInfoPrefs = PrefsHelper.getInstance();
    public final Gson userInfoGson = new Gson();
    public app.pay.presenter.UserInfoPresenter userInfoView;

    /**
     * The same object passed to SystemApi is kept as userInfoView, so refresh and the callbacks
     * report to the view the superclass was built with.
     */
    public UserInfoPresenter(app.pay.presenter.UserInfoPresenter callback) {
        super(callback);
        this.userInfoView = callback;
    }

    // 刷新--查看用户信息接口
    @Override
    public void refresh() {
        AppUtils.fetchAsync(ApiUrls.GET_USER_INFO, new ResponseCallback(userInfoView) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                String body = response.body();
                GetUserInfo getUserInfo = userInfoGson.fromJson(body, GetUserInfo.class);
                int code = getUserInfo.getCode();
                String msg = getUserInfo.getMsg();
                if (code == 0) {
                    userInfoView.onSuccess(getUserInfo);
                } else {
                    // Errors go to userInfoView.view, the same path SetMobilePwdCallback uses.
                    userInfoView.view.onError(code, msg);
                }
            }
        });
    }

}
