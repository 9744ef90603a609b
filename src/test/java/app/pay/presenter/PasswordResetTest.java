package app.pay.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;

import com.lorsatix.pay.view.javabean.EditLoginPwd;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.ValidateBankCardOrIdentity;
import com.lorsatix.pay.view.javabean.ValidateEditPwdSmsCode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiUrls;
import app.common.json.util.JsonParams;
import app.pay.callback.LoginPwdCallback;
import app.pay.password.ConfigResultCallback;
import app.pay.password.ProgressPayCallback;
import app.util3.AppUtils;
import backend.Backend;
import backend.State;

/**
 * The forgotten login password of a real-name verified user, through the presenters and callbacks
 * its screens use (ResetLoginPasswordForget, -ForgetVerify, -NewPwd) against the stand-in backend:
 * the SMS code alone does not let the password change, the ID number then does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasswordResetTest {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The screens as the presenters see them: what reaches them is kept. */
    static class View extends ContextWrapper implements ProgressPayCallback, ConfigResultCallback {
        final List<Object> results = new ArrayList<>();
        final List<String> notices = new ArrayList<>();

        View() {
            super(RuntimeEnvironment.getApplication());
        }

        void await(List<?> list, int size) throws InterruptedException {
            for (int i = 0; i < 200 && list.size() < size; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        @Override public void onSuccess(Object result) { results.add(result); }
        @Override public void showNotice(int code, String message) { notices.add(code + " " + message); }
        @Override public void showStatus(int code, String message) { }
        @Override public void showConfirm(int code, String prompt, String content, boolean isTrusted) { }
        @Override public void showMessage(String message) { }
        @Override public void showPayDetails(String tradeId, int payType, String bank, String account, String paymentUrl,
                String amount, String fee, String platformName, String message) { }
        @Override public void showToggle(String text, boolean enabled) { }
        @Override public void showResult(boolean isVisible) { }
        @Override public void showTitle(String message) { }
        @Override public void showFailure(int code, String message) { }
        @Override public void dismissProgress() { }
        @Override public void showFailureCode(int errorCode, String errorMessage, int errorType) { }
        @Override public void applyConfig(GetConfig config) { }
    }

    /** Posts the new password the way ResetLoginPasswordNewPwdActivity does. */
    static void newPassword(UserInfoPresenter presenter, String password, String tmpAuth) {
        app.pay.callback.UserInfoPresenter model = (app.pay.callback.UserInfoPresenter) presenter.model;
        AppUtils.postJson(ApiUrls.EDIT_LOGIN_PWD, JsonParams.pair("PassWord", password, "TmpAuth", tmpAuth),
                new LoginPwdCallback(model, model.listener, password));
    }

    @Test
    public void aVerifiedUserNeedsTheSmsCodeAndTheIdNumber() throws Exception {
        State.User user = backend.state.addUser("13900139000", "old123");
        user.idcardStatus = 1;
        user.idcardNum = "11010119900307001X";
        View view = new View();

        EditPwdSmsPresenter sms = new EditPwdSmsPresenter(view);
        sms.sendEditPwdSmsCode("13900139000", 2, "2.0");
        for (int i = 0; i < 200 && backend.state.smsCode("13900139000") == null; i++) {
            Thread.sleep(25);
        }
        sms.validateEditPwdSmsCode("13900139000", 2, "2.0", backend.state.smsCode("13900139000").code);
        view.await(view.results, 1);
        ValidateEditPwdSmsCode.DataBean checked = ((ValidateEditPwdSmsCode) view.results.get(0)).getData();
        assertEquals(1, checked.getAgentStatus());

        // The SMS step alone can't set the password of a verified user, nor can a wrong ID number.
        UserInfoPresenter passwords = new UserInfoPresenter(view);
        newPassword(passwords, "new456", checked.getTmpAuth());
        view.await(view.notices, 1);
        BankCardValidatePresenter identity = new BankCardValidatePresenter(view);
        identity.validateBankCardOrIdentity(checked.getTmpAuth(), "IdentityId", "110101199003070028");
        view.await(view.notices, 2);
        assertEquals(1, view.results.size());
        assertEquals("old123", user.loginPwd);

        identity.validateBankCardOrIdentity(checked.getTmpAuth(), "IdentityId", "11010119900307001x");
        view.await(view.results, 2);
        newPassword(passwords, "new456", ((ValidateBankCardOrIdentity) view.results.get(1)).getData().getTmpAuth());
        view.await(view.results, 3);
        assertTrue(view.results.get(2) instanceof EditLoginPwd);
        assertEquals("new456", user.loginPwd);
    }
}
