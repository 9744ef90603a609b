/*
 * Queries the status of the current QR code payment order. It shows a loading toggle, then posts
 * the activity's payOrderId to the QR code status endpoint with a PosMoneyAgainCallback built from
 * the presenter's sheet view.
 */
package app.view.listener;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.UnionPayQRcodeActivity;

import app.api.ApiUrls;
import app.net.callback.ActionListener;
import app.pay.callback.PosMoneyAgainCallback;
import app.pay.callback.PosPresenter;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.PayPresenter;
import app.presenter.contract.SheetView;
import app.util3.AppUtils;

public class UnionPayQrCodeQueryListener implements ActionListener {

    public final UnionPayQRcodeActivity activity;

    public UnionPayQrCodeQueryListener(UnionPayQRcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.showToggle(this.activity.getString(R.string.loading), false);
        PayCallbackL presenter = this.activity.jhAccountPresenter;
        int payOrderId = this.activity.payOrderId;
        // The presenter is cast to PayPresenter and its sheet view to PosPresenter. When the sheet
        // view is null, no request is sent.
        SheetView sheetView = ((PayPresenter) presenter).sheetView;
        if (sheetView != null) {
            PosPresenter client = (PosPresenter) sheetView;
            JSONObject object = new JSONObject();
            // The id is boxed to Integer, so fastjson writes it as a JSON number.
            object.put("payOrderId", Integer.valueOf(payOrderId));
            AppUtils.post(ApiUrls.QUERY_QR_CODE_STATUS, object, new PosMoneyAgainCallback(client, client.context));
        }
    }
}
