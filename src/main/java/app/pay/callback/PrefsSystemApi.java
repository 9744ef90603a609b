/*
 * A SystemApi that keeps its view, the PrefsHelper singleton and its own Gson under card-prefixed
 * names, which the bind-card callbacks use for parsing and reporting.
 */
package app.pay.callback;

import app.pay.net.contract.ResponseCallback;
import app.presenter.contract.ItemView;
import app.util3.PrefsHelper;
import com.google.gson.Gson;

public class PrefsSystemApi extends SystemApi implements ItemView {

    public ResponseCallback cardView;
    public PrefsHelper cardPrefs;
    public Gson cardGson;

    public PrefsSystemApi(ResponseCallback view) {
        super(view);
        this.cardView = view;
        this.cardPrefs = PrefsHelper.getInstance();
        // 读取的 Token 未被使用
        cardPrefs.getString("Token", "");
        // This is a separate Gson from the inherited gson field.
        this.cardGson = new Gson();
    }

}
