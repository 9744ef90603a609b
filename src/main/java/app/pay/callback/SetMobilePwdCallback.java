/*
 * Handles the reply to setting the mobile number or login password. The loginType fixed at
 * construction chooses what happens on success. Both success branches store 2 under "weichat_type"
 * in the shared userInfoPrefs. Type 0 then calls presenter.refresh(), so the view receives fresh
 * user info rather than this reply. Type 1 hands this reply straight to userInfoView.onSuccess.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.SetUserMobileAndLoginPwd;
import com.lzy.okgo.model.Response;

/**
 * 设置手机号与登录密码返回结果
 */
public class SetMobilePwdCallback extends ResponseCallback {

    public final UserInfoPresenter presenter;
    /**
     * 0：设置登录密码
     * 1：修改手机号
     */
    public final int loginType;

    public SetMobilePwdCallback(UserInfoPresenter presenter, BaseView baseView, int loginType) {
        super(baseView);
        this.presenter = presenter;
        this.loginType = loginType;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        SetUserMobileAndLoginPwd setUserMobileAndLoginPwd = presenter.userInfoGson.fromJson(body, SetUserMobileAndLoginPwd.class);
        int code = setUserMobileAndLoginPwd.getCode();
        String msg = setUserMobileAndLoginPwd.getMsg();
        // A loginType other than 0 or 1 matches neither branch, so a successful reply then changes
        // no prefs and notifies no one.
        if (code == 0) {
            if (loginType == 0) {//设置登录密码case
                // 更新微信绑定类型
                presenter.userInfoPrefs.putInt("weichat_type", 2);
                // 调用查看用户信息接口
                presenter.refresh();
            } else if (loginType == 1) {//修改手机号case
                // 更新微信绑定类型
                presenter.userInfoPrefs.putInt("weichat_type", 2);
                // 视图层处理
                presenter.userInfoView.onSuccess(setUserMobileAndLoginPwd);
            }
        } else {
            // Failure for either loginType passes the server code and message to userInfoView.view.
            presenter.userInfoView.view.onError(code, msg);
        }
    }
}
