/*
 * Completes a WeChat binding: the constructor captures the account's token and identifiers, and
 * only when the server replies with code 0 are they written to the owner's prefs before the user
 * presenter is told. A failed bind leaves prefs untouched and shows a notice instead.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.presenter.UserPresenter;
import com.lorsatix.pay.view.javabean.WeChatBinDing;
import com.lzy.okgo.model.Response;

public class WeChatBindCallback extends ResponseCallback {

    public final GsonPresenter owner;
    public final String accessToken;
    public final String openId;
    public final String unionId;
    public final String nickname;

    public WeChatBindCallback(GsonPresenter owner, app.pay.net.contract.ResponseCallback callback, String accessToken, String openId, String unionId, String nickname) {
        super(callback);
        this.owner = owner;
        this.accessToken = accessToken;
        this.openId = openId;
        this.unionId = unionId;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String value = response.body();
        WeChatBinDing weChatBinDing = owner.gson.fromJson(value, WeChatBinDing.class);
        int code = weChatBinDing.getCode();
        String msg = weChatBinDing.getMsg();
        if (code == 0) {
            // These four keys are the ones LoginPresenter later reads back from prefs when it
            // calls helper.saveUserInfo.
            owner.prefs.put("access_token", accessToken);
            owner.prefs.put("openid", openId);
            owner.prefs.put("unionid", unionId);
            owner.prefs.put("nickname", nickname);
            ((UserPresenter) owner.view).onSuccess(weChatBinDing);
        } else {
            ((UserPresenter) owner.view).view.showNotice(code, msg);
        }
    }
}
