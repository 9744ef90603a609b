package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Help and feedback, from its row on the Mine tab of Home; its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackJobTest extends BackendScreens {

    @Test
    public void theMineTabsHelpRowOpensHelpAndBackClosesIt() {
        Screens.logIn(backend, "13900002731");
        HomeActivity home = Screens.open(HomeActivity.class, new Intent().putExtra("isHome", true));
        home.bottomNavigationView.getChildAt(home.bottomNavigationView.getMenu().size() - 1).performClick(); // 我的
        until(() -> home.findViewById(R.id.helpLayout) != null);
        home.findViewById(R.id.helpLayout).performClick();

        HelpAndFeedbackActivity help = follow(home, HelpAndFeedbackActivity.class);
        assertTrue(help.getIntent().getBooleanExtra(HomeActivity.EXTRA_IS_MINE, false));
        assertEquals("帮助与反馈", help.helpActionBar.titleTv.getText().toString());
        help.helpActionBar.backRadio.performClick();
        assertTrue(help.isFinishing());
    }
}
