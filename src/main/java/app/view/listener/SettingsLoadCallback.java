/*
 * Logs the user out: removes the saved uid from app preferences, then sends the logout request
 * with a LogoutCallback bound to the navigator's session model and its view.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import app.api.ApiUrls;
import app.pay.callback.LogoutCallback;
import app.pay.callback.UserSessionPresenter;
import app.util3.HttpHelper;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.SettingsActivity;

public class SettingsLoadCallback implements ActionListener {
    private final SettingsActivity activity;

    public SettingsLoadCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The uid is removed before the request is sent, so it is gone locally even if the logout
        // request fails.
        BaseActivity.appPrefs.remove("uid");
        UserSessionPresenter model = (UserSessionPresenter) activity.navigator.sessionModel;
        HttpHelper.sendRequest(ApiUrls.LOGOUT, new LogoutCallback(model, model.view));
    }
}
