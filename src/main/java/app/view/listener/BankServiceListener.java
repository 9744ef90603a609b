/*
 * Sends a bank card unbind request when its action fires. It shows a progress message and reads
 * the card id from the activity and the model from the activity's presenter. It then posts JSON to
 * the unbind endpoint, and JhUnbindCallback handles the reply using that same service and its
 * context.
 */
package app.view.listener;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BankServiceActivity;

import app.api.ApiUrls;
import app.net.callback.ActionListener;
import app.pay.callback.BankCardService;
import app.pay.callback.JhUnbindCallback;
import app.pay.presenter.BankCardPresenter;
import app.presenter.contract.DialogView;
import app.util2.LogMessages;
import app.util3.AppUtils;

public class BankServiceListener implements ActionListener {

    public final BankServiceActivity activity;

    public BankServiceListener(BankServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The progress message is shown before the model check, so it appears even when no request
        // is sent.
        activity.showToggle(activity.getString(R.string.label_txt_auth_commit), false);
        BankCardPresenter presenter = activity.presenter10;
        String bankCardId = activity.bankCardId;
        DialogView view = presenter.cardService;
        // The unbind request is only sent while the presenter still has its model
        if (view != null) {
            // The model must be a BankCardService, or this cast throws
            // ClassCastException.
            BankCardService service = (BankCardService) view;
            // The body carries only the card id, under the key bankCardId.
            JSONObject params = LogMessages.jsonOf("bankCardId", bankCardId);
            AppUtils.postJson(ApiUrls.BANK_CARD_UNBIND, params, new JhUnbindCallback(service, service.context));
        }
    }
}
