package app.pay.callback;

import app.util3.HttpHelper;
import com.lzy.okgo.callback.Callback;

import app.pay.presenter.PayRecordPresenter;
import app.presenter.contract.Renderer;
import app.util3.PrefsHelper;
import com.google.gson.Gson;

public class PayApiClient extends SystemApi implements Renderer {
    public PrefsHelper prefs6;
    public PayRecordPresenter view7;
    public Gson gson6 = new Gson();
    // The same objects under the names some callers read them by.
    public PayRecordPresenter clientView;
    public PayRecordPresenter callback;
    public PrefsHelper prefsHelper;
    public Gson clientGson = gson6;

    public PayApiClient(PayRecordPresenter payRecordPresenter) {
        super(payRecordPresenter);
        view7 = payRecordPresenter;
        prefs6 = PrefsHelper.getInstance();
        clientView = callback = view7;
        prefsHelper = prefs6;
    }

    /** Sends a request with no body; the reply goes to the callback. */
    public static void request(String url, Callback<String> callback) {
        HttpHelper.sendRequest(url, callback);
    }
}
