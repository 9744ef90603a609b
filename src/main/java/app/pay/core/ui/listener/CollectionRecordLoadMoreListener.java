package app.pay.core.ui.listener;

import android.os.AsyncTask;

import app.pay.presenter.PayPresenter;

import com.lorsatix.pay.view.activity.CollectionRecordActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Pull-up for collection records: the next page with the same filters and keyword. An empty page
 * ends loading in the screen's onSuccess.
 */
public class CollectionRecordLoadMoreListener implements OnLoadMoreListener {
    public final CollectionRecordActivity activity;

    public CollectionRecordLoadMoreListener(CollectionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.pageNum++;
        new AsyncTask<Void, Void, Object>() {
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
                activity.collectionRefresh.finishLoadMore();
            }
        }.execute();
    }
}
