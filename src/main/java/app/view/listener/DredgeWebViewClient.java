/*
 * Keeps link navigation inside the given WebView by loading each requested URL itself and
 * reporting it as handled.
 */
package app.view.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorsatix.pay.view.activity.DredgeActivity;

public class DredgeWebViewClient extends WebViewClient {
    public DredgeWebViewClient(DredgeActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
