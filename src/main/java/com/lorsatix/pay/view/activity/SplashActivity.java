/*
 * Runs the launch screen and decides where the app goes next. On the first launch, marked by an
 * empty "first_app" preference, it builds a swipeable guide with indicator dots and records that
 * the app has started. On later launches onResume schedules checkLoginAndNavigate after two
 * seconds, and onPause cancels it. checkLoginAndNavigate either applies the cached config when
 * offline or asks the presenter for the user status; onSuccess then handles each result by its
 * type, possibly logging in again with stored credentials or saving fresh config, before
 * applyConfig picks the unlock screen or the home screen and finishes this activity.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.GetToken;
import com.lorsatix.pay.view.javabean.GetUserInfo;
import com.lorsatix.pay.view.javabean.WeiChatLogin;
import com.mf.mpos.pub.Controler;
import com.pax.cswiper.api.PaxCSwiper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import app.auth.FingerPrintManager;
import app.dialog2.DialogBuilder;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.UserPresenter;
import app.cashier.adapter.ViewListPagerAdapter;
import app.view.listener.SplashToLoginAction;
import app.pay.password.ConfigPayCallback;
import app.util3.AppUtils;
import app.util3.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives presenter results through the ConfigPayCallback methods, and receives guide page
 * changes as its own ViewPager listener.
 */
public class SplashActivity extends BaseActivity implements ConfigPayCallback, ViewPager.OnPageChangeListener {
    /**
     * The full-screen splash image, shown on later launches and hidden on the first launch while
     * the guide pager is shown instead.
     */
    @BindView(R.id.tv_new_more)
    public ImageView splashIv;
    @BindView(R.id.identity_info_layout)
    public ViewPager guideVp;
    @BindView(R.id.identity_commercial_tv)
    public Button guideIbStart;

    /**
     * Read from "login_type" in onCreate; in onSuccess, 0 leads to a password re-login and 2 leads
     * to a bind call using the stored token fields below.
     */
    public int loginType;
    public String accessToken, openId, unionId, nickname;
    /**
     * Holds one full-size ImageView per guide image and is filled only on the first launch.
     */
    public List<View> pageViews = new ArrayList<>();// 引导页
    public int[] guideImages = new int[]{R.drawable.guide_page_one, R.drawable.guide_page_two, R.drawable.guide_page_three};// 轮播的三个图片
    public ViewGroup pointLayout;// 加载轮播点的父容器
    public ImageView indicatorDot;// 轮播的点
    /**
     * Holds one dot per guide page, indexed like the pager pages; it is only created on the first
     * launch, which is the only time the pager listener is attached.
     */
    public ImageView[] indicatorDots;// imageView数组

    public Intent startIntent;
    public Context context;
    /**
     * Stays false until the worker thread started in onCreate loads the stored flag; onSuccess,
     * checkLoginAndNavigate and applyConfig all read it to choose the unlock path.
     */
    public boolean fingerPrintUnlockOpened = false;
    public boolean gesturePwdOpened = false;
    /**
     * An empty value means this is the first launch; onResume uses it to decide whether to
     * schedule the automatic jump.
     */
    public String firstApp;
    /**
     * Sent with the permission request and compared in onRequestPermissionsResult, so that only
     * this request's result is handled there.
     */
    public int permissionRequestCode = 1020;

    public UserPresenter presenter;
    public DialogBuilder dialog;

    /**
     * Bound to the main looper so that the delayed jump runs on the UI thread; because the same
     * runnable instance is always posted, removeCallbacks can cancel exactly that pending jump.
     */
    private final Handler splashHandler = new Handler(Looper.getMainLooper());
    private final Runnable jumpRunnable = new Runnable() {
        public void run() {
            jumpToNextPage(SplashActivity.this);
        }
    };

    @BindView(R.id.coupon_ll)
    public TextView copyRightTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView so the views exist; splashIv is already used a few
        // lines below.
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(this);
        // 开启友盟推送
        PushAgent.getInstance(SplashActivity.this).onAppStart();
        context = this;
        splashIv.setBackground(ContextCompat.getDrawable(this, R.drawable.splash_bg));


        // A worker thread creates the presenter and the fingerprint manager and loads the login
        // fields, so onCreate does not wait on preference reads; the fields it sets are read later
        // by onSuccess and the navigation methods.
        new Thread(new Runnable() {
            public void run() {
                // 创建指纹管理器
                fingerprintManager = new FingerPrintManager(SplashActivity.this);
                // 创建gson
                new Gson();
                startIntent = new Intent();
                presenter = new UserPresenter(SplashActivity.this);

                appPrefs.get("note_type");
                // 设备指纹解锁开启
                fingerPrintUnlockOpened = appPrefs.getBoolean("fingerPrintUnlockOpened", false);
                gesturePwdOpened = appPrefs.getBoolean("gesturePwdOpened", false);
                // 登陆状态登录成功
                appPrefs.getBoolean("isLoginSuccess", false);
                // The default 0 selects the password re-login branch in onSuccess when a stored
                // password exists.
                loginType = appPrefs.getInt("login_type", 0);
                accessToken = appPrefs.getString("access_token", "");
                unionId = appPrefs.getString("unionid", "");
                nickname = appPrefs.getString("nickname", "");
                openId = appPrefs.getString("openid", "");
            }
        }).start();

        appPrefs.get("locationCityCode");
        appPrefs.get("locationCity");
        appPrefs.get("uid");
        pointLayout = (ViewGroup) this.findViewById(R.id.ll_point);
        // 第一次启动APP (read here, before this launch marks the app as started)
        firstApp = appPrefs.getString("first_app", "");
        // On the first launch the guide replaces the splash image; no jump is scheduled here,
        // because onResume only schedules it when firstApp is non-empty.
        if (TextUtils.isEmpty(firstApp)) {
            pointLayout.setVisibility(View.VISIBLE);
            guideVp.setVisibility(View.VISIBLE);
            splashIv.setVisibility(View.GONE);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Three drawables give three pages, each filling its parent.
            for (int i = 0, size = guideImages.length; i < size; i++) {
                ImageView iv = new ImageView(this);
                iv.setLayoutParams(mParams);
                iv.setBackgroundResource(guideImages[i]);
                pageViews.add(iv);
            }
            // 添加ViewPager适配器
            guideVp.setAdapter(new ViewListPagerAdapter(pageViews));
            // This listener drives the dot highlighting and the visibility of the start button in
            // onPageSelected.
            guideVp.setOnPageChangeListener(this);
            // Creates one dot per page and selects only the first, matching the pager's starting
            // page 0.
            indicatorDots = new ImageView[pageViews.size()];
            for (int i = 0, size = pageViews.size(); i < size; i++) {
                // 创建ImageView
                indicatorDot = new ImageView(this);
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so each dot gets 8 px of space on its left and right.
                layoutParams.setMargins(8, 0, 8, 0);
                indicatorDot.setLayoutParams(layoutParams);
                indicatorDots[i] = indicatorDot;
                // 选中的点的背景
                if (i == 0) {
                    indicatorDot.setBackgroundResource(R.drawable.point_selected);
                } else {
                    indicatorDot.setBackgroundResource(R.drawable.point_unselected);
                }
                pointLayout.addView(indicatorDots[i]);
            }

            // Any non-empty value makes later launches skip the guide; firstApp keeps the empty
            // value it was given earlier, so this launch still shows the guide.
            appPrefs.put("first_app", "11");
        }

        // Runtime permissions exist only from API 23. If any of the three permissions is missing,
        // all three are requested together under permissionRequestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission( SplashActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission( SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    || PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission( SplashActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                // 无定位权限，请求获取定位权限
                showToast("没有权限,请手动开启定位权限");
                ActivityCompat.requestPermissions( SplashActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, permissionRequestCode);
            }
        }

        // The dialog is built once here and shown from onSuccess when fingerprint unlock is on but
        // neither it nor a gesture unlock can be used; its confirm button passes control to
        // SplashToLoginAction.
        dialog = new DialogBuilder(this);
        // 按空白处不能取消对话框
        dialog.dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(getString(R.string.finger_print_closed_notify));
        dialog.setConfirmButton((CharSequence) getString(R.string.login_with_pwd), new SplashToLoginAction(this));
        dialog.setButtonBackground(context.getDrawable(R.drawable.dialog_tip_icon));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageSelected(int arg0) {
        // Marks the chosen page's dot and resets the others; for example, with page 1 of 3
        // selected, dot 1 is selected and dots 0 and 2 are unselected.
        for (int i = 0; i < guideImages.length; i++) {
            indicatorDots[arg0].setBackgroundResource(R.drawable.point_selected);
            if (arg0 != i) {
                indicatorDots[i].setBackgroundResource(R.drawable.point_unselected);
            }
        }
        // 判断是否是最后一页，若是则显示按钮
        if (arg0 == guideImages.length - 1) {
            guideIbStart.setVisibility(View.VISIBLE);
        } else {
            guideIbStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending jump so that leaving the screen within the two seconds does not
        // navigate; onResume posts it again.
        splashHandler.removeCallbacks(jumpRunnable);
    }

    @Override
    public void showNotice(int code, String value) {
        // Code 1234 continues with the cached config, which may be null, in which case applyConfig
        // opens the home screen. Code 4561 clears the task and opens login. Any other code uses
        // the default handling.
        if (code == 1234) {
            // 获取config失败后仍然跳转
            GetConfig config = (GetConfig) appPrefs.readObject(this, "config");
            applyConfig(config);

        } else if (code == 4561) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            finish();
        } else {
            super.showNotice(code, value);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, for example from an interrupted request, is ignored.
        if (grantResults.length == 0) return;
        if (requestCode == this.permissionRequestCode) {
            // Only the first entry is checked, which corresponds to coarse location in the
            // requested array.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 获取位置权限失败，弹出提示信息
                showToast("获取位置权限失败，请手动开启");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.log("SplashActivity", "onResume();");
        // On later launches the splash image is shown and the jump is scheduled; removing the
        // callback first ensures repeated resumes leave only one pending jump, which fires 2000 ms
        // later.
        if (!TextUtils.isEmpty(firstApp)) {
            splashIv.setVisibility(View.VISIBLE);
            pointLayout.setVisibility(View.GONE);
            guideVp.setVisibility(View.GONE);
            splashHandler.removeCallbacks(jumpRunnable);
            splashHandler.postDelayed(jumpRunnable, 2000);   //延时2秒
        }

    }

    /**
     * Static entry point used by jumpRunnable once the splash delay has passed.
     */
    public static void jumpToNextPage(SplashActivity activity) {
        activity.checkLoginAndNavigate();
    }

    @Override
    public void onSuccess(Object result) {
        // For a token result, a usable unlock method (fingerprint that is supported or available,
        // or a gesture password) triggers a re-login with whatever credentials are stored;
        // otherwise the presenter refreshes with first_login set to 0.
        if (result instanceof GetToken) {
            // 先判断设备的解锁方式
            if ((fingerPrintUnlockOpened && livenessDetector.isSupported()) ||
                    (fingerPrintUnlockOpened && fingerprintManager.isAvailable()) || gesturePwdOpened) {
                // 判断之前登陆方式
                int first_login;
                // Password re-login needs loginType 0 and a non-empty stored "loginPWD"; it is
                // sent with the stored mobile number and records first_login as 1.
                if (loginType == 0 && !appPrefs.getString("loginPWD", "").equals("") && !TextUtils.isEmpty(appPrefs.getString("loginPWD", ""))) {
                    first_login = 1;
                    appPrefs.put("first_login", first_login);
                    presenter.passwordLogin(appPrefs.getString("mobile", ""), appPrefs.getString("loginPWD", ""), "", false);

                } else if (loginType == 2 && !this.accessToken.equals("") && !TextUtils.isEmpty(this.openId)) {
                    first_login = 1;
                    appPrefs.put("first_login", first_login);
                    appPrefs.put("switch_type", 0);
                    presenter.bindWechat(this.accessToken, this.openId, this.unionId, this.nickname);
                } else {
                    first_login = 0;
                    appPrefs.put("first_login", first_login);
                    ((BasePresenter) presenter).refresh();
                }
            } else if (fingerPrintUnlockOpened) {
                hideLoading();
                if (!dialog.isShowing() && !isDestroyed())
                    dialog.show();
            } else {
                int first_login = 0;
                appPrefs.put("first_login", first_login);
                ((BasePresenter) presenter).refresh();
            }

        } else if (result instanceof GetConfig) {
            GetConfig config = (GetConfig) result;

            // A non-null config is stored field by field. A null config sends the user to the
            // login screen.
            if (config != null) {
                GetConfig.DataBean data = config.getData();

                // Many of these keys are written again by applyConfig; "register_url",
                // "user_is_need_hand_identitycard", "user_register_is_open" and "pay_ver" are
                // written only in this branch.
                boolean needWelcomeCode = data.isNeedWelcomeCode();
                String register = data.getUserReg();
                appPrefs.put("register_url", register);
                appPrefs.put("needWelcomeCode", needWelcomeCode);
                // Cache config
                appPrefs.saveObject(SplashActivity.this, "config", config);

                int min = data.getMinPayMoney();
                appPrefs.put("minaymonry", min);
                int max = data.getMaxPayMoney();
                appPrefs.put("maxpaymoney", max);

                String desc = data.getAbout();
                appPrefs.put("desc", desc);

                String serviceTel = data.getServiceTel();
                appPrefs.put("serviceTel", serviceTel);

                String copyright = data.getCopyRight();
                copyRightTv.setText(copyright);

                // 是否需要欢迎码
                boolean isNeedWelcomeCode = data.isNeedWelcomeCode();
                appPrefs.put("needWelcomeCode", isNeedWelcomeCode);

                boolean isAutoBalance = data.isAutoBalance();
                appPrefs.put("autoBalance", isAutoBalance);

                int idCardOcrType = data.getIdCardOcrType();
                appPrefs.put("idCardOcrType", idCardOcrType);
                int idCardInfoType = data.getIdCardInfoType();
                appPrefs.put("idCardInfoType", idCardInfoType);
                int bankCardOcrType = data.getBankCardOcrType();
                appPrefs.put("bankCardOcrType", bankCardOcrType);
                int faceDetectActivity = data.getFaceDetectActivity();
                appPrefs.put("faceDetectActivity", faceDetectActivity);
                String baiDuOCRSecretKey = data.getBaiduOCRSecretKey();
                appPrefs.put("baiDuOCRSecretKey", baiDuOCRSecretKey);
                String baiDuOCRApiKey = data.getBaiduOCRApiKey();
                appPrefs.put("baiDuOCRApiKey", baiDuOCRApiKey);
                int maxCount = data.getIdCardMaxCount();
                appPrefs.put("baiduIdentityAuthenticMaxTimes", maxCount);
                int maxBankCardCount = data.getBankCardMaxCount();
                appPrefs.put("baiduBankCardMaxTimes", maxBankCardCount);
                int faceLivenessMaxTimes = data.getFaceDetectActivityMaxCount();
                appPrefs.put("faceLivenessMaxTimes", faceLivenessMaxTimes);

                // 百度人脸识别，活体选择
                appPrefs.put("faceLivenessActivityList", data.getBaiduFaceDetectActivityList());
                appPrefs.put("ymtFaceDetectActivityList", data.getYmtFaceDetectActivityList());

                // 开通用户是否需要上传手持身份证
                boolean isNeedHandIdentityCard = data.isUserIsNeedHandIdentityCard();
                appPrefs.put("user_is_need_hand_identitycard", isNeedHandIdentityCard);
                int userRegisterIsOpen = data.getUserRegisterIsOpen();
                appPrefs.put("user_register_is_open", userRegisterIsOpen);

                int ylkjSplitMoney = data.getYlkjSplitMoney();
                appPrefs.put("ylkjSplitMoney", ylkjSplitMoney);

                int pay_ver = data.getPayVer();
                appPrefs.put("pay_ver", pay_ver);
                // UMaid
                String umAndroidAppKey = data.getUmAndroidAppKey();
                //wxid
                String wxid = data.getWxAppid();
                String wxSecret = data.getWxSecret();

                // 初始化分享SDK
                UMConfigure.setLogEnabled(false);
                // The share SDK is initialised with the app key and secret from the config, and
                // applyConfig repeats this step.
                UMConfigure.init(SplashActivity.this, umAndroidAppKey, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
                PlatformConfig.setWeixin(wxid, wxSecret);
                UMShareAPI.get(SplashActivity.this);

                //获取公告
                data.getPubNotice();
                // 已登录且有网络时刷新用户信息，否则直接应用配置
                if (appPrefs.getBoolean("isLoginSuccess", false) && !"unknown".equals(AppUtils.getNetworkType(context))) {
                    ((BasePresenter) presenter).loadUserInfo();
                } else {
                    // This branch is reached when the user is not logged in or the network type
                    // reads "unknown"; otherwise the presenter loads the user info first.
                    applyConfig(config);
                }
            } else {
                hideLoading();
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        } else if (result instanceof WeiChatLogin) {

            WeiChatLogin wechat = (WeiChatLogin) result;
            int first_login;
            // This local loginType hides the field of the same name: 1 opens the screen for
            // linking a mobile number, and 2 releases the presenter and stores 2 as "login_type".
            int loginType = wechat.getData().getLoginType();

            appPrefs.put("weichat_type", loginType);
            if (loginType == 1) {
                // 跳转到手机关联页
                Intent postRegion = new Intent();
                postRegion.setClass(context, BindMobileNumberActivity.class);
                context.startActivity(postRegion);
            } else if (loginType == 2) {
                ((BasePresenter) presenter).release();
                // 登录类别: 微信登录
                first_login = 2;
                appPrefs.put("login_type", first_login);
            }
        }
    }

    @Override
    public void showPrompt(String prompt) {

    }

    /*跳转到下一页*/
    public final void checkLoginAndNavigate() {
        //判断是否需要手势验证跳转
        Intent intent = new Intent();
        // Without preferences, the next screen is chosen from the startup flags alone: the unlock
        // screen if fingerprint or gesture unlock applies, otherwise login.
        if (appPrefs == null) {
            if ((fingerPrintUnlockOpened && fingerprintManager.isAvailable()) || gesturePwdOpened) {
                intent.setClass(this, GestureSettingAndCheckingActivity.class);
                intent.putExtra("isLoginUnlock", true);
            } else {
                intent.setClass(this, LoginActivity.class);
            }
            startActivity(intent);
            finish();
        } else {
            // When offline, the cached config is applied directly. When online, the login flag is
            // cleared and the banner counter is set to 1 before the status request, so the login
            // state is rebuilt from the server's reply.
            if ("unknown".equals(AppUtils.getNetworkType(context))) {
                GetConfig config = (GetConfig) appPrefs.readObject(this.context, "config");
                applyConfig(config);
            } else {
                // 重置登录状态
                appPrefs.put("isLoginSuccess", false);
                appPrefs.put("mBannerFailedListInt", 1);
                showToggle(getString(R.string.loading), false);
                presenter.requestUserStatus(false);
            }
        }
    }

    @Override
    public void applyConfig(GetConfig config) {
        // 关闭进度条
        hideLoading();

        // Try to disconnect those readers not already disconnected when turning the application on
        new Thread(new Runnable() {
            public void run() {
                //让一个线程转化成一个Looper
                Looper.prepare();
                if (PaxCSwiper.getInstance(context).isDeviceConnected()) {
                    PaxCSwiper.getInstance(context).closeDevice();
                }
                if (landiReader.isConnect()) {
                    landiReader.disconnectLink();
                }
                if (Controler.posConnected()) {
                    Controler.disconnectPos();
                }
                //处理完已排队的消息后退出
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }).start();


        // 配置参数
        if (config == null) {
            // With no config nothing is saved and the home screen opens directly.
            Intent intent = new Intent(context, HomeActivity.class);
            intent.setClass(context, HomeActivity.class);
            intent.putExtra("isHome", true);
            context.startActivity(intent);
            finish();
            return;
        }
        GetConfig.DataBean data = config.getData();
        // Cache config
        appPrefs.saveObject(SplashActivity.this, "config", config);

        int min = data.getMinPayMoney();
        appPrefs.put("minaymonry", min);
        int max = data.getMaxPayMoney();
        appPrefs.put("maxpaymoney", max);

        String desc = data.getAbout();
        appPrefs.put("desc", desc);

        String serviceTel = data.getServiceTel();
        appPrefs.put("serviceTel", serviceTel);

        //是否需要欢迎码
        boolean isNeedWelcomeCode = data.isNeedWelcomeCode();
        appPrefs.put("needWelcomeCode", isNeedWelcomeCode);

        boolean isAutoBalance = data.isAutoBalance();
        appPrefs.put("autoBalance", isAutoBalance);

        int idCardOcrType = data.getIdCardOcrType();
        appPrefs.put("idCardOcrType", idCardOcrType);
        int idCardInfoType = data.getIdCardInfoType();
        appPrefs.put("idCardInfoType", idCardInfoType);
        int bankCardOcrType = data.getBankCardOcrType();
        appPrefs.put("bankCardOcrType", bankCardOcrType);
        int faceDetectActivity = data.getFaceDetectActivity();
        appPrefs.put("faceDetectActivity", faceDetectActivity);

        String baiDuOCRSecretKey = data.getBaiduOCRSecretKey();
        appPrefs.put("baiDuOCRSecretKey", baiDuOCRSecretKey);
        String baiDuOCRApiKey = data.getBaiduOCRApiKey();
        appPrefs.put("baiDuOCRApiKey", baiDuOCRApiKey);
        // 百度身份识别最大次数
        int maxCount = data.getIdCardMaxCount();
        appPrefs.put("baiduIdentityAuthenticMaxTimes", maxCount);
        // 百度银行卡识别最大次数
        int maxBankCardCount = data.getBankCardMaxCount();
        appPrefs.put("baiduBankCardMaxTimes", maxBankCardCount);
        // 百度人脸识别最大次数
        int faceLivenessMaxTimes = data.getFaceDetectActivityMaxCount();
        appPrefs.put("faceLivenessMaxTimes", faceLivenessMaxTimes);
        // 百度人脸识别，活体选择
        appPrefs.put("faceLivenessActivityList", data.getBaiduFaceDetectActivityList());
        appPrefs.put("ymtFaceDetectActivityList", data.getYmtFaceDetectActivityList());

        int ylkjSplitMoney = data.getYlkjSplitMoney();
        appPrefs.put("ylkjSplitMoney", ylkjSplitMoney);

        // 未登录时优惠券数量置为0
        if (!appPrefs.getBoolean("isLoginSuccess", false)){
            appPrefs.put("couponCount", 0);
        }

        // UMaid
        String umAndroidAppKey = data.getUmAndroidAppKey();
        //wxid
        String wxid = data.getWxAppid();
        // commit writes synchronously, so the id is stored before any later screen reads it.
        appPrefs.editor.putString("wechat_app_id", wxid);
        appPrefs.editor.commit();
        String wxSecret = data.getWxSecret();

        // 初始化分享SDK
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(SplashActivity.this, umAndroidAppKey, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(wxid, wxSecret);
        UMShareAPI.get(SplashActivity.this);

        String mobile = appPrefs.getString("mobile", "");

        // When the local database has a user for the stored mobile number, that user's settings
        // are copied into preferences; a 0 maps to false and any other value maps to true.
        if (userDbHelper.hasUser(mobile)) {
            // 每次获取config,缓存数量信息
            GetUserInfo.DataBean userInfo = userDbHelper.getUser(mobile);
            if (userInfo.getNoLongerNotify() == 0) {
                appPrefs.put("noLongerNotifySafeSetting", false);
            } else {
                appPrefs.put("noLongerNotifySafeSetting", true);
            }
            // 是否开启设备指纹解锁
            if (userInfo.getFingerPrintUnlockOpened() == 0) {
                appPrefs.put("fingerPrintUnlockOpened", false);
            } else {
                appPrefs.put("fingerPrintUnlockOpened", true);
            }
            // 是否开启设备指纹支付
            if (userInfo.getFingerPrintPaymentOpened() == 0) {
                appPrefs.put("fingerPrintPaymentOpened", false);
            } else {
                appPrefs.put("fingerPrintPaymentOpened", true);
            }

            // 保存手势秘钥
            appPrefs.put("gesture_pwd_key", userInfo.getGesturePwd());
            // 是否开启手势解锁
            if (userInfo.getGesturePwdOpened() == 0) {
                appPrefs.put("gesturePwdOpened", false);
            } else {
                appPrefs.put("gesturePwdOpened", true);
            }
            // 保存当次服务识别次数及时间
            appPrefs.put("baiduIdentityAuthenticCount", userInfo.getBaiduIdentityAuthenticCount());
            appPrefs.put("baiduIdentityAuthenticLastTime", userInfo.getBaiduIdentityAuthenticLastTime());
            appPrefs.put("baiduBankCardCount", userInfo.getBaiduBankCardCount());
            appPrefs.put("baiduBankCardLastTime", userInfo.getBaiduBankCardLastTime());
            appPrefs.put("faceLivenessCount", userInfo.getFaceLivenessCount());
            appPrefs.put("faceLivenessLastTime", userInfo.getFaceLivenessLastTime());

            appPrefs.put("lastScanMethod", userInfo.getLastScanMethod());
            Logger.log("DataBaseUtils", "lastsacnmethod ==" + userInfo.getLastScanMethod());
            appPrefs.put("quota_settlement", userInfo.getQuota_settlement());
            Logger.log("DataBaseUtils", "quota_settlement ==" + userInfo.getQuota_settlement());
            appPrefs.put("next_quota_settlement", userInfo.getNext_quota_settlement());
            Logger.log("DataBaseUtils", "next_quota_settlement ==" + userInfo.getNext_quota_settlement());
            // 用户ID
            appPrefs.editor.putString("user_id", userInfo.getUid());
            appPrefs.editor.commit();
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("getConfig", config);
        Intent intent = new Intent();


        // This choice uses the flags read in onCreate, not the values just copied from the
        // database above.
        if ((fingerPrintUnlockOpened && fingerprintManager.isAvailable()) || gesturePwdOpened) {
            intent.setClass(this, GestureSettingAndCheckingActivity.class);
            intent.putExtra("isLoginUnlock", true);
        } else {
            intent.setClass(context, HomeActivity.class);
            intent.putExtra("isHome", true);
        }
        // The config also travels to the next screen in the extras, under the key "getConfig".
        intent.putExtras(bundle);
        context.startActivity(intent);
        SplashActivity.this.finish();
    }
}
