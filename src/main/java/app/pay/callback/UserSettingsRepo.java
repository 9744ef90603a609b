/*
 * Holds a Gson and a BankCardValidatePresenter for validation callbacks, which parse replies with
 * gson and report through dataSource or its view.
 */
package app.pay.callback;

import app.pay.presenter.BankCardValidatePresenter;
import app.presenter.contract.BundleKeys;
import app.util3.PrefsHelper;
import com.google.gson.Gson;

public class UserSettingsRepo implements BundleKeys {
    public Gson gson;
    public BankCardValidatePresenter dataSource;
    // The presenter again, under the name BankCardValidatePresenter reads it by.
    public BankCardValidatePresenter view;

    public UserSettingsRepo(BankCardValidatePresenter bankCardValidatePresenter) {
        // The returned PrefsHelper instance is not kept.
        PrefsHelper.getInstance();
        gson = new Gson();
        dataSource = bankCardValidatePresenter;
        view = dataSource;
    }
}
