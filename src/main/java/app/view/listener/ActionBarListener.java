package app.view.listener;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.PlanManagementActivity;

/** The plan list's action bar: back closes it, the right button ("搜索") opens the filter page. */
public class ActionBarListener implements ResultCallback {
    public final PlanManagementActivity activity;

    public ActionBarListener(PlanManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        PlanManagementActivity.startSearchCondition(activity);
    }
}
