package app.pay.base.view.listener;

import com.lorsatix.pay.view.activity.UnionPayQrcodePOSActivity;

import app.net.callback.ActionListener;

/**
 * "Think later" on the POS QR code screen's error dialog: closes the dialog and leaves the screen.
 */
public class UnionPayErrorDialogListener implements ActionListener {
    public final UnionPayQrcodePOSActivity activity;

    public UnionPayErrorDialogListener(UnionPayQrcodePOSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.errorDialog.dismiss();
        activity.finish();
    }
}
