package app.pay.presenter;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.javabean.JHYLQRCode;
import com.lorsatix.pay.view.javabean.RegisterMerchant_JHV3;
import com.lorsatix.pay.view.javabean.RegisterStatus_JHV3;
import com.lorsatix.pay.view.javabean.SetUserMergePayOut;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;

import app.api.ApiUrls;
import app.pay.callback.BankCardService;
import app.pay.callback.PosPresenter;
import app.pay.callback.RegisterMerchantCallback;
import app.pay.callback.QrCodeHandler;
import app.util3.AppUtils;
import app.util3.HttpHelper;
import backend.Backend;
import backend.State;

/**
 * The aggregate collection code as MyTransactionRecordMoneyActivity asks for it: the settlement
 * choice is kept, an amount under the least is refused, and the code, once a payer's wallet pays
 * it, is the merchant's bill and (settling by themselves) balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QrCollectionTest {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static void askCode(PosPresenter pos, int fen) {
        JSONObject params = new JSONObject();
        params.put("jhxwsh_id", 0);
        params.put("total_fee", fen);
        params.put("body", "自选商品");
        params.put("mergePayOut", 1);
        HttpHelper.sendJson(ApiUrls.MERGE_PAY_QRCODE, params, new QrCodeHandler(pos, pos.listener));
    }

    @Test
    public void aPaidCollectionCodeIsTheMerchantsBillAndBalance() throws Exception {
        RecordingView view = new RecordingView();
        State.User merchant = RecordingView.logIn(backend, "13400134001");
        new PayRecordPresenter(view).queryMergePay(1, 1);
        view.await(view.results, 1);
        assertEquals(SetUserMergePayOut.class, view.results.get(0).getClass());

        PosPresenter pos = new PayPresenter(view).payModel;
        askCode(pos, 500);
        view.await(view.notices, 1);
        assertEquals(1, view.notices.size());
        askCode(pos, 12345);
        JHYLQRCode.DataBean code = view.<JHYLQRCode>result(2).getData();
        assertEquals(1, code.getUserMergePayOut());

        try (InputStream paid = new URL(code.getCode_url()).openStream()) {
            paid.readAllBytes();
        }
        assertEquals(12345, merchant.bills.get(0).get("grossMoney").getAsInt());
        assertEquals(12345 - 47, merchant.money); // less the code's 0.38%
    }

    /** AlternativePapersSubmitListener's request: a channel's merchant papers. */
    static void submitPapers(BankCardPresenter cards, String channel) {
        BankCardService service = (BankCardService) cards.cardService;
        JSONObject papers = new JSONObject();
        papers.put("provinceId", "44");
        papers.put("cityId", "4403");
        papers.put("countyId", "440305");
        papers.put("accountCode", "6222020200112233445");
        papers.put("contactLine", "102584000001");
        papers.put("address", "科技园南路1号");
        papers.put("zdBusChannelId", channel);
        papers.put("sn", "");
        AppUtils.getAsync(ApiUrls.ALTERNATIVE_SUPPLIER_URL, papers, new RegisterMerchantCallback(service, service.listener));
    }

    @Test
    public void aChannelHasAReceivingCodeOnceItsMerchantPapersAreIn() throws Exception {
        RecordingView view = new RecordingView();
        RecordingView.logIn(backend, "13400134002");
        BankCardPresenter cards = new BankCardPresenter(view);
        cards.queryRegisterStatus("2", "", 0, 0);
        assertEquals("", view.<RegisterStatus_JHV3>result(1).getData().getQRCodeUrl());

        submitPapers(cards, "2");
        String code = view.<RegisterMerchant_JHV3>result(2).getData().getQRCodeUrl();
        cards.queryRegisterStatus("2", "", 0, 0);
        assertEquals(code, view.<RegisterStatus_JHV3>result(3).getData().getQRCodeUrl());
        cards.queryRegisterStatus("3", "", 0, 0);
        assertEquals("", view.<RegisterStatus_JHV3>result(4).getData().getQRCodeUrl());
    }
}
