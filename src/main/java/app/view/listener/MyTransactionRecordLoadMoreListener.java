/*
 * Loads the next page of transaction records when the refresh layout asks for more. It advances
 * pageNo, takes the last detail entry's bank account log ID as pageTitle, runs queryTradeRecords
 * on a background AsyncTask with the activity's filters, then ends the load-more state.
 */
package app.view.listener;

import android.os.AsyncTask;

import app.pay.presenter.PayPresenter;
import com.lorsatix.pay.view.activity.MyTransactionRecordActivity;
import com.lorsatix.pay.view.javabean.GetPayOrder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 功能：获取交易记录-加载下一页数据
 */
public class MyTransactionRecordLoadMoreListener implements OnLoadMoreListener {

    private final MyTransactionRecordActivity activity;

    public MyTransactionRecordLoadMoreListener(MyTransactionRecordActivity a_activity) {
        this.activity = a_activity;
    }

    @Override public void onLoadMore(RefreshLayout refreshLayout) {
        //获取加载更多回调，在这里加载更多数据
        this.activity.runOnUiThread(new Runnable() {
            @Override public void run() {
            }
        });

        // pageNo is raised before the query so the background task reads the new page; after page
        // 1, for example, it requests page 2.
        activity.pageNo++;
        if (activity.records.size() > 0) {
            List<GetPayOrder.RowsBean.DetailListBeanX> detailListBeans = activity.records.get(activity.records.size() - 1).getDetailList();
            // Both size checks avoid get(-1) when no records or no detail entries are loaded,
            // leaving pageTitle as it was.
            if (detailListBeans.size() > 0) {
                activity.pageTitle = detailListBeans.get(detailListBeans.size() - 1).getBankAccountLogID();
            }
        }
        //下面执行异步任务
        new AsyncTask<Void, Object, Void>() {
            @Override protected Void doInBackground(Void[] voids) {
                ((PayPresenter) activity.presenter).queryTradeRecords(activity.startTime.replace("-", "").replace(" ", "").replace(":", ""), activity.endTime.replace("-", "").replace(" ", "").replace(":", ""),
                        activity.payType, activity.txType, activity.minMoney, activity.maxMoney, activity.status, activity.pageNo, activity.pageSize, activity.orderType, "");
                return null;
            }

            @Override protected void onPostExecute(Void avoid) {
                // A total below pageSize, such as 7 rows with a page size of 10, is taken as the
                // last page and marks no more data.
                if (activity.total < activity.pageSize) activity.recordRefresh.finishLoadMoreWithNoMoreData();
                else activity.recordRefresh.finishLoadMore();
            }
        }.execute();
    }
}
