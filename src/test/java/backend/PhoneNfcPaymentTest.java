package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorsatix.pay.view.javabean.GetPayBusinessStatus;
import com.lorsatix.pay.view.javabean.SetMobilePosPayStatus;
import com.vellevan.model.Result;
import com.vellevan.model.TradeData;
import com.vellevan.nfctool.NFCTool;
import com.vellevan.trade.TradeProtocol;
import com.vellevan.util.Doto;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.crypto.DesUtils;
import app.pay.password.PayCallback;
import app.pay.presenter.PayState;
import app.util3.PrefsHelper;

/**
 * A phone-NFC payment through the app's NFC presenter (PayState), the NFC tool's host protocol and
 * the app's key handling against the stand-in backend and payment host: the terminal master key
 * the business status hands out is recovered with the key the app derives, the sign-in's PIN key
 * decrypts with it, a PIN block made with that key is authorised (one made with another key is
 * refused), and the paid trade reported as MobileNFCPaymentActivity reports it books the amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PhoneNfcPaymentTest {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The payment screen as the presenter sees it; a paid trade is reported as the NFC screen does. */
    public static class Screen extends Activity implements PayCallback {
        final List<Object> results = new ArrayList<>();
        final List<String> notices = new ArrayList<>();
        PayState presenter;

        @Override public void onSuccess(Object result) { results.add(result); }
        @Override public void showNotice(int code, String message) { notices.add(code + " " + message); }
        @Override public void goToNFCMobilePay(String p1, String p2, String p3, String p4, String p5, String p6,
                String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14,
                String p15, String p16, String p17, String p18, String p19, String p20, String p21, String p22,
                String p23, String p24, String p25) {
            presenter.reportTransactionResult(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16,
                    p21, p17, p18, p19, p20, "", p23, p24, p25);
        }
        @Override public void showConfirm(int code, String prompt, String content, boolean isTrusted) { }
        @Override public void showMessage(String message) { }
        @Override public void showPayDetails(String tradeId, int payType, String bank, String account, String paymentUrl,
                String amount, String fee, String platformName, String message) { }
        @Override public void showToggle(String text, boolean enabled) { }
        @Override public void showResult(boolean isVisible) { }
        @Override public void showTitle(String message) { }
        @Override public void showStatus(int code, String message) { }
        @Override public void showFailure(int code, String message) { }
        @Override public void dismissProgress() { }
        @Override public void showFailureCode(int errorCode, String errorMessage, int errorType) { }
    }

    static void await(List<?> list, int size) throws InterruptedException {
        for (int i = 0; i < 400 && list.size() < size; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void signedInTerminalIsPaidWithItsPinKeyAndTheTradeIsBooked() throws Exception {
        State.User user = backend.state.addUser("13900000001", "abc12345");
        user.idcardStatus = 1;
        Shop.of(backend.state, user).channels.put(Channels.NFC, new JsonObject()); // its phone-NFC papers
        State.Session session = backend.state.newSession();
        session.user = user;
        PrefsHelper.instance = null;
        PrefsHelper.getInstance().putString("Token", session.token);
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        PayState state = PayState.getInstance(screen);
        screen.presenter = state;

        state.queryZdBusChannel("");
        await(screen.results, 1);
        GetPayBusinessStatus.DataBean status = ((GetPayBusinessStatus) screen.results.get(0)).getData();
        String tmk = DesUtils.verifyAndDecryptStrict(
                DesUtils.buildCode(status.getMerId(), status.getTerminalId(), status.getSn()), status.getKey());
        assertNotNull(tmk);

        NFCTool tool = new NFCTool(status.getUrl(), status.getPort());
        tool.activity = screen;
        tool.listener = state;
        TradeData trade = PayState.tradeData(status.getMerId(), status.getTerminalId(), "000001", "000000012345");
        Result signIn = tool.checkIn(trade);
        assertEquals("00", signIn.getRespCode());
        String pinKey = DesUtils.verifyAndDecrypt(tmk, signIn.pinKey);

        String pan = "6222020000000000006";
        Doto card = new Doto();
        card.setCn(pan);
        card.setPin(PayState.pinBlock("123456", pan, tmk));
        TradeProtocol.trade(trade, card, Result.TradeType.Pay, tool);
        await(screen.notices, 1);
        assertEquals(PayState.TRADE_FAILED + " 密码错误", screen.notices.get(0));

        card.setPin(PayState.pinBlock("123456", pan, pinKey));
        TradeProtocol.trade(trade, card, Result.TradeType.Pay, tool);
        await(screen.results, 2);
        SetMobilePosPayStatus.DataBean paid = ((SetMobilePosPayStatus) screen.results.get(1)).getData();
        assertEquals(12345, paid.getMoney());
        assertEquals(12345 - 47, user.money); // less the phone-NFC channel's 0.38%
    }
}
