/*
 * Picks the next bank card authentication screen from a fixed type code, fills the activity's
 * shared intent with the card details, and launches it.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.AuthenticationBankcardInfoActivity;
import com.lorsatix.pay.view.activity.AuthenticationFaceInfoActivity;
import com.lorsatix.pay.view.activity.BankCardAuthenticationActivity;

public class BankCardAuthNavigateListener implements ActionListener {

    public final BankCardAuthenticationActivity activity;
    /**
     * Types 1 and 3 open the bank card info screen, without and with the face verification flag.
     * Type 2 opens the face info screen.
     */
    public final int type;

    public BankCardAuthNavigateListener(BankCardAuthenticationActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onAction() {
        // The intent belongs to the activity and is reused, so type 1 removes any flag that an
        // earlier type 3 run left on it.
        if (type == 1) {
            activity.intent.removeExtra("isVerifyFaceInfo");
            activity.intent.setClass(activity.context, AuthenticationBankcardInfoActivity.class);
        } else if (type == 2)
            activity.intent.setClass(activity.context, AuthenticationFaceInfoActivity.class);
        else if (type == 3) {
            activity.intent.putExtra("isVerifyFaceInfo", true);
            activity.intent.setClass(activity.context, AuthenticationBankcardInfoActivity.class);
        }
        // For a type outside 1 to 3, the intent keeps whatever class it last had, and the extras
        // below are still added.
        activity.intent.putExtra("bankcardType", 1);
        activity.intent.putExtra("cardInfo", activity.selectedBankName);
        // Spaces are stripped, so "6222 0212 3456" is sent as "622202123456".
        String cardNumStr = activity.cardNumber.replace(" ", "");
        activity.intent.putExtra("cardNum", cardNumStr);
        activity.intent.putExtra("bankTypeStr", activity.bankTypeName);
        activity.startActivity(activity.intent);
    }
}
