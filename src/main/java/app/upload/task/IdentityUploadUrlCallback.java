/*
 * Receives the list of upload URLs for the identity image service and starts its upload loop by
 * setting the first URL and posting message 0 to its handler. Parsing uses the service's Gson, and
 * the loop starts only when the code is 0 and the list is non-empty.
 */
package app.upload.task;

import com.lorsatix.pay.view.javabean.GetUpLoadImgUrl;
import com.lorsatix.pay.view.service.UploadIdentityBaiduFaceActiveImageService;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 身份证图片上传回调
 */
public class IdentityUploadUrlCallback extends StringCallback {
    public final UploadIdentityBaiduFaceActiveImageService service;

    public IdentityUploadUrlCallback(UploadIdentityBaiduFaceActiveImageService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Response<String> response) {
        String body = response.body();
        GetUpLoadImgUrl status = service.gson.fromJson(body, GetUpLoadImgUrl.class);
        if (status.getCode() == 0) {
            service.fileUrls = status.getRows();
            // A null or empty list is still stored on the service, but the loop is left unstarted.
            if (service.fileUrls == null || service.fileUrls.size() == 0) {
                return;
            }
            service.urlIndex = 0;
            service.uploadUrl = service.fileUrls.get(0);
            service.handler.sendEmptyMessage(0);
        }
    }
}
