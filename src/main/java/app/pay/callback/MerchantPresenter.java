/*
 * A SystemApi subclass that gives the merchant callbacks their own Gson and a MerchantView. The
 * constructor casts the listener, so a non-null listener that is not a MerchantView throws
 * ClassCastException.
 */
package app.pay.callback;

import app.pay.net.contract.ResponseCallback;
import app.contract.presenter.MerchantView;
import app.presenter.contract.FragmentView;
import com.google.gson.Gson;

public class MerchantPresenter extends SystemApi implements FragmentView {
    public Gson merchantGson;
    public MerchantView merchantView;

    public MerchantPresenter(ResponseCallback listener) {
        super(listener);
        merchantGson = new Gson();
        this.merchantView = (MerchantView) listener;
    }
}
