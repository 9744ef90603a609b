/*
 * Receives the signature upload URLs from the server and starts UploadSignatureService's upload
 * loop at the first URL by posting message 0 to its handler. Parsing uses the service's Gson, and
 * nothing starts unless the code is 0 and the list has entries.
 */
package app.upload.task;

import com.lorsatix.pay.view.javabean.GetUpLoadImgUrl;
import com.lorsatix.pay.view.service.UploadSignatureService;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 签名上传回调
 */
public class SignatureUploadUrlCallback extends StringCallback {
    public final UploadSignatureService service;

    public SignatureUploadUrlCallback(UploadSignatureService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Response<String> response) {
        String body = response.body();
        GetUpLoadImgUrl status = service.gson.fromJson(body, GetUpLoadImgUrl.class);
        if (status.getCode() == 0) {
            service.signatureUrls = status.getRows();
            if (service.signatureUrls == null || service.signatureUrls.size() == 0) {
                return;
            }
            // fileCount is one more than the URL count, so 3 URLs give 4.
            service.fileCount = service.signatureUrls.size() + 1;
            service.urlIndex = 0;
            service.currentUrl = service.signatureUrls.get(0);
            service.handler.sendEmptyMessage(0);
        }
    }
}
