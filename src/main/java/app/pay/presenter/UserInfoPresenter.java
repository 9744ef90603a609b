/*
 * Presents account data for a screen that must be both a ConfigResultCallback and a Context, or
 * the constructor's casts throw. Replies arrive in onSuccess and are split by type: password edits
 * are passed on, config is applied, and user info is cached in preferences and the user helper
 * before a follow-up money request. Requests and follow-ups go through the callback package's
 * UserInfoPresenter held as repository.
 */
package app.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.javabean.EditLoginPwd;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.GetUserInfo;
import com.lorsatix.pay.view.javabean.SetUserMobileAndLoginPwd;

import app.common.util.helper.CommonHelper;
import app.api.ApiUrls;
import app.presenter.contract.MarkerKeys;
import app.pay.callback.SetMobilePwdCallback;
import app.pay.callback.UserMoneyCallback;
import app.pay.net.contract.PayMarker;
import app.pay.core.util.AppUtils;
import app.util3.PrefsHelper;
import app.pay.password.ConfigResultCallback;
import app.pay.password.PayCallback;

public class UserInfoPresenter extends BasePresenter implements PayMarker {
    public ConfigResultCallback view;
    public MarkerKeys repository;
    public PrefsHelper preferences;

    public UserInfoPresenter(PayCallback baseView) {
        super(baseView);
        this.view = (ConfigResultCallback) baseView;
        Context context = (Context) baseView;
        this.repository = new app.pay.callback.UserInfoPresenter(this);
        // The same object also fills the inherited model field, so the base class and this class
        // talk to one repository.
        model = (app.pay.callback.UserInfoPresenter) repository;
        preferences = PrefsHelper.getInstance();
    }

    /**
     * Does nothing while repository is null. The result comes back through SetMobilePwdCallback,
     * which carries sourceTag, and repository must be the callback package's UserInfoPresenter.
     */
    public void submitMobileCode(String loginPwd, String mobileNumber, String mobileNumberCode, int sourceTag, String cityCode) {
        if (repository != null) {
            app.pay.callback.UserInfoPresenter model = (app.pay.callback.UserInfoPresenter) repository;
            // Body keys are sent exactly as written here, with mixed case (loginPwd, MobileNumber,
            // MobileNumberCode, cityCode).
            JSONObject object = CommonHelper.jsonOf("loginPwd", loginPwd, "MobileNumber", mobileNumber);
            object.put("MobileNumberCode", mobileNumberCode);
            object.put("cityCode", cityCode);
            AppUtils.postAsync(ApiUrls.SET_MOBILE_PWD, object, new SetMobilePwdCallback(model, model.listener, sourceTag));
        }
    }

    @Override
    public void onSuccess(Object dataRsp) {
        // GetUserInfo must carry non-null data, or the getters below throw NullPointerException
        // before anything is cached.
        if (dataRsp instanceof EditLoginPwd) {
            view.onSuccess(dataRsp);
        } else if (dataRsp instanceof SetUserMobileAndLoginPwd) {
            //设置密码
            view.onSuccess(dataRsp);
        } else if (dataRsp instanceof GetConfig) {
            //获取配置
            view.applyConfig((GetConfig) dataRsp);
        } else if (dataRsp instanceof GetUserInfo) {
            GetUserInfo getUserInfo = (GetUserInfo) dataRsp;
            GetUserInfo.DataBean data = getUserInfo.getData();

            String userName = data.getName();
            String userMobile = data.getMobile();
            String userHead = data.getLogoUrl();
            int isSetLoginPwd = data.getPayPwdStatus();
            int idCardStatus = data.getIdcardStatus();
            int bankCardState = data.getBankcardStatus();
            String submitImageUrl = data.getUploadUrl();
            String regsource = data.getRegSource();
            String idCardNum = data.getIdcardNum();
            int userType = data.getUserType();
            boolean isWechatLogin = data.isIsWeChatLogin();
            int bankCreditCardStatus = data.getBankCreditCardStatus();
            int tag_bind_type = data.getTagBindType();
            int activePay = data.getActivePay();
            PrefsHelper prefsHelper = preferences;
            // This one value goes through the helper's editor and is committed at once, unlike the
            // put calls that follow.
            prefsHelper.editor.putInt("tag_bind_type", tag_bind_type);
            prefsHelper.editor.commit();
            preferences.put("uploadurl", submitImageUrl);
            // Stored as a boolean that is true only when the server's debug flag equals 1.
            preferences.put("isDebug", data.getDebug() == 1);
            preferences.put("submitImageStatus", data.getSubmitStatus());
            preferences.put("bankCreditCardStatus", bankCreditCardStatus);
            preferences.put("activePay", activePay);
            preferences.put("wechat_login", isWechatLogin);
            String userName2 = data.getUserName();
            // The display name goes under dataname and the account name under a key with a
            // trailing space, so readers must use that exact key string.
            preferences.put("dataname", userName);
            preferences.put("userName ", userName2);
            preferences.put("userLevelName", data.getUserlevelName());
            preferences.put("idCardNum", idCardNum);
            //缓存用户信息
            preferences.put("mobile", userMobile);
            // A logo URL that already has a token is kept as it is; otherwise the stored Token is
            // appended, so "…?id=7" with token "abc" becomes "…?id=7&token=abc". An empty URL
            // leaves the earlier logurl in place.
            if (!TextUtils.isEmpty(userHead)) {
                if (userHead.contains("&token=")) {
                    preferences.put("logurl", userHead);
                } else
                    preferences.put("logurl", userHead + "&token=" + preferences.getString("Token", ""));//拼接
            }
            preferences.put("payPwdStatus", isSetLoginPwd);
            preferences.put("idCardStatus", idCardStatus);
            preferences.put("bankCardStatus", bankCardState);
            preferences.put("regsource", regsource);
            preferences.put("usertype", userType);
            preferences.put("isLoginSuccess", true);
            preferences.put("mBannerFailedListInt", 1);
            preferences.put("autoQuickPayCardOrder", data.isAutoQuickPayCardOrder());
            preferences.put("auditStatus", data.getAuditStatus());
            preferences.put("auditContent", data.getAuditContent());
            // Reads back mobile and logurl, so it has to follow the puts above that write them.
            helper.saveUserInfo(data, preferences.getString("mobile", ""), preferences.getString("loginPWD", ""), preferences.getString("openid", ""), preferences.getInt("login_type", 0), preferences.getString("access_token", ""),
                    preferences.getString("logurl", ""), preferences.getString("unionid", ""), preferences.getString("nickname", ""));
            // Both invite lists are written once InviteData exists and either list is non-empty,
            // even if the other one is null or empty.
            if (data.getInviteData() != null && ((data.getInviteData().getUserAppBGIMG() != null && data.getInviteData().getUserAppBGIMG().size() != 0) || (data.getInviteData().getUserMsg() != null && data.getInviteData().getUserMsg().size() != 0))) {
                preferences.put("agentAppQrcodeBgImgList", data.getInviteData().getUserAppBGIMG());
                preferences.put("agentAppQrcodeTextList", data.getInviteData().getUserMsg());
            }
            // Once caching is done, the balance is requested, and its result comes back through
            // UserMoneyCallback to the repository's listener.
            app.pay.callback.UserInfoPresenter impl = (app.pay.callback.UserInfoPresenter) this.repository;
            AppUtils.fetchAsync(ApiUrls.USER_MONEY, new UserMoneyCallback(impl, impl.listener));
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        view.showNotice(errorCode, errorMsg);
    }

}
