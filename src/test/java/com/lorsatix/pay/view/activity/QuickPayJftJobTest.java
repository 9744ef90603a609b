package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Shop;
import backend.State;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The JFT quick channel, from Home's two tiles on it (收银台快捷, 高级快捷). Function 30 (homeFrom 6):
 * the city's business categories (one picked), a credit card opened for the channel with its CVN2,
 * expiry and SMS code (a wrong code refused with its reason), then the payment with the SMS code
 * and the pay password, booked less the channel's fee. Function 29 (homeFrom 5): the payment made
 * on the card's bank's cashier page.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickPayJftJobTest extends BackendScreens {

    @Test
    public void aCardIsOpenedForTheJftChannelAndPaid() {
        State.User user = Screens.logIn(backend, "13900000254");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        backend.state.bindCard(user, "6253300000000000006", "13800002222", "", "");
        CollectMoneyActivity collect = function(user, 30);
        until(() -> collect.creditCardTv.getText().toString().contains("0006") && "餐饮".equals(collect.businessName));
        assertEquals("费率0.60%+2.00元/笔", collect.rateTv.getText().toString());
        TappableRowsTest.tap(collect, collect.typeLl, "选择收款通道"); // the business category row: the city's categories
        Intent pick = Screens.started(collect);
        BusinessCategoryActivity categories = Screens.open(BusinessCategoryActivity.class, pick);
        assertEquals(3, categories.quickTypeAdapter.getCount());
        categories.typeLv.performItemClick(null, 1, 1);
        Screens.giveResult(categories, collect, pick);
        assertEquals("超市百货", collect.classOfBusinessTv.getText().toString());
        collect.moneyEt.setText("1234.56");
        collect.nextBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick(); // 开通支付

        QuickDredgeBankCardActivity open = follow(collect, QuickDredgeBankCardActivity.class);
        open.cvn2Et.setText("123");
        open.timeEt.setText("12/28");
        open.completeInfoNext.performClick();
        QuickDredgeSMSVerificationActivity sms = follow(open, QuickDredgeSMSVerificationActivity.class);
        sms.smsEt.setText("000000".equals(backend.state.smsCode("13800002222").code) ? "111111" : "000000");
        sms.completeInfoNext.performClick(); // a wrong code: refused with its reason, the spinner gone
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(sms.loadingDialog);
        sms.smsEt.setText(backend.state.smsCode("13800002222").code);
        sms.completeInfoNext.performClick();

        CollectMoneyActivity again = follow(sms, CollectMoneyActivity.class);
        until(() -> again.jhv3YlkjStatus == 1 && "餐饮".equals(again.businessName)); // the card now reads as opened
        assertEquals("1234.56", again.moneyEt.getText().toString());
        again.nextBtn.performClick();
        InputPaypwdNewActivity password = QuickPayJobTest.entersSmsCodeAndPassword(backend, again, "13800002222");
        PayResultActivity result = follow(password, PayResultActivity.class);
        assertEquals("1234.56", result.moneyStr);
        assertEquals(R.drawable.real_name_toast_successful_png, shadowOf(result.payWinImg.getDrawable()).getCreatedFromResId()); // 支付成功
        // 1234.56 less the channel's 0.60% and 2.00 a payment (9.41)
        assertEquals(122515, user.bills.get(0).get("money").getAsInt());
    }

    @Test
    public void aJftPaymentIsPaidOnTheBanksCashierPage() throws IOException {
        State.User user = Screens.logIn(backend, "13900000255");
        backend.state.bindCard(user, "6253300000000000006", "13800002222", "", "");
        CollectMoneyActivity collect = function(user, 29);
        until(() -> collect.creditCardTv.getText().toString().contains("0006"));
        collect.moneyEt.setText("1234.56");
        collect.nextBtn.performClick();

        DredgeActivity bankPage = follow(collect, DredgeActivity.class);
        String page = URLDecoder.decode(shadowOf(bankPage.webview).getLastLoadedUrl(), "UTF-8");
        assertTrue(page, page.contains("工商银行(0006) 支付 1234.56 元"));
        // The holder types the SMS code the card's mobile got into the bank's form, which the page sends.
        Matcher form = Pattern.compile("action=\"([^\"]+)\".*name=\"orderId\" value=\"([^\"]+)\"").matcher(page);
        assertTrue(form.find());
        HttpURLConnection submit = (HttpURLConnection) new URL(form.group(1) + "?orderId=" + form.group(2)
                + "&smsCode=" + backend.state.smsCode("13800002222").code).openConnection();
        assertTrue(new String(submit.getInputStream().readAllBytes(), "UTF-8").contains("\"code\":0"));
        // 1234.56 less the channel's 0.60% and 2.00 a payment (9.41)
        assertEquals(122515, user.bills.get(0).get("money").getAsInt());
    }

    /**
     * Home's tile that starts its function 29 (homeFrom 5) or 30 (homeFrom 6) tapped, on the JFT
     * channel ("2"), by a verified user in 北京 with a pay password and merchant papers for the channel.
     */
    private static CollectMoneyActivity function(State.User user, int function) {
        user.cityCode = "110100";
        Shop.of(backend.state, user).channels.put("2", new JsonObject());
        HomeActivity home = Screens.home(user);
        user.payPwd = "135790";
        user.payPwdStatus = 1;
        GridView tiles = home.findViewById(R.id.headFunctionGrid);
        View tile = tiles.getAdapter().getView(function == 29 ? 4 : 5, null, tiles);
        assertEquals(function == 29 ? "收银台快捷" : "高级快捷", Screens.texts(tile));
        tile.performClick();
        return follow(home, CollectMoneyActivity.class);
    }
}
