/*
 * Runs a face liveness session on one screen. onCreate builds a shuffled action list from the
 * launch bundle, validates a license from manifest metadata, requests camera and storage
 * permissions and, once they are granted, starts a 60-second countdown; surfaceCreated and
 * surfaceChanged open and configure the camera, whose frames arrive in onPreviewFrame. Each frame
 * first checks that one face sits steadily inside the frame, then scores the current action, with
 * per-action counters kept on the shared LivenessSession instance and camera state in ByteUtil
 * statics. Sound-player listeners advance to the next action or to success, and every outcome ends
 * through scheduleFinish and finishWithResult with a code and message.
 */
package com.tortanix.liveness;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.tortanix.liveness.view.RoundProgressBar;

import app.liveness.resource.IdRes;
import app.liveness.resource.LayoutRes;
import app.liveness.resource.LivenessDismissRunnable;
import app.liveness.resource.StyleIds;
import app.liveness.animation.FlipAnimation;
import app.liveness.session.LivenessSession;
import app.liveness.ui.ConfirmDialog;
import app.liveness.ui.SoundPlayer;
import app.liveness.util.AppConfig;
import app.liveness.util.AutoFocusRunnable;
import app.liveness.util.Constants;
import app.liveness.util.FileUtils;
import app.liveness.util.LicenseVerifier;
import app.face.liveness.util.PackageUtils;
import liveness.auth.request.AuthCallback;
import liveness.auth.request.AuthRequestTask;
import app.vision.engine.ByteUtil;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class LivenessMainActivity extends Activity implements Camera.AutoFocusCallback, Camera.PreviewCallback,
        Handler.Callback, SurfaceHolder.Callback, View.OnClickListener {
    public LinearLayout shakeLayout, nodLayout, blinkLayout, openMouthLayout, gazeLayout, leftLayout, rightLayout;//动作布局

    /**
     * Action codes in the order they are run, filled in onCreate from single digits of the
     * configured list; startAction reads it at actionIndex.
     */
    public int[] actionSequence;
    public int currentAction;
    /**
     * Position in actionSequence of the running action; FaceStateListener increments it, and the
     * hide listeners and StartFirstActionTask pass it to startAction.
     */
    public int actionIndex;
    public String actionPrompt;//当前动作提示文字
    public boolean actionDone;
    public boolean actionPending;
    public boolean actionAborted;
    public boolean actionStartPending = true;

    /**
     * True until the first face-in-frame callback; onFaceInFrame checks and clears it so the
     * guider is dismissed only once per activity.
     */
    public boolean awaitingFaceAlign = true;

    // 动作动画帧
    public AnimationDrawable shakeAnimation, nodAnimation, blinkAnimation, openMouthAnimation, leftAnimation, rightAnimation;

    public SoundPlayer livenessChecker;//声音播报类
    public int screenWidth = 0;

    public SurfaceView previewView;
    public SurfaceHolder previewHolder;

    public ImageView faceMask;// 人脸框
    public ImageView guiderImage;// 引导动画帧
    public AnimationDrawable guiderAnimation;//引导动画帧

    public LinearLayout startLayout;// 开始界面布局

    public RoundProgressBar progressBar;//动作倒计时ProgressBar
    /**
     * Loop flag read by ProgressThread; startAction sets it and stopProgressThread clears it.
     */
    public boolean progressRunning = false;
    public Thread progressThread;//动作倒计时Thread

    public Handler handler;//主线程handler,用于更新UI
    public Animation fadeAnimation; // 翻页动画

    public ConfirmDialog alertDialog;

    public boolean isActive;
    /**
     * onPreviewFrame analyses a frame only while this is true and finished is false.
     */
    public boolean frameProcessing = true;
    /**
     * Progress bar value from 0 to 1001, advanced by ProgressThread and reset to 0 by startAction.
     */
    public int progress;
    /**
     * Sleep per progress step in milliseconds: 8 while an action runs, 0 after success, which also
     * stops ProgressThread from reporting a timeout.
     */
    public int progressDelay;
    /**
     * Expiry string from the license in yyyyMMdd form; finishWithResult returns it under "expire"
     * with every result.
     */
    public String expireDate;
    public CountdownTimer countdown;
    public LivenessSession livenessDetector;
    /**
     * Guards release so its cleanup runs only once.
     */
    public boolean released;
    /**
     * Set by scheduleFinish, release and the countdown's last second; once true, onPreviewFrame
     * stops analysing frames.
     */
    public boolean finished;
    public boolean permissionsGranted = false;//动态权限申请成功
    /**
     * Preview callback buffer reused for every frame, allocated on the first frame from the
     * preview size.
     */
    public byte[] previewBuffer = null;
    /**
     * The ResultPollTask currently re-posting itself; set back to null once it has scheduled the
     * success finish.
     */
    public Runnable pendingResultTask;

    public TextView messageText;//顶部提示文字
    public TextView gazeText;//视线检测文字
    public ImageView returnButton, succeedImage;
    public ImageView shakeImage, nodImage, leftImage, rightImage, blinkImage, openMouthImage;
    public AnimationDrawable successAnimation;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_liveness_main);

        // Launch options arrive in the "liveness" bundle as a digit string of action codes and an
        // action count. They are stored in AppConfig statics, so a launch without the bundle
        // reuses whatever values those statics already hold.
        Bundle bundleExtra = getIntent().getBundleExtra("liveness");
        if (bundleExtra != null) {
            AppConfig.appId = bundleExtra.getString("actions", "1279");  //动作列表ID
            AppConfig.sdkType = bundleExtra.getString("actionsNum", "3");  //动作数量
            AppConfig.enabled = false; //为true时检测结束后跳转结果页面
        }
        // Main-thread handler shared by the whole session for UI work, finishes and result
        // polling; finishWithResult empties and nulls it.
        handler = new Handler();

        //生成动作序列并且乱序
        String actionsList = AppConfig.appId;
        int[] randomActions = new int[0];
        // Each character becomes one action code after trimming and removing spaces, so "1279"
        // gives [1, 2, 7, 9]; any non-digit character makes Integer.parseInt throw. If
        // ByteUtil.isNotEmpty rejects the string, the sequence stays empty.
        if (ByteUtil.isNotEmpty(actionsList)) {
            actionsList.getBytes();
            actionsList = actionsList.trim();
            actionsList = actionsList.replace(" ", "");
            int length = actionsList.length();
            randomActions = new int[length];
            for (int i = 0; i < length; i++) {
                randomActions[i] = Integer.parseInt(actionsList.substring(i, i + 1));
            }
        }
        Random random = new Random();
        // Fisher–Yates shuffle: walking i down from the last index, each slot swaps with a random
        // index in 0..i, so every order is equally likely. With [1, 2, 7, 9], i = 3 picking j = 1
        // gives [1, 9, 7, 2].
        for (int i = randomActions.length; --i >= 0; ) {
            int j = random.nextInt(i + 1);
            int value = randomActions[j];
            randomActions[j] = randomActions[i];
            randomActions[i] = value;
        }
        String sdkType = AppConfig.sdkType; //动作数量
        // A count of "-1" keeps every shuffled action. Otherwise the first N are kept, so "1279"
        // with "3" runs three of the four codes in random order; an N larger than the list keeps
        // the whole list, and a negative N other than -1 makes the array allocation throw.
        if (!sdkType.equals("-1")) {
            int actionNum = Integer.parseInt(sdkType);
            int[] trimmed = new int[actionNum];
            if (actionNum <= randomActions.length) {
                System.arraycopy(randomActions, 0, trimmed, 0, actionNum);
                randomActions = trimmed;
            }
        }
        actionSequence = randomActions;

        livenessChecker = new SoundPlayer(this);//初始化声音播报类

        // 获得屏幕宽度,设置相机区域和布局prams属性
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenWidth = metric.widthPixels; // 屏幕宽度
        previewView = (SurfaceView) this.findViewById(IdRes.sfv_preview);
        ViewGroup.LayoutParams pParams = previewView.getLayoutParams();
        pParams.width = screenWidth; //屏幕宽度
        // The height follows a 640:480 ratio of the width, so a 1080-pixel-wide screen gets a
        // 1440-pixel-high preview.
        pParams.height = screenWidth * 640 / 480; //按宽高比3:4计算高度
        if (screenWidth > screenWidth) {
            pParams.width = screenWidth;
        }
        previewView.setLayoutParams(pParams);

        previewHolder = previewView.getHolder();
        previewHolder.addCallback(this);

        faceMask = (ImageView) this.findViewById(IdRes.iv_facerect);

        guiderImage = (ImageView) this.findViewById(IdRes.iv_guider);
        progressBar = (RoundProgressBar) this.findViewById(IdRes.roundProgressBar);
        startLayout = (LinearLayout) this.findViewById(IdRes.ll_start);
        ImageView startImage = (ImageView) this.findViewById(IdRes.iv_start);
        returnButton = (ImageView) this.findViewById(IdRes.iv_return);
        returnButton.setOnClickListener(this);
        messageText = (TextView) this.findViewById(IdRes.txt_message);
        gazeText = (TextView) this.findViewById(IdRes.tv_gaze);
        RelativeLayout tipLayout = (RelativeLayout) this.findViewById(IdRes.rl_tip);
        TextView tipText = (TextView) this.findViewById(IdRes.tv_tip);

        shakeImage = (ImageView) this.findViewById(IdRes.img_shake);
        nodImage = (ImageView) this.findViewById(IdRes.img_nod);
        leftImage = (ImageView) this.findViewById(IdRes.img_left);
        rightImage = (ImageView) this.findViewById(IdRes.img_right);
        blinkImage = (ImageView) this.findViewById(IdRes.img_blink);
        openMouthImage = (ImageView) this.findViewById(IdRes.img_openmouth);

        shakeLayout = (LinearLayout) this.findViewById(IdRes.ll_shake);
        nodLayout = (LinearLayout) this.findViewById(IdRes.ll_nod);
        blinkLayout = (LinearLayout) this.findViewById(IdRes.ll_blink);
        openMouthLayout = (LinearLayout) this.findViewById(IdRes.ll_openmouth);
        gazeLayout = (LinearLayout) this.findViewById(IdRes.ll_gaze3);
        leftLayout = (LinearLayout) this.findViewById(IdRes.ll_left);
        rightLayout = (LinearLayout) this.findViewById(IdRes.ll_right);

        succeedImage = (ImageView) this.findViewById(IdRes.iv_succeed);

        //动作帧动画
        shakeAnimation = (AnimationDrawable) shakeImage.getBackground();
        nodAnimation = (AnimationDrawable) nodImage.getBackground();
        leftAnimation = (AnimationDrawable) leftImage.getBackground();
        rightAnimation = (AnimationDrawable) rightImage.getBackground();
        blinkAnimation = (AnimationDrawable) blinkImage.getBackground();
        openMouthAnimation = (AnimationDrawable) openMouthImage.getBackground();

        // The flip animation pivots around the centre of a 140 dp square, plays for 300 ms with
        // acceleration and does not keep its end state.
        int flipWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                140, getResources()
                        .getDisplayMetrics());
        int flipHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                140, getResources()
                        .getDisplayMetrics());
        fadeAnimation = new FlipAnimation(flipWidth / 2.0F, flipHeight / 2);//翻页动画
        fadeAnimation.setDuration(300);
        fadeAnimation.setFillAfter(false);
        fadeAnimation.setInterpolator(new AccelerateInterpolator());

        // Sound-player events route back into this activity: "next" messages advance the action
        // and the finish event leads to the success result, while the other three listeners ignore
        // their events.
        livenessChecker.faceInListener = new DetectorStatusListener(this);
        livenessChecker.passListener = new DetectorNoopListener(this);
        livenessChecker.errorListener = new DetectorEventListener(this);
        livenessChecker.nextListener = new FaceStateListener(this);
        livenessChecker.finishListener = new ActionEventListener(this);

        //准备人脸检测模型
        String absolutePath = getApplicationContext().getFilesDir().getAbsolutePath();
        String sb = absolutePath +
                "/haarcascade_frontalface_alt2.xml";
        // The face model files are copied from assets into internal storage; if either one is
        // missing both are copied again, and initDetector then loads from that directory with the
        // main handler.
        if (!FileUtils.fileExists(sb)) {
            FileUtils.copyAssetToFile(this,
                    "haarcascade_frontalface_alt2.xml",
                    absolutePath,
                    "haarcascade_frontalface_alt2.xml");
            FileUtils.copyAssetToFile(this,
                    "model.bin",
                    absolutePath,
                    "model.bin");
        }
        sb = absolutePath +
                "/model.bin";
        if (!FileUtils.fileExists(sb)) {
            FileUtils.copyAssetToFile(this,
                    "haarcascade_frontalface_alt2.xml",
                    absolutePath,
                    "haarcascade_frontalface_alt2.xml");
            FileUtils.copyAssetToFile(this,
                    "model.bin",
                    absolutePath,
                    "model.bin");
        }
        LivenessSession.getInstance().initDetector(absolutePath, handler);

        Constants.key = getFilesDir().getAbsolutePath() + File.separator + "/live_data";
        // License check: metadata liveness_license is decoded by LicenseVerifier, its pkg must
        // equal this app's package and its expire date must not have passed. Each failure, and any
        // exception such as absent metadata or an unparseable date, schedules finish code 1015;
        // onCreate does not return early, but finished is already true, so no frame is analysed.
        try {
            //读取application标签下的meta数据
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            //读取名为liveness_license的数据值
            String license = appInfo.metaData.getString("liveness_license");
            //解析liveness_license
            JSONObject licenseJson = LicenseVerifier.decodeLicense(license);
            if (licenseJson == null) {
                scheduleFinish("1015", "授权信息错误");
            } else {
                //读取应用的包名
                String appPkgName = PackageUtils.getAppPackage(this);
                //读取授权的包名
                String pkg = licenseJson.getString("pkg");
                //读取授权的过期时间
                expireDate = licenseJson.getString("expire");
                if (appPkgName == null
                        || pkg == null
                        || expireDate == null) {
                    scheduleFinish("1015", "授权信息错误");
                } else {
                    if (!appPkgName.equals(pkg)) {
                        //应用的包名与授权的包名不一致，返回授权信息错误
                        scheduleFinish("1015", "授权信息错误");
                    } else {
                        // The parsed date is local midnight at the start of the expiry day, so the
                        // license counts as expired from the first moment of that day.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                        Date expireAt = formatter.parse(expireDate);
                        if (new Date().getTime() > expireAt.getTime()) {
                            //过期， 返回授权已过期
                            scheduleFinish("1015", "授权已过期");
                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            scheduleFinish("1015", "授权信息错误");
        }

        // Permission gate: on API 23 and above each permission that fails the test below is
        // requested with code 1039, and permissionsGranted stays false until
        // onRequestPermissionsResult runs. Below API 23 permissions come with the install, so the
        // loop is skipped.
        String[] strArr = new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        //动态权限申请
        boolean isPermissions = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String perm : strArr) {
                // A permission still needing a rationale also counts as missing.
                if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                    isPermissions = false;
                    break;
                }
            }
        }
        if (isPermissions) {
            permissionsGranted = true;
        } else {
            ArrayList<String> needlist = new ArrayList<String>();
            for (String perm : strArr) {
                if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                    "获取need:".concat(String.valueOf(perm));
                    needlist.add(perm);
                }
            }
            String[] params = needlist.toArray(new String[needlist.size()]);
            ActivityCompat.requestPermissions(this, params, 1039);
        }

        // Without permissions onCreate stops here, before the detector listeners, the countdown,
        // the guider animation and the authorization request are set up.
        if (!permissionsGranted) {
            return;
        }

        attachDetectorListeners(true);//往livenessDetector添加监听器
        // A fresh Timer and CountdownTask are made because cancelTimers nulls both; the task then
        // runs on the Timer's own thread every intervalMillis (1000 ms), first after one interval.
        if (countdown == null) {
            countdown = new CountdownTimer();
        }
        countdown.cancelTimers();
        if (countdown.timer == null) {
            countdown.timer = new Timer();
        }
        if (countdown.timerTask == null) {
            countdown.timerTask = new CountdownTask(countdown);//创建一个TimerTask，作用是倒计时
        }
        if (countdown.timer != null && countdown.timerTask != null) {
            long delay = countdown.intervalMillis;
            countdown.timer.schedule(countdown.timerTask, delay, delay);//创建并启动一个计时器
        }

        // The guider animation starts 50 ms later on the main handler; onFaceInFrame stops it when
        // the face is first aligned.
        handler.postDelayed(new Runnable() {
            public void run() {
                guiderImage.setVisibility(View.VISIBLE);
                guiderAnimation = (AnimationDrawable) guiderImage.getBackground();
                guiderAnimation.start();
            }
        }, 50);

        // Device authorization: liveness_bizno loses its first six characters and goes, with
        // liveness_key and basic device details, to AuthRequestTask on a new thread, whose result
        // reaches LicenseCallback. A bizno shorter than six characters or absent metadata throws
        // and is only printed, so the session continues without this request.
        try {
            //读取application标签下的meta数据
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            //读取名为liveness_bizno的数据值
            String bizNo = appInfo.metaData.getString("liveness_bizno");
            bizNo = bizNo.substring(6);
            String key = appInfo.metaData.getString("liveness_key");

            "bizno:".concat(String.valueOf(bizNo));
            "key:".concat(String.valueOf(key));

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("pkgname", PackageUtils.getAppPackage(this));
            params.put("osversion", Build.VERSION.RELEASE);
            params.put("devicemodel", Build.MODEL);
            params.put("deviceserialno", Build.SERIAL);
            params.put("ossdkversion", Build.VERSION.SDK);

            AuthCallback callback = new LicenseCallback(this);
            new Thread(new AuthRequestTask(params,
                    bizNo,
                    key,
                    callback)).start();
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getMessage();
        }

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Until permissions are granted no camera is opened.
        if (!permissionsGranted) {
            return;
        }

        Camera camera;
        SurfaceHolder surfaceHolder = previewHolder;
        int available = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int camCount = Camera.getNumberOfCameras();
        // Camera choice: the first front-facing camera is opened and the loop stops. A non-front
        // camera is skipped unless ByteUtil.checkVariant(1) is false or the model matches one of
        // the names listed below; then a back-facing camera is opened, with two of the listed
        // model names always using camera id 1. Open failures are printed and leave
        // ByteUtil.camera unchanged.
        for (int i = 0; i < camCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (Camera.CameraInfo.CAMERA_FACING_FRONT == cameraInfo.facing) {
                try {
                    "打开摄像头,".concat(String.valueOf(i));
                    ByteUtil.camera = Camera.open(i);//打开前摄像头
                } catch (Exception err) {
                    err.printStackTrace();
                    err.getMessage();
                }
                break;
            } else {
                // For one manufacturer the first three characters of the model are kept in
                // ByteUtil.modelPrefix, which the model test below compares with "ATH".
                if (Build.MODEL.length() > 3 && Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                    ByteUtil.modelPrefix = Build.MODEL.substring(0, 3);
                }
                String model = Build.MODEL.replaceAll(" ", "");
                boolean oppon1Flag = false;
                String model2 = Build.MODEL.replaceAll(" ", "");
                if (model2.length() >= 6) {
                    if (Build.MANUFACTURER.equalsIgnoreCase("oppo")
                            && model2.equalsIgnoreCase("oppon1")) {
                        oppon1Flag = true;
                    }
                }
                // 以下机型允许使用后置摄像头
                if (!model.equalsIgnoreCase("MIX") &&
                        !model.equalsIgnoreCase("MIX2") &&
                        ByteUtil.checkVariant(1) &&
                        !oppon1Flag &&
                        !model.equalsIgnoreCase("OPPON3") &&
                        !model.equalsIgnoreCase("OPPON5207") &&
                        !model.equalsIgnoreCase("OPPON5209") &&
                        !model.equalsIgnoreCase("OPPON5117") &&
                        !Build.MODEL.equals("ATH-TL00") &&
                        !Build.MODEL.equals("ATH-UL00") &&
                        !Build.MODEL.equals("ATH-AL00") &&
                        !Build.MODEL.equals("ATH AL00") &&
                        !"ATH".equals(ByteUtil.modelPrefix) &&
                        !Build.MODEL.equals("N1T") &&
                        !Build.MODEL.equals("20151129Q") &&
                        (ByteUtil.checkVariant(1) ||
                                !ByteUtil.checkVariant(0))) {
                    continue;
                }


                // Only a back-facing camera is opened on this path; a camera of any other facing
                // keeps the loop going.
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    try {
                        if (model.equalsIgnoreCase("MIX") || model.equalsIgnoreCase("MIX2")) {
                            camera = Camera.open(1);
                        } else {
                            "打开摄像头后,".concat(String.valueOf(i));
                            camera = Camera.open(i);
                        }
                        ByteUtil.camera = camera;
                    } catch (Exception err) {
                        err.printStackTrace();
                        err.getMessage();
                    }
                    break;
                }
            }

        }

        // cameraInfo still holds the details of the last camera queried, which is the opened one
        // whenever the loop broke after opening it.
        if (ByteUtil.camera != null && surfaceHolder != null) {
            try {
                ByteUtil.camera.setPreviewDisplay(surfaceHolder);

                int defCameraDegrees = 0;
                // Display orientation: rotation index 0 to 3 maps to 0, 90, 180 or 270 degrees. A
                // front camera with sensor orientation 270 at rotation 0 gives (270 + 0) % 360 =
                // 270, and the mirror step turns that into 90; a back camera with orientation 90
                // gives (90 − 0 + 360) % 360 = 90. The value is also kept in ByteUtil.rotation for
                // rotating saved frames.
                switch (getWindowManager().getDefaultDisplay().getRotation()) {
                    case 0:
                        defCameraDegrees = 0;
                        break;
                    case 1:
                        defCameraDegrees = 90;
                        break;
                    case 2:
                        defCameraDegrees = 180;
                        break;
                    case 3:
                        defCameraDegrees = 270;
                        break;
                }

                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    defCameraDegrees = (cameraInfo.orientation + defCameraDegrees) % 360;
                    defCameraDegrees = (360 - defCameraDegrees) % 360;  // compensate the mirror
                } else {  // back-facing
                    defCameraDegrees = (cameraInfo.orientation - defCameraDegrees + 360) % 360;
                }
                ByteUtil.camera.setDisplayOrientation(defCameraDegrees);//调整相机角度

                ByteUtil.rotation = defCameraDegrees;
            } catch (IOException err) {
                err.printStackTrace();
                err.getMessage();
                ByteUtil.release();
            }
            available = 1;
        }
        // Once a camera is set up, the screen is kept on, ByteUtil.previewPaused is cleared and
        // clip 10 plays after 500 ms; the preview itself starts in surfaceChanged.
        if (available != 0) {
            previewHolder.setKeepScreenOn(true);
            ByteUtil.previewPaused = false;
            handler.postDelayed(faceCheckRunnable, 500);//播放引导语音
        }
    }


    /**
     * Hide listeners: when the animation they are attached to ends, each hides its action layout
     * (this one also the gaze text) and starts the action at the current actionIndex. The six
     * below follow the same pattern for their own layouts.
     */
    public Animation.AnimationListener gazeHideListener = new Animation.AnimationListener() {
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            gazeLayout.setVisibility(View.GONE);
            gazeText.setVisibility(View.GONE);
            startAction(actionIndex);
        }
    };

    public Animation.AnimationListener nodHideListener = new Animation.AnimationListener() {
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            nodLayout.setVisibility(View.GONE);
            startAction(actionIndex);
        }
    };
    public Animation.AnimationListener shakeHideListener = new Animation.AnimationListener() {
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            shakeLayout.setVisibility(View.GONE);
            startAction(actionIndex);
        }

    };
    public Animation.AnimationListener leftHideListener = new Animation.AnimationListener() {
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            leftLayout.setVisibility(View.GONE);
            startAction(actionIndex);
        }
    };
    public Animation.AnimationListener rightHideListener = new Animation.AnimationListener() {
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            rightLayout.setVisibility(View.GONE);
            startAction(actionIndex);
        }
    };
    public Animation.AnimationListener blinkHideListener = new Animation.AnimationListener() {
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            blinkLayout.setVisibility(View.GONE);
            startAction(actionIndex);
        }

    };
    public Animation.AnimationListener openMouthHideListener = new Animation.AnimationListener() {
        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            openMouthLayout.setVisibility(View.GONE);
            startAction(actionIndex);
        }

    };

    /**
     * Starts the action at index in actionSequence: shows its layout, sets the prompt, plays its
     * clip and frame animation, restarts the progress timer and resets the shared detector
     * counters. The index is used without a bounds check, so it must lie inside actionSequence.
     */
    public final void startAction(final int index) {
        int[] actions = actionSequence;
        int actionCount = actions.length;
        actionDone = false;
        actionPrompt = null;
        currentAction = actions[index];
        showActionLayout(currentAction);//显示该动作，并播放动画
        // Codes map to prompts and clips: 0 gaze (clip 2), 1 shake (0), 2 nod (1), 9 blink (9), 7
        // open mouth (7), 3 turn left (6), 4 turn right (12). Any other code leaves actionPrompt
        // null, so the message text is cleared and no clip plays.
        switch (currentAction) {
            case 0:
                actionPrompt = "请注视屏幕";
                livenessChecker.playClip(2);
                break;
            case 1:
                actionPrompt = "请缓慢摇头";
                shakeAnimation.start();
                livenessChecker.playClip(0);
                break;
            case 2:
                actionPrompt = "请缓慢点头";
                livenessChecker.playClip(1);
                nodAnimation.start();
                break;
            case 9:
                actionPrompt = "请眨下眼";
                livenessChecker.playClip(9);
                blinkAnimation.start();
                break;
            case 7:
                actionPrompt = "请张下嘴";
                livenessChecker.playClip(7);
                openMouthAnimation.start();
                break;
            case 3:
                actionPrompt = "请左转头摆正";
                livenessChecker.playClip(6);
                leftAnimation.start();
                break;
            case 4:
                actionPrompt = "请右转头摆正";
                livenessChecker.playClip(12);
                rightLayout.setVisibility(View.VISIBLE);
                rightAnimation.start();
                break;
        }

        messageText.setText(actionPrompt);
        messageText.invalidate();
        // Clears the running flag and waits until the previous progress thread has left its loop,
        // so it can't see the flag set again below.
        Thread previousThread = progressThread;
        stopProgressThread(); // 程序最开始progress线程为空 跳过
        if (previousThread != null) {
            try {
                previousThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Each action gets a fresh bar of 0 to 1000 stepped every 8 ms, about 8 seconds before
        // ProgressThread reports timeout 1006.
        progress = 0;//动作进度条复原
        progressDelay = 8;
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(1000);
        progressBar.setProgress(0);
        progressBar.getWidth();
        progressBar.getHeight();
        progressThread = new ProgressThread(this);
        progressRunning = true;
        progressThread.start();
        // Frame analysis is switched on for the new action.
        frameProcessing = true;

        // 重置检测状态并切换到当前动作
        LivenessSession detector = livenessDetector;
        // Counters of the previous action are zeroed and detectThreshold is set to the action
        // code, which both ends the alignment phase (code 100) and picks the branch onPreviewFrame
        // scores. The one-shot pass flags (mouthOpened, nodded, blinked, passed), headTurned,
        // pitchMax and rightStreak are not touched here; release resets them.
        int action = currentAction;
        detector.frameCount = 0;
        detector.stableCount = 0;
        detector.lastYaw = 0.0;
        detector.shakeCount = 0;
        detector.nodCount = 0;
        detector.scoreBase = 0.0;
        detector.scoreLast = 0.0;
        detector.faceWidth = 0;
        detector.blinkCount = 0;
        detector.lastScore = 0.0;
        detector.mouthCount = 0;
        detector.scoreSum = 0.0;
        detector.yawMax = 100.0F;
        detector.yawMin = 0.0F;
        detector.pitchMin = 0.0F;
        detector.rollMax = 100.0;
        detector.rollMin = 0.0;
        detector.yawLimit = 100.0;
        detector.lastPitch = 0.0;
        detector.pitchLimit = 100.0;
        detector.lastRoll = 0.0;
        detector.faceHeight = 0;
        detector.leftCount = 0.0F;
        detector.leftStreak = 0.0F;
        detector.lastHeadPos = 0.0F;
        detector.leftDistance = 0.0F;
        detector.leftDone = false;
        detector.rightDone = false;
        detector.rightDistance = 0.0F;
        detector.detectThreshold = action;
    }

    /**
     * Time of the previous preview frame, used to measure the gap between frames.
     */
    public long lastFrameTime = new Date().getTime();
    public Runnable faceCheckRunnable = new Runnable() {
        public void run() {
            livenessChecker.playClip(10);//播放引导语音
        }
    };

    /**
     * Makes the layout for an action code visible without hiding any other; hiding is done by the
     * hide listeners. Unknown codes change nothing.
     */
    public final void showActionLayout(int index) {
        switch (index) {
            case 0://注视
                gazeLayout.setVisibility(View.VISIBLE);
                break;
            case 1://摇头
                shakeLayout.setVisibility(View.VISIBLE);
                break;
            case 2://点头
                nodLayout.setVisibility(View.VISIBLE);
                break;
            case 3://向左
                leftLayout.setVisibility(View.VISIBLE);
                break;
            case 4://向右
                rightLayout.setVisibility(View.VISIBLE);
                break;
            case 9: //眨眼
                blinkLayout.setVisibility(View.VISIBLE);
                break;
            case 7: //张嘴
                openMouthLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        long now = new Date().getTime();
        long dis = now - lastFrameTime;
        lastFrameTime = now;
        "onPreviewFrame dis:".concat(String.valueOf(dis));
        if (data != null && !finished && frameProcessing) {
            "onPreviewFrame s Start dis:".concat(String.valueOf(dis));
            LivenessSession detector = livenessDetector;
            SurfaceView preview = previewView;
            int frameWidth = detector.frameWidth = ByteUtil.previewWidth;
            int frameHeight = detector.frameHeight = ByteUtil.previewHeight;
            // Width and height are passed to the detector swapped; the result holds the face count
            // at [0] and the face box as x, y, width, height at [1] to [4]. Clarity is compared
            // against 1.3 throughout this method.
            int[] faceRect = detector.faceDetector.detector_GetFaceRect(data, frameHeight, frameWidth);
            int faceCount = faceRect[0];
            float clarity = detector.faceDetector.detector_GetClarity(data, detector.frameHeight, detector.frameWidth);
            "clarity :".concat(String.valueOf(clarity));
            // Alignment phase, detectThreshold 100: before the first action the face must pass
            // every test below on consecutive frames, and any failure sets frameCount back to 0.
            // Once headTurned is set, each frame in this phase just calls onFaceAligned.
            if (detector.detectThreshold == 100) {
                // 动作开始前，等待人脸稳定处于提示框内
                if (detector.headTurned) {
                    detector.onFaceAligned();
                } else {
                    preview.getWidth();
                    preview.getHeight();
                    int faceX = faceRect[1];
                    int faceY = faceRect[2];
                    int faceW = faceRect[3];
                    int faceH = faceRect[4];
                    // rightStreak counts faceless frames and is not cleared when a face appears,
                    // so the "no face detected" prompt shows on every 16th such frame.
                    if (faceCount == 0) {
                        detector.frameCount = 0;
                        if (++detector.rightStreak > 15) {
                            detector.showMessage("未检测到人脸");
                            detector.rightStreak = 0;
                        }
                    }
                    if (faceCount == 1) {
                        // Size test: face width over preview width must lie between 0.2 and 0.6.
                        // With a 640-pixel preview width, a 200-pixel face gives 0.31 and passes,
                        // a 400-pixel face gives 0.625 and fails.
                        int previewWidth = ByteUtil.previewWidth;
                        double sizeRatio = faceW * 1.0 / previewWidth;
                        if (sizeRatio > 0.6) {
                            detector.frameCount = 0;
                            detector.showMessage("请将脸部完全置于提示框中");
                        } else if (sizeRatio < 0.2) {
                            detector.frameCount = 0;
                            detector.showMessage("请将脸部完全置于提示框中");
                        } else {
                            int previewHeight = ByteUtil.previewHeight;
                            // Horizontal margins are measured against previewHeight and vertical
                            // ones against previewWidth, matching the swapped dimensions given to
                            // the detector. With a height of 480, x and the gap to the right edge
                            // must each be at least 76.8; with a width of 640 the top and bottom
                            // gaps must each be at least 160.
                            double minMarginX = previewHeight * 0.16;
                            if (previewHeight - faceX - faceW < minMarginX) {
                                detector.frameCount = 0;
                                detector.showMessage("请将脸部完全置于提示框中");
                            } else if (faceX < minMarginX) {
                                detector.frameCount = 0;
                                detector.showMessage("请将脸部完全置于提示框中");
                            } else {
                                double minMarginY = ByteUtil.previewWidth * 0.25;
                                "FACE_POSITION minTop: ".concat(String.valueOf(minMarginY));
                                if (faceY < minMarginY) {
                                    detector.frameCount = 0;
                                    detector.showMessage("请将脸部完全置于提示框中");
                                } else if (ByteUtil.previewWidth - faceY - faceH < minMarginY) {
                                    detector.frameCount = 0;
                                    detector.showMessage("请将脸部完全置于提示框中");
                                } else if (clarity < 1.3) {
                                    detector.frameCount = 0;
                                    detector.showMessage("");
                                } else {
                                    // onFaceInFrame is called on every good frame, but its
                                    // awaitingFaceAlign check makes it act only once.
                                    detector.frameCount++;
                                    if (detector.messageCallback != null) {
                                        detector.timerCallback.onFaceInFrame();
                                    }
                                    // On the eighth consecutive good frame the frame is saved
                                    // twice: as a full rotated JPEG file whose path goes to
                                    // sessionId, and as a Base64 face crop in sessionToken.
                                    // finishWithResult returns both only for code "0".
                                    if (detector.frameCount == 8) {
                                        // 保存当前帧为通过图片
                                        int imageWidth = ByteUtil.previewWidth;
                                        int imageHeight = ByteUtil.previewHeight;
                                        int imageFormat = ByteUtil.previewFormat;
                                        int imageRotation = ByteUtil.rotation;
                                        String passImgPath = "";
                                        try {
                                            YuvImage image = new YuvImage(data, imageFormat, imageWidth, imageHeight, null);
                                            ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
                                            image.compressToJpeg(new Rect(0, 0, imageWidth, imageHeight), 100, jpegStream);
                                            byte[] jpegBytes = jpegStream.toByteArray();
                                            BitmapFactory.Options options = new BitmapFactory.Options();
                                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                            Bitmap decoded = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
                                            Bitmap scaled = Bitmap.createScaledBitmap(decoded, imageWidth, imageHeight, true);
                                            Matrix matrix = new Matrix();
                                            // Rotation is swapped between 90 and 270 and used as
                                            // is for 0 or 180, so a stored rotation of 90 turns
                                            // the image by 270 degrees.
                                            if (imageRotation != 90) {
                                                if (imageRotation != 270) {
                                                    matrix.postRotate(imageRotation);
                                                } else {
                                                    matrix.postRotate(90.0F);
                                                }
                                            } else {
                                                matrix.postRotate(270.0F);
                                            }
                                            Bitmap rotated = Bitmap.createBitmap(scaled, 0, 0, imageWidth, imageHeight, matrix, true);
                                            // The same file name is overwritten each session; any
                                            // failure leaves passImgPath empty.
                                            File file = new File(getFilesDir(), "1detect.jpg");
                                            if (!file.exists()) {
                                                file.createNewFile();
                                            }
                                            FileOutputStream fileStream = new FileOutputStream(file);
                                            rotated.compress(Bitmap.CompressFormat.JPEG, 100, fileStream);
                                            fileStream.close();
                                            jpegStream.close();
                                            decoded.recycle();
                                            scaled.recycle();
                                            rotated.recycle();
                                            passImgPath = file.getAbsolutePath();
                                        } catch (Exception e) {
                                            // 保存失败时路径为空
                                        }
                                        detector.sessionId = passImgPath;

                                        // 截取人脸区域并编码为Base64
                                        int cropWidth = ByteUtil.previewWidth;
                                        int cropHeight = ByteUtil.previewHeight;
                                        int cropFormat = ByteUtil.previewFormat;
                                        int cropRotation = ByteUtil.rotation;
                                        String passFace;
                                        try {
                                            YuvImage image = new YuvImage(data, cropFormat, cropWidth, cropHeight, null);
                                            ByteArrayOutputStream jpegStream = new ByteArrayOutputStream();
                                            image.compressToJpeg(new Rect(0, 0, cropWidth, cropHeight), 100, jpegStream);
                                            byte[] jpegBytes = jpegStream.toByteArray();
                                            BitmapFactory.Options options = new BitmapFactory.Options();
                                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                                            Bitmap decoded = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
                                            Bitmap scaled = Bitmap.createScaledBitmap(decoded, cropWidth, cropHeight, true);
                                            Matrix matrix = new Matrix();
                                            if (cropRotation != 90) {
                                                if (cropRotation != 270) {
                                                    matrix.postRotate(cropRotation);
                                                } else {
                                                    matrix.postRotate(90.0F);
                                                }
                                            } else {
                                                matrix.postRotate(270.0F);
                                            }
                                            Bitmap rotated = Bitmap.createBitmap(scaled, 0, 0, cropWidth, cropHeight, matrix, true);
                                            int rectX = faceRect[1];
                                            int rectY = faceRect[2];
                                            int rectWidth = faceRect[3];
                                            int rectHeight = faceRect[4];
                                            // The crop widens the face box by 30 % and heightens
                                            // it by 70 %, centred, then moves it up by a fifth of
                                            // the added height. A 200 × 200 box at (x, y) gives
                                            // extras 60 and 140, so the crop starts at (x − 30, y
                                            // − 98) and measures 260 × 340. A crop reaching
                                            // outside the bitmap throws and leaves passFace empty.
                                            int extraWidth = (int) (rectWidth * 0.3);
                                            int extraHeight = (int) (rectHeight * 0.7);
                                            Bitmap face = Bitmap.createBitmap(rotated, rectX - extraWidth / 2,
                                                    rectY - extraHeight / 2 - (int) (extraHeight * 0.2), rectWidth + extraWidth,
                                                    rectHeight + extraHeight, null, false);
                                            ByteArrayOutputStream faceStream = new ByteArrayOutputStream();
                                            face.compress(Bitmap.CompressFormat.JPEG, 70, faceStream);
                                            // NO_WRAP keeps the Base64 text on a single line.
                                            passFace = Base64.encodeToString(faceStream.toByteArray(), Base64.NO_WRAP);
                                            faceStream.close();
                                            jpegStream.close();
                                            decoded.recycle();
                                            scaled.recycle();
                                            rotated.recycle();
                                        } catch (Exception e) {
                                            passFace = "";
                                        }
                                        detector.sessionToken = passFace;
                                    }
                                    // A ninth consecutive good frame ends alignment: headTurned is
                                    // set and onFaceAligned is called.
                                    if (detector.frameCount > 8) {
                                        detector.headTurned = true;
                                        detector.onFaceAligned();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // faceHeight counts frames with more than one face; five of them, consecutive or not,
            // end the session with code 1003 through progressCallback. Only startAction and
            // release reset it.
            if (faceCount > 1) {
                detector.faceHeight++;
            }
            if (detector.faceHeight >= 5) {
                if (detector.progressCallback != null) {
                    detector.progressCallback.onLightingError();
                }
            } else {
                // faceWidth counts faceless frames the same way, and once an action is running
                // five of them end the session with code 1010. Scoring then runs only at clarity
                // 1.3 or above, and only codes 1, 2, 7 and 9 are scored here; frames during codes
                // 0, 3 and 4 only feed these face-count checks.
                if (faceCount == 0) {
                    detector.faceWidth++;
                }
                if (detector.headTurned && detector.detectThreshold != 100 && detector.faceWidth >= 5) {
                    if (detector.frameCallback != null) {
                        detector.frameCallback.onAmplitudeTooLarge();
                    }
                } else if (!(clarity < 1.3)) {
                    // 摇头
                    if (detector.detectThreshold == 1 && faceCount == 1 && !detector.mouthOpened) {
                        // Shake scoring uses yaw (headPos[2]). A rising yaw adds to leftStreak and
                        // leftDistance and zeroes the falling run; leftDone is set after at least
                        // 3 rises totalling 12 or more, and falling runs work the same through
                        // leftCount and rightDistance. From a start of 0, yaws 4, 8, 12 set
                        // leftDone, then 8, 4, 0 set rightDone, and the action passes once at
                        // least 3 frames were seen. Equal yaws change neither run.
                        float yaw = detector.faceDetector.detector_GetHeadPos(data, detector.frameHeight, detector.frameWidth, faceRect)[2];
                        float yawMax = detector.yawMax;
                        detector.yawMax = yawMax > yaw ? yaw : yawMax;
                        detector.frameCount++;
                        if (yaw != 0.0F && yaw > detector.scoreSum) {
                            detector.mouthCount++;
                        } else {
                            detector.mouthCount = 0;
                        }
                        float lastHeadPos = detector.lastHeadPos;
                        if (yaw > lastHeadPos) {
                            detector.leftCount = 0.0F;
                            detector.rightDistance = 0.0F;
                            if (!detector.leftDone) {
                                float steps = detector.leftStreak += 1.0F;
                                float distance = detector.leftDistance = yaw - lastHeadPos + detector.leftDistance;
                                if (steps >= 3.0F && distance >= 12.0F) {
                                    detector.leftDone = true;
                                }
                            }
                        }
                        float previousHeadPos = detector.lastHeadPos;
                        if (yaw < previousHeadPos) {
                            detector.leftStreak = 0.0F;
                            detector.leftDistance = 0.0F;
                            if (!detector.rightDone) {
                                float steps = detector.leftCount += 1.0F;
                                float distance = detector.rightDistance = yaw - previousHeadPos + detector.rightDistance;
                                if (steps >= 3.0F && Math.abs(distance) >= 12.0F) {
                                    detector.rightDone = true;
                                }
                            }
                        }
                        detector.lastHeadPos = yaw;
                        // mouthOpened is this action's one-shot flag, so onActionPassed runs only
                        // once for it.
                        if (detector.frameCount >= 3 && detector.rightDone && detector.leftDone && !detector.mouthOpened) {
                            detector.mouthOpened = true;
                            detector.onActionPassed();
                        }
                    }
                    // 点头
                    if (detector.detectThreshold == 2 && faceCount == 1 && !detector.nodded) {
                        // Nod scoring uses pitch (headPos[1]). pitchMax keeps the lowest pitch
                        // seen and blinkCount the number of consecutive nonzero rises; the action
                        // passes once the pitch is at least 10 above that lowest value after 3
                        // rises and 3 frames. With a lowest pitch of 2, pitches 5, 9, 13 add three
                        // rises and reach an amplitude of 11, so the frame at 13 passes.
                        float[] headPos = detector.faceDetector.detector_GetHeadPos(data, detector.frameHeight, detector.frameWidth, faceRect);
                        float pitch = headPos[1];
                        float pitchMax = detector.pitchMax;
                        detector.pitchMax = pitchMax > pitch ? pitch : pitchMax;
                        detector.frameCount++;
                        if (pitch != 0.0F && pitch > detector.lastScore) {
                            detector.blinkCount++;
                        } else {
                            detector.blinkCount = 0;
                        }
                        detector.lastScore = pitch;
                        float amplitude = Math.abs(pitch - detector.pitchMax);
                        float pitchMin = detector.pitchMin;
                        detector.pitchMin = !(pitchMin > amplitude) ? amplitude : pitchMin;
                        if (detector.frameCount >= 3 && amplitude >= 10.0F && detector.blinkCount >= 3 && !detector.nodded) {
                            detector.nodded = true;
                            detector.onActionPassed();
                        }
                    }
                    // 张嘴
                    if (detector.detectThreshold == 7 && faceCount == 1 && !detector.blinked) {
                        // Mouth scoring: landmark pairs [1] to [4] and [5] to [8] give a width and
                        // a height, whose ratio is compared with the smallest nonzero ratio kept
                        // in rollMax. Openings above 0.12 that differ from the previous one
                        // (lastYaw) add to stableCount, and the action passes at an opening above
                        // 0.2 once stableCount reaches 2 after 3 frames. With a base of 0.10,
                        // ratios 0.25 then 0.33 give openings 0.15 and 0.23 and pass. The 1e-06
                        // keeps the width from being exactly 0.
                        float[] landmarks = detector.faceDetector.detector_GetLandmarks(data, detector.frameHeight, detector.frameWidth, faceRect, 0);
                        float widthDx = landmarks[1] - landmarks[3];
                        float widthDy = landmarks[2] - landmarks[4];
                        double mouthWidth = Math.sqrt(widthDy * widthDy + widthDx * widthDx + 1e-06);
                        float heightDx = landmarks[5] - landmarks[7];
                        float heightDy = landmarks[6] - landmarks[8];
                        double mouthHeight = Math.sqrt(heightDy * heightDy + heightDx * heightDx);
                        detector.frameCount++;
                        // Landmarks [9] to [11] go to isHeadPoseOutOfRange; when it returns true,
                        // actionCallback ends the session with code 1011.
                        if (detector.isHeadPoseOutOfRange(landmarks[9], landmarks[10], landmarks[11]) && !detector.blinked) {
                            if (detector.actionCallback != null) {
                                detector.actionCallback.onActionError();
                            }
                        } else {
                            double ratio = mouthHeight / mouthWidth;
                            if (ratio != 0.0) {
                                double rollMax = detector.rollMax;
                                detector.rollMax = rollMax > ratio ? ratio : rollMax;
                            }
                            double opening = ratio - detector.rollMax;
                            if (opening > 0.12 && opening != detector.lastYaw) {
                                detector.stableCount++;
                            }
                            detector.lastYaw = opening;
                            double rollMin = detector.rollMin;
                            detector.rollMin = !(rollMin > opening) ? opening : rollMin;
                            int stableCount = detector.stableCount;
                            if (detector.frameCount >= 3 && opening > 0.2 && stableCount >= 2 && !detector.blinked) {
                                detector.blinked = true;
                                detector.onActionPassed();
                            }
                        }
                    }
                    // 眨眼
                    if (detector.detectThreshold == 9 && faceCount == 1) {
                        new Date().getTime();
                        if (!detector.passed) {
                            // Blink scoring: for each eye, height over width is compared with the
                            // smallest nonzero ratio seen (yawLimit left, pitchLimit right), and
                            // consecutive rises are counted (shakeCount left, nodCount right). The
                            // action passes after 3 frames once either eye has moved more than
                            // 0.12 from its smallest ratio with at least 2 rises. Left ratios
                            // 0.15, 0.22, 0.30 count rises 1, 2, 3 and reach a change of 0.15, so
                            // the third frame passes.
                            float[] landmarks = detector.faceDetector.detector_GetLandmarks(data, detector.frameHeight, detector.frameWidth, faceRect, 1);
                            float leftWidthDx = landmarks[1] - landmarks[3];
                            float leftWidthDy = landmarks[2] - landmarks[4];
                            double leftEyeWidth = Math.sqrt(leftWidthDy * leftWidthDy + leftWidthDx * leftWidthDx);
                            float leftHeightDx = landmarks[5] - landmarks[7];
                            float leftHeightDy = landmarks[6] - landmarks[8];
                            double leftEyeHeight = Math.sqrt(leftHeightDy * leftHeightDy + leftHeightDx * leftHeightDx);
                            float rightWidthDx = landmarks[9] - landmarks[11];
                            float rightWidthDy = landmarks[10] - landmarks[12];
                            double rightEyeWidth = Math.sqrt(rightWidthDy * rightWidthDy + rightWidthDx * rightWidthDx);
                            float rightHeightDx = landmarks[13] - landmarks[15];
                            float rightHeightDy = landmarks[14] - landmarks[16];
                            double rightEyeHeight = Math.sqrt(rightHeightDy * rightHeightDy + rightHeightDx * rightHeightDx);
                            // Landmarks [17] to [19] go to isHeadPoseOutOfRange; a true result
                            // calls reportPoseError instead of scoring the frame.
                            if (detector.isHeadPoseOutOfRange(landmarks[17], landmarks[18], landmarks[19]) && !detector.passed) {
                                detector.reportPoseError();
                            } else {
                                double leftRatio = leftEyeHeight / leftEyeWidth;
                                if (leftRatio != 0.0) {
                                    double yawLimit = detector.yawLimit;
                                    detector.yawLimit = yawLimit > leftRatio ? leftRatio : yawLimit;
                                }
                                double leftChange = Math.abs(leftRatio - detector.yawLimit);
                                double lastPitch = detector.lastPitch;
                                detector.lastPitch = !(lastPitch > leftChange) ? leftChange : lastPitch;
                                detector.frameCount++;
                                if (leftRatio != 0.0 && leftRatio > detector.scoreBase) {
                                    detector.shakeCount++;
                                } else {
                                    detector.shakeCount = 0;
                                }
                                detector.scoreBase = leftRatio;
                                double rightRatio = rightEyeHeight / rightEyeWidth;
                                if (rightRatio != 0.0) {
                                    double pitchLimit = detector.pitchLimit;
                                    detector.pitchLimit = pitchLimit > rightRatio ? rightRatio : pitchLimit;
                                }
                                double rightChange = Math.abs(rightRatio - detector.pitchLimit);
                                double lastRoll = detector.lastRoll;
                                detector.lastRoll = !(lastRoll > rightChange) ? rightChange : lastRoll;
                                if (rightRatio != 0.0 && rightRatio > detector.scoreLast) {
                                    detector.nodCount++;
                                } else {
                                    detector.nodCount = 0;
                                }
                                detector.scoreLast = rightRatio;
                                if (detector.frameCount >= 3
                                        && (leftChange > 0.12 && detector.shakeCount >= 2 || rightChange > 0.12 && detector.nodCount >= 2)
                                        && !detector.passed) {
                                    detector.passed = true;
                                    detector.onActionPassed();
                                }
                            }
                        }
                        new Date().getTime();
                    }
                }
            }
            "onPreviewFrame s End dis:".concat(String.valueOf(dis));
        }
        // The buffer must go back to the camera after each frame, since with
        // setPreviewCallbackWithBuffer frames are delivered only into queued buffers. It holds
        // width × height × 1.5 bytes, a 12-bit-per-pixel frame, so 640 × 480 needs 460800; the
        // buffer queued in surfaceChanged carries the first frame, after which this one is
        // recycled.
        if (previewBuffer == null) {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            previewBuffer = new byte[
                    (int) (size.height * size.width * 1.5)];
        }
        camera.addCallbackBuffer(previewBuffer);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        Handler handler = this.handler;
        // The preview is stopped before its parameters change; without a camera nothing is
        // configured.
        if (ByteUtil.camera != null) {
            ByteUtil.camera.stopPreview();
        } else {
            return;
        }

        // ByteUtil.chooseSize writes its pick into ByteUtil.previewWidth and previewHeight, so the
        // preview pick is held in locals while the picture size is chosen and then written back.
        Camera.Parameters parameters = ByteUtil.camera.getParameters();
        String sizeList = parameters.get("preview-size-values");
        if (ByteUtil.isNotEmpty(sizeList)) {
            ByteUtil.chooseSize(sizeList);
        }
        int previewWidth = ByteUtil.previewWidth;
        int previewHeight = ByteUtil.previewHeight;
        parameters.setPreviewSize(previewWidth, previewHeight);

        sizeList = parameters.get("picture-size-values");
        if (ByteUtil.isNotEmpty(sizeList)) {
            ByteUtil.chooseSize(sizeList);
        }
        int pictureWidth = ByteUtil.previewWidth;
        int pictureHeight = ByteUtil.previewHeight;
        parameters.setPictureSize(pictureWidth, pictureHeight);
        ByteUtil.previewWidth = previewWidth;
        ByteUtil.previewHeight = previewHeight;

        // After applying, the actual preview format and size are read back from the camera, one
        // buffer of matching size is queued and buffered callbacks are routed to onPreviewFrame
        // before the preview starts; AutoFocusRunnable runs 3 s later.
        ByteUtil.camera.setParameters(parameters);
        Camera.Parameters parameterS = ByteUtil.camera.getParameters();
        ByteUtil.previewFormat = parameterS.getPreviewFormat();
        parameterS = ByteUtil.camera.getParameters();
        Camera.Size size = parameterS.getPreviewSize();
        byte[] data = new byte[(int) (size.height * size.width * 1.5)];
        ByteUtil.camera.addCallbackBuffer(data);
        ByteUtil.camera.setPreviewCallbackWithBuffer(this);
        ByteUtil.camera.startPreview();
        handler.postDelayed(new AutoFocusRunnable(this), 3000);
    }

    /**
     * Ends the session with a result code and message. finished is set at once so frame analysis
     * stops, and finishWithResult runs 50 ms later on the main handler. When several calls land in
     * that window the earliest posted one wins, because finishWithResult removes the other pending
     * callbacks and nulls the handler, which also turns any later call into nothing more than
     * setting finished.
     */
    public final void scheduleFinish(String resultCode, String s2) {
        finished = true;

        if (handler != null) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    finishWithResult(LivenessMainActivity.this,
                            resultCode, s2);
                }
            }, 50);
        }

    }

    /**
     * Static route into scheduleFinish, used by the countdown task.
     */
    public static void requestFinish(LivenessMainActivity activity, String resultCode, String msg) {
        activity.scheduleFinish(resultCode, msg);
    }


    /**
     * With true, stores the LivenessSession singleton and installs this activity's callbacks on
     * it; with false, as release calls it, it clears all seven so the singleton no longer calls
     * into this activity. livenessDetector is set to the singleton in both cases.
     */
    public final void attachDetectorListeners(boolean newDetector) {
        LivenessSession detector = LivenessSession.getInstance();
        livenessDetector = detector;
        if (detector != null && newDetector) {
            detector.messageCallback = new MessageCallbackImpl(this) {
                // The text change goes through runOnUiThread, so the detector may report from any
                // thread.
                public void onMessage(final String message) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            messageText.setText(message);
                        }
                    });
                }
            };
            detector.timerCallback = new TimerCallbackImpl(this) {
                public void onFaceInFrame() {
                    // Acts once per activity: posts LivenessDismissRunnable, marks the action
                    // start as pending and stops the guider animation.
                    if (awaitingFaceAlign) {
                        handler.post(new LivenessDismissRunnable(this));
                        awaitingFaceAlign = false;
                        actionStartPending = true;
                        guiderAnimation.stop();
                    }
                }
            };

            detector.faceCallback = new FaceCallbackImpl(this) {
                // Only error code 2 shows the reposition prompt; other codes are ignored.
                public void onFaceState(int errorCode) {
                    if (errorCode == 2) {
                        String error = "请将脸部完全置于提示框中";
                        messageText.setText(error);
                        messageText.invalidate();
                    }
                }
            };
            detector.stepCallback = new StepCallbackImpl(this) {
                public void onStep() {
                }
            };
            // The three remaining callbacks each end the session: 1010 for faceless frames during
            // an action, 1003 for repeated multiple faces, 1011 for a pose failure during the
            // mouth action.
            detector.frameCallback = new LivenessSession.FrameCallback() {
                public void onAmplitudeTooLarge() {
                    scheduleFinish("1010", "操作过程幅度不要过大，请按提示要求完成动作");
                }
            };
            detector.progressCallback = new LivenessSession.ProgressCallback() {
                public void onLightingError() {
                    scheduleFinish("1003",
                            "光线太明或太暗，或未将脸部置于屏幕正中间，或存在多张脸");
                }
            };
            detector.actionCallback = new ActionPromptCallbackImpl(this) {
                public void onActionError() {
                    scheduleFinish("1011", "请按提示要求完成动作");
                }
            };

        } else {
            if (livenessDetector != null) {
                livenessDetector.messageCallback = null;
                livenessDetector.timerCallback = null;
                livenessDetector.faceCallback = null;
                livenessDetector.stepCallback = null;
                livenessDetector.progressCallback = null;
                livenessDetector.frameCallback = null;
                livenessDetector.actionCallback = null;
            }
        }
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops keeping the screen on, unregisters this callback and releases the camera held in
        // ByteUtil.
        SurfaceHolder surfaceHolder = previewHolder;
        if (surfaceHolder != null) {
            surfaceHolder.setKeepScreenOn(false);
            previewHolder.removeCallback(this);
        }
        ByteUtil.release();
    }

    @Override
    public void onClick(View view) {
        // The return button cancels the session with code 1017.
        if (view.getId() == IdRes.iv_return) {
            scheduleFinish("1017", "用户取消检测");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1040 returns from the settings screen opened by DialogConfirmListener; the
        // session ends with code 1016 whatever the user changed there, so new permissions take
        // effect only on a new launch.
        if (requestCode == 1040) {
            scheduleFinish("1016", "相机、读写授权处理");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, strArr, grantResults);
        // Both outcomes of request 1039 end the session with code 1016, with a success or a
        // failure message, so even a full grant needs a new launch to run detection.
        if (requestCode == 1039) {
            // An empty results array leaves all as true.
            int length = grantResults.length;
            boolean all = true;
            for (int i = 0; i < length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    all = false;
                    break;
                }
            }
            if (all) {
                permissionsGranted = true;
                scheduleFinish("1016", "相机、读写授权成功");
            } else {
                permissionsGranted = false;
                //有需要权限没有授权，显示提示框
                alertDialog = new ConfirmDialog(this, StyleIds.CustomDialog);
                alertDialog.titleText = "提示";
                alertDialog.messageText = "相机与存储是必须权限，请您设置后使用！";
                ConfirmDialog.OpenSettingsListener openListener = new DialogConfirmListener(this);
                alertDialog.yesText = "确定";
                alertDialog.openSettingsListener = openListener;

                ConfirmDialog.CancelListener cancelListener = new DialogCancelListener(this);
                alertDialog.noText = "取消";
                alertDialog.cancelListener = cancelListener;
                alertDialog.setCancelable(false);
                alertDialog.show();
                scheduleFinish("1016", "相机、读写授权失败");

            }
        }

    }

    @Override
    public void onAutoFocus(boolean flag, Camera obj) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release does nothing further if finishWithResult or onPause already ran it.
        release();

        System.gc();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While permissions are pending, the permission dialog pauses this screen, so nothing ends
        // here. Otherwise any move to the background ends the session with 1018. During finish()
        // itself this call does nothing, because the handler has already been cleared.
        if (!permissionsGranted) {
            return;
        }
        scheduleFinish("1018", "检测转入后台，终止检测");
        // release runs at once rather than waiting for the posted finish, so the camera and sound
        // player are freed as soon as the screen is left.
        release();
        System.gc();

    }

    /**
     * Shows the success image and starts its background frame animation; called on the finish
     * event and again when the result poll succeeds.
     */
    public final void showSuccess() {
        succeedImage.setVisibility(View.VISIBLE);
        successAnimation = ((AnimationDrawable)
                succeedImage.getBackground());
        successAnimation.start();
    }

    /**
     * Frees everything the session holds; finished is set before the released check so every call
     * stops frame analysis, while the rest runs only once.
     */
    public final void release() {
        finished = true;
        if (released) { // 控制这个类的release仅调用一次
            return;
        }
        released = true;
        attachDetectorListeners(false);
        if (countdown != null) {
            countdown.cancelTimers();
            countdown = null;
        }
        // Detector counters return to their starting values, with detectThreshold 100 so a new
        // session begins in the alignment phase, and the one-shot pass flags cleared. sessionId
        // and sessionToken are cleared too, which is why finishWithResult reads them before
        // calling release.
        if (livenessDetector != null) {
            livenessDetector.frameCount = 0;
            livenessDetector.stableCount = 0;
            livenessDetector.yawMax = 100;
            livenessDetector.yawMin = 0;
            livenessDetector.pitchMax = 100;
            livenessDetector.pitchMin = 0;
            livenessDetector.rollMax = 100;
            livenessDetector.lastYaw = 0;
            livenessDetector.rollMin = 0;
            livenessDetector.yawLimit = 100;
            livenessDetector.lastPitch = 0;
            livenessDetector.pitchLimit = 100;
            livenessDetector.lastRoll = 0;
            livenessDetector.detectThreshold = 100;
            livenessDetector.headTurned = false;
            livenessDetector.mouthOpened = false;
            livenessDetector.nodded = false;
            livenessDetector.blinked = false;
            livenessDetector.passed = false;

            livenessDetector.lastYaw = 0;
            livenessDetector.shakeCount = 0;
            livenessDetector.nodCount = 0;
            livenessDetector.scoreBase = 0;
            livenessDetector.scoreLast = 0;

            livenessDetector.faceHeight = 0;
            livenessDetector.faceWidth = 0;
            livenessDetector.sessionId = null;
            livenessDetector.sessionToken = null;

            livenessDetector.blinkCount = 0;
            livenessDetector.lastScore = 0;
            livenessDetector.scoreSum = 0;
            livenessDetector.mouthCount = 0;

            livenessDetector.faceDetector.initial_Global();

            livenessDetector.leftCount = 0;
            livenessDetector.leftStreak = 0;
            livenessDetector.lastHeadPos = 0;
            livenessDetector.leftDistance = 0;
            livenessDetector.leftDone = false;
            livenessDetector.rightDone = false;
            livenessDetector.rightDistance = 0;
            livenessDetector.rightStreak = 0;

            livenessDetector = null;
        }
        // The sound player's handler gets message 101 before its listeners are dropped; then only
        // callbacks and messages whose token is the player itself are removed, its HandlerThread
        // looper quits and the media player is reset and released.
        if (livenessChecker != null) {
            livenessChecker.handler.obtainMessage(101).sendToTarget();
            livenessChecker.nextListener = null;
            livenessChecker.faceInListener = null;
            livenessChecker.passListener = null;
            livenessChecker.finishListener = null;
            livenessChecker.errorListener = null;
            if (livenessChecker.handler != null) {
                try {
                    livenessChecker.handler.removeCallbacksAndMessages(livenessChecker);
                    livenessChecker.handler = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
            if (livenessChecker.thread != null) {
                try {
                    ((HandlerThread) livenessChecker.thread).getLooper().quit();
                    livenessChecker.thread = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
            if (livenessChecker.mediaPlayer != null) {
                try {
                    livenessChecker.mediaPlayer.reset();
                    livenessChecker.mediaPlayer.release();
                    livenessChecker.mediaPlayer = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }
            livenessChecker = null;
        }
        if (guiderAnimation != null) {
            guiderAnimation.stop();
            guiderAnimation = null;
        }
        // Views, animations and buffers are dropped so nothing keeps the layout alive;
        // ProgressThread checks progressBar for null before using it.
        previewBuffer = null;
        previewHolder = null;
        if (progressBar != null) {
            progressBar.setProgressRunnable(false);
            progressBar = null;
        }
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
            fadeAnimation = null;
        }
        if (guiderAnimation != null) {
            guiderAnimation.stop();
            guiderAnimation = null;
        }
        startLayout = null;
        shakeLayout = null;
        nodLayout = null;
        blinkLayout = null;
        openMouthLayout = null;
        gazeLayout = null;
        leftLayout = null;
        rightLayout = null;
        returnButton = null;

        faceMask = null;
        guiderImage = null;

        shakeImage = null;
        nodImage = null;
        leftImage = null;
        rightImage = null;
        blinkImage = null;
        openMouthImage = null;
        succeedImage = null;
        messageText = null;
        gazeText = null;

        if (shakeAnimation != null) {
            shakeAnimation.stop();
            shakeAnimation = null;
        }
        if (blinkAnimation != null) {
            blinkAnimation.stop();
            blinkAnimation = null;
        }
        if (nodAnimation != null) {
            nodAnimation.stop();
            nodAnimation = null;
        }
        if (leftAnimation != null) {
            leftAnimation.stop();
            leftAnimation = null;
        }
        if (rightAnimation != null) {
            rightAnimation.stop();
            rightAnimation = null;
        }
        if (openMouthAnimation != null) {
            openMouthAnimation.stop();
            openMouthAnimation = null;
        }

        countdown = null;
        if (successAnimation != null) {
            successAnimation.stop();
            successAnimation = null;
        }

        actionSequence = null;
        previewBuffer = null;
        // stopProgressThread only clears the loop flag, so the thread exits at its next check; the
        // camera preview is stopped before ByteUtil.release.
        stopProgressThread();
        if (ByteUtil.camera != null) {
            ByteUtil.camera.stopPreview();
        }
        ByteUtil.release();
    }

    /**
     * Reuses one Toast kept in ByteUtil and replaces its text, so repeated calls don't stack
     * toasts; a null message is shown as "null".
     */
    public static void showToast(LivenessMainActivity ma, String message) {
        if (ma.getApplicationContext() != null) {
            message = String.valueOf(message);
            Toast toast = ByteUtil.toast;
            if (toast == null) {
                ByteUtil.toast = Toast.makeText(ma.getApplicationContext(), message, Toast.LENGTH_LONG);
            } else {
                ByteUtil.toast.setText(message);
                ByteUtil.toast.setDuration(Toast.LENGTH_LONG);
            }
            ByteUtil.toast.setGravity(Gravity.CENTER, 0, 0);
            ByteUtil.toast.show();
        }
    }

    /**
     * Cancels the shared Toast if one was ever made.
     */
    public static void cancelToast() {
        Toast toast = ByteUtil.toast;
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Clears the loop flag and the reference without interrupting or waiting; startAction joins
     * the old thread itself before starting a new one, and ProgressThread only sleeps while
     * progressThread is non-null.
     */
    public final void stopProgressThread() {
        if (progressThread != null) {
            progressRunning = false;
            progressThread = null;
        }
    }

    /**
     * Packs code, msg and the license expiry into a bundle under "result", adding the pass image
     * path and face data only for code "0". Clearing the handler drops pending finishes and polls.
     * With AppConfig.enabled the intent goes to the success or failure screen; otherwise it is
     * returned with RESULT_OK whatever the outcome, so callers must read "code".
     */
    public static void finishWithResult(LivenessMainActivity activity, String resultCode, String msg) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("code", resultCode);
        bundle.putString("msg", msg);
        bundle.putString("expire", activity.expireDate);
        if ("0".equals(resultCode)) {
            bundle.putString("passImgPath", LivenessSession.getInstance().sessionId);
            bundle.putString("passFace", LivenessSession.getInstance().sessionToken);
        }
        intent.putExtra("result", bundle);
        activity.release();
        activity.handler.removeCallbacksAndMessages(null);
        activity.handler = null;
        if (AppConfig.enabled) {
            if ("0".equals(resultCode)) {
                intent.setClass(activity, SuccessActivity.class);
            } else {
                intent.setClass(activity, FailActivity.class);
            }
            activity.startActivity(intent);
        } else {
            activity.setResult(RESULT_OK, intent);
        }
        activity.finish();
    }

    /**
     * Reports every message as unhandled.
     */
    @Override
    public boolean handleMessage(Message paramMessage) {
        return false;
    }

    /**
     * State of the session-wide countdown: 60 seconds left, one tick every 1000 ms, and the Timer
     * and task that cancelTimers cancels and nulls so onCreate can create them again.
     */
    public final class CountdownTimer {
        public int remainingSeconds = 0;
        public int intervalMillis = 1000;
        public Timer timer = null;
        public TimerTask timerTask = null;

        public CountdownTimer() {
            intervalMillis = 1000;
            remainingSeconds = (int) Math.floor(60.0);
        }

        public final void cancelTimers() {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.purge();
                timer.cancel();
                timer = null;
            }
        }

    }

    public final class CountdownTask extends TimerTask {
        private final CountdownTimer countdown;

        public CountdownTask(CountdownTimer countdown) {
            this.countdown = countdown;
        }

        /**
         * Runs on the Timer's thread. Each tick removes intervalMillis / 1000 seconds, which is 1;
         * an interval under 1000 would make that 0 and the count would never fall. From 60, the
         * 59th tick reaches 1 and sets finished to stop frame analysis, and the 60th reaches 0,
         * whose check posted to the main handler cancels the timer and ends the session with code
         * 14 about a minute after onCreate.
         */
        @Override
        public final void run() {
            if (countdown.remainingSeconds > 0) {
                countdown.remainingSeconds =
                        countdown.remainingSeconds - countdown.intervalMillis / 1000;
                if (countdown.remainingSeconds == 1) {
                    finished = true;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (countdown.remainingSeconds <= 0) {
                            countdown.cancelTimers();
                            LivenessMainActivity.requestFinish(LivenessMainActivity.this, "14", "引导超时," +
                                    "检测超时");
                        }
                    }
                });
            } else {
                // A count already at 0 just stops the timer.
                countdown.cancelTimers();
            }
        }
    }
}
