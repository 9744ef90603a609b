package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lorsatix.pay.AppDriver;
import com.lorsatix.pay.view.fragment.NewHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util3.PrefsHelper;
import backend.Backend;

/** The start: a first run shows the guide pages; their start button leads through the backend to Home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunGoesFromTheGuideToHome() throws Exception {
        Backend backend = Backend.start();
        try {
            SplashActivity splash = (SplashActivity) AppDriver.launch();
            assertEquals(View.VISIBLE, splash.guideVp.getVisibility());

            splash.guideIbStart.performClick();
            Intent next = AppDriver.next(15000);

            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("isHome", false));
            assertFalse(PrefsHelper.getInstance().getString("Token", "").isEmpty());
            HomeActivity home = (HomeActivity) AppDriver.open(next);
            assertTrue(home.getCurrentFragment() instanceof NewHomeFragment);
        } finally {
            backend.stop();
        }
    }
}
