package app.pay.presenter;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.pay.password.PayCallback;
import app.util3.PrefsHelper;
import backend.Backend;
import backend.State;

/** A screen as a presenter sees it (a Context and its PayCallback): what reaches it is kept. */
class RecordingView extends ContextWrapper implements PayCallback {
    final List<Object> results = new ArrayList<>();
    /** Refusals and failures, as "code message". */
    final List<String> notices = new ArrayList<>();

    RecordingView() {
        super(RuntimeEnvironment.getApplication());
    }

    /** A registered user logged in on a session whose token the app has stored. */
    static State.User logIn(Backend backend, String mobile) {
        State.User user = backend.state.addUser(mobile, "pass1234");
        use(backend, user);
        return user;
    }

    /** The app's requests go on as this user (a new session of theirs). */
    static void use(Backend backend, State.User user) {
        State.Session session = backend.state.newSession();
        session.user = user;
        PrefsHelper.getInstance().putString("Token", session.token);
    }

    /** Waits (running the main looper) until the list holds size entries. */
    void await(List<?> list, int size) throws InterruptedException {
        for (int i = 0; i < 200 && list.size() < size; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The last result, once there are size of them. */
    @SuppressWarnings("unchecked")
    <T> T result(int size) throws InterruptedException {
        await(results, size);
        return (T) results.get(size - 1);
    }

    @Override public void onSuccess(Object result) { results.add(result); }
    @Override public void showNotice(int code, String message) { notices.add(code + " " + message); }
    @Override public void showFailure(int code, String message) { notices.add(code + " " + message); }
    @Override public void showStatus(int code, String message) { }
    @Override public void showConfirm(int code, String prompt, String content, boolean isTrusted) { }
    @Override public void showMessage(String message) { }
    @Override public void showPayDetails(String tradeId, int payType, String bank, String account, String paymentUrl,
            String amount, String fee, String platformName, String message) { }
    @Override public void showToggle(String text, boolean enabled) { }
    @Override public void showResult(boolean isVisible) { }
    @Override public void showTitle(String message) { }
    @Override public void dismissProgress() { }
    @Override public void showFailureCode(int errorCode, String errorMessage, int errorType) { }
}
