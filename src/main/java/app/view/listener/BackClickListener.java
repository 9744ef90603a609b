package app.view.listener;

import android.view.KeyEvent;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.UnionPayQRcodeActivity;

/** The QR-code screen's action bar back: leaves the way the back key does (onKeyDown). */
public class BackClickListener implements ResultCallback {
    public final UnionPayQRcodeActivity activity;

    public BackClickListener(UnionPayQRcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public void onFinish() {
    }
}
