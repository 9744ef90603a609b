package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetPayBusinessStatus;
import com.lorsatix.pay.view.javabean.GetUpGradeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

import app.util3.PrefsHelper;
import backend.Shop;
import backend.State;

/**
 * Membership and agent upgrades, a store's refused Alipay, and the phone's NFC collection screen
 * that a phone-POS user reaches after the card check.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentAndWalletJobsTest extends BackendScreens {

    @After
    public void noNfc() {
        ShadowNfcAdapter.setNfcHardwareExists(false);
    }

    /** A user with real name and both cards, as the login leaves the flags. */
    static State.User verified(String mobile) {
        State.User user = Screens.logIn(backend, mobile);
        PrefsHelper.getInstance().putInt("bankCardStatus", 1);
        PrefsHelper.getInstance().putInt("bankCreditCardStatus", 1);
        return user;
    }

    @Test
    public void joiningTheMembershipGoesOnToBuyTheReaderAtTheOfferPrice() {
        verified("13900002721");
        JoinMemberShipActivity join = Screens.open(JoinMemberShipActivity.class, new Intent().putExtra("type", 0)); // as the home screen opens it
        until(() -> join.salesPriceTv.getText().length() > 0);
        assertEquals("398.00", join.originalPriceTv.getText().toString());
        join.findViewById(R.id.joinMemberBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick(); // 去购买
        Intent buy = Screens.started(join);
        assertEquals(PayPOSDeviceActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, buy.getIntExtra("applyForType", 0));
        assertEquals(39800, buy.getIntExtra("money", 0));
        assertEquals(19900, buy.getIntExtra("realMoney", 0));
    }

    @Test
    public void anAgentsUpgradePaysForTheNextGrade() {
        State.User user = verified("13900002722");
        Shop.of(backend.state, user).agentLevel = 1;
        backend.state.bindCard(user, "6222020000000000000", "13800001111", "", "");
        backend.state.bindCard(user, "6253300000000000006", "13800002222", "123", "12/28");
        user.payPwd = "135790";
        user.payPwdStatus = 1;
        PrefsHelper.getInstance().putString("locationCity", "北京市");
        Shop.of(backend.state, user).channels.put("", new JsonObject()); // papers for the channel the tile asks about
        HomeActivity home = Screens.home();
        Screens.bodyTile(home, "升级代理"); // a silver agent may go on to the next grade
        UpdataAgentSuccessActivity silver = follow(home, UpdataAgentSuccessActivity.class);
        silver.continueBtn.performClick();
        UpdateAgentActivity upgrade = follow(silver, UpdateAgentActivity.class);
        until(() -> upgrade.agentSelected);
        assertEquals(2, upgrade.levelCode);
        upgrade.confirmAgentBtn.performClick();
        Intent pay = Screens.started(upgrade);
        assertEquals(CollectMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(4, pay.getIntExtra("homeFrom", 0));
        assertEquals(2, pay.getIntExtra("levelCode", 0));
        assertEquals(199900, pay.getIntExtra("updateAgentMoney", 0));

        CollectMoneyActivity collect = Screens.open(CollectMoneyActivity.class, pay);
        until(() -> collect.creditCardTv.getText().toString().contains("尾号"));
        collect.nextBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick(); // open the card for quick pay
        until(() -> collect.jhv3YlkjStatus == 1);
        collect.nextBtn.performClick();
        // the tile names no channel, whose payments ask no pay password
        PayResultActivity result = QuickPayJobTest.signs(follow(QuickPayJobTest.entersSmsCode(backend, collect, "13800002222"),
                SignatureTwoActivity.class));
        assertEquals("1999.00", result.moneyStr);
        assertEquals(2, Shop.of(backend.state, user).agentLevel);

        // Home's upgrade tile now shows the grade reached.
        Screens.bodyTile(home, "升级代理");
        UpdataAgentSuccessActivity success = follow(home, UpdataAgentSuccessActivity.class);
        assertEquals("您已升级为金牌代理", success.updataAgentMsg.getText().toString());
    }

    @Test
    public void aGradeWhoseConditionTextHoldsNoNumberIsListed() {
        verified("13900002726");
        UpdateAgentActivity upgrade = Screens.open(UpdateAgentActivity.class, new Intent());
        until(() -> upgrade.agentSelected);
        upgrade.onSuccess(new Gson().fromJson("{\"data\":{\"gradeList\":[{\"enabled\":1,\"levelCode\":1,"
                + "\"levelName\":\"银牌代理\",\"newPrice\":99900,\"agentCount\":\"0\",\"agentCountTxt\":\"直推代理不限\","
                + "\"paySum\":\"100\",\"paySumTxt\":\"团队月交易满100万元\",\"userCount\":\"20\",\"userCounTxt\":\"直推会员20名\"}]}}",
                GetUpGradeInfo.class));
        until(() -> true);
        assertTrue(Screens.texts(upgrade.agentLv).contains("直推代理不限"));
    }

    @Test
    public void anUpgradedAgentInvitesAndMayUpgradeFurther() {
        State.User user = verified("13900002723");
        JsonObject paid = new JsonObject();
        paid.addProperty("payOrderId", 27230);
        paid.addProperty("status", Shop.ORDER_PAID);
        Shop.of(backend.state, user).deviceOrders.add(paid);
        UpdataAgentSuccessActivity success = Screens.open(UpdataAgentSuccessActivity.class, new Intent()
                .putExtra("jhv3PayPwdType", 1).putExtra("continueUp", 1).putExtra("statusmsg", "恭喜您升级为银牌代理")); // as the home screen opens it
        assertEquals("恭喜您升级为银牌代理", success.updataAgentMsg.getText().toString());
        assertEquals(View.GONE, success.downloadBtn.getVisibility());
        success.findViewById(R.id.welcome_btn).performClick();
        follow(success, MyNewOrcodeActivity.class);
        until(() -> true);
        success.continueBtn.performClick();
        Intent further = Screens.started(success);
        assertEquals(UpdateAgentActivity.class.getName(), further.getComponent().getClassName());
        assertEquals(1, further.getIntExtra("jhv3PayPwdType", 0));
    }

    @Test
    public void aStoresRefusedAlipayShowsWhy() {
        State.User merchant = Screens.logIn(backend, "13900002724");
        doneStore(merchant, 27240).addProperty("aliPayReason", "门店照片与经营地址不符");
        HomeActivity home = Screens.home(merchant);
        Screens.headTile(home, "门店收款码");
        MoneyReceivingQrcodeActivity code = follow(home, MoneyReceivingQrcodeActivity.class);
        until(() -> code.aliPayStatus == 2);
        code.ailipayIv.performClick();
        OpenAliPayActivity alipay = follow(code, OpenAliPayActivity.class);
        assertEquals("门店照片与经营地址不符", alipay.statusErrorStrTv.getText().toString());
    }

    @Test
    public void thePhonesNfcScreenOpensCollectionWithTheTerminal() {
        Screens.logIn(backend, "13900002725");
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        MobileNfcActivity nfc = Screens.open(MobileNfcActivity.class, new Intent().putExtra("timeOut", 60)
                .putExtra("cardNum", "6222020000000000000").putExtra("authenticateSuccess", false).putExtra("scanFrom", 3)); // as the card check passes it on
        nfc.findViewById(R.id.confirm_type_btn).performClick();
        Intent collect = Screens.started(nfc);
        assertEquals(MobileNFCPaymentActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(nfc.imei, collect.getStringExtra("imei"));
        GetPayBusinessStatus.DataBean terminal = (GetPayBusinessStatus.DataBean) collect.getSerializableExtra("getPayBusinessStatusDataBean");
        assertNotNull(terminal.getTerminalId());
    }

    @Test
    public void thePhonesNfcScreenOpensWithoutThePhonePermission() {
        Screens.logIn(backend, "13900002726");
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false); // the user refused it
        MobileNfcActivity nfc = Screens.open(MobileNfcActivity.class, new Intent().putExtra("timeOut", 60)
                .putExtra("cardNum", "6222020000000000000").putExtra("authenticateSuccess", false).putExtra("scanFrom", 3));
        nfc.findViewById(R.id.confirm_type_btn).performClick();
        assertEquals(MobileNFCPaymentActivity.class.getName(), Screens.started(nfc).getComponent().getClassName());
    }
}
