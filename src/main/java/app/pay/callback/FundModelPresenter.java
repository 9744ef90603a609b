package app.pay.callback;

import com.google.gson.Gson;
import app.presenter.contract.ListView2;
import app.pay.presenter.BlackCardPresenter;
import app.util3.PrefsHelper;

/**
 * Holds model and blackCardGson for BlackBankCardCallback and UnlockBankCardCallback; model is also
 * passed to SystemApi.
 */
public class FundModelPresenter extends SystemApi implements ListView2 {

    public BlackCardPresenter model;

    public Gson blackCardGson;

    public FundModelPresenter(BlackCardPresenter model) {
        super(model);
        // 仅调用，不保存实例
        PrefsHelper.getInstance();
        this.model = model;
        this.blackCardGson = new Gson();
    }
}
