/*
 * Reports one uploaded signature to the server and moves UploadSignatureService through its
 * pending files based on the reply. run() sends the bank account id, a random id taken from the
 * image path, the sign URL and the sign type via AppUtils.getAsync. The reply is parsed with a new
 * Gson. Code 0 deletes the current file and goes to the next index, or stops after the last one.
 * Code 9010 deletes the file and stops. Any other code retries after retryDelay.
 */
package app.upload.task;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorsatix.pay.view.javabean.UpdateAccountLogSignUrl;
import com.lorsatix.pay.view.service.UploadSignatureService;

import app.api.ApiUrls;
import app.util3.AppUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 上传签名任务
 */
public class UploadSignatureTask implements Runnable {
    public final UploadSignatureService signatureService;
    public final String imagePath;
    public final String bankAccountId;
    public final String signUrl;
    public final int signType;

    public UploadSignatureTask(UploadSignatureService service, String imagePath,
                              String bankAccountId, String signUrl, int signType) {
        this.signatureService = service;
        this.imagePath = imagePath;
        this.bankAccountId = bankAccountId;
        this.signUrl = signUrl;
        this.signType = signType;
    }

    @Override
    public void run() {
        String random = imagePath;
        // The random id is the image path with ".jpg" removed wherever it occurs, so "abc.jpg"
        // becomes "abc"; a null or empty path is sent unchanged.
        if (!TextUtils.isEmpty(imagePath) && imagePath.contains(".jpg")) {
            random = imagePath.replace(".jpg", "");
        }
        JSONObject json = new JSONObject();
        json.put("bankAccountID", bankAccountId);
        json.put("payRandomGuid", random);
        json.put("signUrl", signUrl);
        json.put("signType", signType);
        AppUtils.getAsync(ApiUrls.SIGNATURE_UPDATE_URL, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                UpdateAccountLogSignUrl status = new Gson()
                        .fromJson(body, UpdateAccountLogSignUrl.class);
                if (status.getCode() == 0) {
                    if (signatureService.currentFile.exists()) {
                        signatureService.currentFile.delete();
                    }
                    // With 3 pending files, index 2 passes 2 >= 2 and the service stops, while
                    // index 1 moves on to 2; an empty list gives -1, so any non-negative index
                    // stops it.
                    if (signatureService.fileIndex >= signatureService.pendingFiles.size() - 1) {
                        signatureService.handler.removeMessages(0);
                        // Both message 0 and message 1 are cleared so nothing left queued on the
                        // handler runs after stopSelf.
                        signatureService.handler.removeMessages(1);
                        signatureService.stopSelf();
                        return;
                    }
                    signatureService.fileIndex++;
                    signatureService.handler.sendEmptyMessageAtTime(0, signatureService.retryDelay);
                } else if (status.getCode() == 9010) {
                    if (signatureService.currentFile.exists()) {
                        signatureService.currentFile.delete();
                    }
                    signatureService.handler.removeMessages(0);
                    signatureService.handler.removeMessages(1);
                    signatureService.stopSelf();
                } else {
                    // Other codes leave fileIndex and the file untouched and post message 0 again
                    // after retryDelay.
                    signatureService.handler.sendEmptyMessageDelayed(0, signatureService.retryDelay);
                }
            }
        });
    }
}
