package app.view.listener;

import android.os.AsyncTask;

import com.lorsatix.pay.view.activity.PlanManagementActivity;

import i.v.a.b.d.i_2;
import i.v.a.b.g.d_2;

/**
 * Pull-to-refresh of the plan list: the first page again with the current filters. The list is
 * emptied first, as a new search does, because onSuccess appends each page.
 */
public class RefreshListener implements d_2 {
    public final PlanManagementActivity activity;

    public RefreshListener(PlanManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(i_2 refreshlayout) {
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
