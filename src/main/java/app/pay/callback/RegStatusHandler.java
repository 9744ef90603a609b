/*
 * Parses the registration-status response with the BankCardService's Gson. On success it saves two
 * merge-pay-out values to preferences, logs them and then notifies the listener; on failure it
 * forwards the code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.util3.Logger;
import app.pay.net.contract.BaseView;
import com.lzy.okgo.model.Response;
import com.lorsatix.pay.view.javabean.RegisterStatus_JHV3;

public class RegStatusHandler extends ResponseCallback {
    public final BankCardService presenter;

    public RegStatusHandler(BankCardService presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        RegisterStatus_JHV3 bean = presenter.gson.fromJson(response.body(), RegisterStatus_JHV3.class);

        if(bean.getCode()==0) {

            // Both values are written before the listener is notified, so code reached from
            // onSuccess can read the new values. Each put is followed by its own commit.
            presenter.dataManager.editor.putInt("sys_merge_pay_out", bean.getData().getSysMergePayOut());
            presenter.dataManager.editor.commit();
            presenter.dataManager.editor.putInt("user_merge_pay_out", bean.getData().getUserMergePayOut());
            presenter.dataManager.editor.commit();
            // The log lines repeat the values just stored, so stored and logged values can be
            // compared.
            Logger.log("hinthinthint","SysMergePayOut1===="+bean.getData().getSysMergePayOut());
            Logger.log("hinthinthint","UserMergePayOut1===="+bean.getData().getUserMergePayOut());
            presenter.listener.onSuccess(bean);
        } else {

            presenter.listener.onFailure(bean.getCode(), bean.getMsg());
        }
    }
}
