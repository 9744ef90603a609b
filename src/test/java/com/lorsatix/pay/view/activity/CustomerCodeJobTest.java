package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Shop;
import backend.State;

/**
 * Function 17's collection (Home's 扫码收款 body tile) by the customer's payment code: the amount typed, the code scanned, the
 * payer's wallet pays it and the bill is booked; 再收一笔 on its result is back on the payment screen for the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerCodeJobTest extends BackendScreens {

    @Test
    public void theScannedCustomerCodePaysTheAmount() {
        State.User user = Screens.logIn(backend, "13900001801");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Shop.of(backend.state, user).channels.put("", new JsonObject()); // papers for the channel the tile asks about
        HomeActivity home = Screens.home(user);
        Screens.bodyTile(home, "扫码收款"); // function 17: the register status, then the amount
        PayMentActivity pay = Screens.follow(home, PayMentActivity.class);
        pay.paymentMoneyEv.setText("39.90");
        pay.paymentAffirmBtn.performClick();
        Intent scan = Screens.started(pay);
        CaptureActivity camera = Screens.open(CaptureActivity.class, new Intent(scan).putExtra("scan.code", "134567890123456789"));
        Screens.giveResult(camera, pay, scan);

        PayResultActivity result = Screens.follow(pay, PayResultActivity.class);
        assertEquals("39.90", result.moneyStr);
        assertEquals(3990, user.bills.get(0).get("grossMoney").getAsInt());

        result.findViewById(R.id.receive_money_btn).performClick(); // 再收一笔: back on the payment screen below
        Screens.until(() -> result.isFinishing() && shadowOf(result).peekNextStartedActivity() == null && !pay.isFinishing());
        pay.paymentMoneyEv.setText("12.30");
        pay.paymentAffirmBtn.performClick();
        scan = Screens.started(pay);
        Screens.giveResult(Screens.open(CaptureActivity.class, new Intent(scan).putExtra("scan.code", "134567890123456780")), pay, scan);
        assertEquals("12.30", Screens.follow(pay, PayResultActivity.class).moneyStr);
        assertEquals(1230, user.bills.get(1).get("grossMoney").getAsInt());
    }
}
