/*
 * Starts WeChat authorization from the account screen and, on success, logs in with the returned
 * credentials. WeChat must be installed; otherwise a tip is shown. Through the UMShareAPI
 * callback, the returned fields are copied onto the activity and a login flag is saved in the app
 * preferences. The user presenter's wechatLogin then receives the token, openid, unionid and name.
 */
package app.view.listener;

import android.os.Build;

import app.net.callback.ActionListener;
import app.pay.net.contract.PayCallbackH;
import app.pay.presenter.UserPresenter;
import androidx.core.app.ActivityCompat;
import app.util2.LogMessages;
import app.util3.Logger;
import app.util3.PrefsHelper;

import com.lorsatix.pay.view.activity.AcountManageActivity;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WechatLoginListener implements ActionListener {
    public final AcountManageActivity activity;

    public WechatLoginListener(AcountManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.weChatInstalled) {
            // On API 23 and above, this branch only issues a permission request with code 123. The
            // authorization call runs only on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(activity, new String[]{}, 123);
            } else {
                // getPlatformInfo asks the share library for WeChat user info; the result arrives
                // later in one of the four callbacks below.
                UMShareAPI.get(activity.appContext).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // The start callback only logs, and the flow waits for completion.
                        Logger.log(activity.logTag, "");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        Logger.log(activity.logTag, "");
                        // Each value is read from the result map by key; a missing key gives null,
                        // which is then stored or logged as it is.
                        String uid = map.get("uid");
                        activity.openId = map.get("openid");
                        activity.unionId = map.get("unionid");
                        activity.accessToken = map.get("access_token");
                        String expiresIn = map.get("expires_in");
                        activity.nickName = map.get("name");
                        String gender = map.get("gender");
                        activity.iconUrl = map.get("iconurl");
                        Logger.log(activity.logTag, LogMessages.newBuilderWith("onStart授权完成: openid = ").append(activity.openId).toString());
                        Logger.log(activity.logTag, LogMessages.newBuilderWith("onStart授权完成: unionid").append(activity.unionId).toString());
                        // Only the label is logged here, not the access token value.
                        Logger.log(activity.logTag, LogMessages.newBuilderWith("onStart授权完成: access_token").toString());
                        Logger.log(activity.logTag, "onStart授权完成: refresh_token");
                        Logger.log(activity.logTag, "onStart授权完成: expires_in" + expiresIn);
                        Logger.log(activity.logTag, "" + uid);
                        Logger.log(activity.logTag, LogMessages.newBuilderWith("").append(activity.nickName).toString());
                        Logger.log(activity.logTag, "" + gender);
                        Logger.log(activity.logTag, LogMessages.newBuilderWith("onStart授权完成: iconurl").append(activity.iconUrl).toString());
                        PrefsHelper prefs = BaseActivity.appPrefs;
                        // commit writes the wechat_lgoin_type flag synchronously, before the login
                        // request is sent.
                        prefs.editor.putInt("wechat_lgoin_type", 1);
                        prefs.editor.commit();
                        // The presenter is cast to UserPresenter and given the values this
                        // callback just stored on the activity.
                        PayCallbackH presenter = activity.wechatPresenter;
                        String accessToken = activity.accessToken;
                        String openId = activity.openId;
                        String unionId = activity.unionId;
                        String nickName = activity.nickName;
                        ((UserPresenter) presenter).wechatLogin(accessToken, openId, unionId, nickName);
                    }

                    // Errors only log; no tip is shown and no login is attempted.
                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        Logger.log(activity.logTag, "");
                    }

                    // A cancelled authorization also only logs and leaves the screen unchanged.
                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        Logger.log(activity.logTag, "");
                    }
                });
            }
        } else {
            // Shown only when weChatInstalled is false; no authorization is started.
            activity.showTip("您未安装微信，请使用其他登录方式");
        }
    }
}
