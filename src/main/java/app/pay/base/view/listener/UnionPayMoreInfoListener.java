package app.pay.base.view.listener;

import android.view.View;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.UnionPayQrcodePOSActivity;

import app.net.callback.ActionListener;

/**
 * "More info" on the POS QR code screen's no-reader dialog: closes the dialog and shows the tips
 * for getting the reader found.
 */
public class UnionPayMoreInfoListener implements ActionListener {
    public final UnionPayQrcodePOSActivity activity;

    public UnionPayMoreInfoListener(UnionPayQrcodePOSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.noDeviceDialog.dismiss();
        activity.connectSuccessLayout.setVisibility(View.GONE);
        activity.connectFailedLayout.setVisibility(View.VISIBLE);
        activity.connectFailedTipsTv.setText(R.string.install_try_restarting_tips);
    }
}
