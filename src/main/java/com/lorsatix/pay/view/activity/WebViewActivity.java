/*
 * Opens an http or https page passed in the "webUrl" extra in a configured WebView and answers the
 * page's file-upload requests. A one-shot "h5_invite" preference picks the action-bar style and is
 * reset to 0 after use. Photo, video and gallery picks are started with request codes 10001, 10003
 * and 10002. onActivityResult turns them into a file that deliverFileResult hands to the pending
 * filePathCallback, and any failure answers it with null instead. Permission results for requests
 * 105 and 103 start the matching capture or show the shared settings dialog.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import app.dialog2.DialogBuilder;
import app.util3.CacheDirs;
import app.util3.Logger;
import app.core.pay.view.listener.FileChooserChromeClient;
import app.core.pay.view.listener.GoSettingsListener;
import app.core.pay.view.listener.ShareActionListener;
import app.view.listener.ShareWebViewClient;
import androidx.core.content.ContextCompat;

import java.io.File;

/*
 *   界面跳转 可H5的  界面：
 *
 *
 */

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.advanced_indicator_wb)
    public WebView advancedIndicatorWb;

    @BindView(R.id.web_view_bar)
    public ActionBarView webViewBar;
    /**
     * 文件上传回调
     */
    public ValueCallback<Uri[]> filePathCallback;
    public WebSettings webSettings;

    /**
     * 相机拍摄的图片文件
     */
    public File photoFile;
    /**
     * 相机视频视频
     */
    public File videoFile;
    public DialogBuilder errorDialog;
    public String tag = "WebViewActivity";
    public String webUrl = "";
    public Intent intent;
    /**
     * 1 makes a granted request 105 start video recording instead of a photo; it is reset to 0
     * after that.
     */
    public int pendingAction = 0;//文件上传相关参数,1-录像
    public int inviteState = 0;//0,1,2
    public int resultState = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before any WebView is created, which is why it precedes setContentView.
        WebView.enableSlowWholeDocumentDraw();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        intent = getIntent();
        webUrl = intent.getStringExtra("webUrl");

        // Non-web URLs, including null, close the screen right away and show a message.
        if (!isWebUrl(webUrl)) {
            finish();
            showMessage("当前网址错误,请稍后再试");
        } else {
            String actionBarTitle = intent.getStringExtra("actionBarTitle");
            setupActionBar(webViewBar, actionBarTitle, "分享", 1, new ShareActionListener(this));

            inviteState = appPrefs.sharedPrefs.getInt("h5_invite", 0);
            // State 1 shows a close icon with the right option button; state 2 shows the close
            // icon without it. Both write 0 back, so the style applies to this opening only.
            if (inviteState == 1) {
                webViewBar.setBackRadioStyle(R.drawable.ic_close_black, R.color.nav_title_color);
                webViewBar.setVisibility(View.VISIBLE);
                webViewBar.hideRightTvBtn();
                webViewBar.showRightRadioBtn();
                webViewBar.setRightRadioBtnStyle(R.drawable.ic_option_black);
                appPrefs.editor.putInt("h5_invite", 0);
                appPrefs.editor.commit();
            } else if (inviteState == 2) {
                webViewBar.setBackRadioStyle(R.drawable.ic_close_black, R.color.nav_title_color);
                webViewBar.setVisibility(View.VISIBLE);
                webViewBar.hideRightTvBtn();
                appPrefs.editor.putInt("h5_invite", 0);
                appPrefs.editor.commit();
            }

            // One dialog is shared by all permission failures; each case only changes its title
            // before showing it.
            errorDialog = new DialogBuilder(this);
            errorDialog.dialog.setCancelable(false);
            errorDialog.setNeutralButton("去设置", new GoSettingsListener(this));
            errorDialog.setButtonBackground(ContextCompat.getDrawable(appContext, R.drawable.dark_orange_btn_bg));
            webSettings = advancedIndicatorWb.getSettings();

            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);

            webSettings.setUseWideViewPort(true);

            webSettings.setLoadWithOverviewMode(true);

            webSettings.setAppCacheEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            //解决5.0后,https内容中无法使用http链接资源的问题
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            //负责滚动条的风格
            advancedIndicatorWb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            advancedIndicatorWb.loadUrl(webUrl);
            advancedIndicatorWb.setWebViewClient(new ShareWebViewClient(WebViewActivity.this));
            advancedIndicatorWb.setWebChromeClient(new FileChooserChromeClient(WebViewActivity.this, appContext));

        }

    }

    /**
     *  设置返回键按钮是否可以返回上个页面，如不可以就返回键之后的所有方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history; only with no history left does it finish the
        // activity, and then the key is still passed to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && advancedIndicatorWb.canGoBack()) {
            advancedIndicatorWb.goBack(); //后退
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish(); //关闭这个界面
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result answers the chooser with null, so the page gets a reply
        // to its upload request.
        if (resultCode != RESULT_OK) {
            clearFilePathCallback();
            return;
        }
        switch (requestCode) {
            case 10003:
                deliverFileResult(videoFile);
                break;
            case 10001:
                deliverFileResult(photoFile);
                break;
            case 10002:
                // For a gallery pick, the MediaStore data column of the returned URI gives the
                // file path; a null URI yields a null file, which cancels the callback.
                Uri uri = data.getData();
                File file = null;
                if (uri != null) {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = managedQuery(uri, proj, null, null, null);
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    String imgPath = cursor.getString(column_index);
                    file = new File(imgPath);
                }
                deliverFileResult(file);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is ignored.
        if (grantResults.length == 0) {
            return;
        }

        if (requestCode == 105) {
            // Request 105 checks index 1 (storage) before index 0 (camera); storage denial shows
            // its dialog even when the camera was granted.
            if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                errorDialog.setTitle("存储权限已关闭，无法完成应用中此功能，建议您在设置中开启存储权限");
                errorDialog.show();
            } else {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pendingAction == 1) {
                        recordVideo();
                        pendingAction = 0;
                    } else {
                        takePhoto();
                    }
                } else {
                    errorDialog.setTitle("相机权限已关闭，无法完成应用中此功能，建议您在设置中开启相机权限");
                    errorDialog.show();
                }
            }
        } else if (requestCode == 103) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImageFromGallery();
            } else {
                errorDialog.setTitle("存储权限已关闭，无法完成应用中此功能，建议您在设置中开启存储权限");
                errorDialog.show();
            }
        }

    }


    /**
     * Uses the launcher icon as the video poster when the default one is null.
     */
    public class VideoPosterChromeClient extends WebChromeClient {
        public Context context;

        public VideoPosterChromeClient(Context context){
            this.context=context;
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (super.getDefaultVideoPoster() == null) {
                return BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            } else {
                return super.getDefaultVideoPoster();
            }
        }
    }

    /** Entry points for the chooser's listeners. */
    public static void resetFileCallback(WebViewActivity activity) {
        activity.clearFilePathCallback();
    }

    public static void launchVideoCapture(WebViewActivity activity) {
        activity.recordVideo();
    }

    public static void launchGallery(WebViewActivity activity) {
        activity.pickImageFromGallery();
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public final void clearFilePathCallback() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    public final void pickImageFromGallery() {
        Intent photoIntent = new Intent();
        photoIntent.setType("image/*");
        photoIntent.setAction(Intent.ACTION_PICK);
        photoIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoIntent, 10002);
    }

    public final void takePhoto() {
        Logger.log(tag, "*****************打开相机拍照********************");
        // The file is named after the current time in milliseconds, in an "image" folder under
        // external storage, and is kept for deliverFileResult after the camera returns.
        photoFile = new File(CacheDirs.ensureDir(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // From Android N on, the output goes through a FileProvider content URI with write
        // permission granted; earlier versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takePhotoIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(appContext, "com.lorsatix.pay.fileprovider", photoFile));
        } else {
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        startActivityForResult(takePhotoIntent, 10001);
    }

    public final void recordVideo() {
        Logger.log(tag, "*****************打开相机摄像********************");
        // Same steps as takePhoto, with an .mp4 file in a "video" folder and request code 10003.
        videoFile = new File(CacheDirs.ensureDir(Environment.getExternalStorageDirectory().getPath() + "/video/"), System.currentTimeMillis() + ".mp4");
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takeVideoIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(appContext, "com.lorsatix.pay.fileprovider", videoFile));
        } else {
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(videoFile));
        }
        startActivityForResult(takeVideoIntent, 10003);

    }

    /**
     * 文件接口回调
     */
    public final void deliverFileResult(File file) {
        // A null path, a missing file or a directory cancels the chooser with null rather than
        // sending a bad URI.
        if (file == null || !file.isFile()) {
            clearFilePathCallback();
            return;
        }
        if (filePathCallback == null) {
            return;
        }
        // Sends a single-element array holding the file URI, then drops the callback so it is not
        // answered twice.
        Uri[] uris = new Uri[]{Uri.fromFile(file)};
        filePathCallback.onReceiveValue(uris);
        filePathCallback = null;
    }
}
