/*
 * Action listener that starts HomeActivity from the membership-joining screen with the int extra
 * type set to 1. It does not finish the joining screen, which stays on the back stack.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.JoinMemberShipActivity;

/**
 * 打开HomeActivity监听
 */

public class OpenHomeListener implements ActionListener{

    public final JoinMemberShipActivity activity;

    public OpenHomeListener(JoinMemberShipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent newHomeIntent = new Intent(activity.context, HomeActivity.class);
        newHomeIntent.putExtra("type", 1);
        activity.startActivity(newHomeIntent);
    }
}
