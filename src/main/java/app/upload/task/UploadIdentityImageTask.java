/*
 * Uploads one identity image record, holding the image URL and a batch number, and drives the
 * identity service's upload loop from the reply. It posts with the service token, tags the request
 * by index and parses the reply with the service's Gson. Code 0 removes the file at
 * currentImageIndex and either posts message 0 for the next one or stops the service when none
 * remain. Other codes cancel requests and retry after retryDelayMillis. Only onSuccess is
 * overridden.
 */
package app.upload.task;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.javabean.UpdateIdCardInfoFaceActive;
import com.lorsatix.pay.view.service.UploadIdentityBaiduFaceActiveImageService;
import com.lzy.okgo.request.PostRequest;

import app.api.ApiUrls;
import app.util2.LogMessages;
import app.util3.Logger;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 上传身份证图片任务
 */
public class UploadIdentityImageTask implements Runnable {
    public final UploadIdentityBaiduFaceActiveImageService identityService;
    public final String imageUrl;

    public UploadIdentityImageTask(UploadIdentityBaiduFaceActiveImageService service, String imageUrl) {
        this.identityService = service;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        json.put("url", imageUrl);
        // The batch number is startTime without '-', spaces or ':', so "12-34 56:78" becomes
        // "12345678".
        json.put("batchNumber", identityService.startTime
                .replace("-", "").replace(" ", "").replace(":", ""));
        String url = ApiUrls.IDENTITY_IMAGE_URL;
        // The tag is updateTagPrefix plus the current index, so index 3 gives the prefix plus "3",
        // letting OkGo cancel the request by tag.
        final PostRequest<String> request =
                new PostRequest<String>(url)
                        .headers("token", identityService.token)
                        .tag(identityService.updateTagPrefix + identityService.currentImageIndex)
                        .upJson(String.valueOf(json));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                UpdateIdCardInfoFaceActive status = identityService.gson.fromJson(body, UpdateIdCardInfoFaceActive.class);
                if (status.getCode() == 0) {
                    // An index at or past the list's end removes nothing; the handler is cleared
                    // and the service stops.
                    if (identityService.currentImageIndex < identityService.imageFiles.size()) {
                        Logger.log(identityService.tag, LogMessages.newBuilderWith("[UploadSuccess]currentImageIndex")
                                .append(identityService.currentImageIndex).toString());
                        // Removing by position shifts later files down, so the same index already
                        // names the next file: [A, B, C] at index 0 becomes [B, C], with index 0
                        // now B.
                        identityService.imageFiles.remove(identityService.currentImageIndex);
                        if (identityService.imageFiles.size() != 0) {
                            identityService.handler.sendEmptyMessageAtTime(0, identityService.retryDelayMillis);
                        } else {
                            identityService.handler.removeMessages(0);
                            identityService.stopSelf();
                        }
                    } else {
                        identityService.handler.removeMessages(0);
                        identityService.stopSelf();
                    }
                    // A last check after both branches: an empty list clears message 0 and stops
                    // the service.
                    if (identityService.imageFiles.size() == 0) {
                        identityService.handler.removeMessages(0);
                        identityService.stopSelf();
                    }
                } else {
                    // On failure, in-flight requests are cancelled and the index advances unless
                    // the file is the only one. Then another attempt is scheduled, so a single
                    // file is retried in place.
                    identityService.cancelRequests();
                    if (identityService.imageFiles.size() != 1) {
                        UploadIdentityBaiduFaceActiveImageService.nextImageIndex(identityService);
                    }
                    // The next attempt is posted retryDelayMillis milliseconds from now.
                    identityService.handler.sendEmptyMessageDelayed(0, identityService.retryDelayMillis);
                }
            }
        });
    }
}
