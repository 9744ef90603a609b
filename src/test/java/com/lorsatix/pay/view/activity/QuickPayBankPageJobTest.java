package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.State;

/**
 * Quick pay from a credit card whose CVN2 and expiry the app doesn't hold: opening it shows the
 * bank's page (DredgeActivity), where the holder enters them; back from it, collection goes on
 * with the card opened.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickPayBankPageJobTest extends BackendScreens {

    @Test
    public void cardIsOpenedOnItsBanksPage() throws IOException {
        State.User user = Screens.logIn(backend, "13900000257");
        JsonObject card = backend.state.bindCard(user, "6253300000000000006", "13800002222", "", "");

        CollectMoneyActivity collect = QuickPayJobTest.quickTile(backend, user);
        until(() -> collect.creditCardTv.getText().toString().contains("尾号"));
        collect.moneyEt.setText("500");
        collect.nextBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick(); // open it for quick pay

        DredgeActivity bankPage = follow(collect, DredgeActivity.class);
        String page = shadowOf(bankPage.webview).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("工商银行 开通快捷支付"));
        // The holder fills in the bank's form, which the page sends as the web view would.
        Matcher form = Pattern.compile("action=\"([^\"]+)\".*name=\"openId\" value=\"([^\"]+)\"").matcher(page);
        assertTrue(form.find());
        HttpURLConnection submit = (HttpURLConnection) new URL(form.group(1) + "?openId=" + form.group(2)
                + "&cvn2=123&panDate=12/28").openConnection();
        assertTrue(new String(submit.getInputStream().readAllBytes(), "UTF-8").contains("\"code\":0"));

        bankPage.dredgeActionBar.backRadio.performClick();
        CollectMoneyActivity again = follow(bankPage, CollectMoneyActivity.class);
        until(() -> again.creditCardTv.getText().toString().contains("尾号"));
        assertEquals(1, again.jhv3YlkjStatus);
        assertEquals("500.00", again.moneyEt.getText().toString());
        assertEquals("12/28", card.get("panDate").getAsString());
    }
}
