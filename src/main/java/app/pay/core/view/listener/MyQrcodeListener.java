package app.pay.core.view.listener;

import android.content.Intent;
import android.text.TextUtils;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.MyQrcodeActivity;

/**
 * The my-QR-code action bar: back closes the screen; the share button hands the code's link to
 * the system share sheet (nothing to share without one).
 */
public class MyQrcodeListener implements ResultCallback {
    public final MyQrcodeActivity activity;

    public MyQrcodeListener(MyQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        if (TextUtils.isEmpty(activity.qrcodeUrl)) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.qrcodeUrl);
        activity.startActivity(Intent.createChooser(share, activity.getString(com.lorsatix.pay.R.string.my_qrcode)));
    }
}
