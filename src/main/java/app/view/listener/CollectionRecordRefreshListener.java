/*
 * On pull-to-refresh, resets the collection record list to page 1 with an empty keyword and
 * re-queries trade records in the background. It then stops the refresh animation once the task
 * ends. The query takes the activity's other filter fields as they stand.
 */
package app.view.listener;

import android.os.AsyncTask;

import app.pay.presenter.PayPresenter;

import com.lorsatix.pay.view.activity.CollectionRecordActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CollectionRecordRefreshListener implements OnRefreshListener {
    public final CollectionRecordActivity activity;

    public CollectionRecordRefreshListener(CollectionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

        // pageNum and keyword are reset before the task starts, so the request always asks for the
        // first page with no keyword.
        activity.pageNum = 1;
        activity.keyword = "";
        new AsyncTask<Void, Void, Object>() {
            // The start and end times lose dashes, spaces and colons. For example, a value shaped
            // yyyy-MM-dd HH:mm:ss is sent as yyyyMMddHHmmss.
            @Override
            public Object doInBackground(Void... params) {
                ((PayPresenter) activity.presenter).queryTradeRecords(
                        activity.startTime.replace("-", "").replace(" ", "").replace(":", ""),
                        activity.endTime.replace("-", "").replace(" ", "").replace(":", ""),
                        activity.payType, activity.txType, activity.minMoney, activity.maxMoney,
                        activity.status, activity.pageNum, activity.pageSize,
                        activity.sortOrder, activity.keyword);
                return null;
            }

            @Override
            public void onPostExecute(Object o) {
                // onPostExecute runs on the main thread after doInBackground returns, so
                // finishRefresh is called there.
                activity.collectionRefresh.finishRefresh();
            }
        }.execute();
    }
}
