package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.Shop;
import backend.State;

/**
 * Reward tasks from the performance page: its task-list button lists this month's tasks with how
 * far the user got, and a task opens with the collections counted towards it.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardTaskScreensTest extends BackendScreens {

    @Test
    public void aTaskShowsTheMonthsCollections() {
        State.User user = Screens.logIn(backend, "13500135501");
        for (int money : new int[]{1500, 2500, 500}) { // the last is below a task's least payment
            JsonObject order = new JsonObject();
            order.addProperty("status", 1);
            order.addProperty("money", money);
            order.addProperty("paidDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            Shop.of(backend.state, user).qrOrders.add(order);
        }

        PerformanceActivity performance = Robolectric.buildActivity(PerformanceActivity.class).setup().get();
        until(() -> performance.taskCount > 0);
        assertEquals("任务列表", performance.awardRecordBtn.getText().toString());
        performance.awardRecordBtn.performClick();

        TaskProgressScheduleActivity tasks = follow(performance, TaskProgressScheduleActivity.class);
        until(() -> tasks.adapter.getCount() == 2);
        assertEquals("当月扫码收款满10笔|进行中 2/10", Screens.texts(tasks.adapter.getView(0, null, tasks.taskProgressScheduleLv)));
        tasks.taskProgressScheduleLv.performItemClick(null, 1, 1);

        TaskProgressActivity task = follow(tasks, TaskProgressActivity.class);
        until(() -> !"--".equals(task.reachTheStandardAllNumberTv.getText().toString())); // the layout's placeholder until the task loads
        assertEquals("2", task.allNumberTv.getText().toString());
        assertEquals("45.00", task.allMoneyTv.getText().toString());
        assertEquals("200.00", task.taskProgressMoney.getText().toString());
        assertEquals("30", task.reachTheStandardAllNumberTv.getText().toString());
        assertEquals(java.time.YearMonth.now().atEndOfMonth() + " 23:59:59", task.reachTheStandardEndDateTv.getText().toString());
        assertEquals(View.GONE, task.findViewById(R.id.already_settlement_layout).getVisibility());
    }
}
