/*
 * Uploads one bank card image record, holding the card number, the image URL and a batch number,
 * and advances the bank card service's upload loop from the reply. The callback parses the reply
 * with the service's Gson. Code 0 removes the file at currentImageIndex from imageFiles, then
 * either posts message 0 for the next file or stops the service once none remain. Any other code
 * cancels pending uploads and schedules a retry. Only onSuccess is overridden.
 */
package app.upload.task;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.javabean.UpdaeteBankElementsFace;
import com.lorsatix.pay.view.service.UploadAuthenticationBankCardBaiduFaceActiveImageService;
import com.lzy.okgo.request.PostRequest;

import app.api.ApiUrls;
import app.util2.LogMessages;
import app.util3.Logger;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 上传银行卡图片任务
 */
public class UploadBankCardImageTask implements Runnable {
    public final UploadAuthenticationBankCardBaiduFaceActiveImageService bankCardService;
    public final String cardNum;
    public final String imageUrl;

    public UploadBankCardImageTask(UploadAuthenticationBankCardBaiduFaceActiveImageService service,
                                   String cardNum, String imageUrl) {
        this.bankCardService = service;
        this.cardNum = cardNum;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        JSONObject json = new JSONObject();
        json.put("cardNum", cardNum);
        json.put("url", imageUrl);
        // The batch number is startTime with every '-', space and ':' removed, so "12-34 56:78"
        // becomes "12345678".
        json.put("batchNumber", bankCardService.startTime
                .replace("-", "").replace(" ", "").replace(":", ""));
        String url = ApiUrls.BANK_CARD_IMAGE_URL;
        // The request tag is updateTagPrefix followed by the current index, so index 2 gives the
        // prefix plus "2"; OkGo can cancel requests by tag.
        final PostRequest<String> request =
                new PostRequest<String>(url)
                        .headers("token", bankCardService.token)
                        .tag(bankCardService.updateTagPrefix + bankCardService.currentImageIndex)
                        .upJson(String.valueOf(json));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                UpdaeteBankElementsFace status = bankCardService.gson.fromJson(body, UpdaeteBankElementsFace.class);
                if (status.getCode() == 0) {
                    // An index at or past the end of imageFiles removes nothing and just stops the
                    // service.
                    if (bankCardService.currentImageIndex < bankCardService.imageFiles.size()) {
                        Logger.log(bankCardService.logTag, LogMessages.newBuilderWith("[UploadSuccess]currentImageIndex")
                                .append(bankCardService.currentImageIndex).toString());
                        // Removing by position shifts later files down, so the index is not
                        // advanced: with [A, B, C] at index 1, B is removed and index 1 then names
                        // C.
                        bankCardService.imageFiles.remove(bankCardService.currentImageIndex);
                        if (bankCardService.imageFiles.size() != 0) {
                            bankCardService.uploadMessageQueueHandler.sendEmptyMessageAtTime(0, bankCardService.retryDelay);
                        } else {
                            bankCardService.uploadMessageQueueHandler.removeMessages(0);
                            bankCardService.stopSelf();
                        }
                    } else {
                        bankCardService.uploadMessageQueueHandler.removeMessages(0);
                        bankCardService.stopSelf();
                    }
                    // The list is checked again after either branch, and an emptied list also
                    // cancels any upload requests still pending before stopping.
                    if (bankCardService.imageFiles.size() == 0) {
                        bankCardService.cancelUploadRequests();
                        bankCardService.stopSelf();
                    }
                } else {
                    // On any other code, pending uploads are cancelled. The index moves on unless
                    // the file is the only one. In that case the file is retried at the same
                    // index.
                    bankCardService.cancelUploadRequests();
                    if (bankCardService.imageFiles.size() != 1) {
                        UploadAuthenticationBankCardBaiduFaceActiveImageService.advanceImageIndex(bankCardService);
                    }
                    // Message 0 is posted retryDelay milliseconds from now, whatever the list
                    // size.
                    bankCardService.uploadMessageQueueHandler.sendEmptyMessageDelayed(0, bankCardService.retryDelay);
                }
            }
        });
    }
}
