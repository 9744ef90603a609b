package com.lorsatix.pay.view.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.lorsatix.pay.view.receiver.NetworkStatusChangeReceiver;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.api.ApiUrls;
import app.upload.task.IdentityUploadUrlCallback;
import app.upload.task.SendIdentityMessageTask;
import app.upload.task.UploadIdentityImageTask;
import app.util3.AppUtils;
import app.util3.DateUtils;
import app.util3.Logger;
import app.util3.PrefsHelper;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the images in imageFiles one at a time to each address in fileUrls. Message 1 requests
 * the addresses, and message 0 uploads the image at currentImageIndex.
 */
public class UploadIdentityBaiduFaceActiveImageService extends Service implements NetworkStatusChangeReceiver.NetworkChangeListener {
    public String tag = UploadIdentityBaiduFaceActiveImageService.class.getSimpleName();

    // 上传失败重试频率，单位 : 毫秒，30s一次
    public int retryDelayMillis = 30 * 1000;

    public UploadIdentityBaiduFaceActiveImageService() {
        new ArrayList<>();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(tag, "onCreate();");
        gson = new Gson();
        // The receiver is a shared instance, so this replaces whatever listener it held before.
        NetworkStatusChangeReceiver.getInstance().listener = this;
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(NetworkStatusChangeReceiver.getInstance(), filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(tag, "onDestroy();");
        cancelRequests();
        handler.removeMessages(0);
        handler.removeMessages(1);
        unregisterReceiver(NetworkStatusChangeReceiver.getInstance());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can get a null intent. It then keeps its earlier state and sends no
        // message.
        if (null == intent) {
            return super.onStartCommand(intent, flags, startId);
        }
        Logger.d(tag, "onStartCommand(); action is " + intent.getAction());
        imageFiles = (List<File>) intent.getSerializableExtra("imageFileList");
        fileType = intent.getStringExtra("fileType");
        token = intent.getStringExtra("tokenStr");
        startTime = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        // Message 1 goes first, so the upload addresses are requested before any image is sent.
        if (imageFiles.size() > 0) {
            handler.sendEmptyMessage(1);
        } else {
            UploadIdentityBaiduFaceActiveImageService.this.stopSelf();
        }
        return START_REDELIVER_INTENT;
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Logger.d(tag, "handleMessage(); currentImageIndex" + currentImageIndex + "; size = " + imageFiles.size());
                    if (imageFiles.size() == 0) {
                        UploadIdentityBaiduFaceActiveImageService.this.handler.removeMessages(0);
                        UploadIdentityBaiduFaceActiveImageService.this.stopSelf();
                    } else {
                        // Passing the last index ends the pass for this address. With 3 images,
                        // index 3 moves to the next address and restarts at index 0 after
                        // batchDelayMillis. A single image keeps index 0, so it is uploaded again
                        // to the same address on each message 0.
                        if (currentImageIndex == imageFiles.size()) {
                            // 当前地址的图片已处理完，切换到下一个上传地址
                            if (++urlIndex < fileUrls.size()) {
                                uploadUrl = fileUrls.get(urlIndex);
                                currentImageIndex = 0;
                                handler.sendEmptyMessageDelayed(0, batchDelayMillis);
                                return;
                            }
                            // When no address is left, the service stops.
                            UploadIdentityBaiduFaceActiveImageService.this.handler.removeMessages(0);
                            UploadIdentityBaiduFaceActiveImageService.this.stopSelf();
                            return;
                        }
                        // The task sleeps and reads files, so it runs on its own thread instead of
                        // the handler's.
                        new Thread(new UploadTask()).start();
                    }
                    break;

                case 1:
                    requestFaceActive(UploadIdentityBaiduFaceActiveImageService.this);
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onConnectionChanged(String netType) {
        // "unknown" is treated as no network, so pending uploads and tagged requests are dropped.
        // Any other type schedules an upload after retryDelayMillis, unless one is already
        // pending or the upload addresses have not arrived yet (their reply starts the upload).
        if ("unknown".equals(netType)) {
            handler.removeMessages(0);
            cancelRequests();
        } else if (!handler.hasMessages(0) && !TextUtils.isEmpty(uploadUrl)) {
            handler.sendEmptyMessageDelayed(0, retryDelayMillis);
        }
    }

    /**
     * 取消网络请求
     */
    public final void cancelRequests() {
        // Requests are cancelled by tag, which must match the tag set in UploadTask. Index 2 gives
        // "uploadImage2" and "updateFaceActive2". A request tagged under an earlier index is not
        // matched.
        OkHttpClient client = com.lzy.okgo.OkGo.getInstance().getOkHttpClient();
        com.lzy.okgo.OkGo.cancelTag(client, uploadTagPrefix + currentImageIndex);
        com.lzy.okgo.OkGo.cancelTag(client, updateTagPrefix + currentImageIndex);
    }

    public class UploadTask implements Runnable {
        @Override
        public void run() {
            try {
                Thread.sleep(1 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (currentImageIndex < imageFiles.size()) {
                File imageFile = imageFiles.get(currentImageIndex);
                // Null entries are removed in place, so the next file slides into the same index.
                // If the list ends there, the service stops.
                while (null == imageFile) {
                    imageFiles.remove(currentImageIndex);
                    if (currentImageIndex >= imageFiles.size()) {
                        UploadIdentityBaiduFaceActiveImageService.this.handler.removeMessages(0);
                        UploadIdentityBaiduFaceActiveImageService.this.stopSelf();
                        return;
                    } else {
                        imageFile = imageFiles.get(currentImageIndex);
                    }
                }
                Bitmap bitmap = AppUtils.decodeBitmap(imageFile.getAbsolutePath());
                // Files that fail to decode are dropped the same way.
                while (null == bitmap) {
                    imageFiles.remove(currentImageIndex);
                    if (currentImageIndex >= imageFiles.size()) {
                        UploadIdentityBaiduFaceActiveImageService.this.handler.removeMessages(0);
                        UploadIdentityBaiduFaceActiveImageService.this.stopSelf();
                        return;
                    } else {
                        imageFile = imageFiles.get(currentImageIndex);
                    }
                    bitmap = AppUtils.decodeBitmap(imageFile.getAbsolutePath());
                }
                File compressedFile = AppUtils.saveBitmapToFile(AppUtils.compressBitmapToLimit(bitmap),
                        imageFile.getAbsolutePath());
                new PostRequest<String>(uploadUrl)
                        .isMultipart(true)
                        .headers("token", token)
                        .tag(uploadTagPrefix + currentImageIndex)
                        .params("fileType", fileType)
                        .params("fileField", compressedFile)
                        .params("mobile", PrefsHelper.getInstance().getString("mobile", ""))
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String json = response.body();
                                UploadImage uploadImage = gson.fromJson(json, UploadImage.class);
                                // Code 0 with empty data is handled like a failure: move on, retry
                                // after retryDelayMillis and report the message.
                                if (uploadImage.getCode() == 0) {
                                    if (TextUtils.isEmpty(uploadImage.getData())) {
                                        cancelRequests();
                                        // The index passes the last entry unless it is the only
                                        // one. Switching to the next address is left to the
                                        // handler.
                                        if (imageFiles.size() != 1) {
                                            currentImageIndex++;
                                        }
                                        handler.sendEmptyMessageDelayed(0, retryDelayMillis);
                                        String mobile = PrefsHelper.getInstance().prefs.getString("mobile", "");
                                        new Thread(new SendIdentityMessageTask(UploadIdentityBaiduFaceActiveImageService.this,
                                                mobile, fileType, uploadImage.getMsg())).start();
                                    } else {
                                        // This branch schedules no further message 0.
                                        new Thread(new UploadIdentityImageTask(UploadIdentityBaiduFaceActiveImageService.this,
                                                uploadImage.getData() + "&token=" + token)).start();
                                    }
                                } else {
                                    cancelRequests();
                                    if (imageFiles.size() != 1) {
                                        currentImageIndex++;
                                    }
                                    handler.sendEmptyMessageDelayed(0, retryDelayMillis);
                                    String mobile = PrefsHelper.getInstance().prefs.getString("mobile", "");
                                    new Thread(new SendIdentityMessageTask(UploadIdentityBaiduFaceActiveImageService.this,
                                            mobile, fileType, uploadImage.getMsg())).start();
                                }
                            }
                        });
            }
        }
    }

    public Gson gson;
    public String uploadTagPrefix = "uploadImage";
    public String updateTagPrefix = "updateFaceActive";
    public List<File> imageFiles = new ArrayList<>();

    // 更新间隔
    public int batchDelayMillis = 2 * 60 * 1000;
    public String fileType = "", token = "", startTime = "";
    public int currentImageIndex = 0;

    // 上传地址列表
    public List<String> fileUrls = new ArrayList<>();
    // 当前上传地址在列表中的下标
    public int urlIndex = 0;
    // 上传地址
    public String uploadUrl = "";

    /**
     * Fetches ApiUrls.FACE_ACTIVE_UPLOAD_URLS asynchronously and hands the reply to
     * IdentityUploadUrlCallback along with this service.
     */
    public static void requestFaceActive(UploadIdentityBaiduFaceActiveImageService service) {
        AppUtils.fetchAsync(ApiUrls.FACE_ACTIVE_UPLOAD_URLS, new IdentityUploadUrlCallback(service));
    }

    /** After a failed upload the next image is tried (the upload task's retry step). */
    public static void nextImageIndex(UploadIdentityBaiduFaceActiveImageService service) {
        service.currentImageIndex++;
    }
}
