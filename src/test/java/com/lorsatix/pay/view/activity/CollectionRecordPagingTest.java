package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.State;

/**
 * CollectionRecordActivity's paging through the refresh layout: a pull-up appends the next page of
 * today's collections, an empty page ends loading, and a pull-down starts again from page 1.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionRecordPagingTest extends BackendScreens {

    /** A finger drawn dy pixels over the list (negative: up), once it is scrolled to that end. */
    static void pull(CollectionRecordActivity screen, int dy) {
        View view = screen.collectionRefresh;
        screen.todayRecordLv.setSelection(dy < 0 ? screen.todayRecordLv.getCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2, y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullUpAppendsPagesUntilAnEmptyOneAndPullDownStartsOver() throws Exception {
        State.User user = session("13600136000", "abc12345");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (int i = 1; i <= 10; i++) {
            JsonObject bill = new JsonObject();
            bill.addProperty("money", 100 * i);
            bill.addProperty("insertDate", today + " 00:00:" + (10 + i));
            bill.addProperty("bankAccountMsg", "刷卡收款");
            bill.addProperty("statusMsg", "成功");
            user.bills.add(bill);
        }
        CollectionRecordActivity screen = Robolectric.buildActivity(CollectionRecordActivity.class).setup().get();
        settle(() -> screen.records.size() == 8);
        assertEquals(8, screen.records.size());

        pull(screen, -400);
        settle(() -> screen.records.size() == 10);
        assertEquals(10, screen.records.size());
        assertEquals(100, screen.records.get(9).getMoney());

        // Page 3 is empty: loading ends there.
        pull(screen, -400);
        settle(screen.newRecords::isEmpty);
        pull(screen, -400);
        assertEquals(3, screen.pageNum);

        // A pull-down starts again from page 1, and pages can be loaded again.
        pull(screen, 400);
        settle(() -> screen.records.size() == 8);
        assertEquals(8, screen.records.size());
        pull(screen, -400);
        settle(() -> screen.records.size() == 10);
        assertEquals(10, screen.records.size());
    }
}
