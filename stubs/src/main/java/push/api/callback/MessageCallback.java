package push.api.callback;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for a vendor push SDK's message callback (renamed package, not served): receives the
 * message that ParseIntentTask reads out of a push intent.
 */
public interface MessageCallback {
    void processMessage(Context context, Map<String, String> message);
}
