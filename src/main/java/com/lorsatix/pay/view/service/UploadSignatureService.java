/*
 * Uploads the image files found in the cache sign folder to a server, one at a time, and then
 * passes the stored image's address on. onStartCommand reads bankAccountId, payRandomGuid and
 * signType from the intent, queues the folder's files and posts message 1, which requests the
 * upload server list. Message 0 starts an UploadFileTask thread that posts a file to currentUrl.
 * Its callbacks either start UploadSignatureTask or schedule message 0 again after retryDelay. The
 * fields are shared by the handler, the worker thread and the request callbacks.
 */
package com.lorsatix.pay.view.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.google.gson.Gson;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import app.api.ApiUrls;
import app.util3.AppUtils;
import app.util3.CacheDirs;
import app.util3.PrefsHelper;
import app.upload.task.SendSignatureMessageTask;
import app.upload.task.SignatureUploadUrlCallback;
import app.upload.task.UploadSignatureTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadSignatureService extends Service {

    public Gson gson;
    /**
     * Delay in milliseconds before message 0 is handled again after a failed or rejected upload:
     * 30 * 1000 = 30000 ms.
     */
    public int retryDelay = 30 * 1000;//30秒

    /**
     * Candidate upload endpoints. urlIndex marks the one copied into currentUrl, and onError
     * advances it but stops at the last entry, so with three URLs the index goes 0, 1, 2 and then
     * stays at 2.
     */
    public List<String> signatureUrls = new ArrayList<>();
    public int urlIndex = 0;
    public String currentUrl = "";
    public String bankAccountId = "", payRandomGuid = "";

    public String uploadedSignatureUrl = "";
    public List<File> pendingFiles = new ArrayList<>();
    /**
     * Message 0 compares uploadedCount with fileCount to choose between starting another upload
     * and stopping. fileIndex selects the file taken from pendingFiles.
     */
    public int fileIndex = 0, fileCount = 0, uploadedCount = 0;
    public File currentFile;
    public int signType = 0;

    /**
     * Bound to the looper of the thread that creates the service, so both messages are handled
     * there rather than on the upload thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://上传文件
                    if (uploadedCount < fileCount) {
                        new Thread(new UploadFileTask()).start();
                    } else {
                        // Clears queued retries and server requests so that no delayed message
                        // restarts work after stopSelf.
                        handler.removeMessages(0);
                        handler.removeMessages(1);
                        stopSelf();
                    }
                    break;
                case 1:
                    startUpload(UploadSignatureService.this);
                    break;
            }
        }
    };

    /**
     * Sends the ApiUrls.UPLOAD_SERVERS request through AppUtils and gives this service to
     * SignatureUploadUrlCallback, which receives the response.
     */
    public static void startUpload(UploadSignatureService service) {
        AppUtils.request(ApiUrls.UPLOAD_SERVERS, new SignatureUploadUrlCallback(service));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service is driven only through onStartCommand.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        gson = new Gson();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips all setup and returns the superclass result.
        if (intent != null) {
            bankAccountId = intent.getStringExtra("bankAccountId");
            payRandomGuid = intent.getStringExtra("payRandomGuid");
            signType = intent.getIntExtra("signType", 0);
            // Every entry of the sign folder under CacheDirs.getBasePath() is queued. A missing or
            // empty folder stops the service at once.
            File signDir = new File(CacheDirs.getBasePath() + "/sign" + File.separator);
            if (signDir.isDirectory()) {
                for (File img : signDir.listFiles()) {
                    pendingFiles.add(img);
                }
                if (pendingFiles.size() == 0) {
                    stopSelf();
                } else {
                    handler.sendEmptyMessage(1);
                }
            } else {
                stopSelf();
            }
            // START_REDELIVER_INTENT makes the system restart the service with this same intent if
            // it is killed before stopping.
            return START_REDELIVER_INTENT;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    //上传文件
    public class UploadFileTask implements Runnable {

        @Override
        public void run() {
            currentFile = pendingFiles.get(fileIndex);
            // The file name replaces the payRandomGuid extra, and it is the value
            // UploadSignatureTask receives on success.
            payRandomGuid = currentFile.getName();
            // Multipart POST with the saved Token as a header, and the file and saved mobile as
            // form fields. Missing preferences are sent as empty strings.
            new PostRequest<String>(currentUrl).isMultipart(true).headers(
                    "token", PrefsHelper.getInstance().preferences.getString("Token", ""))
                    .params("fileType", "signature")
                    .params("fileField", currentFile)
                    .params("mobile", PrefsHelper.getInstance().preferences.getString("mobile", ""))
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            if (urlIndex < (signatureUrls.size() - 1)) {
                                currentUrl = signatureUrls.get(++urlIndex);
                            }
                            // A failed request still counts toward uploadedCount, and message 0 is
                            // scheduled again after retryDelay.
                            uploadedCount += 1;
                            handler.sendEmptyMessageDelayed(0, retryDelay);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String json = response.body();
                            UploadImage imageInfo = gson.fromJson(json, UploadImage.class);
                            // Code 0 means the file was accepted. data, "&token=" and the token
                            // form the address passed on with the GUID, account id and sign type.
                            if (imageInfo.getCode() == 0) {
                                uploadedSignatureUrl = imageInfo.getData() + "&token=" + PrefsHelper.getInstance().preferences.getString("Token", "");
                                new Thread(new UploadSignatureTask(UploadSignatureService.this, payRandomGuid, bankAccountId, uploadedSignatureUrl, signType)).start();
                            } else {
                                // Any other code reports the server's msg and retries after
                                // retryDelay without changing uploadedCount.
                                new Thread(new SendSignatureMessageTask(UploadSignatureService.this, PrefsHelper.getInstance().preferences.getString("mobile", ""), "signature", imageInfo.getMsg())).start();
                                handler.sendEmptyMessageDelayed(0, retryDelay);
                            }
                        }
                    });
        }
    }
}
