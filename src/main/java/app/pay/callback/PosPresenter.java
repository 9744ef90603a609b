/*
 * A SystemApi subclass holding the PayCallbackL view, a PrefsHelper and a Gson, which the POS
 * callbacks read as payView, posPrefs and posGson. It also sends GET requests that carry the
 * stored token.
 */
package app.pay.callback;

import app.pay.net.contract.PayCallbackL;
import app.presenter.contract.SheetView;
import app.util3.PrefsHelper;
import com.google.gson.Gson;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;

public class PosPresenter extends SystemApi implements SheetView {
    public PayCallbackL payView;
    public PrefsHelper posPrefs;
    public Gson posGson;

    public PosPresenter(PayCallbackL view) {
        super(view);
        this.payView = view;
        posPrefs = PrefsHelper.getInstance();
        posGson = new Gson();
        posPrefs.getString("Token", "");
    }


    /**
     * Reads the token straight from the helper's shared preferences and sends an empty header when
     * none is stored. It then adds the given params and runs the request with the given callback.
     */
    public void getWithToken(String url, HttpParams params, Callback callback) {
        GetRequest request = (GetRequest) new GetRequest(url)
                .headers("token", PrefsHelper.getInstance().sharedPreferences.getString("Token", ""))
                .params(params);
        request.execute(callback);
    }
}
