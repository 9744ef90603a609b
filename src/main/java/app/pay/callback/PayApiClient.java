package app.pay.callback;

import app.pay.presenter.PayRecordPresenter;
import app.presenter.contract.Renderer;
import app.util3.PrefsHelper;
import com.google.gson.Gson;

public class PayApiClient extends SystemApi implements Renderer {
    public PrefsHelper prefs6;
    public PayRecordPresenter view7;
    public Gson gson6 = new Gson();

    public PayApiClient(PayRecordPresenter payRecordPresenter) {
        super(payRecordPresenter);
        view7 = payRecordPresenter;
        prefs6 = PrefsHelper.getInstance();
    }
}
