/*
 * Loads more member or award records when the refresh layout asks for the next page. Each request
 * advances the activity's pageNum and, on a background AsyncTask, picks a presenter query
 * according to vipType. onPostExecute then ends the load-more animation back on the UI thread.
 */
package app.view.listener;

import android.os.AsyncTask;

import com.lorsatix.pay.view.activity.NewVipActivity;

import app.pay.presenter.PayRecordPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class NewVipLoadMoreListener implements OnLoadMoreListener {

    public final NewVipActivity activity;

    public NewVipLoadMoreListener(NewVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Advanced before the query, so each load asks for the page after the last one. It
                // also advances when vipType matches neither branch and no query runs.
                activity.pageNum++;
                // Member queries send the page plus start and end times with every '-', ':' and
                // space removed, leaving the digits run together. Award queries send only payType.
                if (activity.vipType.equals(NewVipActivity.totalVipKey) || activity.vipType.equals(NewVipActivity.todayVipKey) || activity.vipType.equals(NewVipActivity.todayRegisterVipKey) || activity.vipType.equals("today_active_vip ")) {
                    ((PayRecordPresenter) activity.presenter).queryVip(activity.pageNum, activity.startTime.replace("-", "").replace(":", "").replace(" ", ""), activity.endTime.replace("-", "").replace(":", "").replace(" ", ""), activity.activePay);
                } else if (activity.vipType.equals(NewVipActivity.awardBalanceKey) || activity.vipType.equals(NewVipActivity.awardAllKey) || activity.vipType.equals(NewVipActivity.awardRecordKey)) {
                    ((PayRecordPresenter) activity.presenter).queryAward(activity.payType);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs after doInBackground returns, so the load-more indicator stops once the
                // query call has returned.
                activity.smartRefresh.finishLoadMore();
            }
        }.execute();
    }

}
