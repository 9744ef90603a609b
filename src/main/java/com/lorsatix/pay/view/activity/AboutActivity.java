/*
 * Shows the about screen: version text, a company description and logo, server endpoint rows for a
 * few stored mobile numbers, a log-upload button shown only when the debug flag is set, and an
 * update row whose look depends on the updateType intent extra. onCreate reads every value from
 * preferences and the intent and sets the views, so it must run before any click. Tapping the log
 * button posts the crash log file to the upload URL on a background thread. When updateType is 1,
 * tapping the update row opens a dialog whose update button enqueues the APK with DownloadManager
 * and registers DownloadObserver, which drives a progress dialog from the download's row until the
 * download ends.
 */
package com.lorsatix.pay.view.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.service.UploadExceptionService;
import com.umeng.message.PushAgent;

import app.dialog2.DialogHelper;
import app.util3.Logger;
import app.util3.PrefsHelper;
import app.util3.CacheDirs;
import app.util3.AppUtils;
import app.api.ApiUrls;
import app.net.callback.ActionListener;
import app.view.listener.AboutBackListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import me.codeboy.android.aligntextview.AlignTextView;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity{
    /**
     * Used as the log tag by the upload thread.
     */
    public String tag = AboutActivity.class.getSimpleName();
    @BindView(R.id.about_action_bar)    public ActionBarView aboutActionBar;
    @BindView(R.id.app_info_tv)    public TextView appInfoTv;
    @BindView(R.id.company_des_tv)    public AlignTextView companyDesTv;//公司简介
    @BindView(R.id.serviceTeminal)    public TextView serviceTeminal;// 服务器终端--php
    @BindView(R.id.serviceLinear)    public LinearLayout serviceLinear;
    @BindView(R.id.logoIv)    public ImageView logoIv; // logo
    @BindView(R.id.serviceJavaTeminal)    public TextView serviceJavaTeminal;// 服务器终--- java
    @BindView(R.id.serviceJavaLinear)    public LinearLayout serviceJavaLinear;
    @BindView(R.id.uploadLog)    public Button uploadLog;
    @BindView(R.id.update_iv)    public ImageView updateIv;
    @BindView(R.id.update_tv)    public TextView updateTv;
    @BindView(R.id.update_jump_iv)    public ImageView updateJumpIv;
    /**
     * Id returned by DownloadManager.enqueue; DownloadObserver filters every query by it, so it
     * must be set before the observer is registered.
     */
    public long downloadId;
    /**
     * Filled by DownloadObserver on each change from the download row and read back for the
     * progress dialog and the end check.
     */
    public int totalSize, bytesSoFar, downloadStatus;//下载的总大小,已从服务器获取的数组大小,下载的状态
    /**
     * Megabyte values derived from totalSize and bytesSoFar by dividing by 1024 twice, shown as
     * the dialog's number label.
     */
    public float totalSizeMb, downloadedMb;
    public DownloadObserver downloadObserver;
    /**
     * Created in the same main-thread call that registers the observer; the observer's callbacks
     * are posted through the main-thread handler, so they run only after this field is set.
     */
    public ProgressDialog progressDialog;
    /**
     * Created on the main thread in onCreate; DownloadObserver passes it to ContentObserver so
     * onChange runs on that thread.
     */
    public Handler handler;

    /**
     * Assigned only when the update button is pressed; DownloadObserver queries it on every
     * change.
     */
    public DownloadManager downloadManager;
    public Context context;
    public Intent intent;
    /**
     * 0 shows the up-to-date text; 1 makes the update row open the download dialog; any other
     * value shows the version name, but tapping the row does nothing.
     */
    public int updateType;//更新的状态  在onCreate()方法中初始化
    public int androidVer;//安卓版本号  同上
    public int versionCode;//安卓更新的版本号 同上
    public String updateUrl;//安卓更新的网址 同上
    public String versionName;// 安卓更新的版本 同上
    public String updateContent;//安卓更新的内容
    /**
     * Decides whether the log-upload button is visible.
     */
    public boolean isDebug;// 测试开发环境切换
    public String description; // 公司简介
    /**
     * Compared with fixed numbers below to decide whether the server endpoint rows are shown.
     */
    public String mobile;// 手机号
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        MyApplication.getInstance().addActivity(this);

        PushAgent.getInstance(this).onAppStart();
        // Kept so the upload thread and the dialog listeners can reach the activity.
        this.context = this;
        this.intent = getIntent();
        this.handler = new Handler();
        // Must come after the handler assignment, because the observer's constructor hands that
        // handler to ContentObserver.
        this.downloadObserver = new DownloadObserver();
        // With absent preferences isDebug is false and mobile is empty, so the log button is
        // hidden and none of the number checks below match.
        isDebug = appPrefs.getBoolean("isDebug",false);  // 开发环境切换
        description = appPrefs.getString("desc","");  // 公司简介
        mobile = appPrefs.getString("mobile","");
        logoIv.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_logo_about));
        // Defaults to 0 when the launching intent carries no extra, which shows the up-to-date
        // text.
        this.updateType = this.intent.getIntExtra("updateType", 0);
        // Update details come from preferences, not from the intent; missing entries become 0 or
        // an empty string.
        androidVer = appPrefs.prefs.getInt("android_ver", 0);
        versionCode = appPrefs.prefs.getInt("android_version_code", 0);
        updateUrl = appPrefs.prefs.getString("ANDROID_UPDATE_URL", "");
        versionName = appPrefs.prefs.getString("android_version_name", "");
        updateContent = appPrefs.prefs.getString("android_Update_Content", "");

        Logger.info("AboutActivity", "androidVer==" + this.androidVer + "androidVersionCode===" + this.versionCode + "updateType===" + this.updateType);

        this.setupActionBar(this.aboutActionBar, getString(R.string.version), "", 2, new AboutBackListener(this));
        aboutActionBar.hideBottomLine();

        appInfoTv.setText("易付通 " + AppUtils.getAppVersionText(this));
        // The two full-width spaces indent the first line of the description.
        companyDesTv.setText("　　" + description);

        // Each of these four blocks reveals both endpoint rows for one stored number, and all four
        // set the same two texts; for any other number, including the empty default, the rows keep
        // the visibility the layout gives them.
        if (mobile.equals("10000000001")){
            this.serviceLinear.setVisibility(View.VISIBLE);
            this.serviceTeminal.setText("https://php.service.example/");
            this.serviceJavaLinear.setVisibility(View.VISIBLE);
            this.serviceJavaTeminal.setText("https://java.service.example/");
        }

        if (mobile.equals("10000000002")){
            this.serviceLinear.setVisibility(View.VISIBLE);
            this.serviceTeminal.setText("https://php.service.example/");
            this.serviceJavaLinear.setVisibility(View.VISIBLE);
            this.serviceJavaTeminal.setText("https://java.service.example/");
        }

        if (mobile.equals("10000000003")){
            this.serviceLinear.setVisibility(View.VISIBLE);
            this.serviceTeminal.setText("https://php.service.example/");
            this.serviceJavaLinear.setVisibility(View.VISIBLE);
            this.serviceJavaTeminal.setText("https://java.service.example/");
        }

        if (mobile.equals("10000000004")){
            this.serviceLinear.setVisibility(View.VISIBLE);
            this.serviceTeminal.setText("https://php.service.example/");
            this.serviceJavaLinear.setVisibility(View.VISIBLE);
            this.serviceJavaTeminal.setText("https://java.service.example/");
        }


        // 调试模式下才显示上报日志按钮
        if (isDebug){
            uploadLog.setVisibility(View.VISIBLE);
        }else {
            uploadLog.setVisibility(View.GONE);
        }

        // Example: updateType 0 hides the arrow and shows the fixed up-to-date text; updateType 1
        // shows the icon, the arrow and the stored version name, and a tap then opens the dialog.
        if (this.updateType == 0) {
            updateJumpIv.setVisibility(View.GONE);
            updateTv.setVisibility(View.VISIBLE);
            updateTv.setText("已是最新版本");
        } else {
            updateIv.setVisibility(View.VISIBLE);
            updateJumpIv.setVisibility(View.VISIBLE);
            updateTv.setVisibility(View.VISIBLE);
            updateTv.setText(versionName);
        }
    }
    /**
     * The binding class routes taps on both the update row and the log button here; the view id
     * picks the branch.
     */
    @OnClick({R.id.update_layout, R.id.uploadLog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.uploadLog://上报日志
                // Read on the main thread, so the background thread uses a value fixed before it
                // starts.
                String appVerName = AppUtils.getAppVersionText(context); //获取版本号

                // Crash log location under the root cache directory; the thread captures this File
                // and deletes it only after a 200 response.
                String path = CacheDirs.getRootDir() + File.separator + "JiYaPay-Crash.log";
                File file = new File(path);

                // Network I/O runs on a new thread because Android forbids it on the main thread;
                // the thread changes no views.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpURLConnection conn = null;
                        try {
                            String httpUrl = ApiUrls.UPLOAD_LOG_URL;
                            URL url = new URL(httpUrl);
                            conn = (HttpURLConnection) url.openConnection();
                            conn.setConnectTimeout(30000);
                            conn.setRequestMethod("POST");
                            conn.setDoOutput(true);
                            conn.setDoInput(true);
                            conn.setUseCaches(false);
                            // 设置请求属性
                            conn.setRequestProperty("Connection", "Keep-Alive");
                            conn.setRequestProperty("Charset", "UTF-8");
                            // The whole log is read into memory, turned into a JSON string literal
                            // and sent after "param=": a log containing ab becomes the body
                            // param="ab".
                            Gson gson = new Gson();
                            FileInputStream fis = new FileInputStream(file);
                            byte[] log = new byte[fis.available()];
                            fis.read(log);
                            fis.close();
                            String requestData = gson.toJson(new String(log));
                            byte[] data = ("param=" + requestData).toString().getBytes();
                            // Content-Length is the byte length of that encoded body, computed
                            // before connecting.
                            conn.setRequestProperty("Content-Length", String.valueOf(data.length));
                            conn.setRequestProperty("Content-Type", "application/json");

                            // The stored token and the app and device details travel as custom
                            // headers; SystemInfo joins manufacturer, model and release with
                            // hyphens.
                            conn.setRequestProperty("token", PrefsHelper.getPrefs().getString("Token", ""));
                            conn.setRequestProperty("AppSource", "Android");
                            conn.setRequestProperty("Ver", appVerName);
                            String systemInfo = Build.MANUFACTURER + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE;
                            conn.setRequestProperty("SystemInfo", systemInfo);

                            // Every header must be set before connect; writing and closing the
                            // output stream then sends the body.
                            conn.connect();
                            OutputStream outStream = conn.getOutputStream();
                            outStream.write(data);
                            outStream.flush();
                            outStream.close();
                            Logger.debug(tag, "返回的状态码: " + conn.getResponseCode());//200代表成功连接
                            // Only status 200 counts as success; any other code is logged and the
                            // log file stays on disk.
                            if (conn.getResponseCode() != 200) {
                                Logger.debug(tag, "连接失败");
                            } else {
                                Logger.debug(tag, "连接成功");
                                InputStream in = conn.getInputStream();
                                try {
                                    int len = in.available();
                                    byte[] buffer = new byte[len];
                                    in.read(buffer);
                                    String result = new String(buffer);
                                    Logger.debug(tag, "返回结果" + result);

                                    // 上传完成之后删除文件
                                    if (file.exists()) {
                                        file.delete();
                                    }

                                    context.stopService(new Intent(context, UploadExceptionService.class));

                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                } finally {
                                    in.close();
                                }
                            }
                        } catch (MalformedURLException e4) {
                            Logger.debug(tag, "连接失败2");
                            e4.printStackTrace();
                        } catch (IOException e5) {
                            Logger.debug(tag, "连接失败3");
                            e5.printStackTrace();
                        } finally {
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }
                    }
                }).start();
                break;
            case R.id.update_layout:
                // Only updateType 1 opens the dialog; any other value makes the tap return without
                // action.
                if (this.updateType == 1) {
                    DialogHelper.CountdownBuilder builder = new DialogHelper.CountdownBuilder(this);
                    builder.setMessage("发现新版本");
                    builder.setTitle(this.updateContent);
                    DialogHelper.CountdownBuilder.dialog.setCanceledOnTouchOutside(false);
                    // The negative-labelled button starts the download; the neutral one has an
                    // empty action.
                    builder.setNegativeButton("立即更新", new ActionListener() {
                        @Override
                        public void onAction() {
                            // Kept in a field because DownloadObserver queries the same manager
                            // later.
                            AboutActivity.this.downloadManager = (DownloadManager) AboutActivity.this.getSystemService(DOWNLOAD_SERVICE);
                            Uri uri = Uri.parse(AboutActivity.this.updateUrl);
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            request.setTitle("更新");
                            request.allowScanningByMediaScanner();
                            request.setDescription(AboutActivity.this.getString(com.lorsatix.pay.R.string.app_name) + AboutActivity.this.versionName);
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            // Saved under /cache in public external storage as app-release_V plus
                            // versionCode, so versionCode 25 gives app-release_V25.apk.
                            request.setDestinationInExternalPublicDir("/cache", "app-release_V" + AboutActivity.this.versionCode + ".apk");
                            AboutActivity.this.downloadId = AboutActivity.this.downloadManager.enqueue(request);
                            // The download id is stored in preferences under the key REFERNECE.
                            appPrefs.put("REFERNECE", Long.valueOf(AboutActivity.this.downloadId));
                            Cursor c = AboutActivity.this.downloadManager.query(new DownloadManager.Query().setFilterById(new long[]{AboutActivity.this.downloadId}));
                            if (c.moveToFirst()) {
                                int i = c.getColumnIndex("local_uri");
                                c.getString(i);
                                c.close();
                            }
                            // Watches the downloads provider URI with descendants, so onChange
                            // fires as this download's row changes.
                            Uri mUri = Uri.parse("content://downloads/my_downloads");
                            AboutActivity.this.getContentResolver().registerContentObserver(mUri, true, AboutActivity.this.downloadObserver);
                            appPrefs.put("REFERNECE", Long.valueOf(AboutActivity.this.downloadId));
                            // The dialog cannot be cancelled by the back key or by an outside tap;
                            // only the observer dismisses it when the download ends.
                            AboutActivity.this.progressDialog = new ProgressDialog(AboutActivity.this);
                            AboutActivity.this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            AboutActivity.this.progressDialog.setCancelable(false);
                            AboutActivity.this.progressDialog.setCanceledOnTouchOutside(false);
                            AboutActivity.this.progressDialog.setIcon(R.mipmap.app_icon);
                            AboutActivity.this.progressDialog.setTitle("更新");
                            AboutActivity.this.progressDialog.setMessage(AboutActivity.this.getString(R.string.new_version_download) + AboutActivity.this.versionName);
                            AboutActivity.this.progressDialog.show();
                        }
                    });
                    builder.setNeutralButton("取消", new ActionListener() {
                        @Override
                        public void onAction() {
                        }
                    });
                    builder.show();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Copies the download's progress into the activity's fields and progress dialog each time the
     * downloads provider reports a change, and unregisters itself once the download completes,
     * fails or disappears.
     */
    public class DownloadObserver extends ContentObserver {
        public DownloadObserver() {
            // Using the main-thread handler makes onChange run on that thread, where updating the
            // dialog is allowed.
            super(AboutActivity.this.handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // 查询下载进度: 已下载字节数、总大小、状态
            int[] bytesAndStatus = new int[]{-1, -1, 0};
            // If no row matches this id, the defaults stay at -1 bytes, -1 total and status 0, and
            // status 0 ends observation below.
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(AboutActivity.this.downloadId);
            Cursor cursor = null;
            try {
                cursor = AboutActivity.this.downloadManager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow("bytes_so_far"));
                    bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow("total_size"));
                    bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex("status"));
                }
            } finally {
                // The cursor is closed even when a column lookup throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
            AboutActivity.this.bytesSoFar = bytesAndStatus[0];
            AboutActivity.this.totalSize = bytesAndStatus[1];
            AboutActivity.this.downloadStatus = bytesAndStatus[2];
            // Max and total are updated only when the total is known, so a total of -1 or 0 keeps
            // the earlier values.
            if (AboutActivity.this.totalSize > 0) {
                AboutActivity.this.progressDialog.setMax(AboutActivity.this.totalSize);
                // Two divisions by 1024 turn bytes into megabytes: 5,242,880 bytes gives 5120 and
                // then 5.0.
                AboutActivity.this.totalSizeMb = (((float) AboutActivity.this.totalSize) * 1.0f) / 1024.0f;
                AboutActivity.this.totalSizeMb = (AboutActivity.this.totalSizeMb * 1.0f) / 1024.0f;
            }
            // Example: 2,621,440 of 5,242,880 bytes sets the progress bar to half and downloadedMb
            // to 2.5.
            if (AboutActivity.this.bytesSoFar < AboutActivity.this.totalSize) {
                AboutActivity.this.progressDialog.setProgress(AboutActivity.this.bytesSoFar);
                AboutActivity.this.downloadedMb = (((float) AboutActivity.this.bytesSoFar) * 1.0f) / 1024.0f;
                AboutActivity.this.downloadedMb = (AboutActivity.this.downloadedMb * 1.0f) / 1024.0f;
            }
            // Two decimals per value, so the example above shows 2.50M/5.00M.
            AboutActivity.this.progressDialog.setProgressNumberFormat(String.format("%.2fM/%.2fM", new Object[]{Float.valueOf(AboutActivity.this.downloadedMb), Float.valueOf(AboutActivity.this.totalSizeMb)}));
            // 8: finished, 16: failed, 0: the download's row is gone (cancelled)
            if ((AboutActivity.this.bytesSoFar == AboutActivity.this.totalSize && AboutActivity.this.downloadStatus == 8) || AboutActivity.this.downloadStatus == 16 || AboutActivity.this.downloadStatus == 0) {
                AboutActivity.this.progressDialog.dismiss();
                AboutActivity.this.getContentResolver().unregisterContentObserver(AboutActivity.this.downloadObserver);
            }
        }
    }
}
