/*
 * Handles pull-to-refresh on the new VIP list. It resets to page 1, runs the presenter query that
 * matches vipType on an AsyncTask worker thread, and ends the refresh animation on the main thread
 * when the task returns.
 */
package app.view.listener;

import android.os.AsyncTask;

import app.pay.presenter.PayRecordPresenter;

import com.lorsatix.pay.view.activity.NewVipActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NewVipRefreshListener implements OnRefreshListener {
    private final NewVipActivity activity;

    public NewVipRefreshListener(NewVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        // pageNum is reset before the task starts, so the query that follows reads page 1.
        activity.pageNum = 1;
        new AsyncTask<Void, Void, Void>() {
            // Start and end times have their dashes, colons and spaces removed before sending, so
            // a yyyy-MM-dd HH:mm:ss value is sent as a 14-digit yyyyMMddHHmmss string.
            @Override
            protected Void doInBackground(Void... params) {
                // Bill, register and active keys query by time, and award keys query by payType. Any
                // other vipType runs no query, but the refresh still ends.
                if (activity.vipType.equals(NewVipActivity.totalVipKey) ||
                        activity.vipType.equals(NewVipActivity.todayVipKey) ||
                        activity.vipType.equals(NewVipActivity.todayRegisterVipKey) ||
                        activity.vipType.equals("today_active_vip ")
                        ) {
                    ((PayRecordPresenter) activity.presenter).queryBillsByTime(activity.pageNum,
                            activity.startTime.replace("-", "").replace(":", "").replace(" ", ""),
                            activity.endTime.replace("-", "").replace(":", "").replace(" ", ""),
                            activity.activePay);
                } else if (activity.vipType.equals(NewVipActivity.awardBalanceKey) ||
                        activity.vipType.equals(NewVipActivity.awardAllKey) ||
                        activity.vipType.equals(NewVipActivity.awardRecordKey)) {
                    ((PayRecordPresenter) activity.presenter).queryByPayType(activity.payType);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // finishRefresh runs in onPostExecute, which AsyncTask calls on the main thread
                // after doInBackground returns, because the refresh layout is a view and must be
                // updated there.
                activity.smartRefresh.finishRefresh();
            }
        }.execute();
    }
}
