/*
 * Drives login and registration: it posts verification-code and registered-user requests through
 * the PayPresenter repository and routes replies by type in onSuccess. A GetUserInfo reply is
 * unpacked into many preference entries, saved through helper and followed by a config request; a
 * RegUser reply triggers a refresh; the other types reach the view. Failures become view notices.
 */
package app.pay.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.GetMobileVerificationCode;
import com.lorsatix.pay.view.javabean.GetMyDeviceList;
import com.lorsatix.pay.view.javabean.GetUserInfo;
import com.lorsatix.pay.view.javabean.RegUser;

import app.pay.callback.MobileCodeHandler;
import app.pay.callback.MobileVerificationCodeCallback;
import app.pay.callback.NewOldUserHandler;
import app.pay.callback.PayPresenter;
import app.pay.callback.SystemApi;
import app.pay.net.contract.PayCallbackN;
import app.pay.password.PayCallback;
import app.presenter.contract.PopupView;
import app.util3.AppUtils;
import app.util3.Logger;
import app.util3.PrefsHelper;
import app.api.ApiUrls;

public class LoginPresenter extends BasePresenter implements PayCallbackN {

    public PrefsHelper prefs = PrefsHelper.getInstance();
    public PayCallback view;
    public PopupView repository;
    // The repository again, under the name the registration screen reads it by.
    public PayPresenter userModel;

    public LoginPresenter(PayCallback view) {//登录presenter的构造方法
        super(view);
        this.view = view;
        // repository and userModel hold the same PayPresenter, which is built around this
        // presenter.
        this.repository = userModel = new PayPresenter(this);
    }

    @Override
    public void onFailure(int code, String msg) {
        view.showNotice(code, msg);
    }

    /**
     * The argument order here is mobile, cityCode, welcomeCode, but requestVerificationCode takes
     * mobile, welcomeCode, cityCode; all are Strings, so a swapped call compiles. This one posts
     * to the registration code URL with MobileCodeHandler.
     */
    public void sendVerificationCode(String mobileNumber, String cityCode, String welcomeCode) {//请求注册验证码

        if (repository != null) {
            PayPresenter payPresenter = (PayPresenter) repository;
            JSONObject params = new JSONObject();
            params.put("MobileNumber", mobileNumber);
            params.put("cityCode", cityCode);
            params.put("welcomeCode", welcomeCode);
            AppUtils.post(ApiUrls.registerCodeUrl, params, new MobileCodeHandler(payPresenter, payPresenter.view));
        }

    }

    public void requestVerificationCode(String mobileNumber, String welcomeCode, String cityCode) {//请求验证码
        if (repository != null) {//调用网络库获取手机验证码
            PayPresenter payPresenter = (PayPresenter) repository;
            JSONObject params = new JSONObject();
            params.put("MobileNumber", mobileNumber);
            params.put("welcomeCode", welcomeCode);
            params.put("cityCode", cityCode);
            // MobileVerificationCodeCallback parses the reply and, on code 0, calls onSuccess on
            // payPresenter.view; any other code goes to a status one view deeper.
            AppUtils.post(ApiUrls.mobileVerificationCodeUrl, params, new MobileVerificationCodeCallback(payPresenter, payPresenter.view));

        }
    }

    /**
     * 查询手机号是否已注册；已注册时回复为 IsVerNewOrOldUser
     */
    public void requestIsUserExisted(String mobileNumber) {
        if (repository != null) {
            PayPresenter payPresenter = (PayPresenter) repository;
            JSONObject params = new JSONObject();
            params.put("MobileNumber", mobileNumber);
            AppUtils.post(ApiUrls.IS_NEW_OR_OLD_USER, params, new NewOldUserHandler(payPresenter, payPresenter.view));
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The branches route each result by its concrete type (the base class would hand every
        // one to the view as well, and a GetConfig would open the home screen twice).
        if (result instanceof GetMobileVerificationCode) {
            GetMobileVerificationCode mGetMobileVerificationCode = (GetMobileVerificationCode) result;
            String msg = mGetMobileVerificationCode.getMsg();
            // A null or empty message shows no title, but the bean still reaches the view.
            if (!TextUtils.isEmpty(msg)) {
                view.showTitle(msg);
            }
            view.onSuccess(mGetMobileVerificationCode);
        } else if (result instanceof GetUserInfo) {
            GetUserInfo.DataBean userInfo = ((GetUserInfo) result).getData();

            String name = userInfo.getName();
            String mobile = userInfo.getMobile();
            String logoUrl = userInfo.getLogoUrl();

            int payPwdStatus = userInfo.getPayPwdStatus();
            int idcardStatus = userInfo.getIdcardStatus();//身份证状态
            int bankcardStatus = userInfo.getBankcardStatus();//银行卡状态
            String regSource = userInfo.getRegSource();
            int userType = userInfo.getUserType();
            int tagBindType = userInfo.getTagBindType();//标签绑定设备的方式
            // Written through the editor and committed at once, so tag_bind_type is stored before
            // the remaining puts run.
            prefs.editor.putInt("tag_bind_type", tagBindType);
            prefs.editor.commit();

            boolean isWeChatLogin = userInfo.isIsWeChatLogin();

            String deviceToken = prefs.getString("device_token", "");
            // The same uid is stored under both uid and user_id.
            String ToKeU = userInfo.getUid();
            prefs.put("uid", ToKeU);
            prefs.put("user_id", ToKeU);
            Logger.info("MyPushMessageReceiver","222uid==="+ToKeU);
            int BankCreditCardStatus = userInfo.getBankCreditCardStatus();
            prefs.put("bankCreditCardStatus", BankCreditCardStatus);
            String uploadurl = userInfo.getUploadUrl();
            prefs.put("uploadurl", uploadurl);
            // Only debug == 1 stores true: 1 gives true, while 0 or 2 give false.
            prefs.put("isDebug", userInfo.getDebug() == 1);
            int submitImageStatus = userInfo.getSubmitStatus();
            prefs.put("submitImageStatus", submitImageStatus);
            int activePay = userInfo.getActivePay();
            prefs.put("activePay", activePay);
            prefs.put("wechat_login", isWeChatLogin);
            String userName = userInfo.getUserName();
            prefs.put("dataname", name);//用户名称
            prefs.put("userName ", userName);

            prefs.put("userLevelName", userInfo.getUserlevelName());//用户等级
            prefs.put("mobile", mobile);

            // A non-empty logo URL is stored carrying a token: one that already contains &token=
            // is kept, otherwise the saved Token is appended, e.g. logo.png?id=5 with Token T
            // becomes logo.png?id=5&token=T. An empty or null URL is stored unchanged.
            if (!TextUtils.isEmpty(logoUrl)) {
                if (logoUrl.contains("&token=")) {
                    prefs.put("logurl", logoUrl);
                } else {
                    String sb = logoUrl + "&token=" + prefs.getString("Token", "");
                    prefs.put("logurl", sb);
                }
            } else {
                prefs.put("logurl", logoUrl);
            }
            prefs.put("payPwdStatus", payPwdStatus);
            prefs.put("idCardStatus", idcardStatus);
            prefs.put("bankCardStatus", bankcardStatus);
            prefs.put("regsource", regSource);//用户注册来源
            prefs.put("usertype", userType);//用户类型
            prefs.put("isLoginSuccess", true);//保存登录状态
            // Reset to 1 on every GetUserInfo reply.
            prefs.put("mBannerFailedListInt", 1);
            prefs.put("autoQuickPayCardOrder", userInfo.isAutoQuickPayCardOrder());
            prefs.put("auditStatus", userInfo.getAuditStatus());//认证审核状态
            prefs.put("auditContent", userInfo.getAuditContent());//认证审核内容

            // Must run after the puts above because it reads mobile and logurl back from prefs.
            // loginPWD, login_type and the WeChat keys openid, access_token, unionid and nickname
            // come from earlier writes, such as WeChatBindCallback's on a successful bind; missing
            // keys fall back to empty strings and 0.
            helper.saveUserInfo(userInfo, prefs.getString("mobile", ""), prefs.getString("loginPWD", ""), prefs.getString("openid", ""), prefs.getInt("login_type", 0), prefs.getString("access_token", ""), prefs.getString("logurl", ""), prefs.getString("unionid", ""), prefs.getString("nickname", ""));
            // Both invite lists are saved only when inviteData exists and at least one of them is
            // non-empty; then both are written, so one may be stored as null or empty.
            if (userInfo.getInviteData() != null && (userInfo.getInviteData().getUserAppBGIMG() != null && userInfo.getInviteData().getUserAppBGIMG().size() != 0 || userInfo.getInviteData().getUserMsg() != null && userInfo.getInviteData().getUserMsg().size() != 0)) {
                prefs.put("agentAppQrcodeBgImgList", userInfo.getInviteData().getUserAppBGIMG());
                prefs.put("agentAppQrcodeTextList", userInfo.getInviteData().getUserMsg());
            }

            ((SystemApi)repository).getConfig();
        } else if (result instanceof GetConfig) {

            view.onSuccess(result);

        } else if (result instanceof RegUser) {

            ((SystemApi)repository).refresh();

        } else if (result instanceof GetMyDeviceList) {
            // GetMyDeviceList and every unmatched type end in the same view.onSuccess call.
            view.onSuccess(result);
        } else {
            view.onSuccess(result);
        }
    }

    @Override
    public void onStatus(int code, String msg) {
        view.showStatus(code, msg);
    }
}
