/*
 * Picks the payment screen that matches the activity's POS producer short name, starts it with the
 * card number, timeout and scan source, and then closes the authentication screen. The match is a
 * reversed prefix test: each candidate name from the string resources is checked to see whether it
 * starts with posProducerNameShort, so a short value matches the first candidate it prefixes.
 * Branches are tried in a fixed order and the first match wins, with PayMentActivity as the
 * fallback.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.AuthenticationBankcardInfoActivity;
import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.MobileNfcActivity;
import com.lorsatix.pay.view.activity.PayMentActivity;
import com.lorsatix.pay.view.activity.PaymentBaifuActivity;
import com.lorsatix.pay.view.activity.PaymentDCActivity;
import com.lorsatix.pay.view.activity.PaymentDZActivity;
import com.lorsatix.pay.view.activity.PaymentJHLActivity;
import com.lorsatix.pay.view.activity.PaymentLGActivity;
import com.lorsatix.pay.view.activity.PaymentLiandiActivity;
import com.lorsatix.pay.view.activity.PaymentMofangActivity;

public class BankcardAuthNavigator implements ActionListener {

    private final AuthenticationBankcardInfoActivity activity;

    public BankcardAuthNavigator(AuthenticationBankcardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent();
        // If posProducerNameShort is null, startsWith throws a NullPointerException before any
        // branch is chosen.
        if (activity.context.getString(R.string.payment_jhl).startsWith
                (activity.posProducerNameShort)) {
            intent.setClass(activity.context, PaymentJHLActivity.class);
        } else if (activity.context.getString(R.string.payment_liandi).startsWith
                (activity.posProducerNameShort)) {
            intent.setClass(activity.context, PaymentLiandiActivity.class);
        } else if (activity.context.getString(R.string.payment_baifu).startsWith
                (activity.posProducerNameShort)) {
            intent.setClass(activity.context, PaymentBaifuActivity.class);
        } else if (activity.context.getString(R.string.payment_mofang).startsWith
                (activity.posProducerNameShort)) {
            intent.setClass(activity.context, PaymentMofangActivity.class);
        } else if (activity.context.getString(R.string.payment_dz).startsWith
                (activity.posProducerNameShort)) {
            intent.setClass(activity.context, PaymentDZActivity.class);
        } else if (activity.context.getString(R.string.payment_mobile).startsWith
                (activity.posProducerNameShort)) {
            intent.setClass(activity.context, MobileNfcActivity.class);
        } else if (activity.context.getString(R.string.payment_dc).startsWith
                (activity.posProducerNameShort)) {
            intent.setClass(activity.context, PaymentDCActivity.class);
        } else if (activity.context.getString(R.string.payment_lg).startsWith
                (activity.posProducerNameShort)) {
            intent.setClass(activity.context, PaymentLGActivity.class);
        } else if ("MobilePOS".startsWith
                (activity.posProducerNameShort)) {
            intent.setClass(activity.context, HomeActivity.class);
        } else {
            intent.setClass(activity.context, PayMentActivity.class);
        }
        // Every branch gets the same extras, including authenticateSuccess set to false and
        // scanFrom set to 3.
        intent.putExtra("timeOut", activity.timeOut);
        intent.putExtra("cardNum", activity.cardNum);
        intent.putExtra("authenticateSuccess", false);
        intent.putExtra("scanFrom", 3);
        activity.startActivity(intent);
        // finish runs after startActivity, so the authentication screen is removed once the next
        // screen has been launched.
        activity.finish();
    }
}
