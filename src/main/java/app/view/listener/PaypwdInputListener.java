/*
 * Submits an entered pay password to one of five presenter calls, chosen by the screen's mode
 * fields. It shows a loading hint and stores the password on the activity. It then checks
 * quickPayJiaFuTongType first, then quickType, then isUpdateAgent, and otherwise falls back to the
 * withdraw presenter's password check.
 */
package app.view.listener;

import app.net.callback.TextCallback;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.PayPresenter;
import app.util2.LogMessages;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.InputPaypwdNewActivity;

public class PaypwdInputListener implements TextCallback {
    public final InputPaypwdNewActivity activity;

    public PaypwdInputListener(InputPaypwdNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onText(String text) {
        activity.showToggle(activity.getString(R.string.loading_hint), false);
        activity.password = text;
        // A quickPayJiaFuTongType of 2 takes priority over every other field. It submits a device
        // transaction with the amount parsed to int, the card, the stored home_cust_data value,
        // cityId, mcc, a fixed 1, smsCode, the password and the order id.
        if (activity.quickPayJiaFuTongType == 2) {
            PayCallbackL payPresenter = activity.payPresenter;
            int amount = LogMessages.parseIntValue(activity.fastPaymentMoney);
            String cardId = activity.bankCardId;
            String agentId = BaseActivity.appPrefs.prefs.getString("home_cust_data", "");
            String province = activity.cityId;
            String city = activity.mcc;
            String orderKey = activity.smsCode;
            String orderId = activity.orderId;
            ((PayPresenter) payPresenter).submitDeviceTransaction(amount, cardId, agentId, province, city, 1, orderKey, text, orderId);
        } else {
            int quickType = activity.quickType;
            // Mode 1 confirms an order payment with the order key, SMS code, password and order
            // id. Mode 2 checks the password against the bank account log id and the card.
            if (quickType == 1) {
                PayCallbackL payPresenter = activity.payPresenter;
                String orderKey = activity.orderKey;
                String smsCode = activity.smsCode;
                String orderId = activity.orderId;
                ((PayPresenter) payPresenter).confirmOrderPayment(orderKey, smsCode, text, orderId, true);
            } else if (quickType == 2) {
                PayCallbackL payPresenter = activity.payPresenter;
                String field = activity.bankAccountLogId;
                String cardId = activity.bankCardId;
                ((PayPresenter) payPresenter).verifyBankAccountPwd(field, cardId, text);
            } else if (activity.isUpdateAgent == 1) {
                PayCallbackL payPresenter = activity.payPresenter;
                String orderId = activity.orderId;
                String smsCode = activity.smsCode;
                int levelCode = activity.levelCode;
                String cardId = activity.bankCardId;
                int amount = LogMessages.parseIntValue(activity.fastPaymentMoney);
                String agentId = BaseActivity.appPrefs.prefs.getString("home_cust_data", "");
                ((PayPresenter) payPresenter).confirmLevelPayment(orderId, smsCode, text, levelCode, cardId, amount, agentId, true);
            } else {
                activity.withdrawPresenter.verifyPayPassword(activity.bankCardId, text, activity.merchantId);
            }
        }
    }
}
