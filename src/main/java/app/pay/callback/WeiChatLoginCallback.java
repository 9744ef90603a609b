/*
 * Handles a WeChat login response. On success it saves the WeChat identity values captured at
 * request time and notifies the GsonPresenter's presenter, cast to UserPresenter. Failures go to
 * that presenter's view, and server code 1 is remapped to 4561.
 */
package app.pay.callback;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.pay.presenter.UserPresenter;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.WeiChatLogin;

public class WeiChatLoginCallback extends ResponseCallback {

    public final GsonPresenter api;
    public final String accessToken;
    public final String openId;
    public final String unionId;
    public final String nickname;

    /**
     * The four WeChat values are kept here so that they are written to prefs only after the server
     * accepts the login.
     */
    public WeiChatLoginCallback(GsonPresenter api, app.pay.net.contract.ResponseCallback view, String accessToken,
                                String openId, String unionId, String nickname) {
        super(view);
        this.api = api;
        this.accessToken = accessToken;
        this.openId = openId;
        this.unionId = unionId;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        WeiChatLogin weiChatLogin = api.userGson.fromJson(body, WeiChatLogin.class);
        int loginCode = weiChatLogin.getCode();
        String loginMsg = weiChatLogin.getMsg();
        // On code 0 the access token, openid, unionid and nickname are stored before onSuccess, so
        // the presenter can read them from prefs.
        if (loginCode == 0) {
            api.userPrefs.put("access_token", accessToken);
            api.userPrefs.put("openid", openId);
            api.userPrefs.put("unionid", unionId);
            api.userPrefs.put("nickname", nickname);
            ((UserPresenter) api.userView).onSuccess(weiChatLogin);
        } else if (loginCode == 1) {
            ((UserPresenter) api.userView).view.onFailure(4561, loginMsg);
        } else {
            ((UserPresenter) api.userView).view.onFailure(loginCode, loginMsg);
        }

    }
}
