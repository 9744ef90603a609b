/*
 * When the action fires, records the magnetic-stripe card type on the bank card authentication
 * screen, both in the activity's field and in the label the user sees.
 */
package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BankCardAuthenticationActivity;

public class BankCardMagcardTypeListener implements ActionListener {
    public final BankCardAuthenticationActivity activity;

    public BankCardMagcardTypeListener(BankCardAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.magcardTypeName = "磁条卡";
        activity.magcardTypeNameTv.setText("磁条卡");
        // Sets the label to the color_text_l colour in place of whatever colour it had before.
        activity.magcardTypeNameTv.setTextColor(activity.getResources().getColor(R.color.color_text_l));
    }
}
