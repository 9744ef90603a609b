/*
 * Acknowledges a received push message to the server: run() posts the message id as a JSON body,
 * with the saved login token as a header, through an asynchronous OkGo request. Only onSuccess is
 * overridden, and it just writes a debug log line, so the reply body is never read.
 */
package app.push.task;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.receiver.MyPushMessageReceiver;
import com.lzy.okgo.request.PostRequest;

import app.api.ApiUrls;
import app.util3.PrefsHelper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 推送消息确认任务
 */
public class PushAckTask implements Runnable {
    public final String pushMsgId;

    public PushAckTask(MyPushMessageReceiver receiver, String pushMsgId) {
        this.pushMsgId = pushMsgId;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        json.put("pushMsgId", pushMsgId);

        String url = ApiUrls.PUSH_ACK_URL;
        // The token is read from the default preferences under "Token"; when none is saved an
        // empty header value is sent.
        final PostRequest<String> request =
                new PostRequest<String>(url)
                        .headers("token", PrefsHelper.getDefault().getString("Token", ""))
                        .upJson(String.valueOf(json));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d(MyPushMessageReceiver.TAG, "onsuccess");
            }
        });
    }
}
