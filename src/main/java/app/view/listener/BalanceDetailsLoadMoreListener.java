/*
 * Loads the next page of balance records when the list is pulled up, then tells the refresh layout
 * whether more pages may follow. The paging cursor (pageNum, keyword) lives on the activity and
 * moves before the query runs. The presenter call runs off the main thread, and onPostExecute
 * judges the page by the activity's newRows.
 */
package app.view.listener;

import android.os.AsyncTask;

import com.lorsatix.pay.view.activity.BalanceDetailsListActivity;

import app.pay.presenter.PayPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class BalanceDetailsLoadMoreListener implements OnLoadMoreListener {
    private final BalanceDetailsListActivity activity;

    public BalanceDetailsLoadMoreListener(BalanceDetailsListActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page number stays advanced whatever the query returns.
        this.activity.pageNum++;
        // keyword becomes the id of the last row already loaded; with no rows it keeps its
        // previous value.
        if (this.activity.rows.size() > 0) {
            BalanceDetailsListActivity balanceDetailsListActivity = this.activity;
            balanceDetailsListActivity.keyword = balanceDetailsListActivity.rows.get(this.activity.rows.size() - 1).get_id();
        }
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                ((PayPresenter) BalanceDetailsLoadMoreListener.this.activity.presenter).queryPayRecords(BalanceDetailsLoadMoreListener.this.activity.startTime.replace("-", "").replace(":", "").replace(" ", ""), BalanceDetailsLoadMoreListener.this.activity.endTime.replace("-", "").replace(":", "").replace(" ", ""), BalanceDetailsLoadMoreListener.this.activity.payTrueType, BalanceDetailsLoadMoreListener.this.activity.pageNum, BalanceDetailsLoadMoreListener.this.activity.pageSize, BalanceDetailsLoadMoreListener.this.activity.keyword);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                // A short page marks the end. With pageSize 10 and 7 rows in newRows, loading more
                // is switched off.
                if (BalanceDetailsLoadMoreListener.this.activity.newRows.size() < BalanceDetailsLoadMoreListener.this.activity.pageSize) {
                    BalanceDetailsLoadMoreListener.this.activity.balanceDetailsRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    BalanceDetailsLoadMoreListener.this.activity.balanceDetailsRefresh.finishLoadMore();
                }
            }
        }.execute(new Void[0]);
    }
}
