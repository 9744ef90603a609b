/*
 * SystemApi presenter that keeps its own Gson, the PrefsHelper singleton and the PayCallbackH view
 * as a typed field, which handlers such as ImageCodeHandler read directly.
 */
package app.pay.callback;

import app.presenter.contract.TabView;
import app.util3.PrefsHelper;
import app.pay.net.contract.PayCallbackH;
import com.google.gson.Gson;

public class GsonPresenter extends SystemApi implements TabView {
    public Gson userGson;
    public PrefsHelper userPrefs;
    public PayCallbackH userView;

    public GsonPresenter(PayCallbackH view) {
        super(view);
        userPrefs = PrefsHelper.getInstance();
        userGson = new Gson();
        this.userView = view;
    }
}
