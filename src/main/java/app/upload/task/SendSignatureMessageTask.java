/*
 * Sends a message request with a mobile number, a type and content to the send-message endpoint
 * through AppUtils.getAsync, with no token passed, unlike the bank card and identity variants,
 * which post with the service token. The reply is ignored because onSuccess is empty.
 */
package app.upload.task;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.service.UploadSignatureService;

import app.api.ApiUrls;
import app.util3.AppUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 发送签名消息任务
 */
public class SendSignatureMessageTask implements Runnable {
    public final String mobile;
    public final String type;
    public final String content;

    public SendSignatureMessageTask(UploadSignatureService service, String mobile, String type, String content) {
        this.mobile = mobile;
        this.type = type;
        this.content = content;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        json.put("mobile", mobile);
        json.put("type", type);
        json.put("content", content);
        AppUtils.getAsync(ApiUrls.SEND_MESSAGE_URL, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }
}
