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
        // Marks the first tab (home) as the checked one again.
        this.activity.bottomNavigationView.getMenu().getItem(0).setChecked(true);
    }
}
