/*
 * Sends a message request carrying a mobile number, a type and content to the send-message
 * endpoint, authorised with the bank card upload service's token. AppUtils.postJsonAsync does the
 * sending; the only callback method overridden, onSuccess, is empty, so the reply is never looked
 * at and nothing follows from it.
 */
package app.upload.task;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.service.UploadAuthenticationBankCardBaiduFaceActiveImageService;

import app.api.ApiUrls;
import app.util3.AppUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 发送银行卡消息任务
 */
public class SendBankCardMessageTask implements Runnable {
    public final UploadAuthenticationBankCardBaiduFaceActiveImageService bankCardService;
    public final String mobile;
    public final String type;
    public final String content;

    public SendBankCardMessageTask(UploadAuthenticationBankCardBaiduFaceActiveImageService service,
                                  String mobile, String type, String content) {
        this.bankCardService = service;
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
        // The token is read from the service when run() executes, not when the task is built.
        AppUtils.postJsonAsync(url, bankCardService.token, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }
}
