package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Umeng's PushAgent (com.umeng.message, not served). onAppStart registers this app for
 * push: a message sent to it as a broadcast (action {@link #ACTION_MESSAGE}, the message's JSON in
 * the extra {@link #EXTRA_BODY}) is handed to the notification click handler that the app set.
 */
public class PushAgent {
    public static final String ACTION_MESSAGE = "com.umeng.message.action.MESSAGE";
    public static final String EXTRA_BODY = "body";

    private static PushAgent instance;

    private final Context context;
    private UmengNotificationClickHandler clickHandler;
    private boolean registered;
    public int appStarts;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
        register();
    }

    /** Counts the start for the statistics and makes sure this app receives messages. */
    public void onAppStart() {
        appStarts++;
        register();
    }

    private synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                String body = intent.getStringExtra(EXTRA_BODY);
                UmengNotificationClickHandler handler = clickHandler;
                if (body == null || handler == null) {
                    return;
                }
                try {
                    handler.dealWithCustomAction(ctx, new UMessage(new JSONObject(body)));
                } catch (JSONException e) {
                    Log.e("PushAgent", "bad message: " + e.getMessage());
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_MESSAGE);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
