package app.core.pay.view.listener;

import android.content.Intent;

import app.net.callback.ResultCallback;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.WebViewActivity;

/** The H5 page's title bar: back closes the page, "分享" shares its address as text. */
public class ShareActionListener implements ResultCallback {
    public final WebViewActivity activity;

    public ShareActionListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.webUrl);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
