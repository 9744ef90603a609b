/*
 * Starts identity authentication for a card checked on the NFC payment screen. Auth types 2 and 4
 * go to face verification; every other type goes to bank card verification. The intent carries
 * MobilePOS as the producer name, which is the literal BankcardAuthNavigator matches to route to
 * the home screen. It also carries the card's bank, a type label, a combined info string and the
 * card image.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.AuthenticationBankcardInfoActivity;
import com.lorsatix.pay.view.activity.AuthenticationFaceInfoActivity;
import com.lorsatix.pay.view.activity.MobileNFCPaymentActivity;
import com.lorsatix.pay.view.javabean.IsVerStripCard;

public class MobileNfcNavigator implements ActionListener {
    private final MobileNFCPaymentActivity activity;
    private final int authType;
    private final IsVerStripCard.DataBean bankCard;

    public MobileNfcNavigator(MobileNFCPaymentActivity activity, int authType, IsVerStripCard.DataBean bankCard) {
        this.activity = activity;
        this.authType = authType;
        this.bankCard = bankCard;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent();
        if (authType == 2 || authType == 4) {
            intent.setClass(activity.context, AuthenticationFaceInfoActivity.class);
        } else {
            intent.setClass(activity.context, AuthenticationBankcardInfoActivity.class);
            // Only authType 1 sets isVerifyFaceInfo to false; any other non-face type, such as 3,
            // sets it to true.
            if (authType == 1) {
                intent.putExtra("isVerifyFaceInfo", false);
            } else {
                intent.putExtra("isVerifyFaceInfo", true);
            }
        }
        intent.putExtra("posProducerNameShort", "MobilePOS");
        // The timeOut extra is filled from activity.authType, not from the authType given to the
        // constructor.
        intent.putExtra("timeOut", activity.authType);
        intent.putExtra("cardNum", activity.authCardNumber);
        intent.putExtra("bankName", bankCard.getBank());
        // cardType 2 (a debit card, as the NFC screen reads the card check) shows the save_card
        // label; any other value shows credit_card.
        intent.putExtra("cardTypeStr", bankCard.getCardType() == 2 ? activity.getString(R.string.save_card) : activity.getString(R.string.credit_card));
        // cardInfo repeats the label choice above after the bank name and a single space.
        intent.putExtra("cardInfo", bankCard.getBank() + " " + (bankCard.getCardType() == 2 ? activity.getString(R.string.save_card) : activity.getString(R.string.credit_card)));
        intent.putExtra("imageBase64", bankCard.getImgBase64());
        activity.startActivity(intent);
    }
}
