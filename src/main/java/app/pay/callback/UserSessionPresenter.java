/*
 * Holds the logout presenter, the PrefsHelper instance and a Gson. LogoutCallback parses with
 * gson, reports to model and clears session keys through prefs.
 */
package app.pay.callback;

import com.google.gson.Gson;
import app.presenter.contract.FlagKeys;
import app.util3.PrefsHelper;
import app.pay.presenter.LogoutPresenter;

/**
 * 用户注销相关业务代理
 */

public class UserSessionPresenter implements FlagKeys {

    public LogoutPresenter model;

    public PrefsHelper prefs;

    public Gson gson;
    // The logout presenter again, under the name SettingsLoadCallback reads it by.
    public LogoutPresenter view;

    public UserSessionPresenter(LogoutPresenter model) {
        super();
        this.prefs = PrefsHelper.getInstance();
        this.gson = new Gson();
        this.model = model;
        this.view = model;
    }
}
