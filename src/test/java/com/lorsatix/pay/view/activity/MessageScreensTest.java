package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lorsatix.pay.view.fragment.SystemMessageListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** The message centre: the system notices listed, one opened (its details shown) and then read. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest extends BackendScreens {

    @Test
    public void aNoticeOpensAndIsThenRead() throws Exception {
        State.User user = session("13700137004", "pwd12345");
        backend.state.notices.add(new State.Notice("n1", "系统升级", "今晚系统升级", 1, 1, 0, "2024-05-01 10:00:00"));
        backend.state.notices.add(new State.Notice("n2", "活动", "新活动", 2, 1, 0, "2024-05-02 10:00:00"));
        MessageListActivity.sharedHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class, new Intent()).setup().get();
        SystemMessageListFragment list = (SystemMessageListFragment) activity.fragment;
        settle(() -> list.adapter != null && list.adapter.getCount() > 0);
        assertEquals(1, list.adapter.getCount());
        ListView rows = list.systemList;
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), opened.getComponent().getClassName());
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, opened).setup().get();
        assertEquals("系统升级", details.messageTitle.getText().toString());
        assertEquals("今晚系统升级", details.messageContent.getText().toString());
        settle(() -> user.readNotices.contains("n1"));
        assertTrue(user.readNotices.contains("n1"));
    }

    @Test
    public void aPushAfterTheScreenResumedAgainOpensOneMessage() {
        app.util3.PrefsHelper.getInstance().putBoolean("isLoginSuccess", true);
        app.util3.PrefsHelper.getInstance().put("user_id", "u7");
        org.robolectric.android.controller.ActivityController<MobileInfoActivity> screen =
                Robolectric.buildActivity(MobileInfoActivity.class, new Intent()).setup();
        screen.pause().resume().pause().resume();
        screen.get().sendBroadcast(new Intent("com.lorsatix.pay.helper.BAI_DU_MESSAGE").setPackage(screen.get().getPackageName())
                .putExtra("uid", "u7").putExtra("msgType", "2").putExtra("title", "新活动"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int opened = 0;
        while (shadowOf(screen.get()).getNextStartedActivity() != null) {
            opened++;
        }
        assertEquals(1, opened);
    }
}
