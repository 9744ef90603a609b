/*
 * Sends order requests by id to fetch one order, confirm receipt or remind shipment, and reloads
 * the order list; these four methods implement the PayCallbackM calls. The constructor creates an
 * OrderPresenter bound to this presenter and stores it in a field typed WidgetView. Each method
 * casts the field back to reach the OrderPresenter's api, then passes both to the reply callback,
 * which handles the result.
 */
package app.pay.presenter;


import com.alibaba.fastjson.JSONObject;

import app.api.ApiUrls;
import app.pay.callback.ConfirmReceivingOrderCallback;
import app.pay.callback.OrderPresenter;
import app.pay.callback.RemindShipmentCallback;
import app.pay.callback.SysDeviceOrderCallback;
import app.pay.callback.SysDeviceOrderListCallback;
import app.pay.net.contract.PayCallbackM;
import app.presenter.contract.WidgetView;
import app.pay.password.PayCallback;
import app.util3.AppUtils;

public class DetailPresenter extends BasePresenter implements PayCallbackM  {
    public WidgetView presenter;

    public DetailPresenter(PayCallback view){
        super(view);
        // Every method casts this field to OrderPresenter, so assigning any other WidgetView here
        // would make them throw ClassCastException. If the field is set to null, the methods send
        // nothing.
        this.presenter = new OrderPresenter(this);

    }

    @Override
    public void loadOrders(final int id){
        WidgetView presenter = this.presenter;
        if (presenter != null) {
            OrderPresenter orderPresenter = (OrderPresenter)this.presenter;
            JSONObject js = new JSONObject();
            js.put("id", id);
            // The int id is the only entry in the body.
            AppUtils.getAsync(ApiUrls.SYS_DEVICE_ORDER, js, new SysDeviceOrderCallback(orderPresenter,orderPresenter.api));
        }
    }

    @Override
    public void reloadOrders() {
        WidgetView presenter = this.presenter;
        if (presenter != null) {
            OrderPresenter orderPresenter = (OrderPresenter)this.presenter;
            // The list request calls fetchAsync with no body, unlike the id-based calls, which use
            // getAsync.
            AppUtils.fetchAsync(ApiUrls.SYS_DEVICE_ORDER_LIST, new SysDeviceOrderListCallback(orderPresenter,orderPresenter.api));
        }
    }


    @Override
    public void queryItemDetail(final int id) {
        WidgetView presenter = this.presenter;
        if (presenter != null) {
            OrderPresenter orderPresenter = (OrderPresenter)this.presenter;
            JSONObject js = new JSONObject();
            js.put("id", id);
            // The id goes to the CONFIRM_RECEIVING_ORDER endpoint, and
            // ConfirmReceivingOrderCallback handles the reply.
            AppUtils.getAsync(ApiUrls.CONFIRM_RECEIVING_ORDER, js, new ConfirmReceivingOrderCallback(orderPresenter, orderPresenter.api));
        }
    }

    /**
     * 提醒发货
     * @param id object id
     */
    @Override
    public void remindShipment(final int id) {
        WidgetView presenter = this.presenter;
        if (presenter != null) {
            OrderPresenter orderPresenter = (OrderPresenter)this.presenter;
            JSONObject js = new JSONObject();
            js.put("id", id);
            // The reminder uses the same one-key id body as the other calls, sent to
            // REMIND_SHIPMENT.
            AppUtils.getAsync(ApiUrls.REMIND_SHIPMENT, js, new RemindShipmentCallback(orderPresenter, orderPresenter.api));
        }
    }


}
