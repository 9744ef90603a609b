/*
 * Sends a bank card operation request with OperationType 3 for the activity's current bankCardId.
 * The response goes to an UnbindBankCardHandler built from the presenter's model and that model's
 * listener. When the model is null, nothing is sent.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import app.api.ApiUrls;
import app.presenter.contract.RefreshableView;
import app.pay.callback.UnbindBankCardHandler;
import app.pay.callback.BankCardService;
import app.util3.HttpHelper;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.activity.BankServiceActivity;

public class BankServiceCardUnbindTask implements ActionListener {
    private final BankServiceActivity activity;

    public BankServiceCardUnbindTask(BankServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The id is read when the action fires, not when the task is built, so the request uses
        // whatever card the activity holds at that moment.
        String bankCardId = activity.bankCardId;
        RefreshableView model = activity.presenter10.model;
        if (model != null) {
            // The model must be a BankCardService, because the response handler needs that
            // class's listener.
            BankCardService bankServiceModel = (BankCardService) model;
            JSONObject object = new JSONObject();
            object.put("OperationType", 3);
            object.put("BankCardId", bankCardId);
            HttpHelper.sendJson(ApiUrls.BANK_CARD_OPERATE, object,
                    new UnbindBankCardHandler(bankServiceModel, bankServiceModel.listener));
        }
    }
}
