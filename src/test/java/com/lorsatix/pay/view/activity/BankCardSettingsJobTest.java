package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.started;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Arrays;

import backend.State;

/**
 * The user's own cards: quick pay's order of them, a credit card's CVN2 and expiry, the number read
 * from a card photo, card authentication up to its face step and the card kinds the card picker shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BankCardSettingsJobTest extends BackendScreens {

    @Test
    public void paymentOrderIsSavedAndCardsComeInIt() {
        State.User user = Screens.logIn(backend, "13900000311");
        JsonObject first = backend.state.bindCard(user, "6253300000000000006", "13800002222", "123", "12/28");
        JsonObject second = backend.state.bindCard(user, "6227000000000000008", "13800002222", "456", "11/29");
        first.addProperty("jhv3YLKJStatus", 1);
        second.addProperty("jhv3YLKJStatus", 1);
        PaymentSettingActivity settings = Screens.open(PaymentSettingActivity.class, new Intent());
        settings.findViewById(R.id.payment_order_layout).performClick();
        PaymentOrderActivity order = follow(settings, PaymentOrderActivity.class);
        until(() -> order.paymentOrderAdapter.getCount() == 2);

        order.autoSwitchBtn.performClick(); // the user orders the cards
        order.paymentOrderAdapter.getView(0, null, order.paymentOrderList).findViewById(R.id.down).performClick();
        order.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        until(order::isFinishing);
        assertEquals(Arrays.asList(second.get("bankCardId").getAsString(), first.get("bankCardId").getAsString()), user.payOrder);
        assertFalse(user.autoQuickPayCardOrder);

        PaymentOrderActivity again = Screens.open(PaymentOrderActivity.class, new Intent());
        until(() -> again.paymentOrderAdapter.getCount() == 2);
        assertEquals("建设银行 信用卡 (0008)", ((TextView) again.paymentOrderAdapter.getView(0, null, again.paymentOrderList)
                .findViewById(R.id.payName)).getText().toString());
    }

    @Test
    public void creditCardCvn2AndExpiryAreSaved() {
        State.User user = Screens.logIn(backend, "13900000312");
        JsonObject card = backend.state.bindCard(user, "6253300000000000006", "13800002222", "", ""); // authenticated without them
        MyBankcardActivity cards = Screens.open(MyBankcardActivity.class, new Intent());
        until(() -> cards.adapter.getCount() == 1);
        cards.bankcardLv.performItemClick(null, 0, 0);
        BankServiceActivity service = follow(cards, BankServiceActivity.class);
        until(() -> "工商银行".equals(service.bankName));
        service.findViewById(R.id.bank_info_linear).performClick();

        BankcardInfoActivity info = follow(service, BankcardInfoActivity.class);
        info.cvn2NumberEt.setText("321");
        info.timeEt.setText("9/30"); // as the expiry picker writes September 2030
        info.saveBtn.performClick();
        until(info::isFinishing);
        assertEquals("321", card.get("cvn2").getAsString());
        assertEquals("930", card.get("panDate").getAsString());
    }

    @Test
    public void cardNumberIsReadFromItsPhoto() throws Exception {
        Screens.logIn(backend, "13900000313");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AddBankcardActivity add = Screens.open(AddBankcardActivity.class, new Intent().putExtra("verify", 0));
        IdentityScreensTest.photograph(add, add.findViewById(R.id.camera_bankcard), add.imagePath,
                "{\"bankCardNumber\":\"6253300000000000006\"}");
        until(() -> add.cardNumberEt.getText().length() > 0);
        assertEquals("6253300000000000006", add.cardNumberEt.getText().toString().replace(" ", ""));
        assertTrue(add.addBankcardNext.isEnabled());
    }

    @Test
    public void ownCardTakesTheFaceStep() throws Exception {
        State.User user = Screens.logIn(backend, "13900000314");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        BankCardAuthenticationActivity auth = Screens.open(BankCardAuthenticationActivity.class, new Intent().putExtra("bankCardType", 0));
        auth.cardNumberEt.setText("6222020000000000000");
        auth.bankInfoTv.performClick();
        until(() -> "储蓄卡".equals(auth.bankTypeTv.getText().toString()));
        auth.magcardTypeNameTv.performClick();
        auth.magcardTypeDialog.holder.negativeButton.performClick(); // 芯片卡
        until(() -> true); // a bound view takes one click per turn of the main loop
        auth.findViewById(R.id.commit_btn).performClick();
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.primary) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();

        assertEquals(AuthenticationFaceInfoActivity.class.getName(), started(auth).getComponent().getClassName());
        // Its liveness check stops at BaseActivity.checkFaceLivenessQuota (README).
    }

    @Test
    public void cardPickerNamesCreditCardsAsSuch() {
        State.User user = Screens.logIn(backend, "13900000315");
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        backend.state.bindCard(user, "6253300000000000006", "13800002222", "123", "12/28");
        SelectBankCardActivity cards = Screens.open(SelectBankCardActivity.class, new Intent()
                .putExtra("isQuickPay", true).putExtra("currentCardNum", "")); // as quick pay's card row opens it
        until(() -> cards.rowsList.size() == 2);
        String credit = ((TextView) cards.dkBankCardAdapter.getView(0, null, cards.bankCardLv).findViewById(R.id.bankCardInfoTv)).getText().toString();
        String debit = ((TextView) cards.dkBankCardAdapter.getView(1, null, cards.bankCardLv).findViewById(R.id.bankCardInfoTv)).getText().toString();
        assertTrue(credit, credit.startsWith("工商银行") && credit.contains("信用卡") && credit.contains("0006"));
        assertFalse(debit, debit.contains("信用卡"));
    }
}
