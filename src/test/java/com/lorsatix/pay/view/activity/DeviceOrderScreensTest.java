package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Shop;
import backend.State;

/**
 * The membership device: PayPOSDeviceActivity's delivery address orders it and opens its payment
 * code; MyOrderActivity opens a shipped order and confirms its receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceOrderScreensTest extends BackendScreens {

    @Test
    public void theDeliveryAddressOrdersTheDevice() throws Exception {
        State.User buyer = Screens.logIn(backend, "13500135101");
        HomeActivity home = Screens.home(buyer);
        home.showCountdown(12); // head 刷卡收款: not a member yet
        Screens.dialogButton(R.id.button_positive, "立即购买").performClick(); // the offer first
        PayPOSDeviceActivity screen = Screens.follow(home, PayPOSDeviceActivity.class);
        Screens.until(() -> screen.payPosTypeRows != null);
        assertEquals("¥199.00", screen.payPosRealMoneyTv.getText().toString());
        screen.payPosNameEt.setText("张三");
        screen.payPosModleEt.setText("13812345678");
        screen.payPosSiteEt.setText("科技园南路1号");
        screen.chooseCityTv.performClick();
        Intent picking = Screens.started(screen);
        CityActivity city = Screens.open(CityActivity.class, picking);
        Screens.until(() -> city.cityListView.getAdapter() != null);
        BankCardJobTest.pick(city, "广东");
        Screens.until(() -> "select_province_city".equals(city.selectType));
        BankCardJobTest.pick(city, "深圳");
        Screens.giveResult(city, screen, picking);
        assertEquals("广东省/深圳", screen.chooseCityTv.getText().toString());
        screen.choosePayPosTv.performClick(); // the pay type picked is the row tapped
        Intent types = Screens.started(screen);
        BusinessCategoryActivity picker = Screens.open(BusinessCategoryActivity.class, types);
        picker.payLv.performItemClick(null, 1, 1);
        Screens.giveResult(picker, screen, types);
        assertEquals("云闪付", screen.choosePayPosTv.getText().toString());

        Screens.until(() -> true);
        screen.findViewById(R.id.payPosBtn).performClick();
        Intent code = Screens.started(screen);
        assertEquals(UnionPayQRcodeActivity.class.getName(), code.getComponent().getClassName());
        JsonObject order = backend.state.shops.get(buyer.uid).deviceOrders.get(0);
        assertEquals("张三", order.get("consignee").getAsString());
        assertEquals("广东省深圳", order.get("cityName").getAsString());
        assertEquals(code.getStringExtra("url"), order.get("code_img_url").getAsString());
    }

    @Test
    public void aShippedOrderIsConfirmedReceived() throws Exception {
        Shop shop = Shop.of(backend.state, Screens.logIn(backend, "13500135102"));
        JsonObject order = new JsonObject();
        for (String field : new String[]{"id", "payOrderId", "jhAccountLogId"}) {
            order.addProperty(field, 9001);
        }
        order.addProperty("orderNo", "DO9001");
        order.addProperty("orderName", "会员收款POS");
        order.addProperty("payMoney", 19900);
        order.addProperty("totalMoney", 19900);
        order.addProperty("sysDeviceCount", 1);
        order.addProperty("status", Shop.ORDER_SHIPPED);
        order.addProperty("statusMsg", "已发货");
        shop.deviceOrders.add(order);

        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        Screens.until(() -> screen.orderListAdapter.getCount() == 1);
        View row = screen.orderListAdapter.getView(0, null, screen.orderLv);
        screen.orderLv.performItemClick(row, 0, 0); // the row opens its order's details
        assertEquals(9001, Screens.started(screen).getIntExtra("payOrderId", 0));
        row.findViewById(R.id.confirm_order_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.primary).performClick();
        Screens.until(() -> order.get("status").getAsInt() == Shop.ORDER_RECEIVED);
        assertEquals("已完成", order.get("statusMsg").getAsString());
    }

    @Test
    public void theOrderNumberIsCopiedFromTheOrderDetails() throws Exception {
        Shop shop = Shop.of(backend.state, Screens.logIn(backend, "13500135103"));
        JsonObject order = new JsonObject();
        order.addProperty("payOrderId", 9002);
        order.addProperty("orderNo", "DO9002");
        order.addProperty("status", Shop.ORDER_SHIPPED);
        shop.deviceOrders.add(order);

        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("payOrderId", 9002)).setup().get();
        Screens.until(() -> "DO9002".equals(details.orderNumberingTv.getText().toString()));
        details.findViewById(R.id.order_numbering_copy_tv).performClick();
        assertEquals("DO9002", ((ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }
}
