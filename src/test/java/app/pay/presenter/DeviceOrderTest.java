package app.pay.presenter;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.javabean.ConfirmReceivingOrder;
import com.lorsatix.pay.view.javabean.GeneratePOSOrder;
import com.lorsatix.pay.view.javabean.GetInvitation;
import com.lorsatix.pay.view.javabean.GetSysDeviceOrderList;
import com.lorsatix.pay.view.javabean.GetUserRewardRecord;
import com.lorsatix.pay.view.javabean.RemindShipmentNew;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;

import app.api.ApiUrls;
import app.core.pay.util.HttpHelper;
import app.pay.callback.GeneratePosOrderCallback;
import app.pay.callback.PayApiClient;
import backend.Backend;
import backend.State;

/**
 * Membership bought as a POS device: the order PayPOSDeviceActivity sends, paid by its code, makes
 * the buyer a member who may invite, rewards who invited them, and then goes through the order
 * list's shipping reminder and receipt (MyOrderActivity, OrderDetailsActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceOrderTest {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aPaidDeviceOrderMakesAMemberAndIsShippedAndReceived() throws Exception {
        RecordingView view = new RecordingView();
        State.User inviter = RecordingView.logIn(backend, "13500135001");
        State.User buyer = RecordingView.logIn(backend, "13500135002");
        buyer.inviterUid = inviter.uid;
        buyer.idcardStatus = 1;
        PayRecordPresenter records = new PayRecordPresenter(view);
        records.queryByBusType(0);
        assertEquals(1, view.<GetInvitation>result(1).getData().getStatus());

        // The delivery address as PayPOSDeviceActivity submits it.
        PayApiClient client = (PayApiClient) records.model;
        JSONObject address = new JSONObject();
        address.put("address", "科技园南路1号");
        address.put("cityName", "深圳市");
        address.put("mobile", "13500135002");
        address.put("name", "张三");
        address.put("provinceName", "广东省");
        HttpHelper.requestJson(ApiUrls.posAddressUrl, address, new GeneratePosOrderCallback(client, client.listener));
        GeneratePOSOrder.DataBean order = view.<GeneratePOSOrder>result(2).getData();
        assertEquals(19900, order.getMoney());

        // The buyer's wallet pays the code the QR screen shows.
        try (InputStream paid = new URL(order.getCode_url()).openStream()) {
            paid.readAllBytes();
        }
        records.queryByBusType(0);
        assertEquals(6, view.<GetInvitation>result(3).getData().getStatus());
        assertEquals(5000, inviter.money);

        DetailPresenter orders = new DetailPresenter(view);
        orders.remindShipment(order.getOrderId());
        view.await(view.results, 4);
        assertEquals(RemindShipmentNew.class, view.results.get(3).getClass());
        orders.queryItemDetail(order.getOrderId());
        view.await(view.notices, 1);
        assertEquals(1, view.notices.size());

        backend.state.shops.get(buyer.uid).deviceOrders.get(0).addProperty("status", 2);
        orders.queryItemDetail(order.getOrderId());
        view.await(view.results, 5);
        assertEquals(ConfirmReceivingOrder.class, view.results.get(4).getClass());
        orders.reloadOrders();
        GetSysDeviceOrderList list = view.result(6);
        assertEquals("已完成", list.getData().getListList().get(0).getStatusMsg());

        RecordingView.use(backend, inviter);
        records.queryByPayType(0);
        GetUserRewardRecord rewards = view.result(7);
        assertEquals(5000, rewards.getRows().get(0).getMoney());
    }
}
