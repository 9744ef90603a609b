package app.view.listener;

import com.lorsatix.pay.view.activity.HomeActivity;

import app.net.callback.ActionListener;

public class HomeTabSelectAction implements ActionListener {
    private final HomeActivity activity;

    public HomeTabSelectAction(HomeActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onAction() {
        // Switches the home screen to its first tab, index 0.
        this.activity.tabController.selectTab(0);
    }
}
