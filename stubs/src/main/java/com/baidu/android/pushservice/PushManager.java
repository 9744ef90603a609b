package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for Baidu push's PushManager (com.baidu.android.pushservice, not served). startWork binds
 * this app: it makes the channel id from the package and API key and sends the bind result to the
 * app's push receiver as a broadcast (action {@link #ACTION_RECEIVE}, method "method_bind").
 */
public final class PushManager {
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

    public static String channelId;
    public static boolean started;

    private PushManager() {
    }

    public static void startWork(Context context, int loginType, String apiKey) {
        if (context == null) {
            return;
        }
        String key = apiKey == null ? "" : apiKey;
        channelId = UUID.nameUUIDFromBytes((context.getPackageName() + ":" + loginType + ":" + key).getBytes()).toString();
        started = true;
        Intent bind = new Intent(ACTION_RECEIVE);
        bind.setPackage(context.getPackageName());
        bind.putExtra("method", "method_bind");
        bind.putExtra("error_msg", key.isEmpty() ? 30607 : 0);
        bind.putExtra("channel_id", channelId);
        context.sendBroadcast(bind);
        Log.i("PushManager", "startWork channelId=" + channelId);
    }
}
