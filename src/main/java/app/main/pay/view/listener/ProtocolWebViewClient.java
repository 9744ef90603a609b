package app.main.pay.view.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorsatix.pay.view.activity.ProtocolActivity;

/** Links on the agreement page open in the same WebView. */
public class ProtocolWebViewClient extends WebViewClient {
    public ProtocolWebViewClient(ProtocolActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
