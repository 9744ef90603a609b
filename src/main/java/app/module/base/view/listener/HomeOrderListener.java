package app.module.base.view.listener;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.PayPOSDeviceActivity;
import com.lorsatix.pay.view.fragment.CasherFragment;
import com.lorsatix.pay.view.fragment.MineFragment;
import com.lorsatix.pay.view.fragment.NewHomeFragment;
import com.lorsatix.pay.view.javabean.IsVeriftyPayOrder;

/**
 * The order check's "buy" button: opens the POS device order for the amount the check returned,
 * telling it which tab to come back to.
 */
public class HomeOrderListener implements ActionListener {
    public final HomeActivity activity;
    public final IsVeriftyPayOrder.DataBean data;

    public HomeOrderListener(HomeActivity activity, IsVeriftyPayOrder.DataBean data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onAction() {
        Fragment fragment = activity.getCurrentFragment();
        Intent intent = new Intent(activity, PayPOSDeviceActivity.class);
        intent.putExtra("from", 0);
        // The offer's prices as the other order screens pass them: the original one struck through,
        // and the one paid.
        intent.putExtra("applyForType", 1);
        intent.putExtra("money", data.getOriginalPrice());
        intent.putExtra("realMoney", data.getMoney());
        intent.putExtra(HomeActivity.EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
        intent.putExtra(HomeActivity.EXTRA_IS_CASHER, fragment instanceof CasherFragment);
        intent.putExtra(HomeActivity.EXTRA_IS_MINE, fragment instanceof MineFragment);
        activity.startActivity(intent);
    }
}
