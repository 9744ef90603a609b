/*
 * Reloads the first page of transaction records on pull-to-refresh. It shows a loading toggle on
 * the UI thread, clears the layout's no-more-data state, resets pageNo to 1 and sets reloadFlag,
 * then runs queryTradeRecords on a background AsyncTask and ends the refresh animation afterwards.
 */
package app.view.listener;

import android.os.AsyncTask;

import app.pay.presenter.PayPresenter;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.MyTransactionRecordActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 功能：下拉刷新，重新获取第一页交易记录
 */
public class MyTransactionRecordRefreshListener implements OnRefreshListener {

    private final MyTransactionRecordActivity activity;

    public MyTransactionRecordRefreshListener(MyTransactionRecordActivity a_activity) {
        this.activity = a_activity;
    }

    @Override /*下拉刷新*/ public void onRefresh(RefreshLayout refreshLayout) {
        //获取刷新回调方法，在这里加载数据
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showToggle(activity.getString(R.string.loading), false);
            }
        });

        //重置没有更多数据的状态
        this.activity.recordRefresh.setNoMoreData(false);
        // Resetting pageNo to 1 restarts paging, and the cleared no-more-data state above lets
        // load-more run again after an earlier last page.
        this.activity.pageNo = 1;
        this.activity.reloadFlag = 1;
        //下面执行异步任务
        new AsyncTask<Void, Object, Void>() {
            // startTime and endTime have every dash, space and colon removed, so a value shaped
            // like yyyy-MM-dd HH:mm is sent as yyyyMMddHHmm.
            @Override protected Void doInBackground(Void[] voids) {
                ((PayPresenter) activity.presenter).queryTradeRecords(activity.startTime.replace("-", "").replace(" ", "").replace(":", ""), activity.endTime.replace("-", "").replace(" ", "").replace(":", ""),
                        activity.payType, activity.txType, activity.minMoney, activity.maxMoney, activity.status, activity.pageNo, activity.pageSize, activity.orderType, "");
                return null;
            }

            @Override protected void onPostExecute(Void avoid) {
                activity.recordRefresh.finishRefresh();
            }
        }.execute();
    }
}
