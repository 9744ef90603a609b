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
            if (quickType == 1) {
                PayCallbackL payPresenter2 = activity.payPresenter;
                String orderKey2 = activity.orderKey;
                String smsCode = activity.smsCode;
                String orderId2 = activity.orderId;
                ((PayPresenter) payPresenter2).confirmOrderPayment(orderKey2, smsCode, text, orderId2, true);
            } else if (quickType == 2) {
                PayCallbackL payPresenter3 = activity.payPresenter;
                String field = activity.bankAccountLogId;
                String cardId2 = activity.bankCardId;
                ((PayPresenter) payPresenter3).verifyBankAccountPwd(field, cardId2, text);
            } else if (activity.isUpdateAgent == 1) {
                PayCallbackL payPresenter4 = activity.payPresenter;
                String orderId3 = activity.orderId;
                String smsCode2 = activity.smsCode;
                int levelCode = activity.levelCode;
                String cardId3 = activity.bankCardId;
                int amount2 = LogMessages.parseIntValue(activity.fastPaymentMoney);
                String agentId2 = BaseActivity.appPrefs.prefs.getString("home_cust_data", "");
                ((PayPresenter) payPresenter4).confirmLevelPayment(orderId3, smsCode2, text, levelCode, cardId3, amount2, agentId2, true);
            } else {
                activity.withdrawPresenter.verifyPayPassword(activity.bankCardId, text, activity.merchantId);
            }
        }
    }
}
