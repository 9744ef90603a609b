package com.lorsatix.pay.view.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.lorsatix.pay.view.receiver.NetworkStatusChangeReceiver;
import com.lzy.okgo.request.PostRequest;

import app.util2.LogMessages;
import app.util3.AppUtils;
import app.util3.DateUtils;
import app.util3.Logger;
import app.util3.PrefsHelper;
import app.upload.task.BankCardUploadUrlCallback;
import app.upload.task.SendBankCardMessageTask;
import app.upload.task.UploadBankCardImageTask;
import app.api.ApiUrls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class UploadAuthenticationBankCardBaiduFaceActiveImageService extends Service implements NetworkStatusChangeReceiver.NetworkChangeListener {

    public String logTag = UploadAuthenticationBankCardBaiduFaceActiveImageService.class.getSimpleName();

    /*上传服务执行的时间*/
    public int retryDelay = 30000;
    /*切换上传URL后的等待时间*/
    public int nextUrlDelay = 120000;

    /*图片文件列表*/
    public List<File> imageFiles = new ArrayList<>();
    /*当前上传图片文件的索引*/
    public int currentImageIndex;
    /*上传URL列表*/
    public List<String> uploadUrls = new ArrayList<>();
    /*当前上传的URL索引*/
    public int uploadUrlIndex = 0;
    /*当前上传URL*/
    public String currentUploadUrl = "";
    /*上传文件时使用的TAG前缀*/
    public String uploadTagPrefix = "uploadImage";
    /*激活时使用的TAG前缀*/
    public String updateTagPrefix = "updateFaceActive";

    /*文件类型*/
    public String fileType = "";
    /*银行卡号*/
    public String bankCardNumber = "";
    /*用于网络请求*/
    public String token = "";
    /*开始时间*/
    public String startTime = "";

    public Gson gson;

    public UploadAuthenticationBankCardBaiduFaceActiveImageService() {
        new ArrayList<>();
        this.currentImageIndex = 0;
    }

    /*压缩并上传当前索引对应的图片*/
    public class ImageUploadTask implements Runnable {
        @Override
        public void run() {
            try {
                // This runs on its own thread, so the one-second wait does not hold up the
                // handler.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // If the index is already past the end, nothing is uploaded and no further message is
            // scheduled from here.
            if (currentImageIndex < imageFiles.size()) {
//                第一步：获取到当前索引值对应的文件
                File imageFile = imageFiles.get(currentImageIndex);
                while (imageFile == null) {
                    // Removing at the current index shifts the next file into the same slot, so
                    // the index stays put and the same position is read again.
                    imageFiles.remove(currentImageIndex);

                    if (currentImageIndex < imageFiles.size()) {
//                        再次检查当前索引值对应的imageFile是否为空
                        imageFile = imageFiles.get(currentImageIndex);
                    } else {
//                        已没有剩余的文件，停止服务
                        uploadMessageQueueHandler.removeMessages(0);
                        stopSelf();
                        return;
                    }
                }

//                第二步：获取到当前索引值对应的Bitmap
                Bitmap bitmap = AppUtils.decodeBitmap(imageFile.getAbsolutePath());
//                无法解码的文件从列表中移除
                while (bitmap == null) {
                    imageFiles.remove(currentImageIndex);

                    if (currentImageIndex < imageFiles.size()) {
                        imageFile = imageFiles.get(currentImageIndex);
                        bitmap = AppUtils.decodeBitmap(imageFile.getAbsolutePath());
                    } else {
//                        已没有剩余的文件，停止服务
                        uploadMessageQueueHandler.removeMessages(0);
                        stopSelf();
                        return;
                    }
                }
//                第三步：只有经过两次的（if）验证之后，才会开始压缩Bitmap
                imageFile = AppUtils.saveBitmapToFile(AppUtils.compressBitmapToLimit(bitmap), imageFile.getAbsolutePath());

//                第四步：上传图片文件
                PostRequest<String> postRequest = new PostRequest<String>(currentUploadUrl);
                postRequest.isMultipart(true).headers("token", token)
                        .tag(uploadTagPrefix + currentImageIndex)
                        .params("fileType", fileType)
                        .params("fileField", imageFile)
                        .params("mobile", PrefsHelper.getInstance().getString("mobile", ""));
                postRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String fileUploadResult = response.body();
                        UploadImage uploadImage = gson.fromJson(fileUploadResult, UploadImage.class);
                        if (uploadImage.getCode() == 0) {
                            if (!TextUtils.isEmpty(uploadImage.getData())) {
                                // Only code 0 with non-empty data reaches this task, and no retry
                                // is scheduled on this path. Every other result cancels, advances
                                // the index, retries after retryDelay (30000 ms) and sends a
                                // message with the server text.
                                new Thread(new UploadBankCardImageTask(UploadAuthenticationBankCardBaiduFaceActiveImageService.this,
                                        bankCardNumber, uploadImage.getData() + "&token=" + token)).start();
                            } else {/*服务端错误*/
                                // Cancel before advancing the index, because the request tags
                                // include the current index.
                                cancelUploadRequests();

                                // The index passes the last entry unless it is the only one;
                                // message 0 then sees it past the list and moves on to the next
                                // URL.
                                if (imageFiles.size() != 1) {
                                    advanceImageIndex(UploadAuthenticationBankCardBaiduFaceActiveImageService.this);
                                }

                                uploadMessageQueueHandler.sendEmptyMessageDelayed(0, retryDelay);

                                new Thread(new SendBankCardMessageTask(UploadAuthenticationBankCardBaiduFaceActiveImageService.this,
                                        PrefsHelper.getInstance().preferences.getString("mobile", ""), fileType,
                                        uploadImage.getMsg())).start();
                            }

                        } else {/*服务端错误*/
                            cancelUploadRequests();

                            if (imageFiles.size() != 1) {
                                advanceImageIndex(UploadAuthenticationBankCardBaiduFaceActiveImageService.this);
                            }

                            uploadMessageQueueHandler.sendEmptyMessageDelayed(0, retryDelay);

                            new Thread(new SendBankCardMessageTask(UploadAuthenticationBankCardBaiduFaceActiveImageService.this,
                                    PrefsHelper.getInstance().preferences.getString("mobile", ""), fileType,
                                    uploadImage.getMsg())).start();
                        }
                    }
                });
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log(this.logTag, "onCreate();");

        this.gson = new Gson();

        // The receiver is a shared instance; this service makes itself its listener so connection
        // changes reach onConnectionChanged.
        NetworkStatusChangeReceiver.getInstance().listener = this;
//        注册广播
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(NetworkStatusChangeReceiver.getInstance(), intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(this.logTag, "onDestroy();");

        this.cancelUploadRequests();

        this.uploadMessageQueueHandler.removeMessages(0);

        // Unregistering last means no connection callback can queue new work after the cleanup
        // above.
        this.unregisterReceiver(NetworkStatusChangeReceiver.getInstance());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no job, so the current list and settings are kept.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        Logger.log(this.logTag, LogMessages.newBuilder("onStartCommand(); action is ").append(intent.getAction()).toString());

        /*
         * 上传的内容
         * */
        this.imageFiles = (List<File>) intent.getSerializableExtra("imageFileList");
        this.fileType = intent.getStringExtra("fileType");
        this.bankCardNumber = intent.getStringExtra("bankCardNumber");
        this.token = intent.getStringExtra("tokenStr");
        /*
         * 开始时间
         * */
        this.startTime = DateUtils.currentTime("yyyy-MM-dd HH:mm:ss");

        // An empty list stops the service at once without fetching URLs.
        if (this.imageFiles.size() > 0) {
            this.uploadMessageQueueHandler.sendEmptyMessage(1);
        } else {
            /*
             * 停止服务
             * */
            stopSelf();
        }
        return Service.START_REDELIVER_INTENT;
    }

    public final void cancelUploadRequests() {
        OkHttpClient gClient = OkGo.getInstance().getOkHttpClient();
        // Only requests tagged with the current index are cancelled; requests started under other
        // indices are left running.
        OkGo.cancelTag(gClient, this.uploadTagPrefix + currentImageIndex);
        OkGo.cancelTag(gClient, this.updateTagPrefix + currentImageIndex);
    }

    /*消息0：上传当前图片；消息1：开始上传*/
    public Handler uploadMessageQueueHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Logger.log(logTag, LogMessages.newBuilder("handleMessage(); currentImageIndex")
                        .append(currentImageIndex).append("; size = ")
                        .append(imageFiles.size()).toString());
                if (imageFiles.size() == 0) {
                    uploadMessageQueueHandler.removeMessages(0);
                    stopSelf();
                } else if (currentImageIndex == imageFiles.size()) {
                    // The index is raised before it is read, so the first switch goes from entry 0
                    // to entry 1; running past the list stops the service.
                    uploadUrlIndex++;
                    if (uploadUrlIndex < uploadUrls.size()) {
                        currentUploadUrl = uploadUrls.get(uploadUrlIndex);
                        currentImageIndex = 0;
                        uploadMessageQueueHandler.sendEmptyMessageDelayed(0, nextUrlDelay);
                    } else {
                        uploadMessageQueueHandler.removeMessages(0);
                        stopSelf();
                    }
                } else {
                    new Thread(new ImageUploadTask()).start();
                }
            } else if (msg.what == 1) {
                // Fetches the upload URL list; BankCardUploadUrlCallback receives the result.
                startUpload(UploadAuthenticationBankCardBaiduFaceActiveImageService.this);
            }
        }
    };

    public static int advanceImageIndex(UploadAuthenticationBankCardBaiduFaceActiveImageService service) {
        // Returns the value before the increment; the callers here ignore it.
        return service.currentImageIndex++;
    }

    @Override
    public void onConnectionChanged(String connectionStatus) {
        // Any status other than "unknown" schedules an upload in 30 s; "unknown" drops queued
        // uploads and cancels the current requests.
        if (!"unknown".equals(connectionStatus)) {
            uploadMessageQueueHandler.sendEmptyMessageDelayed(0, retryDelay);
        } else {
            uploadMessageQueueHandler.removeMessages(0);
            cancelUploadRequests();
        }
    }

    public static void startUpload(UploadAuthenticationBankCardBaiduFaceActiveImageService service) {
        AppUtils.fetchAsync(ApiUrls.UPLOAD_URLS, new BankCardUploadUrlCallback(service));
    }
}
