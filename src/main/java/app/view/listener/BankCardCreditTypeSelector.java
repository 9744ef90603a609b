/*
 * Marks the bank card type as credit card. The activity's type name and its label get the same
 * text, and the label switches to the black text color.
 */
package app.view.listener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BankCardAuthenticationActivity;

import app.net.callback.ActionListener;

public class BankCardCreditTypeSelector implements ActionListener {
    public final BankCardAuthenticationActivity activity;

    public BankCardCreditTypeSelector(BankCardAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.bankTypeName = "信用卡";
        activity.bankTypeTv.setText("信用卡");
        activity.bankTypeTv.setTextColor(activity.getResources().getColor(R.color.text_black_color));
    }
}
