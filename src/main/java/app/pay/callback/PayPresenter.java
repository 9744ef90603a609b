package app.pay.callback;

import app.pay.presenter.LoginPresenter;
import app.presenter.contract.PopupView;
import app.util3.PrefsHelper;
import com.google.gson.Gson;

/**
 * Keeps the login presenter under its own type beside the base view. It also keeps its own prefs
 * helper and Gson instance.
 */
public class PayPresenter extends SystemApi implements PopupView {

    public PrefsHelper payPrefs;
    public Gson payGson;
    public LoginPresenter loginView;
    // The login presenter again, under the name the code-request callbacks read it by.
    public LoginPresenter view;

    public PayPresenter(LoginPresenter view) {
        super(view);
        this.loginView = view;
        payPrefs = PrefsHelper.getInstance();
        payGson = new Gson();
        this.view = loginView;
    }
}
