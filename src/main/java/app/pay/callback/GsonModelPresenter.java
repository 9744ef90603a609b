package app.pay.callback;

import com.google.gson.Gson;
import app.presenter.contract.PageView;
import app.pay.presenter.IdentityPresenter;
import app.util3.PrefsHelper;

/**
 * Keeps a new Gson and the presenter, which is also handed to SystemApi's constructor.
 */
public class GsonModelPresenter extends SystemApi implements PageView {

    public Gson gson;

    public IdentityPresenter presenter;
    // The presenter again, under the names the identity callbacks read it by: it gets both the
    // upload replies and the others.
    public IdentityPresenter model;
    public IdentityPresenter callback;
    public IdentityPresenter uploadCallback;
    public IdentityPresenter owner;

    public GsonModelPresenter(IdentityPresenter presenter) {
        super(presenter);
        // 仅调用，不保存实例
        PrefsHelper.getInstance();
        this.gson = new Gson();
        this.presenter = presenter;
        model = callback = uploadCallback = owner = presenter;
    }
}
