package app.cashier.net;

import com.lorsatix.pay.view.application.MyApplication;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AppHostnameVerifier implements HostnameVerifier {
    // captured at construction so that installing this verifier as the default cannot make it call itself
    private final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    public AppHostnameVerifier(MyApplication app) {
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return defaultVerifier.verify(hostname, session);
    }

}
