package app.view.listener;

import android.os.AsyncTask;

import com.lorsatix.pay.view.activity.PlanManagementActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh of the plan list: the first page again with the current filters. The list is
 * emptied first, as a new search does, because onSuccess appends each page.
 */
public class RefreshListener implements OnRefreshListener {
    public final PlanManagementActivity activity;

    public RefreshListener(PlanManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        activity.pageNum = 1;
        activity.detailList.clear();
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                activity.planPresenter.getPlanPayList(activity.startTime.replace("-", "").replace(" ", "").replace(":", ""),
                        activity.endTime.replace("-", "").replace(" ", "").replace(":", ""),
                        activity.minMoney, activity.maxMoney, activity.pageNum, activity.pageSize, activity.planStatus);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                activity.recordRefresh.finishRefresh();
            }
        }.execute();
    }
}
