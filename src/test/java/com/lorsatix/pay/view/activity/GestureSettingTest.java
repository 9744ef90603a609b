package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.lorsatix.gesturelibrary.PatternLockerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.auth.GesturePassword;

/** The gesture password: set by drawing it twice, then the app unlocked with it (five tries). */
@RunWith(RobolectricTestRunner.class)
public class GestureSettingTest extends BackendScreens {

    static void draw(PatternLockerView view, int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.cellX(cells[i]), view.cellY(cells[i]), 0));
        }
        int last = cells[cells.length - 1];
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.cellX(last), view.cellY(last), 0));
    }

    @Test
    public void theAppUnlocksWithTheRightPatternAndSendsToLoginAfterFiveWrongOnes() {
        new GesturePassword().setPassword("0125");
        app.util3.PrefsHelper.getInstance().putBoolean("gesturePwdOpened", true);
        GestureSettingAndCheckingActivity activity = Robolectric.buildActivity(GestureSettingAndCheckingActivity.class,
                new Intent().putExtra("isLoginUnlock", true)).setup().get();
        PatternLockerView lock = activity.patternLockView;
        lock.layout(0, 0, 900, 900);
        draw(lock, 0, 1, 2, 5);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        GestureSettingAndCheckingActivity again = Robolectric.buildActivity(GestureSettingAndCheckingActivity.class,
                new Intent().putExtra("isLoginUnlock", true)).setup().get();
        again.patternLockView.layout(0, 0, 900, 900);
        for (int i = 0; i < 5; i++) {
            draw(again.patternLockView, 0, 3, 6, 7);
        }
        assertEquals(false, again.patternLockView.isEnabled());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
        ((android.app.Dialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .findViewById(com.lorsatix.pay.R.id.primary).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShortBackgroundAfterLongUseDoesNotLockTheApp() {
        app.util3.PrefsHelper.getInstance().putBoolean("isLoginSuccess", true);
        app.util3.PrefsHelper.getInstance().putBoolean("gesturePwdOpened", true);
        ActivityController<MobileInfoActivity> screen = Robolectric.buildActivity(MobileInfoActivity.class, new Intent()).setup();
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.example.other", "Other");
        ShadowActivityManager tasks = shadowOf(screen.get().getSystemService(ActivityManager.class));
        for (int use = 0; use < 2; use++) { // away 2 s, then back for over 5 minutes
            tasks.setTasks(Collections.singletonList(other));
            screen.pause();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            tasks.setTasks(Collections.emptyList());
            screen.resume();
            ShadowLooper.idleMainLooper(310, TimeUnit.SECONDS);
        }
        assertEquals(null, shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void aPatternDrawnTwiceBecomesTheGesturePassword() {
        ActivityController<GestureSettingAndCheckingActivity> controller =
                Robolectric.buildActivity(GestureSettingAndCheckingActivity.class, new Intent()).setup();
        GestureSettingAndCheckingActivity activity = controller.get();
        PatternLockerView lock = activity.patternLockView;
        lock.layout(0, 0, 900, 900);
        draw(lock, 0, 1, 2, 5, 8);
        draw(lock, 0, 1, 2, 5, 8);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("gestureSettingSuccess", false));
        assertEquals("01258", new GesturePassword().getPassword());
    }
}
