package app.pay.presenter;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.lorsatix.pay.view.javabean.GetCouponList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.Shop;
import backend.State;

/**
 * The coupon list as CouponListActivity queries it: a status tab lists its coupons with the counts
 * of every tab, filtered by pay type, and an unused coupon past its end counts as expired.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CouponListTest {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static JsonObject coupon(String id, int status, int payType, String end) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", id);
        coupon.addProperty("title", "服务费抵扣券");
        coupon.addProperty("status", status);
        coupon.addProperty("couponPayType", payType);
        coupon.addProperty("sourceType", 1);
        coupon.addProperty("couponMoney", 500);
        coupon.addProperty("minPayMoney", 10000);
        coupon.addProperty("insertDate", "2024-01-01 00:00:00");
        coupon.addProperty("exDateTime", end);
        return coupon;
    }

    @Test
    public void aTabListsItsCouponsAndAPastEndExpires() throws Exception {
        RecordingView view = new RecordingView();
        State.User user = RecordingView.logIn(backend, "13300133001");
        Shop shop = new Shop();
        backend.state.shops.put(user.uid, shop);
        shop.coupons.add(coupon("c1", 1, 1, "2099-12-31 23:59:59"));
        shop.coupons.add(coupon("c2", 1, 2, "2099-12-31 23:59:59"));
        shop.coupons.add(coupon("c3", 1, 1, "2000-01-01 00:00:00"));
        shop.coupons.add(coupon("c4", 3, 1, "2099-12-31 23:59:59"));

        PayRecordPresenter presenter = new PayRecordPresenter(view);
        presenter.queryCoupons(GetCouponList.COUPON_STATUS_NORMAL, GetCouponList.COUPON_PAY_TYPE_SERVICE, 0, 0);
        GetCouponList.DataBean unused = view.<GetCouponList>result(1).getData();
        assertEquals(1, unused.getCouponList().size());
        assertEquals("c1", unused.getCouponList().get(0).getId());
        assertEquals(1, unused.getSummary().getNotUsedCount());
        assertEquals(1, unused.getSummary().getAlreadyUsedCount());
        assertEquals(1, unused.getSummary().getExpiredCount());

        presenter.queryCoupons(GetCouponList.COUPON_STATUS_EXPIRED, GetCouponList.COUPON_PAY_TYPE_ALL, 0, 0);
        assertEquals("c3", view.<GetCouponList>result(2).getData().getCouponList().get(0).getId());
    }
}
