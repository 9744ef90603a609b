package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;

import com.lorsatix.pay.view.javabean.RegisterStatus_JHV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

import app.util3.PrefsHelper;
import backend.Shop;
import backend.State;

/**
 * A collection channel's merchant papers: the form starts from the register status, the address
 * is typed and 提交 sends it; the QR collection screen then shows the channel's receiving code,
 * which a payer pays.
 */
@RunWith(RobolectricTestRunner.class)
public class AlternativePapersSuppliersActivityTest extends BackendScreens {

    /** The papers' form as the register status opens it for the merchant. */
    static Intent papers(State.User merchant) {
        PrefsHelper.getInstance().putString("home_cust_data", "2");
        PrefsHelper.getInstance().putInt("receipt_type", 1);
        RegisterStatus_JHV3.DataBean status = new RegisterStatus_JHV3.DataBean();
        status.setMerchantName(merchant.name);
        status.setCustomerPhone(merchant.mobile);
        status.setIdCode(merchant.idcardNum);
        status.setProvinceId(44);
        status.setProvinceName("广东省");
        status.setCityId(4403);
        status.setCityName("深圳市");
        status.setCountyId(440305);
        status.setCountyName("南山区");
        status.setAccountCode("6222020200112233445");
        status.setBankName("中国工商银行");
        status.setContactLine("102584000001");
        Bundle extras = new Bundle();
        extras.putSerializable("RegisterStatusData", status);
        return new Intent().putExtras(extras);
    }

    @Test
    public void thePapersGiveTheChannelItsReceivingCode() throws Exception {
        State.User merchant = Screens.logIn(backend, "13600136301");
        AlternativePapersSuppliersActivity papers = Screens.open(AlternativePapersSuppliersActivity.class, papers(merchant));
        papers.nameAddressEt.setText("科技园南路1号");
        papers.alternativeSuppliersBar.rightTvBtn.performClick();
        UnionPayQRcodeNewActivity code = Screens.follow(papers, UnionPayQRcodeNewActivity.class);

        assertEquals("科技园南路1号", Shop.of(backend.state, merchant).channels.get("2").get("address").getAsString());
        // A payer's wallet pays the code the QR screen shows.
        try (InputStream paid = new URL(code.codeUrl + "&money=1000").openStream()) {
            paid.readAllBytes();
        }
        assertEquals(1000, merchant.bills.get(0).get("grossMoney").getAsInt());
    }

    @Test
    public void theAmountScreenOpensOnceWithTheReceivingCode() {
        State.User merchant = Screens.logIn(backend, "13600136303");
        Intent intent = papers(merchant);
        PrefsHelper.getInstance().putInt("receipt_type", 3);
        AlternativePapersSuppliersActivity papers = Screens.open(AlternativePapersSuppliersActivity.class, intent);
        papers.nameAddressEt.setText("科技园南路1号");
        papers.alternativeSuppliersBar.rightTvBtn.performClick();
        CollectMoneyActivity collect = Screens.follow(papers, CollectMoneyActivity.class);
        assertNotNull(collect.getIntent().getStringExtra("codeUrl"));
        assertNull(org.robolectric.Shadows.shadowOf(papers).getNextStartedActivity());
    }

    @Test
    public void theBankAndItsBranchArePicked() {
        State.User merchant = Screens.logIn(backend, "13600136302");
        AlternativePapersSuppliersActivity papers = Screens.open(AlternativePapersSuppliersActivity.class, papers(merchant));
        papers.bankCardTv.performClick();
        Intent pickBank = Screens.started(papers);
        CityActivity bank = Screens.open(CityActivity.class, pickBank);
        Screens.until(() -> bank.cityListView.getAdapter() != null);
        BankCardJobTest.pick(bank, "招商银行");
        Screens.giveResult(bank, papers, pickBank);
        assertEquals("招商银行", papers.bankCardTv.getText().toString());

        Screens.until(() -> true);
        papers.openBankCardTv.performClick();
        Intent pickBranch = Screens.started(papers);
        CityActivity branch = Screens.open(CityActivity.class, pickBranch);
        Screens.until(() -> branch.cityListView.getAdapter() != null);
        BankCardJobTest.pick(branch, "深圳市分行营业部");
        Screens.giveResult(branch, papers, pickBranch);
        papers.nameAddressEt.setText("科技园南路1号");
        papers.alternativeSuppliersBar.rightTvBtn.performClick();
        Screens.follow(papers, UnionPayQRcodeNewActivity.class);
        assertEquals(papers.openBankSbNo, Shop.of(backend.state, merchant).channels.get("2").get("contactLine").getAsString());
        assertEquals("招商银行深圳市分行营业部", papers.openBankCardTv.getText().toString());
    }
}
