/*
 * Back handler for the web-based opening screen. It looks for the host suffix of the page loaded
 * in the web view inside the activity's openHost string. When found, dredgeType picks the exit: 1
 * finishes, 2 moves on to the collect-money screen, 3 opens an order detail or the transaction
 * record list; otherwise a confirmation dialog is shown.
 */
package app.view.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorsatix.pay.view.activity.BaseLineItemActivity;
import com.lorsatix.pay.view.activity.CollectMoneyActivity;
import com.lorsatix.pay.view.activity.DredgeActivity;
import com.lorsatix.pay.view.activity.MyTransactionRecordActivity;

import app.net.callback.ResultCallback;

public class DredgeBackListener implements ResultCallback {

    public final DredgeActivity activity;

    public DredgeBackListener(DredgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        String host;
        String url = activity.webview.getUrl();
        // Stays empty for a null or non-http URL, a host without a dot, or a parse failure.
        String hostSuffix = "";
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            try {
                host = Uri.parse(url).getHost();
                if (!TextUtils.isEmpty(host) && host.contains(".")) {
                    // Runs from the first dot to the end, so host "m.example.com" gives
                    // ".example.com".
                    hostSuffix = host.substring(host.indexOf("."), host.length());
                }
            } catch (Exception e) {
                hostSuffix = "";
            }
        }
        // A containment check, not an exact host match: any openHost text that contains the suffix
        // passes.
        if (activity.openHost.indexOf(hostSuffix) != -1) {
            int dredgeType = activity.dredgeType;
            if (dredgeType == 1) {
                activity.finish();
            } else if (dredgeType == 2) {
                // Reuses the activity's own intent, so extras already on it travel along to the
                // next screen.
                activity.intent.setClass(activity.context, CollectMoneyActivity.class);
                activity.intent.putExtra("homeFrom", activity.homeFrom);
                activity.intent.putExtra("titelFee", activity.titleFee);
                activity.intent.putExtra("FastPaymentMoney", activity.fastPaymentMoney);
                activity.startActivity(activity.intent);
                activity.finish();
            } else if (dredgeType == 3) {
                if (url != null && url.contains("orderid=")) {
                    // The value after orderid= is taken up to the next parameter and must be
                    // numeric. For example, ...orderid=42 gives 42.
                    String orderId = url.substring(url.indexOf("orderid=")).replace("orderid=", "");
                    if (orderId.contains("&")) {
                        orderId = orderId.substring(0, orderId.indexOf("&"));
                    }
                    activity.intent.setClass(activity.context, BaseLineItemActivity.class);
                    activity.intent.putExtra("orderType", 12);
                    activity.intent.putExtra("jhAccountLogId", Integer.valueOf(orderId));
                    activity.startActivity(activity.intent);
                    activity.finish();
                } else {
                    // With no order id in the URL, the user lands on the full transaction record
                    // list.
                    activity.startActivity(new Intent(activity.context, MyTransactionRecordActivity.class));
                    activity.finish();
                }
            }
        } else if (!activity.confirmDialog.isShowing()) {
            DredgeActivity dredgeActivity = activity;
            // homeFrom 5 replaces the dialog text with an unfinished-payment warning before
            // showing; other values keep the dialog's current message.
            if (dredgeActivity.homeFrom == 5) {
                dredgeActivity.confirmDialog.setMessage((CharSequence) "您的订单支付还未完成，是否确定中断操作");
            }
            activity.confirmDialog.show();
        }
    }

    @Override
    public void onFinish() {
    }
}
