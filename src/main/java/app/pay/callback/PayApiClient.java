package app.pay.callback;

import app.util3.HttpHelper;
import com.lzy.okgo.callback.Callback;

import app.pay.presenter.PayRecordPresenter;
import app.presenter.contract.Renderer;
import app.util3.PrefsHelper;
import com.google.gson.Gson;

public class PayApiClient extends SystemApi implements Renderer {
    public PayRecordPresenter clientView;
    // The presenter again, under the name some callers read it by.
    public PayRecordPresenter callback;
    public PrefsHelper prefsHelper;
    public Gson clientGson = new Gson();

    public PayApiClient(PayRecordPresenter payRecordPresenter) {
        super(payRecordPresenter);
        clientView = callback = payRecordPresenter;
        prefsHelper = PrefsHelper.getInstance();
    }

    /** Sends a request with no body; the reply goes to the callback. */
    public static void request(String url, Callback<String> callback) {
        HttpHelper.sendRequest(url, callback);
    }
}
