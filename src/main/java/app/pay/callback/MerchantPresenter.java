package app.pay.callback;

import app.contract.ResponseListener;
import app.contract.presenter.MerchantView;
import app.presenter.contract.FragmentView;
import com.google.gson.Gson;

public class MerchantPresenter extends SystemApi implements FragmentView {
    public Gson merchantGson;
    public MerchantView merchantView;

    public MerchantPresenter(ResponseListener listener) {
        super(listener);
        merchantGson = new Gson();
        // The listener must also implement MerchantView, or this cast throws ClassCastException.
        this.merchantView = (MerchantView) listener;
    }
}
