/*
 * Runs the login and user-session flow. It sends login, WeChat, user-status, token and logout
 * requests through HttpHelper, and receives each parsed reply in onSuccess, which branches on the
 * reply's class. Replies chain into further calls: a PCLogin reply triggers refresh on the model,
 * a GetUserMoney reply asks for the config, and GetUserInfo is copied field by field into
 * preferences, MMKV and the helper's user cache before the config is requested. A GetUserStatus
 * reply starts the token fetch, using the needCacheToken flag that requestUserStatus stored
 * earlier to pick which saved token to send. Failures, and replies that match no branch, go
 * straight to the ConfigPayCallback.
 */
package app.pay.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.activity.RegisterActivity;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.GetMyDeviceList;
import com.lorsatix.pay.view.javabean.GetUserInfo;
import com.lorsatix.pay.view.javabean.GetUserMoney;
import com.lorsatix.pay.view.javabean.GetUserStatus;
import com.lorsatix.pay.view.javabean.PCGetImageCode;
import com.lorsatix.pay.view.javabean.PCLogin;
import com.tencent.mmkv.MMKV;

import app.api.ApiUrls;
import app.pay.callback.LogoutCallback;
import app.pay.callback.UserSessionPresenter;
import app.pay.callback.GsonPresenter;
import app.pay.callback.PCLoginCallback;
import app.pay.callback.SystemApi;
import app.pay.callback.TokenCallback;
import app.pay.callback.UserStatusCallback;
import app.pay.callback.WeChatBindCallback;
import app.pay.callback.WeiChatLoginCallback;
import app.pay.net.contract.PayCallbackH;
import app.pay.password.ConfigPayCallback;
import app.presenter.contract.TabView;
import app.util3.HttpHelper;
import app.util3.Logger;
import app.util3.PrefsHelper;
import app.util3.TokenFetchTask;

/**
 * Implements PayCallbackH, so the request callbacks report back through onSuccess and onFailure
 * here.
 */
public class UserPresenter extends BasePresenter implements PayCallbackH {

    /**
     * Receives every outcome: image-code prompts, the config, failures, and any reply that
     * onSuccess does not branch on.
     */
    public ConfigPayCallback callback;
    /**
     * Built as a GsonPresenter. Requests cast it to GsonPresenter while onSuccess casts it to
     * SystemApi, so the object must be both or those branches throw ClassCastException.
     */
    public TabView model;
    public Context context;
    public Intent intent;
    public PrefsHelper prefs;
    /** The flag of the last user-status request: the token that follows it is the cached one. */
    public boolean needCacheToken;

    public UserPresenter(ConfigPayCallback callback) {
        super(callback);
        this.callback = callback;

        model = new GsonPresenter(this);

        // The callback must also be a Context or this cast throws ClassCastException. openRegister
        // and the preference reads depend on this context.
        context = (Context) callback;

        // One Intent is reused across calls. openRegister sets the same two extras each time, so
        // values from an earlier call are overwritten.
        intent = new Intent();
        prefs = PrefsHelper.getInstance();
    }

    public void requestUserStatus(boolean needFlag) {
        // Stored before sending so that the later GetUserStatus branch of onSuccess hands the same
        // flag to loadToken. A second call made before the first reply arrives overwrites it.
        needCacheToken = needFlag;
        if (model != null) {
            GsonPresenter presenter = (GsonPresenter) model;
            HttpHelper.sendRequest(ApiUrls.USER_STATUS, new UserStatusCallback(presenter, presenter.listener, needFlag));
        }
    }

    /** The account screen's: the WeChat is bound to the logged-in user (its reply, WeChatBinDing, is what that screen reads). */
    public void wechatLogin(String str, String str2, String str3, String str4) {
        // Posts the four WeChat values to BIND_WECHAT and also gives them to WeChatBindCallback,
        // so they are available when the reply comes back.
        if (model != null) {
            GsonPresenter presenter = (GsonPresenter) model;
            JSONObject object = new JSONObject();
            object.put("access_token", str);
            object.put("openid", str2);
            object.put("unionid", str3);
            object.put("nickname", str4);
            HttpHelper.sendJson(ApiUrls.BIND_WECHAT, object, new WeChatBindCallback(presenter, presenter.listener, str, str2, str3, str4));
        }
    }

    public void openRegister(String str, String str2) {
        // Passes the city name under "city" and its code under "citycode", then starts
        // RegisterActivity with them.
        intent.putExtra("city", str);
        intent.putExtra("citycode", str2);
        intent.setClass(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onSuccess(Object obj) {
        // Dispatch goes by runtime class from the top down. Anything that matches no branch falls
        // through to callback.onSuccess at the end.
        if (obj instanceof PCGetImageCode) {
            PCGetImageCode bean = (PCGetImageCode) obj;
            // The base64 image code is shown through showPrompt rather than onSuccess.
            String imgBase64 = bean.getData().getImgBase64();
            callback.showPrompt(imgBase64);
        } else if (obj instanceof GetConfig) {
            GetConfig configBean = (GetConfig) obj;
            callback.onSuccess(configBean);
        } else if (obj instanceof GetMyDeviceList) {
            // A device-list reply is not passed on itself. Instead the GetConfig stored under
            // "config" is read back and applied, so this depends on a config having been saved
            // there earlier.
            GetConfig config = (GetConfig) prefs.readObject(context, "config");
            callback.applyConfig(config);
        } else if (obj instanceof PCLogin) {
            ((SystemApi) model).refresh();
        } else if (obj instanceof GetUserMoney) {
            ((SystemApi) model).getConfig();
        } else if (obj instanceof GetUserInfo) {
            GetUserInfo bean = (GetUserInfo) obj;
            GetUserInfo.DataBean mData = bean.getData();

            //实名信息：真实名字
            String dataname = mData.getName();
            //(int)优惠券的数量
            int couponcount = mData.getCouponCount();
            // The coupon count is saved at once, while most other fields are written further down.
            prefs.putInt("couponCount", couponcount);

            String mobile = mData.getMobile();

            //图像
            String logUrl = mData.getLogoUrl();

            //支付密码设置的状态
            int status = mData.getPayPwdStatus();
            //实名认证的状态
            int idstatus = mData.getIdcardStatus();
            //绑定银行卡的状态
            int cardstatus = mData.getBankcardStatus();
            //注册来源
            String regSource = mData.getRegSource();

            String userCardId = mData.getIdcardNum();
            //唯一的标识符
            String uid = mData.getUid();
            //进入支付密码的状态值
            int inPayPwd = mData.getInPayPwd();

            int tag_bind_type = mData.getTagBindType();
            // Written through the editor with its own commit, unlike the putInt helpers around it.
            prefs.editor.putInt("tag_bind_type", tag_bind_type);
            prefs.editor.commit();

            // The uid goes into an MMKV instance opened with a fixed id and mode 2. It is also
            // stored in prefs under both "uid" and "user_id".
            MMKV kv = MMKV.mmkvWithID("InterProcessKV", 2);
            kv.encode("uid", uid);
            prefs.putString("uid", uid);
            prefs.putString("user_id", uid);
            Logger.log("MyPushMessageReceiver", "111uid===" + uid);

            prefs.getString("device_token", "");

            //用户类型
            int usertype = mData.getUserType();


            //开通银行卡信用卡的状态
            int BankCardStatus = mData.getBankCreditCardStatus();
            prefs.putInt("bankCreditCardStatus", BankCardStatus);

            // 自动快捷入账
            int ActivePay = mData.getActivePay();
            prefs.putInt("activePay", ActivePay);

            //是否微信登录
            boolean wechat_login = mData.isIsWeChatLogin();
            prefs.putBoolean("wechat_login", wechat_login);


            String uploadWay = mData.getUploadUrl();
            prefs.putString("uploadurl", uploadWay);
            int isDebug = mData.getDebug();
            // The debug value arrives as an int, and only 1 counts as true. For example, 0 or 2
            // both store false.
            prefs.putBoolean("isDebug", isDebug == 1);
            prefs.putInt("submitImageStatus", mData.getSubmitStatus());

            boolean isAdmin = mData.isIsAdmin();
            prefs.putBoolean("isAdmin", isAdmin);

            //用户等级名称
            String userlevelName = mData.getUserlevelName();
            prefs.putString("userlevelName", userlevelName);

            //实体账户信息
            mData.getZsData();
            // The ZsData's user name and pwd are stored under "shitiname" and "shitipwd".
            prefs.putString("shitiname", mData.getZsData().getUserName());
            prefs.putString("shitipwd", mData.getZsData().getPwd());

            String userName = mData.getUserName();
            // This key ends with a space, so any reader must use "userName " exactly, space
            // included.
            prefs.putString("userName ", userName);

            prefs.putString("dataname", dataname);
            prefs.putString("userLevelName", mData.getUserlevelName());
            prefs.putString("idCardNum", userCardId);
            prefs.putString("mobile", mobile);

            // Example: "a?b=1" with a stored Token "t9" becomes "a?b=1&token=t9". A URL already
            // containing "&token=" is stored unchanged. An empty or null URL stores nothing, which
            // leaves any earlier "logurl" in place.
            if (!TextUtils.isEmpty(logUrl)) {
                if (logUrl.contains("&token=")) {
                    prefs.putString("logurl", logUrl);
                } else {
                    String Token = prefs.getString("Token", "");
                    logUrl = logUrl + "&token=" + Token;
                    prefs.putString("logurl", logUrl);
                }
            }

            // The two lists are saved only when at least one is non-empty. In that case both are
            // written, so an empty or null one is stored alongside the other.
            if (mData.getInviteData() != null) {
                if ((mData.getInviteData().getUserAppBGIMG() != null && mData.getInviteData().getUserAppBGIMG().size() != 0) || (mData.getInviteData().getUserMsg() != null && mData.getInviteData().getUserMsg().size() != 0)) {
                    prefs.putList("agentAppQrcodeBgImgList", mData.getInviteData().getUserAppBGIMG());
                    prefs.putList("agentAppQrcodeTextList", mData.getInviteData().getUserMsg());
                }
            }

            prefs.putInt("payPwdStatus", status);
            // Like tag_bind_type, this value goes through the editor and is committed at once.
            prefs.editor.putInt("in_Pay_Pwd", inPayPwd);
            prefs.editor.commit();
            prefs.putInt("idCardStatus", idstatus);
            prefs.putInt("bankCardStatus", cardstatus);

            prefs.putString("regsource", regSource);
            //登录成功 用户类型
            prefs.putInt("usertype", usertype);
            // These flags mark the session as logged in for any code that reads them later.
            prefs.putBoolean("isLoginSuccess", true);
            prefs.putInt("mBannerSuccenssListInt", 1);
            prefs.putBoolean("autoQuickPayCardOrder", mData.isAutoQuickPayCardOrder());
            prefs.putInt("auditStatus", mData.getAuditStatus());
            prefs.putString("auditContent", mData.getAuditContent());

            //更新用户数据缓存
            helper.saveUserInfo(mData, prefs.getString("mobile", ""), prefs.getString("loginPWD", ""), prefs.getString("openid", ""), prefs.getInt("login_type", 0), prefs.getString("access_token", ""), prefs.getString("logurl", ""), prefs.getString("unionid", ""), prefs.getString("nickname", ""));

            ((SystemApi) model).getConfig();
        } else if (obj instanceof GetUserStatus) {
            // The status is in: the session token comes next (TokenCallback hands it to the view).
            loadToken(needCacheToken);
        } else {
            // Any other reply type reaches the view unchanged.
            callback.onSuccess(obj);
        }
    }

    /**
     * When rem is true, the token stored under "isNeedCacheToken" authorizes the request;
     * otherwise the one under "Token" does. The password, mobile, rem and the cached token all go
     * to PCLoginCallback as well.
     */
    public void passwordLogin(String str, String str2, String str3, boolean rem) {
        if (model != null) {
            GsonPresenter presenter = (GsonPresenter) model;
            JSONObject object = new JSONObject();
            object.put("MobileNumber", str);
            object.put("LoginPwd", str2);
            object.put("Code", str3);
            String cachedToken = presenter.prefs.getString("isNeedCacheToken", "");
            String token = presenter.prefs.getString("Token", "");
            HttpHelper.sendJsonWithToken(ApiUrls.PASSWORD_LOGIN, rem ? cachedToken : token, object, new PCLoginCallback(presenter, presenter.listener, str2, str, rem, cachedToken));
        }
    }

    public void loadToken(boolean z) {
        if (model != null) {
            GsonPresenter presenter = (GsonPresenter) model;
            String cachedToken = presenter.prefs.getString("isNeedCacheToken", "");
            String token = presenter.prefs.getString("Token", "");
            String url = ApiUrls.TOKEN;
            // z 为 true 时使用缓存的 Token
            String usedToken = !z ? token : cachedToken;
            TokenCallback tokenCallback = new TokenCallback(presenter, presenter.listener, z);
            // The fetch runs on a new Thread rather than through HttpHelper, so each call starts
            // one more thread.
            new Thread(new TokenFetchTask(url, usedToken, tokenCallback)).start();
        }
    }

    /** The login screens': log in with the WeChat (WeiChatLogin: type 1 binds a mobile first, type 2 is logged in). */
    public void bindWechat(String str, String str2, String str3, String str4) {
        // Posts the four WeChat values to WECHAT_LOGIN and also gives them to
        // WeiChatLoginCallback.
        if (model != null) {
            GsonPresenter presenter = (GsonPresenter) model;
            JSONObject object = new JSONObject();
            object.put("access_token", str);
            object.put("openid", str2);
            object.put("unionid", str3);
            object.put("nickname", str4);
            HttpHelper.sendJson(ApiUrls.WECHAT_LOGIN, object, new WeiChatLoginCallback(presenter, presenter.listener, str, str2, str3, str4));
        }
    }

    @Override
    public void onFailure(int i, String str) {
        // Passes the code and message on to the view unchanged.
        this.callback.onFailure(i, str);
    }

    /**
     * After the settings came in: the merchant's devices (refresh), whose reply makes the view
     * apply the settings it cached.
     */
    public void loadAppConfig() {
        // Delegates to the inherited refresh().
        refresh();
    }

    /** The user logged in through WeChat: their user info, then the settings, as after a password login. */
    public void onWechatLoggedIn() {
        // Skipped when model is null. Otherwise it calls the same model refresh that a PCLogin
        // reply triggers in onSuccess.
        if (model != null) {
            ((SystemApi) model).refresh();
        }
    }

    /** The city code of a city name; the view gets the GetCityCode. */
    public void queryCityCode(String city) {
        // The inherited queryCityInfo does the work.
        queryCityInfo(city);
    }

    /** Logs out on the server; the view gets the LogoutAPP and the stored session is cleared. */
    public void logout() {
        // A new LogoutPresenter is made from the same callback on every call. Only its session
        // model and that model's view are used, to build the LogoutCallback for the LOGOUT
        // request, which has no body.
        LogoutPresenter session = new LogoutPresenter(callback);
        UserSessionPresenter sessionModel = (UserSessionPresenter) session.sessionModel;
        HttpHelper.sendRequest(ApiUrls.LOGOUT, new LogoutCallback(sessionModel, sessionModel.view));
    }
}
