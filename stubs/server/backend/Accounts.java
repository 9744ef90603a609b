package backend;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.Session;
import backend.State.User;

/**
 * The stand-in backend's account endpoints: session tokens, the SMS codes of registration and
 * login, registration, password and WeChat login, logout, the user's status, info and balance, and
 * the push channel.
 */
final class Accounts {

    private final State state;

    Accounts(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.on(ApiUrls.TOKEN, this::token);
        backend.on(ApiUrls.USER_STATUS, this::status);
        backend.on(ApiUrls.GET_USER_STATUS, this::status);
        backend.on(ApiUrls.registerCodeUrl, this::registerCode);
        backend.on(ApiUrls.mobileVerificationCodeUrl, this::loginCode);
        backend.on(ApiUrls.userRegister, this::userRegister);
        backend.on(ApiUrls.PASSWORD_LOGIN, this::passwordLogin);
        backend.on(ApiUrls.BIND_WECHAT, this::bindWechat);
        backend.on(ApiUrls.WECHAT_LOGIN, this::wechatLogin);
        backend.on(ApiUrls.USER_INFO, this::userInfo);
        backend.on(ApiUrls.GET_USER_INFO, this::userInfo);
        backend.on(ApiUrls.USER_MONEY, this::userMoney);
        backend.on(ApiUrls.LOGOUT, this::logout);
        backend.on(ApiUrls.UPDATE_BAIDU_PUSH_CHANNEL_ID, this::pushChannel);
    }

    /** The token the app sent while its session lives, else a new visitor session's. */
    JsonObject token(Call call) {
        Session session = state.sessions.get(call.token);
        if (session == null) {
            session = state.newSession();
        }
        return Json.data("成功", Json.object("token", session.token, "rsaType", 0, "interfaceRsa", Collections.emptyList()));
    }

    /** The real-name, card and review flags; all 0 for a visitor. */
    JsonObject status(Call call) {
        Session session = state.sessions.get(call.token);
        User user = session == null ? null : session.user;
        User flags = user != null ? user : new User("", "", "");
        return Json.data("成功", Json.object(
                "idcardStatus", flags.idcardStatus,
                "auditStatus", flags.auditStatus,
                "bankcardStatus", flags.bankcardStatus,
                "bankCreditCardStatus", flags.bankCreditCardStatus,
                "userType", flags.userType,
                "isHoldIDCard", 0,
                "isNeedUploadHoldIDCard", 0));
    }

    JsonObject registerCode(Call call) {
        String mobile = mobile(call);
        if (state.users.containsKey(mobile)) {
            throw new Refusal(State.REFUSED, "该手机号已注册，请直接登录");
        }
        inviter(call.param("welcomeCode"), State.REGISTER_INVITE_UNKNOWN);
        state.sendSmsCode(mobile, "注册");
        return Json.reply(State.OK, "验证码已发送");
    }

    /** A login code; a registered mobile gets it too, with code 1 saying it is registered. */
    JsonObject loginCode(Call call) {
        String mobile = mobile(call);
        inviter(call.param("welcomeCode"), State.LOGIN_INVITE_UNKNOWN);
        state.sendSmsCode(mobile, "登录");
        return state.users.containsKey(mobile)
                ? Json.reply(State.MOBILE_EXISTS, "该手机号已注册，验证后将关联到该账号")
                : Json.reply(State.OK, "验证码已发送");
    }

    /** Registers the mobile with the code sent to it; the caller's session is logged in as the new user. */
    JsonObject userRegister(Call call) {
        String mobile = mobile(call);
        if (state.users.containsKey(mobile)) {
            throw new Refusal(State.REFUSED, "该手机号已注册，请直接登录");
        }
        state.checkSmsCode(mobile, call.param("MobileNumberCode"));
        String password = call.param("LoginPassword");
        if (password.isEmpty()) {
            throw new Refusal(State.REFUSED, "请设置登录密码");
        }
        User inviter = inviter(call.param("welcomeCode"), State.REGISTER_INVITE_UNKNOWN);
        state.smsCodes.remove(mobile);
        User user = state.addUser(mobile, password);
        user.regSource = call.param("SharingSources");
        user.cityCode = call.param("cityCode");
        user.inviterUid = inviter == null ? "" : inviter.uid;
        Session session = state.sessions.get(call.token);
        if (session != null) {
            session.user = user;
        }
        return Json.reply(State.OK, "注册成功");
    }

    JsonObject passwordLogin(Call call) {
        Session session = state.sessions.get(call.token);
        if (session == null) {
            throw new Refusal(State.LOGIN_NEEDS_TOKEN, "登录凭证已失效，请重试");
        }
        User user = state.users.get(call.param("MobileNumber"));
        if (user == null) {
            throw new Refusal(State.REFUSED, "该手机号尚未注册");
        }
        if (!user.loginPwd.equals(call.param("LoginPwd"))) {
            throw new Refusal(State.WRONG_PASSWORD, "登录密码错误");
        }
        session.user = user;
        return Json.data("登录成功", session.token);
    }

    /**
     * Logs the session in as the user whose WeChat this is (loginType 2); a WeChat nobody bound is
     * kept with the session (loginType 1) until a mobile is bound to it (SET_MOBILE_PWD).
     */
    JsonObject wechatLogin(Call call) {
        Session session = state.session(call.token);
        String openId = call.param("openid");
        if (openId.isEmpty()) {
            throw new Refusal(State.REFUSED, "微信授权信息不完整");
        }
        for (User user : state.users.values()) {
            if (openId.equals(user.openId)) {
                user.unionId = call.param("unionid");
                user.nickname = call.param("nickname");
                session.user = user;
                session.wechat = null;
                return Json.data("登录成功", Json.object("loginType", 2));
            }
        }
        session.user = null;
        session.wechat = Json.object("openid", openId, "unionid", call.param("unionid"), "nickname", call.param("nickname"));
        return Json.data("请绑定手机号", Json.object("loginType", 1));
    }

    /** The logged-in user binds the WeChat (loginType 1), or it is already theirs (2); another user's is refused. */
    JsonObject bindWechat(Call call) {
        User user = state.user(call.token);
        String openId = call.param("openid");
        if (openId.isEmpty()) {
            throw new Refusal(State.REFUSED, "微信授权信息不完整");
        }
        for (User other : state.users.values()) {
            if (other != user && openId.equals(other.openId)) {
                throw new Refusal(State.REFUSED, "该微信已绑定其他账号");
            }
        }
        int loginType = openId.equals(user.openId) ? 2 : 1;
        user.openId = openId;
        user.unionId = call.param("unionid");
        user.nickname = call.param("nickname");
        return Json.data("绑定成功", Json.object("loginType", loginType));
    }

    JsonObject userInfo(Call call) {
        User user = state.user(call.token);
        return Json.data("成功", Json.object(
                "uid", user.uid,
                "mobile", user.mobile,
                "userName", user.mobile,
                "name", user.name,
                "idcardNum", user.idcardNum,
                "idcardStatus", user.idcardStatus,
                "bankcardStatus", user.bankcardStatus,
                "bankCreditCardStatus", user.bankCreditCardStatus,
                "PayPwdStatus", user.payPwdStatus,
                "inPayPwd", user.payPwdStatus,
                "auditStatus", user.auditStatus,
                "auditContent", "",
                "userType", user.userType,
                "regSource", user.regSource,
                "logoUrl", user.logoUrl,
                "loginType", user.openId.isEmpty() ? 0 : 2,
                "isWeChatLogin", !user.openId.isEmpty(),
                "openId", user.openId,
                "unionid", user.unionId,
                "nickname", user.nickname,
                "autoQuickPayCardOrder", user.autoQuickPayCardOrder,
                "zsData", Json.object("userName", user.mobile, "pwd", user.livenessPwd),
                "debug", debugUser(user) ? 1 : 0));
    }

    /** A debug user (About then offers the log upload): one of the mobiles system property backend.debug.mobiles lists (comma-separated). */
    static boolean debugUser(User user) {
        return Arrays.asList(System.getProperty("backend.debug.mobiles", "").split(",")).contains(user.mobile);
    }

    JsonObject userMoney(Call call) {
        User user = state.user(call.token);
        JsonObject reply = Json.data("成功", Json.object("money", user.money, "moneyRows", Collections.emptyList()));
        // The arrival times of a withdrawal come with the balance (SelectArriveTimeActivity asks here).
        reply.add("rows", Json.tree(Balance.arriveTimes()));
        return reply;
    }

    JsonObject logout(Call call) {
        state.session(call.token).user = null;
        return Json.reply(State.OK, "已退出登录");
    }

    JsonObject pushChannel(Call call) {
        state.user(call.token).pushChannelId = call.param("channelId");
        return Json.reply(State.OK, "成功");
    }

    static String mobile(Call call) {
        String mobile = call.param("MobileNumber");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refusal(State.REFUSED, "请输入正确的手机号");
        }
        return mobile;
    }

    /** The user an invite code names (by mobile or uid), null for none; refused when unknown or required. */
    private User inviter(String welcomeCode, int unknownCode) {
        if (welcomeCode.isEmpty()) {
            if (state.config.get("needWelcomeCode").getAsBoolean()) {
                throw new Refusal(unknownCode, "请填写邀请码");
            }
            return null;
        }
        User inviter = state.users.containsKey(welcomeCode) ? state.users.get(welcomeCode) : state.userByUid(welcomeCode);
        if (inviter == null) {
            throw new Refusal(unknownCode, "邀请码不存在");
        }
        return inviter;
    }
}
