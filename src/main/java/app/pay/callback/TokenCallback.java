/*
 * Handles a token response. On code 0 it stores the RSA settings and the token in the
 * GsonPresenter's prefs, then notifies the presenter, cast to UserPresenter. Any other code goes
 * to that presenter's view as a failure. The cacheToken flag decides whether an existing "Token"
 * is kept or replaced.
 */
package app.pay.callback;

import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.pay.presenter.UserPresenter;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetToken;

import java.util.List;

public class TokenCallback extends ResponseCallback {
    public final GsonPresenter api;
    /**
     * When true, the new token is saved under "isNeedCacheToken" and becomes "Token" only if no
     * token is stored yet.
     */
    public final boolean cacheToken;

    public TokenCallback(GsonPresenter api, app.pay.net.contract.ResponseCallback view, boolean cacheToken) {
        super(view);
        this.api = api;
        this.cacheToken = cacheToken;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetToken getToken = api.userGson.fromJson(body, GetToken.class);
        if (getToken.getCode() == 0) {
            String  token  = getToken.getData().getToken();
            // RSA settings are stored inside try, so an exception while reading or saving them is
            // printed and the token is still saved below.
            try {
                int rsaType = getToken.getData().getRsaType();
                List<String> interfaceRsa = getToken.getData().getInterfaceRsa();
                api.userPrefs.editor.putInt("rsa_type", rsaType);
                api.userPrefs.editor.commit();
                api.userPrefs.put("interface_rsa", interfaceRsa);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For example, with cacheToken true and "Token" already set to "abc", "Token" stays
            // "abc" and the new value goes only to "isNeedCacheToken". With "Token" empty, both
            // keys get the new value. With cacheToken false, "Token" is overwritten.
            if (cacheToken) {
                api.userPrefs.put("isNeedCacheToken", token);
                if (TextUtils.isEmpty(api.userPrefs.getString("Token", ""))) {
                    api.userPrefs.put("Token", token);
                }
            } else {
                api.userPrefs.put("Token", token);
            }
            ((UserPresenter) api.userView).onSuccess(getToken);
        } else {
            ((UserPresenter) api.userView).view.onFailure(getToken.getCode(), getToken.getMsg());
        }
    }
}
