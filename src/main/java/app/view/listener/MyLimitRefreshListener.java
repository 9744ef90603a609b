/*
 * Pull-to-refresh handler for the limits screen that reloads by querying the bus channel through
 * presenter33, using the activity's current busChannelId.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.MyLimitActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyLimitRefreshListener implements OnRefreshListener {
    public final MyLimitActivity activity;

    public MyLimitRefreshListener(MyLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        // busChannelId is read at the moment of each refresh, so a changed id on the activity
        // takes effect on the next pull.
        activity.presenter33.queryBusChannelById(activity.busChannelId);
    }
}
