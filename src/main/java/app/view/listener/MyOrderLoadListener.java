package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.MyOrderActivity;

/**
 * Confirms receipt of the order fixed at construction.
 */
public class MyOrderLoadListener implements ActionListener {
    public final MyOrderActivity activity;
    public final int tabIndex;

    public MyOrderLoadListener(MyOrderActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public void onAction() {
        // The loading indicator is shown before the request starts so it stays up until the reply.
        activity.showToggle("加载中", false);
        activity.orderListPresenter.queryItemDetail(tabIndex);
    }
}
