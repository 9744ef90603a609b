package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Shop;

/**
 * My coupons: the unused tab lists the user's unused coupons and counts each tab (an unused coupon
 * past its end counts as expired); the used tab lists the used ones.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest extends BackendScreens {

    static JsonObject coupon(String id, int status, String end) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", id);
        coupon.addProperty("title", "会员费抵扣券");
        coupon.addProperty("status", status);
        coupon.addProperty("couponPayType", 2);
        coupon.addProperty("sourceType", 1);
        coupon.addProperty("couponFee", 0.5);
        coupon.addProperty("minPayMoney", 0);
        coupon.addProperty("insertDate", "2024-01-01 00:00:00");
        coupon.addProperty("exDateTime", end);
        return coupon;
    }

    @Test
    public void theTabsListTheirCoupons() throws Exception {
        Shop shop = Shop.of(backend.state, Screens.logIn(backend, "13300133101"));
        shop.coupons.add(coupon("c1", 1, "2099-01-01 00:00:00"));
        shop.coupons.add(coupon("c2", 1, "2099-01-01 00:00:00"));
        shop.coupons.add(coupon("c3", 3, "2099-01-01 00:00:00"));
        shop.coupons.add(coupon("c4", 1, "2000-01-01 00:00:00"));

        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        Screens.until(() -> screen.couponLv.getAdapter().getCount() == 2);
        assertEquals(2, screen.couponLv.getAdapter().getCount());
        assertEquals("已使用(1)", screen.usedCouponRb.getText().toString());
        assertEquals("已过期(1)", screen.expiredCouponRb.getText().toString());

        screen.usedCouponRb.performClick();
        Screens.until(() -> screen.couponLv.getAdapter().getCount() == 1);
        assertEquals("c3", ((com.lorsatix.pay.view.javabean.GetCouponList.DataBean.CouponListBean)
                screen.couponLv.getAdapter().getItem(0)).getId());
    }

    @Test
    public void switchingTheTypeListsThatTypesCoupons() throws Exception {
        Shop shop = Shop.of(backend.state, Screens.logIn(backend, "13300133102"));
        shop.coupons.add(coupon("c1", 1, "2099-01-01 00:00:00"));
        JsonObject fee = coupon("c2", 1, "2099-01-01 00:00:00");
        fee.addProperty("couponPayType", 1);
        shop.coupons.add(fee);

        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        Screens.until(() -> screen.couponLv.getAdapter().getCount() == 1); // the membership-fee coupons first
        screen.typeTitleTv.performClick();
        Screens.until(() -> true);
        screen.couponTypeFeeRb.performClick();
        Screens.until(() -> screen.couponList.size() == 1);
        assertEquals("c2", ((com.lorsatix.pay.view.javabean.GetCouponList.DataBean.CouponListBean)
                screen.couponLv.getAdapter().getItem(0)).getId());
    }
}
