package app.pay.callback;

import com.google.gson.Gson;
import app.presenter.contract.PageView;
import app.pay.presenter.IdentityPresenter;
import app.util3.PrefsHelper;

/**
 * Keeps a new Gson and the presenter, which is also handed to SystemApi's constructor.
 */
public class IdCardService extends SystemApi implements PageView {

    public Gson gson;

    public IdentityPresenter presenter;

    public IdCardService(IdentityPresenter presenter) {
        super(presenter);
        // 仅调用，不保存实例
        PrefsHelper.getInstance();
        this.gson = new Gson();
        this.presenter = presenter;
    }
}
