/*
 * Activity that bundles behavior shared by the app's screens: dialogs, toasts, a loading
 * indicator, ID-card and liveness capture launchers, masking helpers and presenter callbacks.
 * onCreate loads the static appPrefs, reads the daily limits, registers the network and push
 * receivers and builds the forced-offline dialog. A background thread in onCreate creates the
 * database helper, fingerprint manager, card reader and liveness detector that later calls rely
 * on. The native ID captures and the liveness launchers first pass a per-day quota check, which
 * counts attempts in preferences and the user_info table, then start an activity for a result with
 * request codes 100 to 105. onPause and onResume together run a 300-second background countdown
 * that, once expired, sends a logged-in user to gesture or fingerprint unlock or shows the
 * forced-offline dialog.
 */
package com.lorsatix.pay.view.activity;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.biometrics.BiometricPrompt;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.baidu.android.pushservice.PushManager;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.RegisterStatus_JHV3;
import com.lorsatix.pay.view.javabean.UMessageJaveBean;
import com.lorsatix.pay.view.receiver.NetworkStatusChangeReceiver;
import com.landicorp.android.mpos.newReader.LandiReader;
import com.mf.mpos.pub.Controler;
import com.dormenix.livebodylibrary.DormeNixLivebodyActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.tortanix.liveness.LivenessMainActivity;

import app.auth.FingerPrintManager;
import app.api.ApiUrls;
import app.dialog2.CheckedListenerWrapper;
import app.dialog2.DialogHelper;
import app.dialog2.DialogBuilder;
import app.dialog2.KeyListenerWrapper;
import app.net.callback.ActionListener;
import app.net.callback.ResultCallback;
import app.pay.callback.PayApiClient;
import app.pay.callback.SetUpdateBaiDuMsgIsReadHandler;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.PayRecordPresenter;
import app.util3.AppInitializer;
import app.util3.DateUtils;
import app.core.pay.util.HttpHelper;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.util3.PrefsHelper;
import app.pay.password.PayCallback;
import app.view.listener.BaseActivityNoopListener;
import app.view.listener.LogoutHandler;
import app.face.liveness.core.detect.LivenessDetector;
import app.face.liveness.core.detect.task.LivenessTask;
import app.dialog.LoadingDialog;
import app.vision.engine.FaceEngine;

import java.io.File;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity implements PayCallback, NetworkStatusChangeReceiver.NetworkChangeListener {

    /**
     * Activity setup happens in onCreate; the constructor only builds the empty-bodied receiver
     * below and keeps no reference to it.
     */
    public BaseActivity() {
        // 此接收器创建后未被注册
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
    }

    /**
     * Opens the OCR library's capture screen for the back of an ID card in non-native mode with
     * manual capture, writing to the absolute form of outPutFile; the result returns with request
     * code 101. No daily quota is checked or consumed here, unlike openIdCardBackNativeCamera.
     */
    public void openIdCardBackCamera(Context context , String outPutFile){
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                new File(outPutFile).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                false);
        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        intent.putExtra("photoalbumtype", "photoalbum");
        this.startActivityForResult(intent, 101);
    }


    /**
     * Returns true and counts one identity-capture attempt when today's limit allows it, or shows
     * the limit dialog and returns false. The count and its timestamp live in preferences and are
     * mirrored into the user's database row. With a limit of 3: a stored count of 0 passes
     * silently and becomes 1, 1 toasts "1 used, 2 left" and becomes 2, 2 toasts the last-attempt
     * text and becomes 3, and 3 is refused.
     */
    public final boolean checkBaiduIdentityQuota() {
        int count = appPrefs.getInt("baiduIdentityAuthenticCount", 0);
        String lastTime = appPrefs.getString("baiduIdentityAuthenticLastTime", "");
        try {
            // A count stamped on an earlier day no longer applies, so it restarts at zero; if the
            // stored time cannot be parsed the exception is only printed and the stored count is
            // kept.
            if (DateUtils.isBeforeToday(lastTime)) {
                count = 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (count >= baiduIdentityMaxTimes) {
            showInfoDialog(getString(R.string.failure_limit_times_per_day_2));
            return false;
        }

        // The toasts use the count from before this attempt, so the first attempt of a day shows
        // nothing.
        if (count == baiduIdentityMaxTimes - 1) {
            showTitle(String.format(getString(R.string.last_time_baidu_id_capture), count));
        } else if (count != 0) {
            showTitle(String.format(getString(R.string.identity_authentic_remain_times), count, baiduIdentityMaxTimes - count));
        }
        // The attempt is counted before any camera opens, so a capture the user abandons still
        // uses one of the day's tries.
        count++;

        appPrefs.put("baiduIdentityAuthenticCount", count);
        appPrefs.put("baiduIdentityAuthenticLastTime", DateUtils.nowFormatted("yyyy-MM-dd HH:mm:ss"));

        // userDbHelper is assigned by the background thread started in onCreate, so this must not
        // run before that thread has finished.
        AppInitializer dbHelper = userDbHelper;
        String mobile = appPrefs.getString("mobile", "");
        String now = DateUtils.nowFormatted("yyyy-MM-dd HH:mm:ss");
        Logger.info(dbHelper.tag, "updateBaiduIdentityAuthenticInfoByMobile(); mobile + " + mobile + "count = " + count + "; lastTime is " + now);
        // The row for the stored mobile is updated only when that user already exists; no row is
        // inserted otherwise.
        if (dbHelper.isUserExist(mobile)) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(dbHelper.columnBaiduIdentityAuthenticCount, count);
            values.put(dbHelper.columnBaiduIdentityAuthenticLastTime, now);
            int result = db.update("user_info", values, dbHelper.columnMobile + "", new String[]{mobile});
            Logger.info(dbHelper.tag, "updateBaiduIdentityAuthenticInfoByMobile(); result = " + result);
            db.close();
        }

        return true;
    }

    /**
     * Native-mode capture of the ID front with request code 103; it fetches the OCR license if
     * needed and consumes one identity attempt before launching.
     */
    public void openIdCardFrontNativeCamera(Context context, String outPutFile) {
        // licenseReady is static, so once any activity has obtained the token later calls skip
        // this. The fetch answers through a callback, so on a first call the flag may still be
        // false below and the intent then goes out without KEY_NATIVE_TOKEN.
        if (!licenseReady) {
            initOcrLicense();
        }
        // A refused quota check has already shown its limit dialog, so this returns without
        // further feedback.
        if (!checkBaiduIdentityQuota()) {
            return;
        }
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                new File(outPutFile).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                true);

        if (licenseReady) {
            intent.putExtra(CameraActivity.KEY_NATIVE_TOKEN,
                    OCR.getInstance(context).getLicense());
        }

        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        intent.putExtra("photoalbumtype", "photoalbum");
        this.startActivityForResult(intent, 103);
    }

    /**
     * Non-native capture of the ID front with request code 100; no quota is checked or consumed.
     */
    public void openIdCardFrontCamera(Context context, String outputFile) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                new File(outputFile).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                false);

        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
        intent.putExtra("photoalbumtype", "photoalbum");
        this.startActivityForResult(intent, 100);
    }

    /**
     * 网络变化回调
     */
    @Override
    public void onConnectionChanged(String status) {
        // Only the status string "unknown" is treated as offline and toasted; any other status is
        // ignored.
        if ("unknown".equals(status)) {
            showTitle(getString(R.string.no_network));

        }
    }


    /**
     * Used as the log tag by pushReceiver.
     */
    public String logTag = BaseActivity.class.getSimpleName();
    /**
     * Set to this activity in onCreate; dialogs, intents and the push receiver use it as their
     * Context, so it is null until onCreate runs.
     */
    public Context appContext;

    public boolean needInit = true;
    public boolean isEnabled = true;

    /**
     * Year last chosen in showCardExpiryPicker; reopening the picker on a filled field starts at
     * this year, and it stays 0 until a date has been set in this activity.
     */
    public int selectedYear = 0;
    /**
     * Holo dialog theme wrapper created by showCardExpiryPicker; the picker's onCreate uses its
     * resources to look up the built-in spinner ids by name.
     */
    public ContextThemeWrapper themeContext;
    /**
     * Captured when the picker opens; it supplies the default date and the minimum selectable
     * date.
     */
    public Calendar calendar;
    /**
     * Refreshed from getIntent() on each onResume.
     */
    public Intent launchIntent;

    /**
     * Reads the top activity of the first task from getRunningTasks(1) and reports background when
     * that activity belongs to another package; an empty task list counts as foreground. onPause
     * uses it to start the lock countdown, and showFailure and showNotice use it to avoid showing
     * dialogs while away.
     */
    public final boolean isAppInBackground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        if (!taskList.isEmpty()) {
            ComponentName topActivity = taskList.get(0).topActivity;
            if (!topActivity.getPackageName().equals(getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true, after showing the limit dialog, when today's bank-card OCR attempts are used
     * up. When "bankCardOcrType" is 1, which is also its default, no limit applies and false is
     * returned at once. The counter is only read here, never incremented.
     */
    public boolean isBankCardQuotaExceeded() {
        if(appPrefs.getInt("bankCardOcrType",1)==1){
            return false;
        }
        int count = appPrefs.getInt("baiduBankCardCount", 0);

        String lastTime = appPrefs.getString("baiduBankCardLastTime", "");

        try {
            if (DateUtils.isBeforeToday(lastTime)) {
                count = 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (count >= bankCardMaxTimes) {
            showErrorDialog(getString(R.string.failure_limit_times_per_day_3));
            return true;
        }
        return false;
    }

    /**
     * Returns true, after showing the warning, when today's face-liveness attempts are used up; it
     * reads the same counter that checkFaceLivenessQuota increments but changes nothing. Note the
     * polarity: the check methods return true when allowed, the is...Exceeded methods return true
     * when blocked.
     */
    public boolean isFaceLivenessQuotaExceeded() {
        int count = appPrefs.getInt("faceLivenessCount", 0);

        String lastTime = appPrefs.getString("faceLivenessLastTime", "");

        try {
            if (DateUtils.isBeforeToday(lastTime)) {
                count = 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (count >= faceLivenessMaxTimes) {
            showWarningDialog(getString(R.string.failure_limit_times_per_day_4));
            return true;
        }

        return false;
    }

    /**
     * Reads the same identity counter that checkBaiduIdentityQuota increments, without changing
     * it; when "idCardOcrType" is 1, also the default, no limit applies and false is returned.
     */
    public boolean isIdCardQuotaExceeded() {
        if(appPrefs.getInt("idCardOcrType",1)==1){
            return false;
        }
        int count = appPrefs.getInt("baiduIdentityAuthenticCount", 0);

        String lastTime = appPrefs.getString("baiduIdentityAuthenticLastTime", "");

        try {
            if (DateUtils.isBeforeToday(lastTime)) {
                count = 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (count >= baiduIdentityMaxTimes) {
            showInfoDialog(getString(R.string.failure_limit_times_per_day_5));
            return true;
        }

        return false;
    }
    /**
     * 获取后四位
     */
    public static String lastFourDigits(String idNum) {
        // Walks back from the last character over at most four places, then reverses the collected
        // text: "12345678" collects "8765" and returns "5678"; an input of four characters or
        // fewer comes back whole.
        StringBuffer stringBuffer = new StringBuffer();
        if (idNum == null || TextUtils.isEmpty(idNum)) {
            return "";
        }
        int len = idNum.length();
        for (int i = len - 1; i >= Math.max(0, len - 4); i--) {
            stringBuffer.append(idNum.charAt(i));
        }
        String newNum = stringBuffer.reverse().toString();
        return newNum;
    }


    /**
     * 去掉空格后隐藏中间部分字符串
     */
    public static String maskSpacedBankCard(String bankCardNumber) {
        if (TextUtils.isEmpty(bankCardNumber)) {
            return "";
        }
        // Spaces are stripped first, so "6222 0212 3456 7890" is masked as a 16-digit string;
        // input made only of spaces ends up empty and returns "".
        bankCardNumber = bankCardNumber.replace(" ", "");

        String result = "";

        if (!TextUtils.isEmpty(bankCardNumber)) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < bankCardNumber.length(); i++) {
                char c = bankCardNumber.charAt(i);
                // Indexes 0 to 5 and the last four stay visible and everything between becomes
                // '*': "6222021234567890" gives "622202******7890". Strings of ten characters or
                // fewer have no middle and are returned unchanged.
                if (i > 5 && i < bankCardNumber.length() - 4) {
                    buffer.append("*");
                } else {
                    buffer.append(c);
                }
            }

            result = buffer.toString();
        }

        return result;
    }


    /**
     * 隐藏中间部分字符串
     */
    public static String maskMiddleDigits(String bankCardNumber) {
        if (TextUtils.isEmpty(bankCardNumber)) {
            return "";
        }

        String result = "";

        if (!TextUtils.isEmpty(bankCardNumber)) {
            // Same rule as maskSpacedBankCard but without removing spaces, so each space counts as
            // a character and may itself become '*'.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < bankCardNumber.length(); i++) {
                char c = bankCardNumber.charAt(i);
                if (i > 5 && i < bankCardNumber.length() - 4) {
                    buffer.append("*");
                } else {
                    buffer.append(c);
                }
            }

            result = buffer.toString();
        }

        return result;
    }

    /**
     * 隐藏姓名
     */
    public static String maskName(String realName) {
        if (TextUtils.isEmpty(realName)) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < realName.length(); i++) {
            char c = realName.charAt(i);
            // Keeps indexes 0 to 2 and the last four characters and stars the rest, so any name of
            // seven characters or fewer is returned unchanged, while the nine-character
            // "ABCDEFGHI" becomes "ABC**FGHI".
            if (i > 2 && i < realName.length() - 4) {
                buffer.append("*");
            } else {
                buffer.append(c);
            }
        }

        return buffer.toString();
    }

    /**
     * 隐藏银行卡第一位
     */
    public static String maskFirstChar(String bankCardNum) {
        if (TextUtils.isEmpty(bankCardNum)) {
            return "";
        }

        String result = "";

        if (!TextUtils.isEmpty(bankCardNum)) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < bankCardNum.length(); i++) {
                char c = bankCardNum.charAt(i);
                // Only index 0 is replaced: "1234" becomes "*234", and a single-character input
                // becomes "*".
                if (i < 1) {
                    buffer.append("*");
                } else {
                    buffer.append(c);
                }
            }

            result = buffer.toString();
        }

        return result;
    }

    /**
     * Per-instance flag, so the setup block in onCreate runs once for each activity object and is
     * flipped to false at its end, after which that object skips it.
     */
    public boolean firstCreate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appContext is this activity, not the application context, so every intent and dialog
        // started through it runs from this screen.
        appContext = this;

        if (firstCreate) {
            // appPrefs is static and shared by every BaseActivity; each newly created activity
            // reassigns it from PrefsHelper.getInstance().
            appPrefs = PrefsHelper.getInstance();


            // Daily limits come from preferences and fall back to 10000 when absent; they replace
            // the field defaults declared near the bottom.
            baiduIdentityMaxTimes = appPrefs.prefs.getInt("baiduIdentityAuthenticMaxTimes", 10000);
            bankCardMaxTimes = appPrefs.prefs.getInt("baiduBankCardMaxTimes", 10000);
            faceLivenessMaxTimes = appPrefs.prefs.getInt("faceLivenessMaxTimes", 10000);

            String livenessTypeStr = appPrefs.prefs.getString("faceLivenessActivityList", "");
            if (!TextUtils.isEmpty(livenessTypeStr)) {
                // The preference is comma separated and each item must be an exact
                // LivenessTypeEnum constant name with no surrounding spaces, otherwise valueOf
                // throws IllegalArgumentException and onCreate fails.
                for (String item : livenessTypeStr.split(",")) {
                    livenessTypes.add(LivenessTypeEnum.valueOf(item));
                }
            }


            // SDK and database setup runs off the main thread, so userDbHelper,
            // fingerprintManager, landiReader and livenessDetector stay null until this thread has
            // run. The quota checks, the unlock path in onResume, showSafeSettingDialog and
            // startDetection all use these fields and depend on the thread having finished.
            new Thread(new Runnable() {
                public void run() {
                    userDbHelper = new AppInitializer(appContext);

                    fingerprintManager = new FingerPrintManager(appContext);

                    landiReader = LandiReader.getInstance(getApplicationContext());
                    landiReader.setLogCtrl(false);

                    Controler.Init(appContext, Controler.GetMode(), 37);
                    Controler.openlog(false);

                    if (livenessDetector == null) {
                        livenessDetector = new LivenessDetector(appContext);
                    }

                    livenessDetector.listener = new LivenessTask.ResultListener() {
                    };

                    if (livenessDetector != null) {
                        livenessDetector.ready = true;
                        livenessDetector.start();
                    }

                }
            }).start();

            // 接收网络状态改变的广播
            NetworkStatusChangeReceiver.getInstance().listener = this;
            // Each activity writes itself into the receiver's listener field and registers the
            // receiver again; onDestroy unregisters it, keeping registration and removal paired
            // per activity.
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(NetworkStatusChangeReceiver.getInstance(), filter);
            // Registered as not exported, so broadcasts from other apps are not delivered to
            // pushReceiver.
            ContextCompat.registerReceiver(this, pushReceiver, new IntentFilter("com.lorsatix.pay.helper.BAI_DU_MESSAGE"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);

            payPresenter = new PayRecordPresenter(this);

            // The forced-offline dialog is built once per activity and kept in lockScreenDialog;
            // onResume shows it after the background countdown expires when neither fingerprint
            // nor gesture unlock applies. It cannot be cancelled, so the user leaves it only
            // through the button or a key.
            DialogBuilder builder = new DialogBuilder(this);
            builder.dialog.setCancelable(false);
            builder.setTitle(getString(R.string.force_offline));
            builder.setNeutralButton(getString(R.string.confirm), new ActionListener() {
                @Override
                public void onAction() {
                    // CLEAR_TASK together with NEW_TASK clears the existing task before
                    // LoginActivity starts, and the login flag is set to false before the start so
                    // later screens see the session as ended.
                    Intent intent = new Intent(appContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("isNeedCacheToken", true);
                    intent.putExtra("isLoginOut", true);
                    appPrefs.put("isLoginSuccess", false);
                    appPrefs.put("mBannerFailedListInt", 1);

                    appContext.startActivity(intent);
                }
            });
            // Any key event on the dialog, Back included, takes the same logout path as the
            // button.
            DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    Intent intent = new Intent(appContext, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("isNeedCacheToken", true);
                    intent.putExtra("isLoginOut", true);
                    appPrefs.put("isLoginSuccess", false);
                    appPrefs.put("mBannerFailedListInt", 1);

                    appContext.startActivity(intent);
                    return false;
                }
            };
            KeyListenerWrapper keyListenerWrapper = new KeyListenerWrapper
                    (builder, onKeyListener);
            builder.dialog.setOnKeyListener(keyListenerWrapper);

            builder.setButtonBackground(appContext.getDrawable(R.drawable.button_background));

            lockScreenDialog = builder;

            firstCreate = !firstCreate;

        }


        // These two calls run on every onCreate, outside the once-per-object block; the new
        // LoadingDialog replaces whatever loadingDialog held.
        PushManager.startWork(getApplicationContext(), 0, "");

        loadingDialog = new LoadingDialog(this);
    }


    /**
     * Initializes the OCR library's native camera helper with the current license, starting a
     * license fetch first if none is ready. Errors are toasted: codes 10, 11 and 12 produce an
     * empty message and any other code shows its number.
     */
    public void initCameraNative() {
        if (!licenseReady) {
            initOcrLicense();
        }

        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "";
                                break;
                            case 11:
                                msg = "";
                                break;
                            case 12:
                                msg = "";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        showTitle("" + msg);
                    }
                });
    }

    /**
     * Native-mode capture of the ID back; like the front variant it consumes one identity attempt
     * and uses request code 103, so a result handler cannot tell front from back by request code
     * alone.
     */
    public void openIdCardBackNativeCamera(Context context, String outputFile) {
        if (!licenseReady) {
            initOcrLicense();
        }
        if (!checkBaiduIdentityQuota()) {
            return;
        }
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                new File(outputFile).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                true);

        if (licenseReady) {
            intent.putExtra(CameraActivity.KEY_NATIVE_TOKEN,
                    OCR.getInstance(context).getLicense());
        }

        intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                true);
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        intent.putExtra("photoalbumtype", "photoalbum");
        this.startActivityForResult(intent, 103);
    }


    /**
     * Filled in onCreate from "faceLivenessActivityList"; empty when that preference is blank, and
     * handed unchanged to the face config in startFaceLiveness.
     */
    public List<LivenessTypeEnum> livenessTypes = new ArrayList<LivenessTypeEnum>();

    /**
     * Passed to setLivenessRandom; nothing in this class changes it from true.
     */
    public boolean livenessRandom = true;

    /**
     * Consumes one face-liveness attempt, applies fixed quality and pose thresholds to the face
     * SDK config, initializes the SDK and opens FaceLivenessExpActivity with request code 104.
     * fromActivity is only passed to the quota check.
     */
    public void startFaceLiveness(int fromActivity) {
        if (!checkFaceLivenessQuota(fromActivity)) {
            return;
        }
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        config.setLivenessTypeList(livenessTypes);
        config.setLivenessRandom(livenessRandom);
        config.setBlurnessValue(0.5f);
        config.setBrightnessValue(40f);
        config.setCropFaceValue(400);
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setOcclusionValue(0.5f);
        config.setCheckFaceQuality(true);
        config.setFaceDecodeNumberOfThreads(2);
        config.setSound(true);

        FaceSDKManager.getInstance().setFaceConfig(config);
        FaceSDKManager.getInstance().initialize(this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android");

        Intent intent = new Intent(appContext, FaceLivenessExpActivity.class);
        startActivityForResult(intent, 104);
    }

    /**
     * Same counting scheme as checkBaiduIdentityQuota with the face-liveness keys and columns.
     * With a limit of 2: a stored 0 passes silently and becomes 1, a stored 1 equals limit minus
     * one and toasts the last-attempt text before becoming 2, and a stored 2 shows the warning
     * dialog and returns false.
     */
    public final boolean checkFaceLivenessQuota(int fromActivity) {
        int count = appPrefs.getInt("faceLivenessCount", 0);
        String lastTime = appPrefs.getString("faceLivenessLastTime", "");
        try {
            if (DateUtils.isBeforeToday(lastTime)) {
                count = 0;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (count >= faceLivenessMaxTimes) {
            showWarningDialog(getString(R.string.face_liveness_max_times));
            return false;
        }

        if (count == faceLivenessMaxTimes - 1) {
            showTitle(String.format(getString(R.string.last_time_face_liveness), count));
        } else if (count != 0) {
            showTitle(String.format(getString(R.string.failure_limit_times_per_day), count, faceLivenessMaxTimes - count));
        }
        count++;

        appPrefs.put("faceLivenessCount", count);
        appPrefs.put("faceLivenessLastTime", DateUtils.nowFormatted("yyyy-MM-dd HH:mm:ss"));

        // Same dependency on the background-created userDbHelper, and the same
        // update-only-when-the-user-exists rule, as the identity counter.
        AppInitializer dbHelper = userDbHelper;
        String mobile = appPrefs.getString("mobile", "");
        String now = DateUtils.nowFormatted("yyyy-MM-dd HH:mm:ss");
        Logger.info(dbHelper.tag, "updateFaceLivenessInfoByMobile(); mobile is " + mobile + "; count = " + count + "; lastTime is " + now);
        if (dbHelper.isUserExist(mobile)) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(dbHelper.columnFaceLivenessCount, count);
            values.put(dbHelper.columnFaceLivenessLastTime, now);
            int result = db.update("user_info", values, dbHelper.columnMobile + "", new String[]{mobile});
            Logger.info(dbHelper.tag, "updateFaceLivenessInfoByMobile(); result = " + result);
            db.close();
        }

        return true;
    }

    /**
     * Static, so a successful token fetch in one activity is seen by every other BaseActivity.
     */
    public static boolean licenseReady;

    /**
     * Requests the OCR access token through a callback; success only raises licenseReady, the
     * token itself is not kept here. On error it toasts the message and calls itself again at
     * once, so requests repeat without delay until one succeeds.
     */
    public void initOcrLicense() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                licenseReady = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                showTitle("licence\u65b9\u5f0f\u83b7\u53d6token\u5931\u8d25" + error.getMessage());
                // 重新获取
                initOcrLicense();
            }
        }, getApplicationContext());
    }

    /* 显示消息通知对话框 */
    public static void showNoteDialog(BaseActivity context, int timeout, int noteLevel, String msgId, String noteTitle, String noteContent) {
        // Only level 3 notes produce a dialog; other levels are ignored. The countdown dialog and
        // its seconds are set through static members of DialogHelper, so these settings are shared
        // by every CountdownBuilder. Its dismiss handler is the activity's uidHandler, which reads
        // pushMsgId to fetch the note detail.
        if (noteLevel == 3) {
            DialogHelper.CountdownBuilder builder = new DialogHelper.CountdownBuilder(context);
            // noteTitle goes in through setMessage and noteContent through setTitle.
            builder.setMessage(noteTitle);
            DialogHelper.CountdownBuilder.dialog.setCancelable(false);
            builder.setTitle(noteContent);
            DialogHelper.seconds = timeout;
            builder.hideButtons();
            builder.dismissHandler = context.uidHandler;
            // The countdown button's initial label is the timeout number as text.
            builder.setCountdownButton(timeout + "", null, R.color.gray_countdown);
            builder.show();
        }
    }

    /**
     * user审核状态
     */
    public int auditStatus = 0;

    /**
     * 银行卡审核状态
     */
    public int bankCardStatus = 0;

    /**
     * Defaults to -1 and, like the other status fields here, is reloaded from preferences on each
     * onResume.
     */
    public int bankCreditCardStatus = -1;

    /**
     * 是否需要用户手持id card认证的标志
     */
    public int needUploadHoldIdCard = 0;

    /**
     * user id_card check状态
     */
    public int idCardStatus = 0;

    /**
     * userType and userBusinessInfoType are reloaded from "usertype" and "userbusinessinfotype" on
     * each onResume.
     */
    public int userType = 0;

    public int userBusinessInfoType = 0;

    public DialogBuilder lockScreenDialog;
    /**
     * Created on first use by showNotice and then reused, so later notices re-show the dialog with
     * its first message.
     */
    public DialogBuilder pushDialog;
    /**
     * Created on first use by showFailure and reused in the same way, keeping the first message.
     */
    public DialogBuilder messageDialog;

    /**
     * Nulled by dismissProgress and rebuilt on demand by showToggle.
     */
    public LoadingDialog loadingDialog;

    public static PrefsHelper appPrefs;

    /**
     * A message with what 100 asks the presenter for the detail of pushMsgId, but only when a uid
     * is stored; payPresenter must be the PayRecordPresenter created in onCreate for the cast to
     * succeed. The no-argument Handler is bound to the Looper of the thread that builds the
     * activity.
     */
    public Handler uidHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 100) {
                String uid = appPrefs.prefs.getString("uid", "");
                if (!TextUtils.isEmpty(uid)) {
                    ((PayRecordPresenter) payPresenter).queryNoteDetail(pushMsgId);
                }
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Routes an in-app push broadcast to a screen or dialog depending on login state, the target
     * user and msgType.
     */
    public BroadcastReceiver pushReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String content = intent.getStringExtra("stringContent");
            String title = intent.getStringExtra("title");
            String msgType = intent.getStringExtra("msgType");
            String uid = intent.getStringExtra("uid");
            intent.getStringExtra("productAgentId");
            String cardIdStr = intent.getStringExtra("accountLogId");
            String pushMsgIdStr = intent.getStringExtra("pushMsgId");

            Logger.info(logTag, "onReceive(); contentStr is " + content + "; titleStr is " + title);

            Logger.info(logTag, "showPushMessageContent();content is " + content + "; title is " + title);

            // isPush is added to the incoming intent, which is then reused as the start intent, so
            // each target except the type 3 screen receives all push extras plus this flag.
            intent.putExtra("isPush", true);

            // With no preferences loaded, the push opens HomeActivity in a new task.
            if (appPrefs == null) {
                intent.setClass(appContext, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            } else {
                // Not logged in, no stored user_id, or a uid that differs from the stored user_id
                // all send the push intent to LoginActivity.
                if (appPrefs.getBoolean("isLoginSuccess", false)) {
                    String toUser = appPrefs.prefs.getString("user_id", "");
                    if (TextUtils.isEmpty(toUser)) {
                        intent.setClass(appContext, LoginActivity.class);
                        appContext.startActivity(intent);
                    } else {
                        if (toUser.equals(uid)) {
                            // Type "1" shows the confirm dialog, type "3" opens
                            // BaseLineItemActivity with fixed businessType 3 and orderType 21, and
                            // any other type opens MessageDetailsActivity.
                            if ("1".equals(msgType)) {
                                showPushMessageDialog(title, content, pushMsgIdStr);
                            } else if ("3".equals(msgType)) {
                                Intent lineItemIntent = new Intent(appContext, BaseLineItemActivity.class);
                                lineItemIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                lineItemIntent.putExtra("bankAccountIdStr", cardIdStr);
                                lineItemIntent.putExtra("title", title);
                                lineItemIntent.putExtra("businessType", 3);
                                lineItemIntent.putExtra("orderType", 21);
                                lineItemIntent.putExtra("pushMsgId", pushMsgIdStr);
                                startActivity(lineItemIntent);
                            } else {
                                intent.setClass(appContext, MessageDetailsActivity.class);
                                appContext.startActivity(intent);
                            }
                        } else {
                            intent.setClass(appContext, LoginActivity.class);
                            appContext.startActivity(intent);
                        }
                    }

                } else {
                    intent.setClass(appContext, LoginActivity.class);
                    appContext.startActivity(intent);
                }
            }
        }
    };

    /**
     * Puts title in the message area and content in the title of the shared countdown dialog,
     * hides its default buttons and adds a confirm button that marks msgId as read on the server.
     */
    public void showPushMessageDialog(String title, String content, final String msgId) {
        DialogHelper.CountdownBuilder builder = new DialogHelper.CountdownBuilder(this);
        builder.setMessage(title);
        builder.setTitle(content);
        DialogHelper.CountdownBuilder.dialog.setCanceledOnTouchOutside(false);
        builder.hideButtons();
        builder.setPositiveButton(getString(R.string.confirm), new ActionListener() {
            @Override
            public void onAction() {
                PayApiClient apiClient = ((PayRecordPresenter) payPresenter).apiClient;
                // The mark-read request is sent only when the presenter's apiClient exists; its
                // response goes to the mark-read handler with that client and its view.
                if (apiClient != null) {
                    PayApiClient client = apiClient;
                    // The request body is a fastjson object, not the org.json JSONObject imported
                    // at the top, and holds only pushMsgId.
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    object.put("pushMsgId", msgId);
                    HttpHelper.post(ApiUrls.SET_UPDATE_BAIDU_MSG_IS_READ, object,
                            new SetUpdateBaiDuMsgIsReadHandler(client, client.clientView));
                }
            }
        });
        builder.show();
    }

    /**
     * Set by onPause when the app leaves the foreground while logged in; onResume reads it and
     * then clears it.
     */
    public boolean wentToBackground = false;

    /**
     * Copied from "isLoginSuccess" on each onResume; onPause relies on this cached value.
     */
    public boolean loggedIn = false;


    /**
     * 身份信息审核失败提示
     */
    public void showIdentityCheckDialog(String auditContent, final int fromActivity) {
        // The face limit is checked before the ID limit and each shows its own dialog, so when
        // both are used up only the face message appears.
        if (isFaceLivenessQuotaExceeded()) {
            return;
        }
        if (isIdCardQuotaExceeded()) {
            return;
        }
        DialogBuilder builder = new DialogBuilder(this);
        builder.dialog.setCanceledOnTouchOutside(false);
        // Re-apply opens IdentityAuthenticationActivity carrying the caller's from code; the
        // cancel button has no action.
        builder.setNeutralButton(getString(R.string.re_apply), new ActionListener() {
            @Override
            public void onAction() {
                Intent intent = new Intent(appContext, IdentityAuthenticationActivity.class);
                intent.putExtra("from", fromActivity);
                startActivity(intent);
            }
        });
        builder.setConfirmButton(getString(R.string.cancel), null);
        // An empty auditContent falls back to the generic audit-failure text.
        if (TextUtils.isEmpty(auditContent)) {
            builder.setTitle(getString(R.string.audit_failure_identity_information));
        } else {
            builder.setTitle(auditContent);
        }

        builder.show();
    }


    /**
     * 显示错误消息
     */
    public void showErrorDialog(String errorMessage) {
        // Modal except for the confirm button, which only closes it.
        DialogBuilder builder = new DialogBuilder(this);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setTitle(errorMessage);
        builder.setNeutralButton(getString(R.string.confirm), null);
        builder.setButtonBackground(appContext.getDrawable(R.drawable.button_background));
        builder.show();
    }

    /**
     * Same dialog as showErrorDialog: a title, one confirm button with no action and the shared
     * button background; only the caller's wording differs.
     */
    public void showInfoDialog(String errorMessage) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setTitle(errorMessage);
        builder.setNeutralButton(getString(R.string.confirm), null);
        builder.setButtonBackground(appContext.getDrawable(R.drawable.button_background));
        builder.show();
    }

    /**
     * 身份信息审核中提示
     */
    public void showIdentityAuthDialog() {
        // Shown by handleAuditStatus for status 2; its only button just closes it.
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(getString(R.string.audit_audit_ing));
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton(getString(R.string.confirm), null);
        builder.setButtonBackground(appContext.getDrawable(R.drawable.button_background));
        builder.show();
    }


    /**
     * Opens AddBankcardActivity with verify 2, while showBindBankcardDialog uses verify 1; no
     * bank-card quota is checked here.
     */
    public void showAddBankcardDialog(final int fromActivity) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitleRes(R.string.add_bankcard_to_recharge);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton(getString(R.string.confirm), new ActionListener() {
            @Override
            public void onAction() {
                Intent intent = new Intent(appContext, AddBankcardActivity.class);
                intent.putExtra("verify", 2);
                intent.putExtra("from", fromActivity);
                startActivity(intent);
            }
        });
        builder.setConfirmButton(getString(R.string.cancel), null);

        builder.show();
    }

    public void showSetPayPwdDialog(final int fromActivity) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitleRes(R.string.need_to_set_pay_pwd);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton(getString(R.string.set_now), new ActionListener() {
            @Override
            public void onAction() {
                // The stored "AcountNumber" preference is forwarded under the extra name
                // "acountNumber", spelled as written here.
                Intent intent = new Intent(appContext, SetPayPwdActivity.class);
                intent.putExtra("acountNumber", appPrefs.getString("AcountNumber", ""));
                intent.putExtra("from", fromActivity);
                startActivity(intent);
            }
        });
        builder.setConfirmButton(getString(R.string.cancel), null);

        builder.show();
    }

    /**
     * Not cancelable at all; confirm opens HandheldExampleActivity with the stored ID number and
     * name and onlyUploadHandPicture true.
     */
    public void showHandheldIdCardDialog(final int fromActivity) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitleRes(R.string.add_hand_hold_picture_tips);
        builder.dialog.setCancelable(false);
        builder.setNeutralButton(getString(R.string.confirm), new ActionListener() {
            @Override
            public void onAction() {
                Intent intent = new Intent(appContext, HandheldExampleActivity.class);
                intent.setClass(appContext, HandheldExampleActivity.class);
                intent.putExtra("idCardNumber", appPrefs.getString("idCardNum", ""));
                intent.putExtra("dataName", appPrefs.getString("dataname", ""));
                intent.putExtra("onlyUploadHandPicture", true);
                startActivity(intent);
            }
        });
        builder.setConfirmButton(getString(R.string.cancel), null);

        builder.show();
    }

    public void showBindBankcardDialog(final int fromActivity) {
        // When the bank-card limit is used up, the limit dialog replaces this prompt.
        if (isBankCardQuotaExceeded()) {
            return;
        }
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitleRes(R.string.need_bind_bank_card);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton(getString(R.string.verify), new ActionListener() {
            @Override
            public void onAction() {
                Intent intent = new Intent(appContext, AddBankcardActivity.class);
                intent.putExtra("verify", 1);
                intent.putExtra("from", fromActivity);
                startActivity(intent);
            }
        });
        builder.setConfirmButton(getString(R.string.cancel), null);

        builder.show();

    }

    /**
     * styleType 1 gives a primary-colored bar with white title, back icon and right button; any
     * other value gives the light bar with a dark title and primary-colored accents. An empty
     * rightBtnText hides the right button.
     */
    public void setupActionBar(ActionBarView actionBarView, String title, String rightBtnText, final int styleType, final ResultCallback callback) {
        actionBarView.setTitleText(title);
        if (TextUtils.isEmpty(rightBtnText)) {
            actionBarView.hideRightTvBtn();
        } else {
            actionBarView.showRightTvBtn();
            if (styleType == 1) {
                actionBarView.setRightBtnStyle(rightBtnText, R.color.action_bar_text_white);
            } else {
                actionBarView.setRightBtnStyle(rightBtnText, com.lorsatix.pay.R.color.colorPrimary);
            }
        }
        if (styleType == 1) {
            actionBarView.setBgColor(com.lorsatix.pay.R.color.colorPrimary);
            actionBarView.setTitleColor(R.color.action_bar_title_white);
            actionBarView.setBackRadioStyle(R.drawable.base_action_bar_back_icon_white, getString(R.string.back), R.color.action_bar_text_white);
        } else {
            actionBarView.setBgColor(R.color.action_bar_bg);
            actionBarView.setTitleColor(R.color.action_bar_title_dark);
            actionBarView.setBackRadioStyle(R.drawable.base_action_bar_back_icon, getString(R.string.back), com.lorsatix.pay.R.color.colorPrimary);
        }
        // The bar's onStart and onFinish events are forwarded to callback, so callback must not be
        // null.
        actionBarView.setActionBarClickListener(new ResultCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }


    /**
     * 显示警告对话框
     */
    public void showWarningDialog(String warningMessage) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setTitle(warningMessage);
        builder.setNeutralButton(getString(R.string.confirm), null);
        builder.setButtonBackground(appContext.getDrawable(R.drawable.button_background));
        builder.show();
    }


    public boolean countdownFinished = false;

    /**
     * Seconds of background time allowed before the lock; countdownHandler lowers it by one per
     * second and onResume resets it to 300.
     */
    public int countdown = 300;

    @Override
    public void onPause() {
        super.onPause();
        // The countdown starts only when another app is on top and the user is logged in; moving
        // to another screen of this app does not start it. The first tick comes one second later.
        if (isAppInBackground() && loggedIn) {
            Logger.debug("Turn to background!!");
            wentToBackground = true;
            Message message = countdownHandler.obtainMessage(1);
            countdownHandler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * Each message 1 lowers countdown and schedules the next a second later until it reaches 0,
     * when countdownFinished is set; from 300 that takes 300 ticks, about five minutes. onResume
     * removes pending ticks, so returning earlier stops the countdown.
     */
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                countdown--;
                if (countdown > 0) {
                    Message countdownMessage = countdownHandler.obtainMessage(1);
                    countdownHandler.sendMessageDelayed(countdownMessage, 1000);
                } else {
                    countdownFinished = true;
                }
            }

            super.handleMessage(msg);
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Each resume installs this activity's notification click handler, so notes tapped
        // afterwards open their dialogs over the resumed screen.
        PushAgent.getInstance(getApplicationContext()).setNotificationClickHandler(notificationClickHandler);

        loggedIn = appPrefs.getBoolean("isLoginSuccess", false);

        // Only a logged-in return after the full countdown locks the app. With fingerprint unlock
        // enabled and available, or gesture unlock enabled, GestureSettingAndCheckingActivity
        // opens in unlock mode; otherwise the forced-offline dialog is shown unless already
        // visible.
        if (wentToBackground && loggedIn) {
            Logger.debug("" + countdownFinished);
            if (countdownFinished) {
                boolean useFingerprint = appPrefs.getBoolean("fingerPrintUnlockOpened", false);
                boolean useGesture = appPrefs.getBoolean("gesturePwdOpened", false);
                if ((useFingerprint && fingerprintManager.isAvailable()) || useGesture) {
                    Intent intent = new Intent(appContext, GestureSettingAndCheckingActivity.class);
                    intent.putExtra("isLoginUnlock", true);
                    startActivity(intent);
                } else {
                    if (!lockScreenDialog.isShowing()) {
                        lockScreenDialog.show();
                    }
                }
            }
        }
        // The reset runs on every resume, whether or not a lock fired, so the next background
        // period starts again from 300.
        wentToBackground = false;
        countdownFinished = false;
        countdown = 300;
        countdownHandler.removeMessages(1);


        launchIntent = getIntent();

        // The status fields are reloaded on each resume, so they reflect changes other screens
        // made while this one was hidden.
        idCardStatus = appPrefs.getInt("idCardStatus", 0);
        auditStatus = appPrefs.getInt("auditStatus", 0);
        bankCardStatus = appPrefs.getInt("bankCardStatus", 0);
        userType = appPrefs.getInt("usertype", 0);
        userBusinessInfoType = appPrefs.getInt("userbusinessinfotype", 0);
        bankCreditCardStatus = appPrefs.getInt("bankCreditCardStatus", -1);
        needUploadHoldIdCard = appPrefs.getInt("isNeedUploadHoldIdCard", 0);

    }

    @Override
    public void onDestroy() {
        // Unregisters the two receivers registered in onCreate's setup block, closes and drops the
        // loading dialog, and releases the liveness detector if the background thread created it.
        super.onDestroy();
        unregisterReceiver(NetworkStatusChangeReceiver.getInstance());
        unregisterReceiver(pushReceiver);
        dismissProgress();
        // 释放人脸检测资源
        if (livenessDetector != null) {
            livenessDetector.release();
        }
    }

    /**
     * 选择信用卡有效期
     */
    public void showCardExpiryPicker(final EditText input) {

        int year;
        int month;
        int date;

        calendar = Calendar.getInstance();
        // An empty field opens at today; otherwise only the month before "/" is read, so "3/27"
        // passes month 2 with selectedYear and day 0. The text before "/" must be an integer or
        // Integer.valueOf throws NumberFormatException.
        if (TextUtils.isEmpty(input.getText().toString())) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            date = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            String expiryDate = input.getText().toString();
            String[] arr = expiryDate.split("/");
            // 输入框中的月份从1开始，日期控件的月份从0开始
            month = Integer.valueOf(arr[0]) - 1;
            year = selectedYear;
            date = 0;
        }


        themeContext =
                new ContextThemeWrapper(appContext, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);




        DatePickerDialog d = new DatePickerDialog(themeContext, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // The chosen year is remembered for the next opening. The month is written without
                // a leading zero and the year as its characters from index 2, which assumes a
                // four-digit year: March 2027 becomes "3/27".
                selectedYear = year;
                monthOfYear = monthOfYear + 1;

                String monthVStr;
                if (monthOfYear < 10) {
                    monthVStr = "" + monthOfYear;
                } else {
                    monthVStr = String.valueOf(monthOfYear);
                }


                String yearStr = String.valueOf(year);

                String yearVStr = yearStr.substring(2, yearStr.length());


                String finalStr = monthVStr + "/" + yearVStr;

                input.setText(finalStr);
            }

        }, year, month, date) {

            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The platform's spinner views are looked up by name at runtime: the pickers row
                // is emptied and the month and year pickers re-added, so month always comes before
                // year, and the day picker is then hidden. Any view not found is simply skipped.
                int daySpinnerId = themeContext.getResources().getIdentifier("android:id/pickers", null, null);

                LinearLayout daySpinner = (LinearLayout) findViewById(daySpinnerId);

                if (daySpinner != null) {


                    int monthId = themeContext.getResources().getIdentifier("android:id/month", null, null);
                    NumberPicker monthPicker = (NumberPicker) findViewById(monthId);

                    int yearId = themeContext.getResources().getIdentifier("android:id/year", null, null);
                    NumberPicker yearPicker = (NumberPicker) findViewById(yearId);

                    daySpinner.removeAllViews();


                    if (monthPicker != null) {
                        daySpinner.addView(monthPicker);
                    }

                    if (yearPicker != null) {
                        daySpinner.addView(yearPicker);
                    }


                }

                //day是系统默认自带的
                int day = themeContext.getResources().getIdentifier("android:id/day", null, null);

                View dayPicker = findViewById(day);
                if (dayPicker != null) {
                    //去掉日期
                    dayPicker.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {

                super.onDateChanged(view, year, month, day);

                // Re-applied after super.onDateChanged so the fixed title stays in place after
                // each change.
                this.setTitle("\u8bf7\u9009\u62e9\u4fe1\u7528\u5361\u6709\u6548\u671f");

            }
        };


        d.setTitle("\u8bf7\u9009\u62e9\u4fe1\u7528\u5361\u6709\u6548\u671f");
        // The minimum date is the moment the picker opened, so earlier months cannot be chosen.
        d.getDatePicker().setMinDate(calendar.getTime().getTime());
        d.show();
    }

    /**
     * 绑定输入框事件
     */
    public void bindAmountWatcher(final EditText input, final Button button) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString();

                if (!TextUtils.isEmpty(amount)) {
                    if (amount.contains(".")) {
                        int index = amount.indexOf(".");

                        // A leading '.' returns without touching the button, so it keeps whatever
                        // state it had.
                        if (index <= 0) {
                            return;
                        }

                        // Only the third decimal is deleted per pass, and deleting from the
                        // Editable fires afterTextChanged again, so a pasted "1.23456" becomes
                        // "1.2356", then "1.236", then "1.23" through nested calls.
                        int len = amount.length() - index - 1;
                        if (len > 2) {
                            s.delete(index + 3, index + 4);
                        }
                    }

                    // The button is enabled only when the parsed amount is above zero; an empty
                    // field always disables it.
                    int digitalAmount = MoneyFormatter.parseAmount(s.toString());

                    if (!s.equals("")
                            && !TextUtils.isEmpty(s)
                            && s.length() != 0
                            && digitalAmount > 0) {


                        button.setEnabled(true);

                        button.setBackgroundResource(R.drawable.button_normal_blue);
                    } else {
                        button.setEnabled(false);

                        button.setBackgroundResource(R.drawable.button_disabled);

                    }

                } else {
                    button.setEnabled(false);

                    button.setBackgroundResource(R.drawable.button_disabled);
                }
            }
        });
    }

    public UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            // The raw message's "extra" JSON text is parsed with Gson into ExtraBean, and its
            // msgId is stored in pushMsgId before the dialog appears, which uidHandler later
            // reads. A message without "extra" throws JSONException, which is printed and
            // otherwise ignored.
            JSONObject raw = msg.getRaw();
            Gson gson = new Gson();
            try {
                UMessageJaveBean.ExtraBean extraBean = gson.fromJson(raw.getString("extra"), UMessageJaveBean.ExtraBean.class);
                pushMsgId = extraBean.getMsgId();
                int noteLevel = extraBean.getNoteLevel();
                showNoteDialog(BaseActivity.this, extraBean.getNoteTimeOut(), extraBean.getNoteLevel(), extraBean.getMsgId(), extraBean.getNoteTitle(), extraBean.getNoteContent());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    public String pushMsgId;

    public static void setListViewHeight(final ListView listView) {
        // Sizes the ListView to show every row by measuring each adapter view unconstrained with
        // measure(0, 0) and adding one divider per gap: three 100-px rows with a 2-px divider give
        // 304. The adapter must be a BaseAdapter for the cast to succeed; with no adapter the
        // height is left as it is.
        BaseAdapter adapter = (BaseAdapter) listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int totalHeight = 0;
        for (int i = 0; i < count; i++) {
            View view = adapter.getView(i, null, listView);
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();
        lp.height = (adapter.getCount() - 1) * dividerHeight + totalHeight;
        listView.setLayoutParams(lp);
    }

    public static void setGridViewHeight(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        Class<GridView> gridViewClass = GridView.class;

        int mRequestedHorizontalSpacing = 0;
        int mRequestedNumColumns = 0;

        // Column count and horizontal spacing are read from GridView's private fields by
        // reflection; if that fails the error is printed and both stay 0.
        try {
            // 利用反射，取得列数
            Field numColumnsField = gridViewClass.getDeclaredField("mRequestedNumColumns");
            numColumnsField.setAccessible(true);
            mRequestedNumColumns = (Integer) numColumnsField.get(gridView);
            // 利用反射，取得横向的空隙
            Field horizontalSpacingField = gridViewClass.getDeclaredField("mRequestedHorizontalSpacing");
            horizontalSpacingField.setAccessible(true);
            mRequestedHorizontalSpacing = (Integer) horizontalSpacingField.get(gridView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int count;
        // Rows are items divided by columns, rounded up: 7 items in 3 columns give 3 rows. A
        // column count of 0 makes this division throw ArithmeticException.
        if (adapter.getCount() % mRequestedNumColumns > 0) {
            count = (adapter.getCount() / mRequestedNumColumns + 1);
        } else {
            count = (adapter.getCount() / mRequestedNumColumns);
        }

        int totalHeight = 0;
        // The first count items, one per row, are measured and their heights summed, then
        // mRequestedHorizontalSpacing is added once per gap between rows.
        for (int i = 0; i < count; i++) {
            View gridViewItem = adapter.getView(i, null, gridView);
            gridViewItem.measure(0, 0);
            totalHeight += gridViewItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        layoutParams.height = (count - 1) * mRequestedHorizontalSpacing + totalHeight;
        gridView.setLayoutParams(layoutParams);
    }

    /**
     * Assigned on the background thread in onCreate; onResume calls isAvailable() on it during the
     * unlock check.
     */
    public FingerPrintManager fingerprintManager;

    /**
     * Link styling with no underline in the deep_blue color; a click does nothing.
     */
    public class ColoredSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            int color = appContext.getResources().getColor(R.color.deep_blue);
            ds.setColor(color);
        }

        @Override
        public void onClick(View widget) {

        }
    }

    /**
     * Styled like ColoredSpan; a click opens WebViewActivity with title as its action-bar title
     * and url as webUrl.
     */
    public class WebLinkSpan extends ClickableSpan {

        public String title = "";
        public String url = "";

        public WebLinkSpan(String titleStr, String urlStr) {
            title = titleStr;
            url = urlStr;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);//去掉下划线
            int color = appContext.getResources().getColor(R.color.deep_blue);
            ds.setColor(color);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(appContext, WebViewActivity.class);
            intent.putExtra("actionBarTitle", title);
            intent.putExtra("webUrl", url);
            startActivity(intent);
        }
    }

    /**
     * Compares cmdName with the full class name of the top activity in the first running task; a
     * null context, an empty name or no task gives false.
     */
    public static boolean isTopActivity(Context context, String cmdName) {
        if (context == null || TextUtils.isEmpty(cmdName)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            return cmdName.equals(runningTaskInfos.get(0).topActivity.getClassName());
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.P)
    public void authenticateBiometric(String title, DialogInterface.OnClickListener listener, BiometricPrompt.AuthenticationCallback authenticationCallback) {
            // Builds a platform BiometricPrompt, available from Android 9, with an empty title and
            // the caller's text as description; the cancel button calls listener and results go to
            // authenticationCallback, both on the main executor. The cancellation signal only logs
            // when cancelled.
            biometricPrompt = new BiometricPrompt.Builder(this)
                    .setTitle("")
                    .setDescription(title)
                    .setNegativeButton(getString(R.string.cancel), this.getMainExecutor(),
                            listener)
                    .build();

            CancellationSignal cancellationSignal = new CancellationSignal();
            cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
                @Override
                public void onCancel() {
                    Logger.debug("Canceled");
                }
            });

            biometricPrompt.authenticate(cancellationSignal, this.getMainExecutor(), authenticationCallback);
    }

    public BiometricPrompt biometricPrompt;
    public LandiReader landiReader;
    /**
     * Created by the background thread in onCreate and used by the quota checks and the
     * safe-setting checkbox.
     */
    public AppInitializer userDbHelper;

    /**
     * Returns true exactly when the string has six characters; the content is not inspected, so
     * "12345a" passes, and the argument must not be null.
     */
    public static boolean isSixDigit(String checkStr) {
        if (checkStr.length() != 6 || "".contains(checkStr)) {
            return false;
        }

        return true;
    }

    public void showSafeSettingDialog(final int fromActivity) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.dialog.setCancelable(false);
        builder.setTitle(getString(R.string.safe_setting_tip));
        String switchTitle = getString(R.string.always_notify);
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                appPrefs.put("noLongerNotifySafeSetting", isChecked);
                // The choice is stored both in preferences and, as 1 or 0, in the database row for
                // the stored mobile.
                userDbHelper.updateSafeSettingFlag(appPrefs.getString("mobile", ""), isChecked ? 1 : 0);
            }
        };
        CheckedListenerWrapper checkedListenerWrapper = new CheckedListenerWrapper(builder, onCheckedChangeListener);
        builder.holder.checkBox.setVisibility(View.VISIBLE);
        builder.holder.checkBox.setText(switchTitle);
        builder.holder.checkBox.setOnCheckedChangeListener(checkedListenerWrapper);

        builder.setNeutralButton(getString(R.string.setting_now), new ActionListener() {
            @Override
            public void onAction() {
                // Both buttons set "cancelSafeSetting", so either answer leaves that flag true;
                // the settings button also opens SafeSettingActivity with the from code.
                appPrefs.put("cancelSafeSetting", true);
                Intent intent = new Intent(appContext, SafeSettingActivity.class);
                intent.putExtra("from", fromActivity);
                appContext.startActivity(intent);
            }
        });
        builder.setConfirmButton(getString(R.string.cancel), new ActionListener() {
            @Override
            public void onAction() {
                appPrefs.put("cancelSafeSetting", true);
            }
        });

        builder.show();
    }

    public void showFinishDialog(String title, final int from) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setTitle(title);
        builder.setNeutralButton(getString(R.string.finish), new ActionListener() {
            @Override
            public void onAction() {
                // A from value of 260 keeps this activity open; any other value finishes it when
                // the button is pressed.
                if (from != 260) {
                    finish();
                }
            }
        });
        builder.setButtonBackground(appContext.getDrawable(R.drawable.button_background));
        builder.show();
    }

    public void showMessageDialog(String content) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setTitle(content);
        builder.setNeutralButton(getString(R.string.finish), null);
        builder.setButtonBackground(appContext.getDrawable(R.drawable.button_background));
        builder.show();
    }

    /**
     * Creates the directory and any missing parents, then returns the path unchanged whether or
     * not creation succeeded; an empty path returns "".
     */
    public static String ensureDirectory(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * Empty body that satisfies PayCallback; failure codes and confirm requests are ignored at
     * this level.
     */
    @Override
    public void showFailureCode(int resultCode, String message, int from) {

    }

    @Override
    public void showConfirm(int resultCode, String message, String title, boolean canCancel) {

    }


    @Override
    public void showFailure(int type, String message) {
        // Type 1 shows a modal dialog whose button goes to LogoutHandler, only while this app is
        // in front and this activity is not finishing; type 2 only toasts; other types do nothing.
        if (type == 1) {
            if (!isAppInBackground() && !isFinishing()) {
                if (messageDialog == null) {
                    DialogBuilder builder = new DialogBuilder(this);
                    builder.dialog.setCanceledOnTouchOutside(false);
                    builder.setTitle(message);
                    builder.setNeutralButton(getString(R.string.confirm), new LogoutHandler(this));

                    builder.setButtonBackground(appContext.getDrawable(R.drawable.button_background));
                    messageDialog = builder;
                    builder.show();
                } else {
                    if (!messageDialog.isShowing()) {
                        messageDialog.show();
                    }
                }
            }
        } else if (type == 2) {
            showTitle(message);
        }
    }

    @Override
    public void showNotice(int type, String message) {
        // Any loading dialog is closed first, so a notice always ends a pending wait indicator.
        dismissProgress();
        // Codes 9001, 9002 and 9004 get the reusable notice dialog while in front; any other code
        // is shown as a toast.
        if (type == 9001 || type == 9002 || type == 9004) {
            if (!isAppInBackground() && !isFinishing()) {
                if (pushDialog == null) {
                    DialogBuilder builder = new DialogBuilder(this);
                    builder.dialog.setCanceledOnTouchOutside(false);
                    builder.setTitle(message);
                    builder.setNeutralButton(getString(R.string.confirm), new BaseActivityNoopListener(this));
                    builder.setButtonBackground(appContext.getDrawable(R.drawable.button_background));
                    pushDialog = builder;
                    builder.show();
                } else {
                    if (!pushDialog.isShowing()) {
                        pushDialog.show();
                    }
                }

            }
        } else {
            showTitle(message);
        }
    }

    @Override
    public void showToggle(String message, boolean cancelable) {
        // dismissProgress nulls loadingDialog, so the dialog is rebuilt here on the next call.
        // Nothing is shown once the activity is destroyed, and the progress-number view is always
        // hidden.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isDestroyed()) {
            loadingDialog.views.titleView.setText(message);
            loadingDialog.dialog.setCancelable(cancelable);
            loadingDialog.views.progressNumView.setVisibility(View.GONE);
            if (loadingDialog.dialog != null) {
                loadingDialog.dialog.show();
            }
        }
    }

    @Override
    public void dismissProgress() {
        // Dismisses and drops the loading dialog; with none present it does nothing, which lets
        // onDestroy, showNotice and showMessage call it unconditionally.
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            Dialog progressDialog = dialog.dialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public void showTitle(final String message) {
        // Posts to the UI thread so presenters and callbacks may call it from any thread; gravity
        // is set on ToastUtils before each toast, centering it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Empty bodies satisfying PayCallback; status, result and success callbacks have no effect
     * here.
     */
    @Override
    public void showStatus(int type, String body) {

    }

    @Override
    public void showResult(boolean success) {

    }

    @Override
    public void onSuccess(Object result) {

    }


    @Override
    public void showMessage(String body) {
        dismissProgress();
        // A null or empty body falls back to the no-network text.
        if (body == null || TextUtils.isEmpty(body)) {
            body = getString(R.string.no_network);
        }
        showTitle(body);
    }


    /**
     * Defaults only; onCreate replaces all three with the preference values, which also fall back
     * to 10000.
     */
    public int faceLivenessMaxTimes = 10000;
    public int baiduIdentityMaxTimes = 10000;
    public int bankCardMaxTimes = 10000;

    public LivenessDetector livenessDetector;

    /**
     * Retry count copied into the detector's task by startDetection.
     */
    public int livenessRetries = 5;


    /**
     * 依次开始人脸检测
     */
    public void startDetection(LivenessTask.Callback callback) {
        // Does nothing until the detector reports ready; then it resets the task's retries,
        // callback, started and stopped flags and step to 0 before starting, so each call begins
        // from the first step. livenessDetector is created by the onCreate background thread and
        // must exist before this is called.
        LivenessDetector detector = livenessDetector;
        int retries = livenessRetries;
        if (detector.isReady()) {
            LivenessTask task = detector.task;
            task.retries = retries;
            task.callback = callback;
            task.started = true;
            task.stopped = false;
            task.step = 0;
            task.start();
        }
    }

    /**
     * Consumes one face-liveness attempt, initializes FaceEngine and opens
     * DormeNixLivebodyActivity with request code 102, passing the two stored values as username
     * and password. If either stored value is empty nothing opens, although the attempt has
     * already been counted.
     */
    public void startDormeNixLiveness(int fromActivity) {
        if (!checkFaceLivenessQuota(fromActivity)) {
            return;
        }
        FaceEngine.getInstance(this);
        String vt = PrefsHelper.getInstance().getString("shitiname", "");
        String sign = PrefsHelper.getInstance().getString("shitipwd", "");
        if (!TextUtils.isEmpty(vt) && !TextUtils.isEmpty(sign)) {
            Intent intent = new Intent(appContext, DormeNixLivebodyActivity.class);
            intent.putExtra("username", vt);
            intent.putExtra("password", sign);
            startActivityForResult(intent, 102);
        }
    }

    /**
     * Consumes one attempt and opens LivenessMainActivity with request code 105, passing a bundle
     * under "liveness".
     */
    public void startLivenessMain(int fromActivity) {
        if (!checkFaceLivenessQuota(fromActivity)) {
            return;
        }
        String actions = "";
        actions = appPrefs.getString("ymtFaceDetectActivityList", "");
        Intent intent = new Intent(appContext, LivenessMainActivity.class);
        // A blank preference sends the built-in "1279" with actionsNum "3"; otherwise the stored
        // string is sent and actionsNum is its character count, so "129" gives "3".
        if (actions.equals("") || TextUtils.isEmpty(actions)) {
            Bundle bundle = new Bundle();
            bundle.putString("actions", "1279");
            bundle.putString("actionsNum", "3");
            intent.putExtra("liveness", bundle);
            startActivityForResult(intent, 105);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("actions", actions);
            bundle.putString("actionsNum", String.valueOf(actions.length()));
            intent.putExtra("liveness", bundle);
            startActivityForResult(intent, 105);
        }


    }


    /**
     * 替换某个参数的值
     */
    public static String replaceParamValue(String url, String paramName, String newValue) {
        // Replaces every match of paramName, read as a regular expression, with
        // paramName=newValue: ("pay?token", "token", "abc") gives "pay?token=abc". Metacharacters
        // in paramName and '$' or '\' in newValue are interpreted by replaceAll. An empty url or
        // paramName returns url unchanged.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramName)) {
            return url;
        }

        String targetKey = "" + paramName + "";
        String replaceValue = paramName + "=" + newValue;

        return url.replaceAll(targetKey, replaceValue);
    }

    /**
     * True only when every listed permission is granted; stops at the first missing one, and an
     * empty argument list gives true.
     */
    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /* 根据审核状态提示身份认证 */
    public void handleAuditStatus(int auditStatus, final int fromActivity) {
        // The auditStatus parameter, not the field of the same name, decides: 2 shows the
        // in-review dialog, 3 the failure dialog with the stored "auditContent", and any other
        // value, after the face and ID limit checks, offers to start identity verification.
        if (auditStatus == 2) {
            showIdentityAuthDialog();
        } else if (auditStatus == 3) {
            showIdentityCheckDialog(appPrefs.getString("auditContent", ""), fromActivity);
        } else {
            if (isFaceLivenessQuotaExceeded()) {
                return;
            }
            if (isIdCardQuotaExceeded()) {
                return;
            }

            DialogBuilder builder = new DialogBuilder(this);
            builder.setTitleRes(R.string.identify_capture_successful_confirm_infomation);
            builder.dialog.setCanceledOnTouchOutside(false);
            builder.setNeutralButton(getString(R.string.verify), new ActionListener() {
                @Override
                public void onAction() {
                    Intent intent = new Intent(appContext, IdentityAuthenticationActivity.class);
                    intent.putExtra("from", fromActivity);
                    startActivity(intent);
                }
            });
            builder.setConfirmButton(getString(R.string.cancel), null);
            builder.show();
        }
    }

    /**
     * Created in onCreate as a PayRecordPresenter; uidHandler and showPushMessageDialog cast it
     * back to that type.
     */
    public BasePresenter payPresenter;

    public void showAlternativeSuppliersDialog(final int fromActivity) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitleRes(R.string.apply_for_the_following_suppliers);

        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton(getString(R.string.have_tried_to_apply), new ActionListener() {
            @Override
            public void onAction() {
                // Opens AlternativeSuppliersActivity with the caller's from code; cancel has no
                // action.
                Intent intent = new Intent(appContext, AlternativeSuppliersActivity.class);
                intent.putExtra("from", fromActivity);
                startActivity(intent);
            }
        });
        builder.setConfirmButton(getString(R.string.cancel), null);
        builder.show();
    }

    public void showAlternativePapersDialog(final int fromActivity, final RegisterStatus_JHV3.DataBean dataBean) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitleRes(R.string.apply_for_the_following_supliers_paper);

        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton(getString(R.string.have_tried_to_apply), new ActionListener() {
            @Override
            public void onAction() {
                Intent intent = new Intent(appContext, AlternativePapersSuppliersActivity.class);
                Bundle bundle = new Bundle();
                // dataBean travels in the bundle as a Serializable under "RegisterStatusData",
                // next to the from code.
                bundle.putSerializable("RegisterStatusData", dataBean);
                intent.putExtras(bundle);
                intent.putExtra("from", fromActivity);
                startActivity(intent);
            }
        });
        builder.setConfirmButton(getString(R.string.cancel), null);
        builder.show();
    }

    /**
     * Empty body satisfying PayCallback; payment details are not displayed at this level.
     */
    @Override
    public void showPayDetails(String bankCardInfo, int bankCardStatus, String bankAccountStr, String orderNoStr, String amountStr, String bankCardIdStr, String priceStr, String payWayStr , String remarkStr) {

    }

    // The screens call the toast and the loading dialog under these names as well.
    public void showToast(String message) {
        showTitle(message);
    }

    public void showTip(String message) {
        showTitle(message);
    }

    /**
     * Shares showToggle's rules, including nothing being shown once the activity is destroyed.
     */
    public void showLoading(String message, boolean cancelable) {
        showToggle(message, cancelable);
    }

    /**
     * hideLoading, hideToggle, dismissLoading and hideProgress all end in dismissProgress, so each
     * one drops loadingDialog and the next showLoading builds a new one.
     */
    public void hideLoading() {
        dismissProgress();
    }

    public void hideToggle() {
        dismissProgress();
    }

    public void dismissLoading() {
        dismissProgress();
    }

    public void hideProgress() {
        dismissProgress();
    }

    /** The handheld-ID-photo prompt, under the name the screens call it by. */
    public void showUploadHandheldDialog(int fromActivity) {
        // Any fromActivity value gives the same dialog.
        showHandheldIdCardDialog(fromActivity);
    }
}
