package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.started;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetBankElementsTemporaryList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import backend.State;

/**
 * Bank-card authentication from the home screen: a card typed in (its bank and type looked up),
 * or one a payment was refused for, chosen from the list; then the holder's details and the bank's
 * SMS code make the card the user's.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardAuthenticationJobTest extends BackendScreens {

    /** The holder's details and the SMS code on the card-info screen; what it starts next. */
    static Intent holderVerifies(AuthenticationBankcardInfoActivity info, State.User user) {
        info.customNameEt.setText(user.name);
        info.identityCardNumberEt.setText(user.idcardNum);
        info.mobileNumberEt.setText("13800003333");
        info.verifyCodeIv.performClick(); // the image code, four digits
        until(() -> info.verifyCodeIv.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) info.verifyCodeIv.getDrawable()).getBitmap().getWidth() == 104);
        until(() -> true); // a bound view takes one click per turn of the main loop
        info.codeNumberEt.setText("7k3m");
        info.verificationBtn.performClick();
        until(() -> info.mobileCodeObtained);
        info.verifyNumberEt.setText(backend.state.smsCode("13800003333").code);
        info.findViewById(R.id.save_btn).performClick();
        return started(info);
    }

    @Test
    public void typedCardIsAuthenticated() {
        State.User user = Screens.logIn(backend, "13900000245");
        BankCardAuthenticationActivity auth = Screens.open(BankCardAuthenticationActivity.class,
                new Intent().putExtra("bankCardType", 0)); // as the home screen opens it with no listed card
        auth.cardNumberEt.setText("6253300000000000006");
        auth.bankInfoTv.performClick();
        until(() -> "工商银行".equals(auth.bankInfoTv.getText().toString()));
        assertEquals("信用卡", auth.bankTypeTv.getText().toString());
        auth.magcardTypeNameTv.performClick();
        auth.magcardTypeDialog.holder.positiveButton.performClick();
        until(() -> true); // a bound view takes one click per turn of the main loop
        auth.findViewById(R.id.commit_btn).performClick();
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.primary) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();

        AuthenticationBankcardInfoActivity info = follow(auth, AuthenticationBankcardInfoActivity.class);
        assertEquals("工商银行", info.cardTypeTv.getText().toString());
        Intent next = holderVerifies(info, user);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800003333", user.cards.get(0).get("mobile").getAsString());
        assertEquals("6253300000000000006", user.cards.get(0).get("cardNum").getAsString());
    }

    @Test
    public void cardAPaymentWasRefusedForIsAuthenticated() {
        State.User user = Screens.logIn(backend, "13900000246");
        JsonObject refused = new JsonObject(); // as a phone-NFC card check over the limit lists it
        refused.addProperty("id", "1");
        refused.addProperty("cardType", 2);
        refused.addProperty("cardNum", "625330******0006");
        refused.addProperty("plainCardNum", "6253300000000000006");
        refused.addProperty("magneticCardType", 2);
        refused.addProperty("magneticType", 1);
        refused.addProperty("money", 800000);
        user.cardsToAuth.add(refused);
        ArrayList<GetBankElementsTemporaryList.RowsBean> rows = new ArrayList<>();
        rows.add(new Gson().fromJson(refused, GetBankElementsTemporaryList.RowsBean.class));
        BankCardAuthenticationListActivity list = Screens.open(BankCardAuthenticationListActivity.class,
                new Intent().putExtra("rows", rows)); // as the home screen passes the listed cards
        list.bankcardLv.performItemClick(null, 0, 0);

        BankCardAuthenticationActivity auth = follow(list, BankCardAuthenticationActivity.class);
        until(() -> "工商银行".equals(auth.bankInfoTv.getText().toString()));
        assertEquals("芯片卡", auth.magcardTypeNameTv.getText().toString());
        auth.findViewById(R.id.commit_btn).performClick();

        AuthenticationBankcardInfoActivity info = follow(auth, AuthenticationBankcardInfoActivity.class);
        holderVerifies(info, user);
        assertEquals("6253300000000000006", user.cards.get(0).get("cardNum").getAsString());
        assertTrue(user.cardsToAuth.isEmpty());
    }
}
