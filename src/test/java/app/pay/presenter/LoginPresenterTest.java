package app.pay.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;

import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.GetMobileVerificationCode;
import com.lzy.okgo.model.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pay.callback.GsonPresenter;
import app.pay.callback.ImageCodeHandler;
import app.pay.password.ConfigPayCallback;
import app.pay.password.PayCallback;
import backend.Backend;

/**
 * The login SMS code through LoginPresenter, its callback and the HTTP layer against the stand-in
 * backend: the reply's bean reaches the view, and a refusal reaches it as its code and message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginPresenterTest {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** A screen as the presenter sees it: what reaches it is kept. */
    static class View extends ContextWrapper implements PayCallback {
        final List<Object> results = new ArrayList<>();
        final List<String> statuses = new ArrayList<>();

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
        @Override public void showStatus(int code, String message) { statuses.add(code + " " + message); }
        @Override public void showNotice(int code, String message) { }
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
    }

    /** The login screen as UserPresenter sees it. */
    static class ConfigView extends RecordingView implements ConfigPayCallback {
        @Override public void applyConfig(GetConfig config) { }
        @Override public void showPrompt(String content) { }
    }

    /** An image-code refusal that carries no data reaches the screen as its code and message. */
    @Test
    public void anImageCodeRefusalWithoutDataReachesTheView() {
        ConfigView view = new ConfigView();
        GsonPresenter api = (GsonPresenter) new UserPresenter(view).model;
        Response<String> reply = new Response<>();
        reply.set("{\"code\":9000,\"msg\":\"验证码已失效\"}", null);
        new ImageCodeHandler(api, api.listener).onSuccess(reply);
        assertEquals(Arrays.asList("9000 验证码已失效"), view.notices);
    }

    @Test
    public void loginCodeReachesTheViewAndARefusalComesBackAsItsCode() throws Exception {
        View view = new View();
        LoginPresenter presenter = new LoginPresenter(view);

        presenter.requestVerificationCode("13800138000", "", "110100");
        view.await(view.results, 1);
        assertEquals("验证码已发送", ((GetMobileVerificationCode) view.results.get(0)).getMsg());
        assertNotNull(backend.state.smsCode("13800138000"));

        // An invite code the backend doesn't know is refused: no SMS; the view gets the refusal's
        // code and message (a reply without an alert adds no status of its own).
        view.statuses.clear();
        view.results.clear();
        presenter.requestVerificationCode("13800138001", "NOSUCH", "110100");
        view.await(view.statuses, 1);
        assertEquals("9074", view.statuses.get(0).split(" ")[0]);
        assertEquals(0, view.results.size());
        assertNull(backend.state.smsCode("13800138001"));
    }
}
