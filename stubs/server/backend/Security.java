package backend;

import com.google.gson.JsonObject;

import app.api.ApiUrls;
import backend.Backend.Call;
import backend.Backend.Refusal;
import backend.State.TmpAuth;
import backend.State.User;

/**
 * The stand-in backend's security endpoints: the SMS codes of the password and mobile changes, the
 * checks that give a temporary authorisation (old login or pay password, SMS code, ID number, bank
 * card), and setting the login password, the pay password and the mobile (also binding a WeChat
 * session's mobile).
 */
final class Security {

    /** CodeType of an SMS code that moves the account to a new mobile (ModifyMobileNumberActivity). */
    static final int CHANGE_MOBILE = 6;
    /** IS_NEW_OR_OLD_USER's answer for a mobile nobody registered (BindMobileNumberActivity then asks for a code). */
    static final int NEW_USER = 9075;

    private final State state;

    Security(State state) {
        this.state = state;
    }

    void register(Backend backend) {
        backend.on(ApiUrls.editPwdSmsCodeUrl, this::editPwdSmsCode);
        backend.on(ApiUrls.validateEditPwdSmsCodeUrl, this::validateEditPwdSmsCode);
        backend.on(ApiUrls.validateBankCardOrIdentityUrl, this::validateBankCardOrIdentity);
        backend.on(ApiUrls.VALIDATE_OLD_PWD, this::validateOldPwd);
        backend.on(ApiUrls.EDIT_LOGIN_PWD, this::editLoginPwd);
        backend.on(ApiUrls.VALIDATE_OLD_PAY_PWD, this::validateOldPayPwd);
        backend.on(ApiUrls.EDIT_PAY_PASSWORD, this::editPayPwd);
        backend.on(ApiUrls.INIT_PAY_PWD, this::initPayPwd);
        backend.on(ApiUrls.IS_NEW_OR_OLD_USER, this::isOldUser);
        backend.on(ApiUrls.SET_MOBILE_PWD, this::setMobilePwd);
    }

    /** A code to the account's mobile, or (CodeType 6) to the new mobile of the logged-in user. */
    JsonObject editPwdSmsCode(Call call) {
        String mobile = Accounts.mobile(call);
        if (call.intParam("CodeType", 0) == CHANGE_MOBILE) {
            state.user(call.token);
            if (state.users.containsKey(mobile)) {
                throw new Refusal(State.REFUSED, "该手机号已注册");
            }
            state.sendSmsCode(mobile, "更换手机号");
        } else {
            if (!state.users.containsKey(mobile)) {
                throw new Refusal(State.REFUSED, "该手机号尚未注册");
            }
            state.sendSmsCode(mobile, "修改密码");
        }
        return Json.reply(State.OK, "验证码已发送");
    }

    /**
     * Checks the code. A change of mobile moves the account; otherwise the reply carries a
     * temporary authorisation, which a user whose real name is verified (AgentStatus 1) must
     * complete with the ID number first.
     */
    JsonObject validateEditPwdSmsCode(Call call) {
        String mobile = call.param("MobileNumber");
        state.checkSmsCode(mobile, call.param("ValidateCode"));
        state.smsCodes.remove(mobile);
        if (call.intParam("CodeType", 0) == CHANGE_MOBILE) {
            User user = state.user(call.token);
            if (state.users.putIfAbsent(mobile, user) != null) {
                throw new Refusal(State.REFUSED, "该手机号已注册");
            }
            state.users.remove(user.mobile);
            user.mobile = mobile;
            return Json.data("手机号修改成功", Json.object("AgentStatus", 0, "TmpAuth", "", "userName", masked(user.name)));
        }
        User user = known(mobile);
        boolean verified = user.idcardStatus == 1;
        TmpAuth auth = state.newTmpAuth(mobile, !verified);
        return Json.data("验证成功", Json.object("AgentStatus", verified ? 1 : 0, "TmpAuth", auth.token, "userName", masked(user.name)));
    }

    /**
     * The ID number (ValidateType IdentityId) or a bank card number of the authorisation's user; or,
     * without an authorisation, the holder's name, ID number, bank card and its mobile for the
     * account's mobile. Either gives an authorisation that may change a password.
     */
    JsonObject validateBankCardOrIdentity(Call call) {
        User user;
        if (!call.param("TmpAuth").isEmpty()) {
            user = known(auth(call.param("TmpAuth"), false).mobile);
            String value = call.param("ValidateValue");
            boolean match = "IdentityId".equals(call.param("ValidateType"))
                    ? !user.idcardNum.isEmpty() && user.idcardNum.equalsIgnoreCase(value)
                    : Cards.find(user, value, "cardNum") != null;
            if (!match) {
                throw new Refusal(State.REFUSED, "IdentityId".equals(call.param("ValidateType")) ? "身份证号码不正确" : "银行卡号不正确");
            }
        } else {
            user = known(call.param("MobileNumber"));
            JsonObject card = Cards.find(user, call.param("BankCardNumber"), "cardNum");
            if (user.name.isEmpty() || !user.name.equals(call.param("RealName"))
                    || !user.idcardNum.equalsIgnoreCase(call.param("IdCardNumber"))
                    || card == null || !card.get("mobile").getAsString().equals(call.param("BankMobileNumber"))) {
                // type 2: the form BaseActivity.showFailure shows (ResetLoginPwdVerifyBankInfoActivity's refusal path)
                throw new Refusal(2, "信息与账户不符");
            }
        }
        TmpAuth auth = state.newTmpAuth(user.mobile, true);
        return Json.data("验证成功", Json.object("TmpAuth", auth.token));
    }

    JsonObject validateOldPwd(Call call) {
        User user = state.user(call.token);
        if (!user.loginPwd.equals(call.param("OldPwd"))) {
            throw new Refusal(State.REFUSED, "原登录密码错误");
        }
        return Json.data("验证成功", Json.object("TmpAuth", state.newTmpAuth(user.mobile, true).token));
    }

    JsonObject editLoginPwd(Call call) {
        String password = call.param("PassWord");
        if (password.length() < 6) {
            throw new Refusal(State.REFUSED, "登录密码为6位以上数字或字母");
        }
        TmpAuth auth = auth(call.param("TmpAuth"), true);
        known(auth.mobile).loginPwd = password;
        state.tmpAuths.remove(auth.token);
        return Json.reply(State.OK, "修改密码成功");
    }

    JsonObject validateOldPayPwd(Call call) {
        User user = state.user(call.token);
        if (user.payPwd.isEmpty() || !user.payPwd.equals(call.param("oldPayPwd"))) {
            throw new Refusal(State.REFUSED, "原支付密码错误");
        }
        return Json.data("验证成功", Json.object("TmpAuth", state.newTmpAuth(user.mobile, true).token));
    }

    JsonObject editPayPwd(Call call) {
        String password = payPassword(call.param("PayPassWord"));
        TmpAuth auth = auth(call.param("TmpAuth"), true);
        User user = known(auth.mobile);
        user.payPwd = password;
        user.payPwdStatus = 1;
        state.tmpAuths.remove(auth.token);
        return Json.reply(State.OK, "支付密码修改成功");
    }

    /** The first pay password of the logged-in user. */
    JsonObject initPayPwd(Call call) {
        User user = state.user(call.token);
        if (user.payPwdStatus == 1) {
            throw new Refusal(State.REFUSED, "支付密码已设置");
        }
        user.payPwd = payPassword(call.param("PayPwd"));
        user.payPwdStatus = 1;
        return Json.reply(State.OK, "支付密码设置成功");
    }

    /** Code 0 for a registered mobile; a new one gets NEW_USER, and the app then asks for a login code. */
    JsonObject isOldUser(Call call) {
        String mobile = call.param("MobileNumber");
        return state.users.containsKey(mobile)
                ? Json.reply(State.OK, "该手机号已注册")
                : Json.reply(NEW_USER, "新用户，请获取验证码");
    }

    /**
     * The mobile (with the login code sent to it) of a WeChat session: a registered mobile takes
     * the WeChat and logs in, a new one becomes an account with the login password given.
     */
    JsonObject setMobilePwd(Call call) {
        State.Session session = state.session(call.token);
        String mobile = call.param("MobileNumber");
        state.checkSmsCode(mobile, call.param("MobileNumberCode"));
        User user = state.users.get(mobile);
        if (user == null) {
            String password = call.param("loginPwd");
            if (password.length() < 6) {
                throw new Refusal(State.REFUSED, "登录密码为6位以上数字或字母");
            }
            user = state.addUser(mobile, password);
            user.regSource = "WECHAT";
            user.cityCode = call.param("cityCode");
        }
        JsonObject wechat = session.wechat;
        if (wechat != null) {
            user.openId = wechat.has("openid") ? wechat.get("openid").getAsString() : "";
            user.unionId = wechat.has("unionid") ? wechat.get("unionid").getAsString() : "";
            user.nickname = wechat.has("nickname") ? wechat.get("nickname").getAsString() : "";
            session.wechat = null;
        }
        state.smsCodes.remove(mobile);
        session.user = user;
        return Json.reply(State.OK, "绑定成功");
    }

    private static String payPassword(String password) {
        if (!password.matches("\\d{6}")) {
            throw new Refusal(State.REFUSED, "支付密码为6位数字");
        }
        return password;
    }

    private User known(String mobile) {
        User user = state.users.get(mobile);
        if (user == null) {
            throw new Refusal(State.REFUSED, "该手机号尚未注册");
        }
        return user;
    }

    /** A live authorisation; when it must change a password, one that is ready to. */
    private TmpAuth auth(String token, boolean mustBeReady) {
        TmpAuth auth = state.tmpAuths.get(token);
        if (auth == null || auth.expiresAt < System.currentTimeMillis()) {
            throw new Refusal(State.REFUSED, "验证已过期，请重新验证");
        }
        if (mustBeReady && !auth.ready) {
            throw new Refusal(State.REFUSED, "请先验证身份证号码");
        }
        return auth;
    }

    /** The name with all but its last character starred, as the app shows it. */
    private static String masked(String name) {
        return name.isEmpty() ? "" : "*".repeat(name.length() - 1) + name.charAt(name.length() - 1);
    }
}
