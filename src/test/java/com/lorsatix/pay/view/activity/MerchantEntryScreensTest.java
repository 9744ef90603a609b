package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Shop;

/**
 * A store's entry details opened from label management, the network shape picked before another
 * store is entered, and the class of business picked on the merchant-number form.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantEntryScreensTest extends BackendScreens {

    static JsonObject store(Shop shop, int id, String name) {
        JsonObject store = new JsonObject();
        store.addProperty("id", id);
        store.addProperty("merchantName", name);
        store.addProperty("merchantType", 2);
        store.addProperty("status", Shop.STORE_DONE);
        store.addProperty("statusMsg", "已开通");
        store.addProperty("uuid", "LBL-7101");
        store.addProperty("virtualTagType", "0");
        store.addProperty("provinceStr", "广东省");
        store.addProperty("cityStr", "深圳市");
        store.addProperty("countyStr", "南山区");
        store.addProperty("address", "科技园南路1号");
        store.addProperty("industrStr", "零售百货");
        shop.stores.add(store);
        return store;
    }

    @Test
    public void aStoresNameOpensItsEntryDetails() throws Exception {
        Shop shop = Shop.of(backend.state, Screens.logIn(backend, "13600136301"));
        store(shop, 7101, "示例便利店");
        LabelManagemenActivity labels = Screens.open(LabelManagemenActivity.class, new Intent());
        Screens.until(() -> labels.adapter.getCount() == 1);
        labels.adapter.getView(0, null, labels.labelLv).findViewById(R.id.merchant_name_tv).performClick();
        MerchantInDetailsActivity details = Screens.follow(labels, MerchantInDetailsActivity.class);
        Screens.until(() -> details.dataBean != null);
        assertEquals("示例便利店|零售百货|广东省|深圳市|南山区|科技园南路1号|LBL-7101|已开通",
                details.merchantNameTv.getText() + "|" + details.selectBusinessTypeTv.getText() + "|"
                        + details.selectProvinceTv.getText() + "|" + details.selectCityTv.getText() + "|"
                        + details.selectRegionTv.getText() + "|" + details.merchantAddressTv.getText() + "|"
                        + details.deviceNumberTv.getText() + "|" + details.deviceStatusTv.getText());
        assertEquals("未开通", details.wechatOpenStatusTv.getText().toString());
    }

    @Test
    public void aNetworkShapeIsPickedBeforeAnotherStoreIsEntered() throws Exception {
        Shop shop = Shop.of(backend.state, Screens.logIn(backend, "13600136302"));
        store(shop, 7102, "示例水果店");
        LabelManagemenActivity labels = Screens.open(LabelManagemenActivity.class, new Intent());
        Screens.until(() -> labels.adapter.getCount() == 1);
        labels.findViewById(R.id.addLabeLl).performClick();
        SelectNetworkShapeActivity shape = Screens.follow(labels, SelectNetworkShapeActivity.class);
        shape.findViewById(R.id.select_gl).performClick();
        Intent pick = Screens.started(shape);
        SelectNetworkShapeItemActivity picker = Screens.open(SelectNetworkShapeItemActivity.class, pick);
        ListView rows = picker.selectItemLv;
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        picker.selectBtn.performClick();
        Screens.giveResult(picker, shape, pick);
        assertEquals("企业商户", shape.selectName.getText().toString());

        Screens.until(() -> true); // the picker's click re-enables the next one
        shape.findViewById(R.id.selectBtn).performClick();
        Intent entry = Screens.started(shape);
        assertEquals(MerchantInActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals(1, entry.getIntExtra("merchantType", -1));
        assertEquals(3, entry.getIntExtra("merchantTypePort", -1));
    }

    @Test
    public void aClassOfBusinessIsPickedOnTheMerchantNumberForm() throws Exception {
        Screens.logIn(backend, "13600136303");
        AlternativeSuppliersActivity form = Screens.open(AlternativeSuppliersActivity.class, new Intent().putExtra("from", 4));
        form.findViewById(R.id.class_ll).performClick();
        ClassOfBusinessActivity classes = Screens.follow(form, ClassOfBusinessActivity.class);
        assertEquals(4, classes.classLv.getAdapter().getCount());
        classes.classLv.performItemClick(classes.classLv.getAdapter().getView(2, null, classes.classLv), 2, 0);
        ClassOfBusinessListActivity list = Screens.follow(classes, ClassOfBusinessListActivity.class);
        list.classListSv.setQuery("示例", false);
        Screens.until(() -> list.classAdapter.getCount() == 1);
        assertEquals("示例科技", Screens.texts(list.classAdapter.getView(0, null, list.classLv)));
        list.classLv.performItemClick(list.classAdapter.getView(0, null, list.classLv), 0, 0);
        assertEquals(0, list.classAdapter.selectedPosition);
        list.classListBar.rightTvBtn.performClick();
        assertEquals(MyDeviceInfoActivity.class.getName(), Screens.started(list).getComponent().getClassName());
    }

    @Test
    public void aBusinessCategoryIsPickedForACardPayment() throws Exception {
        Screens.logIn(backend, "13600136304");
        // As the bank card's authentication opens the payment screen (scanFrom 3).
        PayMentActivity payment = Screens.open(PayMentActivity.class, new Intent()
                .putExtra("timeOut", 60).putExtra("cardNum", "6214830100000001").putExtra("scanFrom", 3));
        Screens.until(() -> payment.categoryLayout.getVisibility() == android.view.View.VISIBLE
                && !"请选择".equals(payment.businessCategoryTv.getText().toString()));
        assertEquals("餐饮美食", payment.businessCategoryTv.getText().toString());
        payment.categoryLayout.performClick();
        Intent pick = Screens.started(payment);
        BusinessCategoryActivity categories = Screens.open(BusinessCategoryActivity.class, pick);
        Screens.until(() -> categories.categoryAdapter.getCount() == 5);
        categories.typeLv.performItemClick(categories.categoryAdapter.getView(2, null, categories.typeLv), 2, 2);
        Screens.giveResult(categories, payment, pick);
        assertEquals("休闲娱乐", payment.businessCategoryTv.getText().toString());
    }
}
