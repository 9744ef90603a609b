package app.pay.callback;

import app.pay.presenter.PwdSmsPresenter;
import app.presenter.contract.TokenKeys;
import app.util3.PrefsHelper;
import com.google.gson.Gson;

/**
 * Handlers send success to this presenter and failures to its view field.
 */
public class PaymentClient implements TokenKeys {
    public PwdSmsPresenter listener;
    public Gson gson;
    public PaymentClient(PwdSmsPresenter callback){
        // called for its side effect only; the instance is not kept
        PrefsHelper.getInstance();
        gson = new Gson();
        this.listener = callback;
    }
}
