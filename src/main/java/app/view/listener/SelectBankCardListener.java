/*
 * Binds a bank card when the action fires, picking the presenter by where the screen was opened
 * from and showing progress before the request.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.SelectBankCardActivity;
import com.lorsatix.pay.view.javabean.GetBankCardList;

public class SelectBankCardListener implements ActionListener {
    public final SelectBankCardActivity activity;
    public final GetBankCardList.RowsBean bean;

    public SelectBankCardListener(final SelectBankCardActivity activity, final GetBankCardList.RowsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public void onAction() {
        // With homeFrom 6, the activity's bankCardId is bound through bankCardBindPresenter with
        // three empty fields and the stored home_cust_data preference, or "" if it is absent. Any
        // other value binds the card id of the bean this listener was built with.
        if (this.activity.homeFrom == 6) {
            this.activity.showToggle(this.activity.getString(R.string.progress_message_default), false);
            this.activity.bankCardBindPresenter.bindBankCard(this.activity.bankCardId, "", "", "", BaseActivity.appPrefs.prefs.getString("home_cust_data", ""));
        } else {
            this.activity.showToggle(this.activity.getString(R.string.progress_message_default), false);
            this.activity.bankCardListPresenter.bindBankCard(this.bean.getBankCardId(), "");
        }

    }
}
