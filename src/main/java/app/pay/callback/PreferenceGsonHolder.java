/*
 * Bundles a listener, the PrefsHelper instance and a fresh Gson. InitPayPwdCallback reads them as
 * config, prefs and gson.
 */
package app.pay.callback;

import com.google.gson.Gson;
import app.presenter.contract.MarkerView;
import app.pay.net.contract.ResponseCallback;
import app.util3.PrefsHelper;

/**
 * 偏好设置与Gson持有类
 */

public class PreferenceGsonHolder implements MarkerView {

    public ResponseCallback config;

    public PrefsHelper prefs;

    public Gson gson;

    public PreferenceGsonHolder(ResponseCallback config) {
        super();
        this.config = config;
        this.prefs = PrefsHelper.getInstance();
        this.gson = new Gson();
    }
}
