package app.view.listener;

import android.os.AsyncTask;

import com.lorsatix.pay.view.activity.AuditsCheduleActivity;

import i.v.a.b.d.i_2;
import i.v.a.b.g.d_2;

public class AuditsRefreshListener implements d_2 {

    public final AuditsCheduleActivity activity;

    public AuditsRefreshListener(AuditsCheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(i_2 refreshLayout) {
        new AsyncTask() {
            @Override
            public Object doInBackground(Object[] params) {
                activity.presenter5.deleteBlackCard(activity.blackBankCardId);
                return null;
            }

            @Override
            public void onPostExecute(Object result) {
                activity.smartRefreshLayout.finishRefresh_2();
            }
        }.execute(new Void[0]);
    }
}
