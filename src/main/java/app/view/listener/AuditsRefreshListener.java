/*
 * Pull-to-refresh handler that runs a card deletion in a background AsyncTask and then ends the
 * refresh animation. The presenter call stays off the UI thread, and the spinner stops only after
 * that call returns.
 */
package app.view.listener;

import android.os.AsyncTask;

import com.lorsatix.pay.view.activity.AuditsCheduleActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AuditsRefreshListener implements OnRefreshListener {

    public final AuditsCheduleActivity activity;

    public AuditsRefreshListener(AuditsCheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The task is raw-typed and run with an empty argument array, which doInBackground
        // ignores.
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                activity.presenter5.deleteBlackCard(activity.blackBankCardId);
                return null;
            }

            @Override
            public void onPostExecute(Object result) {
                // onPostExecute runs on the UI thread, where finishRefresh must be called.
                activity.smartRefreshLayout.finishRefresh();
            }
        }.execute(new Void[0]);
    }
}
