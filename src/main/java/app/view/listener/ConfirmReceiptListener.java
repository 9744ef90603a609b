package app.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.OrderDetailsActivity;

/** The order detail's "确认收货" confirmation: confirms receipt of the order (ConfirmReceivingOrder comes back). */
public class ConfirmReceiptListener implements ActionListener {
    public final OrderDetailsActivity activity;
    public final int payOrderId;

    public ConfirmReceiptListener(OrderDetailsActivity activity, int payOrderId) {
        this.activity = activity;
        this.payOrderId = payOrderId;
    }

    @Override
    public void onAction() {
        activity.showToggle("加载中", false);
        activity.orderPresenter.queryItemDetail(payOrderId);
    }
}
