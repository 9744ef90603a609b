package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

import app.api.ApiUrls;
import app.util3.PrefsHelper;
import backend.Shop;
import backend.State;

/**
 * Aggregate QR collection: the amount typed on MyTransactionRecordMoneyActivity becomes a code that
 * UnionPayQRcodeActivity draws; a payer's wallet paying it makes the merchant's bill.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCollectionScreensTest extends BackendScreens {

    @Test
    public void anAmountBecomesACodeThatIsPaid() throws Exception {
        State.User merchant = Screens.logIn(backend, "13400134101");
        PrefsHelper.getInstance().putInt("mid_img", 3);
        MyTransactionRecordMoneyActivity amount = Robolectric.buildActivity(MyTransactionRecordMoneyActivity.class,
                new Intent().putExtra("xwshId", 0).putExtra("merchantName", "示例便利店")).setup().get();
        Screens.until(() -> amount.paymentMoneyEv.getHint() != null);
        amount.paymentMoneyEv.setText("88.80");
        amount.paymentAffirmBtn.performClick();
        Screens.until(() -> shadowOf(amount).peekNextStartedActivity() != null);
        Intent next = shadowOf(amount).getNextStartedActivity();
        assertEquals(UnionPayQRcodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(8880, next.getIntExtra("moneyInt", 0));

        UnionPayQRcodeActivity code = Robolectric.buildActivity(UnionPayQRcodeActivity.class, next).setup().get();
        assertEquals("¥88.80", code.jhMoneyTv.getText().toString());
        assertNotNull(code.qrcodeImgTwo.getDrawable());

        try (InputStream paid = new URL(next.getStringExtra("url")).openStream()) {
            paid.readAllBytes();
        }
        assertEquals(8880, merchant.bills.get(0).get("money").getAsInt());
    }

    @Test
    public void aStoresReceivingCodeIsPaidTheAmountThePayerEnters() throws Exception {
        State.User merchant = Screens.logIn(backend, "13400134102");
        JsonObject store = new JsonObject();
        store.addProperty("id", 6001);
        store.addProperty("merchantName", "示例便利店");
        store.addProperty("status", Shop.STORE_DONE);
        store.addProperty("weChatStatus", 0);
        Shop.of(backend.state, merchant).stores.add(store);
        String codeUrl = ApiUrls.BASE + "qr/store?xwshId=6001";

        MoneyReceivingQrcodeActivity screen = Robolectric.buildActivity(MoneyReceivingQrcodeActivity.class, new Intent()
                .putExtra("codeUrl", codeUrl).putExtra("xwshId", 6001).putExtra("merchantName", "示例便利店")).setup().get();
        Screens.until(() -> screen.saveAlipayIv.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.saveAlipayIv.getVisibility());
        assertNotNull(screen.qrcodeImg.getDrawable());

        try (InputStream paid = new URL(screen.codeUrl + "&money=2500").openStream()) {
            paid.readAllBytes();
        }
        assertEquals(2500, merchant.bills.get(0).get("money").getAsInt());
    }
}
