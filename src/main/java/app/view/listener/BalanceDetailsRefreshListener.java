/*
 * Reloads balance records from the first page when the list is pulled down. It shares the
 * activity's paging fields with the load-more listener and resets them to a first-page state
 * before calling the presenter off the main thread.
 */
package app.view.listener;

import android.os.AsyncTask;

import com.lorsatix.pay.view.activity.BalanceDetailsListActivity;

import app.pay.presenter.PayPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BalanceDetailsRefreshListener implements OnRefreshListener {
    private final BalanceDetailsListActivity activity;

    public BalanceDetailsRefreshListener(BalanceDetailsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Turns load-more back on, since a short page from an earlier load may have switched it
        // off.
        this.activity.balanceDetailsRefresh.setNoMoreData(false);
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                BalanceDetailsListActivity balanceDetailsListActivity = BalanceDetailsRefreshListener.this.activity;
                // Page 1 with an empty keyword restarts the list with no cursor. These writes
                // happen on the background thread, before the query reads them.
                BalanceDetailsRefreshListener.this.activity.pageNum = 1;
                balanceDetailsListActivity.refreshing = true;
                BalanceDetailsRefreshListener.this.activity.keyword = "";
                ((PayPresenter) BalanceDetailsRefreshListener.this.activity.presenter).queryPayRecords(BalanceDetailsRefreshListener.this.activity.startTime.replace("-", "").replace(":", "").replace(" ", ""), BalanceDetailsRefreshListener.this.activity.endTime.replace("-", "").replace(":", "").replace(" ", ""), BalanceDetailsRefreshListener.this.activity.payTrueType, BalanceDetailsRefreshListener.this.activity.pageNum, BalanceDetailsRefreshListener.this.activity.pageSize, BalanceDetailsRefreshListener.this.activity.keyword);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                // The refresh spinner is ended whatever the query returned.
                BalanceDetailsRefreshListener.this.activity.balanceDetailsRefresh.finishRefresh();
            }
        }.execute(new Void[0]);
    }
}
