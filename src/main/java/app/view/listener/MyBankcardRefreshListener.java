/*
 * Handles pull-to-refresh on the bank card list. The presenter's card request runs off the UI
 * thread, and the refresh animation ends afterwards.
 */
package app.view.listener;

import android.os.AsyncTask;

import com.lorsatix.pay.view.activity.MyBankcardActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyBankcardRefreshListener implements OnRefreshListener {
    public final MyBankcardActivity activity;

    public MyBankcardRefreshListener(MyBankcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        AsyncTask refreshInfoTask = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... arg0) {
                activity.presenter.submitCardType(-1, 0, 0);
                return null;
            }

            @Override
            public void onPostExecute(Void o) {
                // onPostExecute runs on the UI thread after doInBackground returns, so the spinner
                // stops only once submitCardType has returned.
                activity.bankcardRefreshLayout.finishRefresh();
            }
        }.execute();
    }
}
