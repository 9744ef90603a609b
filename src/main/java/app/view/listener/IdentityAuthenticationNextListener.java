/*
 * After the second identity authentication step, clears a stored ID card mode flag and sends the
 * user to the screen the flow began from. The activity's fromSource code chooses the target class
 * on its result intent; that intent is then started and the authentication screen finished. Codes
 * with no branch, such as 3, 11 and 13, fall through to the home screen, the same as code 0.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import app.util3.PrefsHelper;

import com.lorsatix.pay.view.activity.AcountManageActivity;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.FastPaymentActivity;
import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.IdentityAuthenticationSecondActivity;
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

public class IdentityAuthenticationNextListener implements ActionListener {

    public final IdentityAuthenticationSecondActivity activity;

    public IdentityAuthenticationNextListener(IdentityAuthenticationSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The flag is set to 0 and committed with the synchronous commit, so the value is stored
        // before navigation starts.
        PrefsHelper prefs = BaseActivity.appPrefs;
        prefs.editor.putInt("add_updata_idcard_type", 0);
        prefs.editor.commit();
        // Mapping: 0 home, 1 fast payment, 2 select bank card, 4 account management, 5 password
        // settings, 6 balance, 7 reset pay password, 8 my bank cards, 9 reset login password, 10
        // and 12 settings, 14 VIP, 15 membership, 16 invite.
        int originType = this.activity.fromSource;
        if (originType == 0)
            this.activity.resultIntent.setClass(this.activity.context, HomeActivity.class);
        else if (originType == 1) {
            this.activity.resultIntent.setClass(this.activity.context, FastPaymentActivity.class);
        } else if (originType == 2)
            this.activity.resultIntent.setClass(this.activity.context, SelectBankCardActivity.class);
        else if (originType == 4)
            this.activity.resultIntent.setClass(this.activity.context, AcountManageActivity.class);
        else if (originType == 5)
            this.activity.resultIntent.setClass(this.activity.context, PasswordSettingActivity.class);
        else if (originType == 6) {
            this.activity.resultIntent.setClass(this.activity.context, MyBalanceActivity.class);
        } else if (originType == 7)
            this.activity.resultIntent.setClass(this.activity.context, ResetPayPasswordActivity.class);
        else if (originType == 8) {
            this.activity.resultIntent.setClass(this.activity.context, MyBankcardActivity.class);
        } else if (originType == 9)
            this.activity.resultIntent.setClass(this.activity.context, ResetLoginPasswordActivity.class);
        else if (originType == 12)
            this.activity.resultIntent.setClass(this.activity.context, SettingsActivity.class);
        else if (originType == 10)
            this.activity.resultIntent.setClass(this.activity.context, SettingsActivity.class);
        else if (originType == 14) {
            // Code 14 also passes activePay as -1 and the total VIP type key to the VIP screen.
            this.activity.resultIntent.putExtra("activePay", -1);
            this.activity.resultIntent.putExtra(NewVipActivity.vipTypeKey, NewVipActivity.totalVipKey);
            this.activity.resultIntent.setClass(this.activity.context, NewVipActivity.class);
        } else if (originType == 15) {
            this.activity.resultIntent.setClass(this.activity.context, JoinMemberShipActivity.class);
        } else if (originType == 16)
            this.activity.resultIntent.setClass(this.activity.context, InviteActivity.class);
        else
            this.activity.resultIntent.setClass(this.activity.context, HomeActivity.class);
        // Finishing after the start removes the authentication screen from the back stack.
        this.activity.startActivity(this.activity.resultIntent);
        this.activity.finish();
    }
}
