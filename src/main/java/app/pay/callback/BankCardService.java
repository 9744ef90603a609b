/*
 * Holds the state that the bank-card response handlers read: the caller's result listener, the
 * PrefsHelper singleton and one Gson parser. Each object is also exposed under a second field
 * name, so both names reach the same instance.
 */
package app.pay.callback;

import app.presenter.contract.DialogView;
import app.pay.net.contract.ResponseCallback;
import app.util3.PrefsHelper;
import com.google.gson.Gson;

public class BankCardService extends SystemApi implements DialogView {
    public ResponseCallback listener;
    public PrefsHelper dataManager;
    public Gson gson;
    // The same objects under the names some callers read them by.
    public PrefsHelper preferences;
    public Gson cardGson;

    /**
     * The same callback goes to the superclass and into listener; handlers report results through
     * listener.
     */
    public BankCardService(app.pay.net.contract.ResponseCallback callback) {
        super(callback);
        this.listener = callback;
        dataManager = PrefsHelper.getInstance();
        gson = new Gson();
        preferences = dataManager;
        cardGson = gson;

    }
}
