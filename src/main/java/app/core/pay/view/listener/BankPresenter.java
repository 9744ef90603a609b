package app.core.pay.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BankCardAuthenticationActivity;

/**
 * "芯片卡" in the card-medium dialog: sets the chip label, like BankCardMagcardTypeListener does
 * for the magnetic stripe, in the field and on screen.
 */
public class BankPresenter implements ActionListener {
    public final BankCardAuthenticationActivity activity;

    public BankPresenter(BankCardAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.magcardTypeName = "芯片卡";
        activity.magcardTypeNameTv.setText("芯片卡");
        activity.magcardTypeNameTv.setTextColor(activity.getResources().getColor(R.color.color_text_l));
    }
}
