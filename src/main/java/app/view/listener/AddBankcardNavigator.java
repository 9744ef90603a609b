/*
 * Sends the user from the add-bankcard screen to a follow-up screen when the action fires,
 * choosing the screen by the activity's targetType code. It edits the activity's own intent field
 * in place: it sets the target class, adds two extras for one code, then sets a clear-top flag and
 * starts that intent through the activity.
 */
package app.view.listener;

import android.content.Intent;

import com.lorsatix.pay.view.activity.AcountManageActivity;
import com.lorsatix.pay.view.activity.AddBankcardActivity;
import com.lorsatix.pay.view.activity.FastPaymentActivity;
import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.InviteActivity;
import com.lorsatix.pay.view.activity.JoinMemberShipActivity;
import com.lorsatix.pay.view.activity.MyBalanceActivity;
import com.lorsatix.pay.view.activity.MyBankcardActivity;
import com.lorsatix.pay.view.activity.NewVipActivity;
import com.lorsatix.pay.view.activity.PasswordSettingActivity;
import com.lorsatix.pay.view.activity.ResetLoginPasswordActivity;
import com.lorsatix.pay.view.activity.ResetPayPasswordActivity;
import com.lorsatix.pay.view.activity.SelectBankCardActivity;
import com.lorsatix.pay.view.activity.SettingsActivity;

import app.net.callback.ActionListener;

/**
 * Holds no state of its own; every value it reads or writes (targetType, intent, context) lives on
 * the activity passed in.
 */
public class AddBankcardNavigator implements ActionListener {
    private final AddBankcardActivity activity;

    public AddBankcardNavigator(AddBankcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Codes are tested one after another and the first match wins; codes with no branch, such
        // as 3, 11 or 13, fall through to the final else.
        if (this.activity.targetType == 0) {
            this.activity.intent.setClass(this.activity.context, HomeActivity.class);
        } else if (this.activity.targetType == 1) {
            this.activity.intent.setClass(this.activity.context, FastPaymentActivity.class);
        } else if (this.activity.targetType == 2) {
            this.activity.intent.setClass(this.activity.context, SelectBankCardActivity.class);
        } else if (this.activity.targetType == 4) {
            this.activity.intent.setClass(this.activity.context, AcountManageActivity.class);
        } else if (this.activity.targetType == 5) {
            this.activity.intent.setClass(this.activity.context, PasswordSettingActivity.class);
        } else if (this.activity.targetType == 6) {
            this.activity.intent.setClass(this.activity.context, MyBalanceActivity.class);
        } else if (this.activity.targetType == 7) {
            this.activity.intent.setClass(this.activity.context, ResetPayPasswordActivity.class);
        } else if (this.activity.targetType == 8) {
            this.activity.intent.setClass(this.activity.context, MyBankcardActivity.class);
        } else if (this.activity.targetType == 9) {
            this.activity.intent.setClass(this.activity.context, ResetLoginPasswordActivity.class);
        } else if (this.activity.targetType == 12) {
            this.activity.intent.setClass(this.activity.context, SettingsActivity.class);
        } else if (this.activity.targetType == 10) {
            this.activity.intent.setClass(this.activity.context, SettingsActivity.class);
        } else if (this.activity.targetType == 14) {
            // The extras go onto the activity's existing intent, so anything already put on it
            // earlier is sent along too. For this code activePay is -1 and vipType is "totalVip".
            this.activity.intent.putExtra("activePay", -1);
            this.activity.intent.putExtra("vipType", "totalVip");
            this.activity.intent.setClass(this.activity.context, NewVipActivity.class);
        } else if (this.activity.targetType == 15) {
            this.activity.intent.setClass(this.activity.context, JoinMemberShipActivity.class);
        } else if (this.activity.targetType == 16) {
            this.activity.intent.setClass(this.activity.context, InviteActivity.class);
        } else {
            this.activity.intent.setClass(this.activity.context, MyBankcardActivity.class);
        }
        // setFlags replaces any flags already on the intent; FLAG_ACTIVITY_CLEAR_TOP closes the
        // activities above the target when an instance of it is already in the task.
        this.activity.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AddBankcardActivity addBankcardActivity = this.activity;
        addBankcardActivity.startActivity(addBankcardActivity.intent);
    }
}
