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

    public PwdValidatePresenter(ProxyPresenter presenter) {
        PrefsHelper.getInstance();
        gson = new Gson();
        view = presenter;
    }
}
