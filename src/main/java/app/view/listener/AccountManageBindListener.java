/*
 * Starts an asynchronous unbind request when an action fires on the account-management screen. It
 * shows a loading hint first, then sends unbindUrl and hands the response to a WeChatUnbindHandler
 * built from the presenter and its untyingView.
 */
package app.view.listener;

import app.api.ApiUrls;
import app.pay.callback.MainPresenter;
import app.pay.callback.WeChatUnbindHandler;
import app.presenter.contract.ActivityView;
import app.net.callback.ActionListener;
import app.util3.AppUtils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.AcountManageActivity;

public class AccountManageBindListener implements ActionListener {
    public final AcountManageActivity activity;

    public AccountManageBindListener(AcountManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.showToggle(activity.getString(R.string.loading_hint), false);
        ActivityView v = activity.accountPresenter.repository;
        // If the account presenter has no repository, no request is sent.
        if (v != null) {
            MainPresenter presenter = (MainPresenter) v;
            AppUtils.fetchAsync(ApiUrls.unbindUrl, new WeChatUnbindHandler(presenter, presenter.untyingView));
        }
    }
}
