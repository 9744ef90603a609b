/*
 * Switches the UnionPay QR code tab host to the tab tagged with the label_tab_QR_record_tab2
 * string, so that tag must match the one used when the tab was added.
 */
package app.view.listener;

import app.net.callback.ActionListener;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.UnionPayQRcodeTabActivity;

public class UnionPayTabListener implements ActionListener {

    public final UnionPayQRcodeTabActivity activity;

    public UnionPayTabListener(UnionPayQRcodeTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.tabhost.setCurrentTabByTag(activity.getString(R.string.label_tab_QR_record_tab2));
    }
}
