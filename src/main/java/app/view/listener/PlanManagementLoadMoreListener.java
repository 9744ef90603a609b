/*
 * Loads the next page of payment plans, filtered by time range, amount range and plan status, when
 * the plan list is pulled up. It advances the activity's pageNum, asks the plan presenter for that
 * page off the main thread, and then ends the load-more state based on the activity's total.
 */
package app.view.listener;

import android.os.AsyncTask;

import com.lorsatix.pay.view.activity.PlanManagementActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class PlanManagementLoadMoreListener implements OnLoadMoreListener {
    private final PlanManagementActivity activity;

    public PlanManagementLoadMoreListener(PlanManagementActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        // pageNum moves before the query and stays moved whatever comes back.
        this.activity.pageNum++;
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                // Separators are stripped from both times, so a value like "12-34 56:78" becomes
                // "12345678"; the order of removal does not change the result.
                PlanManagementLoadMoreListener.this.activity.planPresenter.getPlanPayList(PlanManagementLoadMoreListener.this.activity.startTime.replace("-", "").replace(" ", "").replace(":", ""), PlanManagementLoadMoreListener.this.activity.endTime.replace("-", "").replace(" ", "").replace(":", ""), PlanManagementLoadMoreListener.this.activity.minMoney, PlanManagementLoadMoreListener.this.activity.maxMoney, PlanManagementLoadMoreListener.this.activity.pageNum, PlanManagementLoadMoreListener.this.activity.pageSize, PlanManagementLoadMoreListener.this.activity.planStatus);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                // With pageSize 10, a total of 8 turns load-more off, while a total of 10 or more
                // leaves it on.
                if (PlanManagementLoadMoreListener.this.activity.total < PlanManagementLoadMoreListener.this.activity.pageSize) {
                    PlanManagementLoadMoreListener.this.activity.recordRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    PlanManagementLoadMoreListener.this.activity.recordRefresh.finishLoadMore();
                }
            }
        }.execute(new Void[0]);
    }
}
