/*
 * Reacts to a choice in the bank-card-type dialog list. It points the activity's shared intent at
 * the matching authentication screen and fills it with the card details before starting it. The
 * item's type picks the target and whether face verification is flagged. The card fields come from
 * public fields of BankCardAuthenticationActivity.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.AuthenticationBankcardInfoActivity;
import com.lorsatix.pay.view.activity.AuthenticationFaceInfoActivity;
import com.lorsatix.pay.view.activity.BankCardAuthenticationActivity;
import com.lorsatix.pay.view.adapter.DialogListAdapter;

/**
 * 银行卡认证时选择银行卡类型的回调事件监听
 */
public class BankCardTypeItemClickListener implements AdapterView.OnItemClickListener {

    public final BankCardAuthenticationActivity activity;
    public final DialogListAdapter adapter;

    /**
     * 获取方法类实例
     * @param activity BankCardAuthenticationActivity 对象
     * @param adapter 银行卡类型列表适配器
     */
    public BankCardTypeItemClickListener(BankCardAuthenticationActivity activity, DialogListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Type 1 goes to bank-card info without the face flag, 2 goes to face info, and 3 goes to
        // bank-card info with isVerifyFaceInfo true. Any other value keeps whatever target class
        // the intent already had.
        switch (adapter.amounts.get(position).getType()) {
            case 1:
                // The same intent is reused across clicks, so a flag set by an earlier type-3
                // choice has to be removed here.
                activity.intent.removeExtra("isVerifyFaceInfo");
                activity.intent.setClass(activity.context, AuthenticationBankcardInfoActivity.class);
                break;
            case 2:
                activity.intent.setClass(activity.context, AuthenticationFaceInfoActivity.class);
                break;
            case 3:
                activity.intent.putExtra("isVerifyFaceInfo", true);
                activity.intent.setClass(activity.context, AuthenticationBankcardInfoActivity.class);
                break;
        }

        activity.intent.putExtra("bankcardType", 1);
        activity.intent.putExtra("cardInfo", activity.selectedBankName);
        // Spaces are stripped from the displayed card number; for example "6222 0000 1111" becomes
        // "622200001111".
        String cardNumber = activity.cardNumber.replace(" ", "");
        activity.intent.putExtra("cardNum", cardNumber);
        activity.intent.putExtra("bankTypeStr", activity.bankTypeName);
        activity.startActivity(activity.intent);
    }
}
