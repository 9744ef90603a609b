package app.dialog;

import android.os.Handler;
import android.os.Message;

public class LoadingHandler extends Handler {
    public final LoadingDialog dialog;

    public LoadingHandler(LoadingDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // the message code is shown as the progress number
        dialog.views.progressNumView.setText(msg.what + "");
    }
}
