/*
 * Receives the list of upload URLs for the bank card upload service and starts that service's
 * upload loop at the first URL. The body is parsed with the service's own Gson, and the loop
 * starts only when the code is 0 and the list has entries; a non-zero code changes nothing.
 */
package app.upload.task;

import com.lorsatix.pay.view.javabean.GetUpLoadImgUrl;
import com.lorsatix.pay.view.service.UploadAuthenticationBankCardBaiduFaceActiveImageService;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 银行卡图片上传回调
 */
public class BankCardUploadUrlCallback extends StringCallback {
    public final UploadAuthenticationBankCardBaiduFaceActiveImageService service;

    public BankCardUploadUrlCallback(UploadAuthenticationBankCardBaiduFaceActiveImageService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Response<String> response) {
        String body = response.body();
        GetUpLoadImgUrl status = service.gson.fromJson(body, GetUpLoadImgUrl.class);
        if (status.getCode() == 0) {
            service.uploadUrls = status.getRows();
            // With code 0 the list is stored even when null or empty, but then the index and
            // current URL keep their old values and message 0 is not sent.
            if (service.uploadUrls == null || service.uploadUrls.size() == 0) {
                return;
            }
            service.uploadUrlIndex = 0;
            service.currentUploadUrl = service.uploadUrls.get(0);
            service.uploadMessageQueueHandler.sendEmptyMessage(0);
        }
    }
}
