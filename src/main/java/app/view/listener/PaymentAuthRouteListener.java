/*
 * Routes PayMentActivity to the right card authentication screen based on a type code. It attaches
 * the payment's producer name, timeout and card number, plus the checked card's bank, card-type
 * label and base64 image. The type is fixed at construction, and the bean supplies the card
 * details read when onAction runs.
 */
package app.view.listener;

import android.content.Intent;

import app.net.callback.ActionListener;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.AuthenticationBankcardInfoActivity;
import com.lorsatix.pay.view.activity.AuthenticationFaceInfoActivity;
import com.lorsatix.pay.view.activity.PayMentActivity;
import com.lorsatix.pay.view.javabean.IsVerStripCard;

/**
 * PayMentActivity中跳转不同认证页面的路由监听器
 */
public class PaymentAuthRouteListener implements ActionListener{

    public final PayMentActivity activity;
    public final int type;
    public final IsVerStripCard.DataBean bean;

    public PaymentAuthRouteListener(PayMentActivity activity, int type, IsVerStripCard.DataBean bean) {
        this.activity = activity;
        this.type = type;
        this.bean = bean;
    }

    @Override
    public void onAction() {
        Intent intentToVerPhoto = new Intent();
        // Types 2 and 4 go to face info. Every other type goes to bank-card info, with
        // isVerifyFaceInfo false only for type 1; for example, type 3 gives bank-card info with
        // the flag true.
        if (type == 2 || type == 4) {
            intentToVerPhoto.setClass(activity.context, AuthenticationFaceInfoActivity.class);
        } else {
            intentToVerPhoto.setClass(activity.context, AuthenticationBankcardInfoActivity.class);
            if (type == 1) {
                intentToVerPhoto.putExtra("isVerifyFaceInfo", false);
            } else {
                intentToVerPhoto.putExtra("isVerifyFaceInfo", true);
            }
        }
        intentToVerPhoto.putExtra("posProducerNameShort",activity.posProducerNameShort);
        intentToVerPhoto.putExtra("timeOut",activity.timeOut);
        intentToVerPhoto.putExtra("cardNum",activity.cardNum);
        intentToVerPhoto.putExtra("bankName", bean.getBank());
        // A card type of 1 maps to the bank_card string and any other value to credit_card.
        // cardInfo joins the bank name and that same label with one space between them.
        intentToVerPhoto.putExtra("cardTypeStr", bean.getCardType() == 1 ? activity.getString(R.string.bank_card) : activity.getString(R.string.credit_card));
        intentToVerPhoto.putExtra("cardInfo", bean.getBank() + " " + (bean.getCardType() == 1 ? activity.getString(R.string.bank_card) : activity.getString(R.string.credit_card)));
        intentToVerPhoto.putExtra("imageBase64", bean.getImgBase64());
        activity.startActivity(intentToVerPhoto);
    }
}
