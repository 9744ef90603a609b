/*
 * Load-more handler for the limits list that fetches nothing: each pull-up immediately ends
 * loading and puts the SmartRefresh layout into its no-more-data state.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.MyLimitActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class MyLimitLoadMoreListener implements OnLoadMoreListener{
    public final MyLimitActivity activity;

    public MyLimitLoadMoreListener(MyLimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        activity.smartRefresh.finishLoadMoreWithNoMoreData();
    }
}
