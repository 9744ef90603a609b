/*
 * On load-more, calls the bank card presenter's submitCardType with -1, 0, 0 in the background.
 * Afterwards it tells the refresh layout whether any more data exists.
 */
package app.view.listener;

import android.os.AsyncTask;

import com.lorsatix.pay.view.activity.MyBankcardActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class MyBankcardLoadMoreListener implements OnLoadMoreListener {
    public final MyBankcardActivity activity;

    public MyBankcardLoadMoreListener(MyBankcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        new AsyncTask<Void, Void, Object>() {
            @Override
            public Object doInBackground(Void... params) {
                activity.presenter.submitCardType(-1, 0, 0);
                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                // An empty bankcardList after the call ends loading with no more data, which stops
                // further load-more. Otherwise only the current load is finished.
                if (activity.bankcardList.size() == 0) {
                    activity.bankcardRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    activity.bankcardRefreshLayout.finishLoadMore();
                }
            }
        }.execute();
    }
}
