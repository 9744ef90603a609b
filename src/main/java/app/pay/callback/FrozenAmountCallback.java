/*
 * Reads the frozen-amount reply through PayApiClient's clientGson, reports it to clientView and,
 * on success, caches the balance in preferences under the key "money".
 */
package app.pay.callback;

import com.lorsatix.pay.view.javabean.GetFrozenAmount;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

public class FrozenAmountCallback extends ResponseCallback {

    public  final   PayApiClient presenter;

    public FrozenAmountCallback(PayApiClient presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * On code 0, clientView gets the result before the balance is cached as "money"; otherwise it gets
     * the server code and message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        // The clientGson shared by the other PayApiClient callbacks does the parsing; the same
        // holder also supplies the view and prefsHelper used below.
        GetFrozenAmount getFrozenAmount = presenter.clientGson.fromJson(jsonString, GetFrozenAmount.class);
        int code = getFrozenAmount.getCode();
        if (code == 0) {
            presenter.clientView.onSuccess(getFrozenAmount);
            // intValue drops any fractional part, so a balance of 12.99 is cached as 12. On
            // failure the cached value is left as it was.
            presenter.prefsHelper.putInt("money", getFrozenAmount.getData().getBalance().intValue());
        } else {
            presenter.clientView.onError(code, getFrozenAmount.getMsg());
        }
    }
}
