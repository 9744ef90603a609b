/*
 * On a pull-to-refresh gesture, reloads the black-card list by calling the activity's presenter on
 * an AsyncTask background thread.
 */
package app.view.listener;

import android.os.AsyncTask;

import com.lorsatix.pay.view.activity.BankcardUnlockActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BankcardUnlockRefreshListener implements OnRefreshListener {

    public final BankcardUnlockActivity activity;

    public BankcardUnlockRefreshListener(BankcardUnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... arg0) {
                // loadBlackCards runs off the main thread, and nothing in this listener ends the
                // refreshLayout's refresh state.
                activity.blackCardPresenter.loadBlackCards();
                return null;
            }
        }.execute();
    }
}
