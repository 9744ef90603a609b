package app.pay.callback;

import app.pay.presenter.ProxyPresenter;
import app.presenter.contract.TagKeys;
import app.util3.PrefsHelper;
import com.google.gson.Gson;

/**
 * Holds the Gson and ProxyPresenter that ValidateOldPwdCallback reads directly.
 */
public class PwdValidatePresenter implements TagKeys {

    public Gson gson ;
    public ProxyPresenter view;
    // The presenter again, under the name the password screen reads it by.
    public ProxyPresenter listener;

    public PwdValidatePresenter(ProxyPresenter presenter) {
        PrefsHelper.getInstance();
        gson = new Gson();
        view = presenter;
        listener = view;
    }
}
