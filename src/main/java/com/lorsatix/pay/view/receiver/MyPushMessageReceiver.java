package com.lorsatix.pay.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushManager;

import org.json.JSONObject;

import app.push.task.PushAckTask;
import app.push.task.PushDialogTask;
import app.util3.PrefsHelper;

/**
 * 百度推送消息接收器 (the manifest's receiver for the Baidu push action). The bind result keeps the
 * channel id, which LoginActivity sends to the server after a login. A message ("message_string",
 * JSON with title, description and custom_content) is acknowledged to the server and handed to the
 * open screens as the "com.lorsatix.pay.helper.BAI_DU_MESSAGE" broadcast that BaseActivity reads;
 * a clicked notification shows its title and text in a dialog on the current screen.
 */
public class MyPushMessageReceiver extends BroadcastReceiver {

    public static final String TAG = "MyPushMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PushManager.ACTION_RECEIVE.equals(intent.getAction())) {
            return;
        }
        String method = intent.getStringExtra("method");
        if ("method_bind".equals(method)) {
            onBind(intent.getIntExtra("error_msg", 0), intent.getStringExtra("channel_id"));
        } else if ("method_message".equals(method)) {
            onMessage(context, intent.getStringExtra("message_string"));
        } else if ("method_notification_click".equals(method)) {
            new Handler(Looper.getMainLooper()).post(new PushDialogTask(this,
                    intent.getStringExtra("notification_title"), intent.getStringExtra("notification_content"), context));
        }
    }

    public void onBind(int errorCode, String channelId) {
        Log.d(TAG, "onBind errorCode=" + errorCode + " channelId=" + channelId);
        if (errorCode == 0 && !TextUtils.isEmpty(channelId)) {
            PrefsHelper.getInstance().putString("baidu_push_channel_id", channelId);
        }
    }

    public void onMessage(Context context, String message) {
        Log.d(TAG, "onMessage " + message);
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(message);
            JSONObject custom = json.optJSONObject("custom_content");
            if (custom == null) {
                custom = new JSONObject();
            }
            String pushMsgId = custom.optString("pushMsgId");
            if (!TextUtils.isEmpty(pushMsgId)) {
                new PushAckTask(this, pushMsgId).run();
            }
            Intent intent = new Intent("com.lorsatix.pay.helper.BAI_DU_MESSAGE");
            intent.setPackage(context.getPackageName());
            intent.putExtra("title", json.optString("title"));
            intent.putExtra("stringContent", json.optString("description"));
            intent.putExtra("msgType", custom.optString("msgType"));
            intent.putExtra("uid", custom.optString("uid"));
            intent.putExtra("productAgentId", custom.optString("productAgentId"));
            intent.putExtra("accountLogId", custom.optString("accountLogId"));
            intent.putExtra("pushMsgId", pushMsgId);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Log.e(TAG, "onMessage: not a message: " + e);
        }
    }
}
