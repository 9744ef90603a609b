package app.util3;

import com.lzy.okgo.callback.Callback;

/**
 * Asks the backend for a new token with the given (current or cached) one, off the caller's
 * thread; the callback gets the reply.
 */
public class TokenFetchTask implements Runnable {

    public final String url;
    public final String token;
    public final Callback<String> callback;

    public TokenFetchTask(String url, String token, Callback<String> callback) {
        this.url = url;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpHelper.sendJsonWithToken(url, token, null, callback);
    }
}
