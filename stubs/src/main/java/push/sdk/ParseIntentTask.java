package push.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import push.api.callback.MessageCallback;
import push.sdk.util.PushLog;

/**
 * Stand-in for a vendor push SDK's intent parser (renamed package, not served): turns the extras of
 * a push intent into the message map and hands it to the callback.
 */
public class ParseIntentTask implements Runnable {
    private final Context context;
    private final Intent intent;
    private final MessageCallback callback;

    public ParseIntentTask(Context context, Intent intent, MessageCallback callback) {
        this.context = context;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public void run() {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            PushLog.error("parseIntent: intent carries no message");
            return;
        }
        Map<String, String> message = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            message.put(key, value == null ? null : String.valueOf(value));
        }
        callback.processMessage(context, message);
    }
}
