/*
 * Sends a message request with a mobile number, a type and content to the send-message endpoint,
 * authorised with the identity upload service's token through AppUtils.postJsonAsync. The reply is
 * ignored: onSuccess is the only callback method overridden and it is empty, so no state changes
 * follow.
 */
package app.upload.task;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.service.UploadIdentityBaiduFaceActiveImageService;

import app.api.ApiUrls;
import app.util3.AppUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 发送身份证认证消息任务
 */
public class SendIdentityMessageTask implements Runnable {
    public final UploadIdentityBaiduFaceActiveImageService identityService;
    public final String mobile;
    public final String type;
    public final String content;

    public SendIdentityMessageTask(UploadIdentityBaiduFaceActiveImageService service,
                                  String mobile, String type, String content) {
        this.identityService = service;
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
        String url = ApiUrls.SEND_MESSAGE_URL;
        // The token is taken from the service at run time, not at construction.
        AppUtils.postJsonAsync(url, identityService.token, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }
}
