package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

import app.api.ApiUrls;
import backend.Shop;
import backend.State;

/**
 * QR collection from Home's store tiles: 聚合收款码's amount typed on MyTransactionRecordMoneyActivity
 * becomes a code that UnionPayQRcodeActivity draws, and 门店收款码 shows the store's code (for the
 * amount set on it, if any); a payer's wallet paying either makes the merchant's bill.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCollectionScreensTest extends BackendScreens {

    @Test
    public void anAmountBecomesACodeThatIsPaid() throws Exception {
        State.User merchant = Screens.logIn(backend, "13400134101");
        doneStore(merchant, 6002);
        HomeActivity home = Screens.home(merchant);
        Screens.bodyTile(home, "聚合收款码"); // function 34: the ID-card check, the stores, then the amount
        MyTransactionRecordMoneyActivity amount = Screens.follow(home, MyTransactionRecordMoneyActivity.class);
        Screens.until(() -> amount.paymentMoneyEv.getHint() != null);
        assertTrue(amount.quotaSettlementLl.isShown() && !amount.quotaSettlementBtn.isChecked()); // 余额结算 off, as the store's choice
        assertTrue(amount.remarksEt.isShown());
        amount.paymentMoneyEv.setText("88.80");
        amount.paymentAffirmBtn.performClick();
        Screens.until(() -> shadowOf(amount).peekNextStartedActivity() != null);
        Intent next = shadowOf(amount).getNextStartedActivity();
        assertEquals(UnionPayQRcodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8880, next.getIntExtra("moneyInt", 0));

        UnionPayQRcodeActivity code = Robolectric.buildActivity(UnionPayQRcodeActivity.class, next).setup().get();
        assertEquals("¥88.80", code.jhMoneyTv.getText().toString());
        assertNotNull(code.qrcodeImgTwo.getDrawable());

        wallet(next.getStringExtra("url"));
        assertEquals(8880, merchant.bills.get(0).get("grossMoney").getAsInt());
        assertEquals(6002, Shop.of(backend.state, merchant).qrOrders.get(0).get("storeId").getAsInt());
    }

    @Test
    public void aStoresCodeIsPaidThePayersAmountOrTheAmountSetOnIt() throws Exception {
        State.User merchant = Screens.logIn(backend, "13400134102");
        doneStore(merchant, 6001);
        HomeActivity home = Screens.home(merchant);
        Screens.headTile(home, "门店收款码"); // function 32: the ID-card check, the stores, then the store's code
        MoneyReceivingQrcodeActivity screen = Screens.follow(home, MoneyReceivingQrcodeActivity.class);
        assertTrue(screen.codeUrl, screen.codeUrl.startsWith(ApiUrls.BASE + "qr/store?xwshId=6001&"));
        Screens.until(() -> screen.saveAlipayIv.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.saveAlipayIv.getVisibility());
        assertNotNull(screen.qrcodeImg.getDrawable());

        wallet(screen.codeUrl + "&money=2500");
        assertEquals(2500, merchant.bills.get(0).get("grossMoney").getAsInt());
        screen.quotaSettlementBtn.performClick(); // 余额结算 on, and 下一步 keeps it: codes carry isfixedSettlement=1
        Screens.until(() -> screen.quotaSettlementNextBtn.isShown());
        screen.quotaSettlementNextBtn.performClick();
        Screens.until(() -> screen.quotaSettlementNextBtn.getVisibility() == View.GONE);

        screen.settingMoneyTv.performClick(); // 设置金额
        Intent asked = Screens.started(screen);
        MyTransactionRecordMoneyActivity amount = Screens.open(MyTransactionRecordMoneyActivity.class, asked);
        Screens.until(() -> amount.paymentMoneyEv.getHint() != null);
        assertEquals(View.GONE, amount.quotaSettlementLl.getVisibility()); // no settlement block or remarks here
        assertEquals(View.GONE, amount.remarksEt.getVisibility());
        amount.paymentMoneyEv.setText("20.00");
        amount.paymentAffirmBtn.performClick();
        Screens.giveResult(amount, screen, asked);
        Screens.until(() -> !screen.codeUrl.contains("xwshId"));
        assertEquals("¥20.00", screen.qrcodeMoneyTv.getText().toString());
        assertEquals(1, Shop.of(backend.state, merchant).userMergePayOut); // the store's choice, as set
        assertTrue(wallet(screen.codeUrl + "&money=2500").contains("金额不符"));
        wallet(screen.codeUrl);
        assertEquals(2, merchant.bills.size());
        assertEquals(2000, merchant.bills.get(1).get("grossMoney").getAsInt());
        assertEquals(1992, merchant.money); // less the fee, waiting in the balance as the switch says
        assertEquals(6001, Shop.of(backend.state, merchant).qrOrders.get(1).get("storeId").getAsInt());
    }

    /** The payer's wallet opening a code: the backend's reply. */
    private static String wallet(String url) throws Exception {
        try (InputStream reply = new URL(url).openStream()) {
            return new String(reply.readAllBytes(), "UTF-8");
        }
    }
}
