/*
 * Home screen of a payment app. It hosts three bottom-navigation tabs (cashier, home and mine) as
 * fragments that replace one another. It also runs continuous AMap location, caches each fix in
 * preferences, checks for an app update and downloads the package behind a progress dialog. Taps
 * on function tiles arrive in onFunctionClick, which checks login, identity, bank-card and
 * pay-password gates, then sends a presenter request and records what was asked for in fields such
 * as pendingPayType, midImgType and upgradeFlag. Replies come back through onSuccess, which
 * branches on the response class and reads those same fields to choose the next screen or dialog,
 * so each request and its reply depend on that shared state. Values such as locationCityCode,
 * home_cust_data and receipt_type pass between these steps through shared preferences, and
 * currentFragment is the one record of which tab is showing.
 */
package com.lorsatix.pay.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClientOption;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.fragment.CasherFragment;
import com.lorsatix.pay.view.fragment.MineFragment;
import com.lorsatix.pay.view.fragment.NewHomeFragment;
import com.lorsatix.pay.view.javabean.GetAchievement;
import com.lorsatix.pay.view.javabean.GetAppBannerList;
import com.lorsatix.pay.view.javabean.GetBankAccountLogList;
import com.lorsatix.pay.view.javabean.GetBankCardList;
import com.lorsatix.pay.view.javabean.GetBankElementsTemporaryList;
import com.lorsatix.pay.view.javabean.GetCashierList;
import com.lorsatix.pay.view.javabean.GetCityCode;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.GetCouponList;
import com.lorsatix.pay.view.javabean.GetFrozenAmount;
import com.lorsatix.pay.view.javabean.GetIDCardImg;
import com.lorsatix.pay.view.javabean.GetMerchantTypeList;
import com.lorsatix.pay.view.javabean.GetMyDeviceList;
import com.lorsatix.pay.view.javabean.GetPayBusinessStatus;
import com.lorsatix.pay.view.javabean.GetPayOrder;
import com.lorsatix.pay.view.javabean.GetQRCodeUrl;
import com.lorsatix.pay.view.javabean.GetUpGradeStatus;
import com.lorsatix.pay.view.javabean.GetUserInfo;
import com.lorsatix.pay.view.javabean.GetUserMoney;
import com.lorsatix.pay.view.javabean.GetUserStatus;
import com.lorsatix.pay.view.javabean.GetsysNoteOne;
import com.lorsatix.pay.view.javabean.IsVeriftyPayOrder;
import com.lorsatix.pay.view.javabean.OpenJHBusiness;
import com.lorsatix.pay.view.javabean.RegisterStatus_JHV3;
import com.lorsatix.pay.view.javabean.SysNoteList;
import com.pax.cswiper.api.PaxCSwiper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.PushAgent;
import com.yzq.zxinglibrary.android.CaptureActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import app.module.base.data.DataSource;
import app.pay.callback.PayApiClient;
import app.pay.callback.SysNoteCallback;
import app.pay.callback.UserStatusCallback;
import app.dialog2.DialogBuilder;
import app.dialog2.DialogHelper;
import app.api.ApiUrls;
import app.net.callback.ActionListener;
import app.module.base.presenter.MerchantContract;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.MerchantPresenter2;
import app.pay.presenter.NavigatorPresenter;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.PayRecordPresenter;
import app.pay.presenter.PayState;
import app.util3.AppUtils;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.util3.PrefsHelper;
import app.pay.password.FragmentPayCallback;
import app.view.listener.DialogDismissListener;
import app.module.base.view.listener.HomeBluetoothListener;
import app.view.listener.HomeCheckListener;
import app.view.listener.HomeIdentityAuthListener;
import app.view.listener.HomeLogoutListener;
import app.view.listener.HomeNfcSettingsListener;
import app.module.base.view.listener.HomeOrderListener;
import app.view.listener.HomeTabSelectAction;
import app.view.listener.HomeTokenListener;
import app.view.listener.HomeUpdateAgentListener;
import app.view.listener.ServiceProtocolDialogClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Besides the FragmentPayCallback methods, this class overrides many view callbacks (dialogs,
 * notices, onSuccess). Presenters are built with this activity, and NavigatorPresenter reads the
 * active tab back through navigator.view.getCurrentFragment(), so getCurrentFragment must keep
 * returning the fragment that is actually shown.
 */
public class HomeActivity extends BaseActivity implements FragmentPayCallback {

    /**
     * Extra keys passed to the screens this activity opens, so a screen can say which tab it was
     * opened from. onCreate and onNewIntent read the literals "isCasher" and "isMine", which equal
     * these values, and initFragments picks the starting tab from them. Renaming a constant
     * without changing those literals breaks returning to the right tab.
     */
    public static String EXTRA_IS_MINE = "isMine";
    public static String EXTRA_IS_CASHER = "isCasher";
    /**
     * Broadcast actions that onSuccess sends with today's transaction totals and with the banner
     * list. onSuccess builds the Intent from the same string literals rather than from these
     * constants, so any change here must be copied there.
     */
    public static String ACTION_UPDATE_TODAY_TRANSACTION = "com.lorsatix.action.UPDATE_TODAY_TRANSACTION_ACTION";
    public static String ACTION_UPDATE_HOME_BANNER = "com.lorsatix.action.UPDATE_HOME_BANNER_ACTION";
    public static String EXTRA_IS_HOME = "isHome";
    /**
     * Filled in by DownloadProgressObserver.onChange on each change to the download row. The two
     * byte counts stay -1 and the status stays 0 when the row cannot be found.
     */
    public int downloadedBytes;
    public int totalBytes;
    public int downloadStatus;
    /**
     * The presenters are created in onCreate, after super.onCreate and setContentView, and every
     * request path in onFunctionClick and onSuccess goes through them. Calling those paths before
     * onCreate has run would hit null fields.
     */
    public NavigatorPresenter navigator;
    public PayRecordPresenter recordPresenter;
    /**
     * Card-reader SDK instance, fetched in onCreate. checkDeviceConnection asks it whether a
     * device is connected before it opens the device-info screen.
     */
    public PaxCSwiper paxCSwiper;//刷卡器
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Update settings copied from the cached config by checkAppUpdate. updateType is first taken
     * from the server's important-update flag and then overridden by the minimum-version rule
     * there.
     */
    public int updateType;
    public String updateContent;
    public String updateUrl;//安装包下载路径
    public int androidVersion;
    public String versionName;
    /**
     * Created in onCreate before downloadObserver, because the observer passes it to
     * ContentObserver's constructor. The counts posted from onSuccess (what codes 251 to 254, with
     * the value in arg1) are sent through it.
     */
    public Handler mHandler;
    /**
     * Read from the "note_type" preference in onResume. While it is false, one system-note list
     * request is sent and the preference is set to true, so the request goes out once until that
     * preference is cleared.
     */
    public boolean noteTypeRead;
    public DownloadProgressObserver downloadObserver;
    /**
     * Data section of the cached config. It stays null when no config object was saved, and then
     * onCreate builds no privacy dialogs and derives no function flags.
     */
    public GetConfig.DataBean dataBeanConfig;
    /**
     * Address text built on each successful fix and saved as "live_address": country, city,
     * district and road joined with no separator, then "-latitude-longitude".
     */
    public String liveAddress;
    /**
     * Last known fix taken from the location client at the end of onCreate. It is independent of
     * the values that locationListener writes later.
     */
    public AMapLocation aMapLocation;
    /**
     * PayPresenter used for verifyPayOrder. The IsVeriftyPayOrder reply arrives in onSuccess.
     */
    public PayPresenter payCallback;
    /**
     * 0 when the verify request came from functions 11 or 12, and 1 when it came from function 22.
     * It is assigned right after verifyPayOrder is called and read when IsVeriftyPayOrder arrives,
     * where 1 turns most statuses into the "already a member" dialog or the membership screen.
     */
    public int upgradeFlag;
    public BankCardPresenter bankCardPresenter;
    /**
     * Copied from the registration-status reply for pending pay types 5, 6 and 10. It is later
     * passed as "jhv3PayPwdType" to the agent-upgrade screens, so it holds 0 until one of those
     * replies has been seen.
     */
    public int loginPayPwdType;
    /**
     * Preference flag, default true. The privacy message dialog in onCreate is shown only while it
     * is true.
     */
    public boolean notifyServiceProtocol;
    /**
     * Both dialogs are built in onCreate only when config data exists. privacyConfirmDialog is
     * kept for HomeCheckListener and other code; privacyMsgDialog is the one shown at start-up.
     */
    public DialogBuilder privacyMsgDialog;
    public DialogBuilder privacyConfirmDialog;
    public NfcAdapter nfcAdapter;
    /**
     * Minimum installed version code from the config. A non-zero value overrides the server's
     * update type in checkAppUpdate; 0 leaves the server flag as it is.
     */
    public int userMinAndroidVersion;
    /**
     * Fee text taken from the registration reply in the NFC branch. It is reused when
     * GetPayBusinessStatus later opens the NFC payment screen, so that screen gets the fee from
     * the last NFC registration reply.
     */
    public String titelFee;
    /**
     * Set from the "isPush" extra in onNewIntent. Only when it is true does the push-message
     * routing there run.
     */
    public boolean isPush;
    /**
     * Coordinates from the last successful fix; 0.0 until one arrives. They are sent as floats
     * with register-status, bus-order and other requests, so a request made before the first fix
     * carries 0,0.
     */
    public double longitude;
    public String privacyMsg1;
    public double latitude;
    /**
     * Merchant presenter used for ID-card image, merchant-type, channel and bank-element queries.
     * Its replies are handled in the matching onSuccess branches.
     */
    public MerchantContract merchantPresenter;
    /**
     * Chosen from the first row of a cashier list, or from the 605 reply. It is reused later by
     * the OpenJHBusiness and GetQRCodeUrl branches, so those replies assume a cashier list was
     * handled first.
     */
    public int selectedXwshId;
    /**
     * Merchant type of the single row in a merchant-type list. When the following GetIDCardImg
     * reply is handled with midImgType 0, it is passed to MerchantInActivity as
     * "merchantTypePort".
     */
    public int merchantType;
    /**
     * fragmentManager and fragmentTransaction are refreshed for each tab switch. currentFragment
     * is the fragment in R.id.content, and the dialogs, onResume and several onSuccess branches
     * read it to know the active tab.
     */
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public FragmentTransaction fragmentTransaction;
    public DownloadManager downloadManager;
    public String merchantName;
    /**
     * The intent that launched the activity, taken once in onCreate. Several handlers call
     * setClass and putExtra on this same object and start it, so extras from the launch and from
     * earlier uses go along with every later start.
     */
    public Intent navIntent;
    /**
     * Set to this in onCreate. Methods that call context.getDrawable or pass context to intents
     * rely on onCreate having already run.
     */
    public Context context;
    public BottomNavigationView bottomNavigationView;
    /**
     * Download sizes in megabytes for the progress text. They keep their last value when a change
     * does not update them, such as once the byte count reaches the total.
     */
    public float totalMegabytes;
    public long downloadId;//下载ID
    public float downloadedMegabytes;
    public ProgressDialog downloadDialog;//下载进度条
    public String tag = HomeActivity.class.getSimpleName();
    /**
     * Starting-tab flags from the launch or new intent. When both are true, initFragments picks
     * the mine tab, because isMine is checked first.
     */
    public boolean isMine = false;
    public boolean isCasher = false;

    /**
     * 底部点击相应监听设置
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navItemListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        // Reuses the current fragment object only when it is already of the tapped tab's type.
        // Tapping the active tab replaces the fragment with itself instead of creating a new one.
        // Returning true lets the navigation view mark the item as selected.
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // A new transaction is started on each tap because a committed FragmentTransaction
            // cannot be committed again.
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            switch (item.getItemId()) {
                case R.id.navigation_money:
                    // Example: with the home tab showing, tapping money creates a CasherFragment.
                    // Tapping money again keeps that same instance and only repeats the replace.
                    if (!(currentFragment instanceof CasherFragment)) {
                        currentFragment = new CasherFragment();
                    }
                    // replace removes whatever fragment is in R.id.content, so only one tab
                    // fragment is attached at a time.
                    fragmentTransaction.replace(com.lorsatix.pay.R.id.content, currentFragment);
                    fragmentTransaction.commit();
                    return true;
                case R.id.navigation_home://首页
                    if (!(currentFragment instanceof NewHomeFragment)) {
                        currentFragment = new NewHomeFragment();
                    }
                    fragmentTransaction.replace(com.lorsatix.pay.R.id.content, currentFragment);
                    fragmentTransaction.commit();
                    return true;
                case R.id.navigation_mine:
                    if (!(currentFragment instanceof MineFragment)) {
                        currentFragment = new MineFragment();
                    }
                    fragmentTransaction.replace(com.lorsatix.pay.R.id.content, currentFragment);
                    fragmentTransaction.commit();
                    return true;
                default:
                    // Unknown ids return false, so the navigation view does not select them.
                    return false;
            }
        }
    };
    //地图参数
    public AMapLocationClient locationClient = null;

    /*
     * 地图定位监听，定位成功时缓存省市、经纬度和地址信息，定位错误时记录错误码
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        // Last city sent to queryCityInfo, kept in this listener object. It starts empty, so the
        // first non-empty city always differs from it, and it resets only when the activity is
        // created again.
        public String lastCity = "";

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null location is ignored. Error code 0 means success in the AMap API; any other
            // code only logs the code and its message.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    String city = aMapLocation.getCity();
                    String province = aMapLocation.getProvince();
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    // Each value is committed on its own. Other code reads the keys "province",
                    // "city", "latitude" and "longitude". Coordinates are stored as floats, so
                    // they keep about seven significant digits (116.397128 is stored close to
                    // 116.39713).
                    appPrefs.editor.putString("province", province);
                    appPrefs.editor.commit();
                    appPrefs.editor.putString("city", city);
                    appPrefs.editor.commit();
                    appPrefs.editor.putFloat("latitude", (float) latitude);
                    appPrefs.editor.commit();
                    appPrefs.editor.putFloat("longitude", (float) longitude);
                    appPrefs.editor.commit();
                    aMapLocation.getAccuracy();

                    // adcode is compared below with the cached city code to decide whether a new
                    // city lookup is needed.
                    String adcode = aMapLocation.getAdCode();
                    String areaStr = aMapLocation.getDistrict();
                    String countryStr = aMapLocation.getCountry();
                    String roadStr = aMapLocation.getRoad();
                    // Example: country C, city T, district D, road R at 39.9 and 116.4 gives
                    // "CTDR-39.9-116.4". A null part is appended as the text "null", which is
                    // standard StringBuilder behaviour.
                    liveAddress = new StringBuilder().append(countryStr).append(city).append(areaStr).append(roadStr)
                            .append("-").append(latitude).append("-").append(longitude).toString();
                    appPrefs.editor.putString("live_address", liveAddress);
                    appPrefs.editor.commit();
                    appPrefs.editor.putString("country", countryStr);
                    appPrefs.editor.commit();

                    appPrefs.sharedPrefs.getString("locationCityCode", "");
                    // City lookup rule. With no cached "locationCityCode", queryCityInfo is
                    // called. Otherwise it is called only if adcode differs from the cached code
                    // and the city differs from lastCity. Example: cached code X, adcode Y, city
                    // A, lastCity A gives no query. The GetCityCode reply in onSuccess writes
                    // locationCity and locationCityCode.
                    if (!TextUtils.isEmpty(city)) {
                        if (TextUtils.isEmpty(appPrefs.sharedPrefs.getString("locationCityCode", ""))) {
                            ((BasePresenter) recordPresenter).queryCityInfo(city);
                            lastCity = city;
                        } else {
                            if (!adcode.equals(appPrefs.sharedPrefs.getString("locationCityCode", "")) && !city.equals(lastCity)) {
                                ((BasePresenter) recordPresenter).queryCityInfo(city);
                                lastCity = city;
                            }
                        }
                    }

                    // Debug log of the fix, with the coordinates both as floats and as doubles,
                    // followed by the province, the city and the address.
                    StringBuilder builder = new StringBuilder("onLocationChanged: +latitude");
                    builder.append((float) latitude).append("longitude==")
                            .append((float) longitude).append("double").append(latitude).append("//").append(longitude).append("//province ==").append(province)
                            .append("//city==").append(city);
                    builder.append(liveAddress);
                    Logger.info(tag, builder.toString());
                } else {
                    Logger.error("AmapError", new StringBuilder("location Error, ErrCode:").append(aMapLocation.getErrorCode()).append(", errInfo:").append(aMapLocation.getErrorInfo()).toString());
                }
            }
        }
    };
    /**
     * Location options. They are built in onCreate and applied to locationClient there.
     */
    public AMapLocationClientOption locationOption = null;
    /**
     * payPwdStatus comes from preferences in onResume. A non-zero value with every safety feature
     * off triggers the safe-setting dialog in the gates. A value of 0 together with inPayPwd == 1
     * triggers the set-pay-password prompt for functions 1, 24, 25, 29 and 30.
     */
    public int payPwdStatus = 0;
    /**
     * Read in onResume. Function 14 uses it to choose between the image-submission screen and the
     * identity dialog.
     */
    public int submitImageStatus = 0;
    /**
     * Login flag read from "isLoginSuccess" in onCreate, onNewIntent and onResume.
     * onFunctionClick, showBankInfo and openSetPhoto send the user to login while it is false.
     */
    public boolean loginSuccess = false;
    /**
     * Rows from the last device-list reply. A null row list is stored as null.
     */
    public List<GetMyDeviceList.RowsBean> deviceList = new ArrayList<>();
    /**
     * Starts as an empty GetConfig, but onCreate replaces it with the cached object, which can be
     * null. checkAppUpdate and getUserPages therefore check it for null.
     */
    public GetConfig getConfig = new GetConfig();
    /**
     * Set to true when the verify reply has status 6. While it is true, a later device-list reply
     * goes to the POS-type or device-info screen instead of the Bluetooth checks.
     */
    public boolean pendingUpgradeCheck = false;
    /**
     * Banner rows from the last banner reply, broadcast to listeners as a Serializable extra.
     */
    public List<GetAppBannerList.DataBean.SysBannerBean> bannerList = new ArrayList<>();
    /**
     * Number of system notes with isRead 0, counted in onSuccess. It is reset to 0 on a logged-out
     * resume and passed to the message list by function 10.
     */
    public int unreadMessageCount = 0;
    /**
     * Each "去设置" button sets this to 1. onResume then restarts location and clears it, but only
     * once the required permissions are granted.
     */
    public int settingsReturnFlag = 0;    //跳转到设置页面返回后的标志
    /**
     * The kind of payment whose registration-status request is in flight. onFunctionClick sets it
     * right after queryRegisterStatus: function 2 sets 1, 17 sets 2, 1 sets 3, 24 sets 4, 25 sets
     * 5, 26 sets 6, 28 sets 7, 29 sets 9 and 30 sets 10. The RegisterStatus_JHV3 branch routes on
     * it.
     */
    public int pendingPayType = 0;
    /**
     * Merchant-flow mode: 0 for a single merchant type, 1 from function 31, 2 from 32 and 3 from
     * 34. It is saved as "mid_img" on each cashier-list reply and decides where GetIDCardImg,
     * GetCashierList and OpenJHBusiness replies lead.
     */
    public int midImgType = 0;
    /**
     * Both flags are loaded from preferences with default 1. After the first queryPayRecords in
     * the logged-in or logged-out state, the matching flag is set to 0 and saved, so that query
     * runs once per state until the preference is reset to 1.
     */
    public int bannerSuccessFlag = 1;
    public int bannerFailedFlag = 1;
    /**
     * 0 means a bank-card refresh is still due. It becomes 1 after the refresh that follows a
     * GetUserStatus reply showing a bound card, and goes back to 0 on a logged-out resume.
     */
    public int bankCardRefreshed = 0;
    /**
     * Starts at 1, but onResume reloads it from "in_Pay_Pwd" with default 0. After the first
     * resume, an absent preference therefore turns off the set-pay-password prompt.
     */
    public int inPayPwd = 1;

    /**
     * Starts the update download through DownloadManager. It queues the request, saves its id,
     * registers downloadObserver to follow progress and shows a progress dialog that cannot be
     * cancelled. The method is static but works on the activity it is given, and it is called from
     * the update dialogs' "立即更新" buttons.
     */
    public static void startDownload(HomeActivity context, String url, int androidVersion) {
        context.downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request requset = new DownloadManager.Request(Uri.parse(url));
        requset.setTitle("更新");
        requset.allowScanningByMediaScanner();
        requset.setDescription(context.getString(com.lorsatix.pay.R.string.app_name) + context.versionName);
        requset.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name uses the installed app's version code, not the new version. Example:
        // installed versionCode 25 gives app-release_V25.apk under /cache in the public external
        // storage.
        requset.setDestinationInExternalPublicDir("/cache", "app-release" + "_V" +
                context.getVersionCode() + ".apk");
        // enqueue returns the id that the observer filters on. The id is stored under "REFERNECE"
        // both here and after the observer is registered.
        context.downloadId = context.downloadManager.enqueue(requset);
        appPrefs.put("REFERNECE", Long.valueOf(context.downloadId));
        // Reads the queued row once and closes the cursor. The local URI it reads is not passed
        // on.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(context.downloadId);
        Cursor cursor = context.downloadManager.query(query);
        if (cursor.moveToFirst()) {
            String filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
        }
        cursor.close();
        //监测下载的进度，根据ContentObserver
        Uri uri = Uri.parse("content://downloads/my_downloads");
        // notifyForDescendants is true, so changes to any single download's URI under my_downloads
        // also reach the observer. onChange then filters by downloadId.
        context.getContentResolver().registerContentObserver(uri, true, context.downloadObserver);

        appPrefs.put("REFERNECE", Long.valueOf(context.downloadId));

        //进度条显示
        context.downloadDialog = new ProgressDialog(context);
        context.downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        context.downloadDialog.setCancelable(false);
        context.downloadDialog.setCanceledOnTouchOutside(false);
        context.downloadDialog.setIcon(R.mipmap.ic_launcher);
        context.downloadDialog.setTitle("更新");
        context.downloadDialog.setMessage(context.getString(R.string.project_name) + context.versionName);
        context.downloadDialog.show();
    }

    /**
     * Shown when a verify reply arrives with upgradeFlag 1 and status 4 to 7. Its only button has
     * no action attached.
     */
    public final void showAlreadyMemberDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle("您已是会员，无需再升级");
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton(getString(R.string.confirm), null);
        builder.setButtonBackground(context.getDrawable(R.drawable.dialog_tip_icon));
        builder.show();
    }

    /**
     * Compares the server version from the cached config with the installed version code. If the
     * server version is higher, it shows a forced or an optional update dialog; otherwise it does
     * nothing.
     */
    public final void checkAppUpdate() {
        if (getConfig != null) {
            dataBeanConfig = getConfig.getData();
            GetConfig.DataBean.AndroidSettingBean androidSetting = dataBeanConfig.getAndroidSetting();
            updateType = androidSetting.getAndroidImportantUpdate();
            updateContent = androidSetting.getAndroidUpdateContent();
            updateUrl = androidSetting.getAndroidUpdateUrl();
            androidVersion = androidSetting.getAndroidVer();
            versionName = androidSetting.getAndroidVersionName();
            userMinAndroidVersion = androidSetting.getUserMinAndroidVer();
            int userShowAndroidVer = androidSetting.getUserShowAndroidVer();
            int version = getVersionCode();
            // Example: installed 20, server 25, minimum 22 makes updateType 1 (forced). Installed
            // 23 with minimum 22 makes it 0. Minimum 0 keeps the server's important-update flag.
            if (androidVersion > version) {
                if (userMinAndroidVersion != 0 && version < userMinAndroidVersion) {
                    //强制更新
                    updateType = 1;
                } else if (userMinAndroidVersion != 0) {
                    updateType = 0;
                }
                // The forced dialog cannot be cancelled and offers only update or exit. The
                // optional dialog is shown only when userShowAndroidVer is above the installed
                // version: with installed 23, show 24 opens it and show 23 does not.
                if (updateType == 1) {
                    //强制
                    DialogHelper.CountdownBuilder builder = new DialogHelper.CountdownBuilder(this);
                    builder.setMessage("发现新版本");
                    // dialog is reached through the class, not through this builder. That
                    // statement must stay after the builder is created, which the forced branch
                    // keeps.
                    DialogHelper.CountdownBuilder.dialog.setCancelable(false);
                    builder.setTitle(updateContent);
                    builder.setNegativeButton("立即更新", new ActionListener() {
                        @Override
                        public void onAction() {
                            startDownload(HomeActivity.this, updateUrl, androidVersion);
                        }
                    });
                    builder.setNeutralButton("退出", new ActionListener() {
                        @Override
                        public void onAction() {
                            // Exit closes every activity that MyApplication tracks. onCreate adds
                            // this activity to that list, so the home screen closes too.
                            MyApplication.getInstance().finishAllActivities();
                        }
                    });
                    builder.show();
                } else if (updateType == 0 && userShowAndroidVer > version) {
                    //非强制
                    DialogHelper.CountdownBuilder builder = new DialogHelper.CountdownBuilder(this);
                    builder.setMessage("发现新版本");
                    builder.setTitle(updateContent);
                    DialogHelper.CountdownBuilder.dialog.setCanceledOnTouchOutside(false);
                    builder.setNegativeButton("立即更新", new ActionListener() {
                        @Override
                        public void onAction() {
                            startDownload(HomeActivity.this, updateUrl, androidVersion);
                        }
                    });
                    builder.setNeutralButton("下次提醒", new ActionListener() {
                        @Override
                        public void onAction() {
                            // "下次提醒" only stores "update" = "1" in preferences. checkAppUpdate
                            // does not read that key, so the optional dialog can appear again on
                            // the next check.
                            appPrefs.put("update", "1");
                        }
                    });
                    builder.show();
                }
            }
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void showIdentityCheckDialog(String msg, int flag) {
        if (isFaceLivenessQuotaExceeded()) {
            return;
        }
        if (isIdCardQuotaExceeded()) {
            return;
        }
        String message = TextUtils.isEmpty(msg) ? getString(R.string.audit_status_failed) : msg;
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(message);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton(getString(R.string.identity_certify), new ActionListener() {
            @Override
            public void onAction() {
                navigator.openIdentityAuth();
            }
        });
        builder.setConfirmButton(getString(R.string.text_confirm), new ActionListener() {
            @Override
            public void onAction() {
                // Maps the tab to its menu position: home is 0, cashier is 1 and mine is 2. The
                // same order is used by initFragments and onResume, so reordering the menu means
                // changing every copy of this block.
                if (currentFragment instanceof NewHomeFragment) {
                    bottomNavigationView.getMenu().getItem(0).setChecked(true);
                } else if (currentFragment instanceof CasherFragment) {
                    bottomNavigationView.getMenu().getItem(1).setChecked(true);
                } else if (currentFragment instanceof MineFragment) {
                    bottomNavigationView.getMenu().getItem(2).setChecked(true);
                }
            }
        });
        builder.show();
    }

    @Override
    public void onConnectionChanged(String noticeKey) {
        super.onConnectionChanged(noticeKey);
        if ("unknown".equals(AppUtils.getNetworkType(context))) {
            showTip(getString(R.string.text_connect_network));
        }
    }

    @Override
    public void showBindBankcardDialog(int funcType) {
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitleRes(R.string.alert_no_bankcard);
        dialog.dialog.setCanceledOnTouchOutside(false);
        dialog.setNeutralButton(getString(R.string.verify), new ActionListener() {
            @Override
            public void onAction() {
                Intent intent = new Intent(navigator.context, AddBankcardActivity.class);
                // navigator.currentFragment is refreshed from the view before the instanceof
                // checks, so the tab flags describe the fragment showing now, not a stale one.
                navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra("from", 0);
                intent.putExtra(EXTRA_IS_HOME, navigator.currentFragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                intent.putExtra("verify", 1);
                navigator.context.startActivity(intent);
            }
        });
        dialog.setConfirmButton(getString(R.string.text_confirm), new ActionListener() {
            @Override
            public void onAction() {
                if (currentFragment instanceof NewHomeFragment) {
                    bottomNavigationView.getMenu().getItem(0).setChecked(true);
                } else if (currentFragment instanceof CasherFragment) {
                    bottomNavigationView.getMenu().getItem(1).setChecked(true);
                } else if (currentFragment instanceof MineFragment) {
                    bottomNavigationView.getMenu().getItem(2).setChecked(true);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void showAddBankcardDialog(int funcType) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitleRes(R.string.alert_add_credit_card);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton(getString(R.string.confirm), new ActionListener() {
            @Override
            public void onAction() {
                Intent intent = new Intent(navigator.context, AddBankcardActivity.class);
                navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra("from", 0);
                intent.putExtra(EXTRA_IS_HOME, navigator.currentFragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                intent.putExtra("verify", 2);
                navigator.context.startActivity(intent);
            }
        });
        builder.setConfirmButton(getString(R.string.text_confirm), new ActionListener() {
            @Override
            public void onAction() {
                if (currentFragment instanceof NewHomeFragment) {
                    bottomNavigationView.getMenu().getItem(0).setChecked(true);
                } else if (currentFragment instanceof CasherFragment) {
                    bottomNavigationView.getMenu().getItem(1).setChecked(true);
                } else if (currentFragment instanceof MineFragment) {
                    bottomNavigationView.getMenu().getItem(2).setChecked(true);
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            showTip("扫描结果为：" + data.getStringExtra("codedContent"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Registers this activity in the list that finishAllActivities closes.
        MyApplication.activityList.add(this);
        PushAgent.getInstance(this).onAppStart();
        getWindow().setBackgroundDrawable(null);

        Logger.info(tag, "onCreate();");
        //地图定位
        locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        // Location is first started with the default option. The high-accuracy, 5-second-interval
        // settings set next reach the client only through the second setLocationOption call at the
        // end of this block.
        if (locationClient != null) {
            locationClient.setLocationOption(locationOption);
            locationClient.stopLocation();
            locationClient.startLocation();
        }

        //高精度模式，持续定位，定位请求超时20秒，定位间隔5秒
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocation(false);
        locationOption.setNeedAddress(true);
        locationOption.setLocationCacheEnable(true);
        locationOption.setHttpTimeOut(20000L);
        locationOption.setInterval(5000L);

        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);

        // Main-thread handler that the download observer's callbacks and the posted counts are
        // sent through.
        mHandler = new Handler();

        // Each presenter gets this activity as its view. The BasePresenter created on its own is
        // not stored, while the others are kept in fields for later requests.
        navigator = new NavigatorPresenter(this);
        recordPresenter = new PayRecordPresenter(this);
        new BasePresenter(this);
        bankCardPresenter = new BankCardPresenter(this);
        payCallback = new PayPresenter(this);
        merchantPresenter = new MerchantPresenter2(this);

        context = this;
        // Launch intent. It is kept in navIntent and reused as the base for later navigation.
        navIntent = getIntent();
        isCasher = navIntent.getBooleanExtra("isCasher", false);
        isMine = navIntent.getBooleanExtra("isMine", false);
        Logger.debug(tag, "isCasher is " + isCasher + "; isMine is " + isMine);
        // Cached config saved by the GetConfig branch of onSuccess. It can be null on first run,
        // and then the config-driven steps below are skipped.
        getConfig = (GetConfig) appPrefs.getObject(context, "config");
        notifyServiceProtocol = appPrefs.getBoolean("notifyServiceProtocol", true);
        // Both function flags are cleared before being worked out again, so a function turned off
        // in the current config does not keep a stale entry.
        appPrefs.putObject(context, "functionWithDraw", null);
        appPrefs.putObject(context, "functionSubAccount", null);
        if (getConfig != null) {
            dataBeanConfig = getConfig.getData();
        }
        if (dataBeanConfig != null) {
            List<GetConfig.DataBean.OtherBean> other = dataBeanConfig.getOther();
            if (other != null) {
                for (GetConfig.DataBean.OtherBean otherBean : other) {
                    // funtionID 1 with status true is stored as the withdraw function, and 2 as
                    // the sub-account function. If several rows match the same id, the last one is
                    // kept.
                    if (otherBean.getFuntionID() == 1 && otherBean.isStatus()) {
                        //提现
                        appPrefs.putObject(context, "functionWithDraw", otherBean);
                        Logger.debug("lovelovelove", "type===" + otherBean.getUrlType() + "content ===" + otherBean.getContent());
                    }
                    if (otherBean.getFuntionID() == 2 && otherBean.isStatus()) {
                        //子账户
                        appPrefs.putObject(context, "functionSubAccount", otherBean);
                    }
                }
            }
        }
        // An optional "FIRST_APP_KEY" extra is shown once as a tip.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String messageString = bundle.getString("FIRST_APP_KEY");
            if (messageString != null) {
                showTip(messageString);
            }
        }
        TextView message = (TextView) findViewById(com.lorsatix.pay.R.id.message);
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.navView);
        bottomNavigationView.setOnNavigationItemSelectedListener(navItemListener);

        // Both privacy dialogs are built only when config data exists. The confirm dialog is
        // stored for later use, and its button is handled by HomeCheckListener.
        if (dataBeanConfig != null) {
            DialogBuilder privacyConfirmDialog = new DialogBuilder(this);
            privacyConfirmDialog.dialog.setCancelable(false);
            privacyConfirmDialog.setTitle(dataBeanConfig.getUserPrivacyMsg2());
            privacyConfirmDialog.setConfirmButtonWithColor(getString(R.string.next_step), new HomeCheckListener(this), R.color.bg_button);
            Drawable containerDrawable = context.getDrawable(R.drawable.dialog_tip_icon);
            privacyConfirmDialog.contentView.setBackground(containerDrawable);
            this.privacyConfirmDialog = privacyConfirmDialog;
            dataBeanConfig.getUserPrivacy();
            privacyMsg1 = dataBeanConfig.getUserPrivacyMsg1();
            // The text between the first 《 and the first 》 becomes a link to the privacy URL.
            // Example: "请阅读《隐私政策》后继续" has 《 at index 3 and 》 at 8, so the link text is "隐私政策" and
            // the span covers indices 3 to 8 inclusive.
            SpannableString spanString = new SpannableString(privacyMsg1);
            if (!TextUtils.isEmpty(privacyMsg1) && privacyMsg1.contains("《") && privacyMsg1.contains("》")) {
                String endString = privacyMsg1;
                spanString.setSpan(new WebLinkSpan(endString.substring(endString.indexOf("《") + 1,
                        privacyMsg1.indexOf("》")), dataBeanConfig.getUserPrivacy()), privacyMsg1.indexOf("《"),
                        privacyMsg1.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            DialogBuilder privacyMsgDialog = new DialogBuilder(this);
            privacyMsgDialog.dialog.setCancelable(false);
            privacyMsgDialog.holder.titleView.setVisibility(View.VISIBLE);
            privacyMsgDialog.holder.titleView.setText(R.string.tips);
            privacyMsgDialog.holder.titleView.setTextColor(ContextCompat.getColor(privacyMsgDialog.context, R.color.title));

            privacyMsgDialog.setTitle(privacyMsg1);
            privacyMsgDialog.setNeutralButton(getString(R.string.text_back), null);
            privacyMsgDialog.setConfirmButton(getString(R.string.not_accept), null);
            this.privacyMsgDialog = privacyMsgDialog;
            // Shown only when the notify flag is on, the message is not empty and the dialog is
            // not already showing. After show(), the title view's plain text is replaced with the
            // span, and LinkMovementMethod makes the link clickable. The highlight is transparent
            // so tapping it leaves no coloured box.
            if (notifyServiceProtocol && !TextUtils.isEmpty(privacyMsg1) && !this.privacyMsgDialog.isShowing()) {
                Dialog dialog = this.privacyMsgDialog.dialog;
                dialog.show();
                ((TextView) dialog.findViewById(R.id.text_title)).setText(spanString);
                ((TextView) dialog.findViewById(R.id.text_title)).setHighlightColor(getResources().getColor(android.R.color.transparent));
                ((TextView) dialog.findViewById(R.id.text_title)).setMovementMethod(LinkMovementMethod.getInstance());
                dialog.findViewById(R.id.text_confirm).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.text_cancel).setVisibility(View.VISIBLE);
                // Confirm goes to ServiceProtocolDialogClickListener and cancel to
                // DialogDismissListener, each given the dialog so it can close it.
                dialog.findViewById(R.id.text_confirm).setOnClickListener(new ServiceProtocolDialogClickListener(this, dialog));
                dialog.findViewById(R.id.text_cancel).setOnClickListener(new DialogDismissListener(this, dialog));
            }
        }

        // Builds the first tab from isMine and isCasher, read above. It must run after
        // bottomNavigationView is set.
        initFragments();

        paxCSwiper = PaxCSwiper.getInstance(context);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Created after mHandler exists. It is registered only when startDownload runs.
        downloadObserver = new DownloadProgressObserver();
        loginSuccess = appPrefs.getBoolean("isLoginSuccess", false);
        int version = getVersionCode();
        // The installed version code is saved as "android_version_code" for other screens to read.
        appPrefs.editor.putInt("android_version_code", version);
        appPrefs.editor.commit();
        appPrefs.getInt("fastPaymentStatus", 0);
        // The update check and the follow-up call run at once only when all five permissions are
        // granted. Otherwise they are requested with code 102, and that result handler runs both
        // calls if the first permission in the list is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED) {
            checkAppUpdate();
            i.s.b.e.a_2.a(context);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_SETTINGS, Manifest.permission.READ_PHONE_STATE}, 102);
        }

        // Last cached fix from the client. It can be null if no fix has been cached yet.
        aMapLocation = locationClient.getLastKnownLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(downloadObserver);
        locationClient.stopLocation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            DialogBuilder dialog = new DialogBuilder(this);
            dialog.setTitleRes(R.string.alert_exit);
            dialog.dialog.setCanceledOnTouchOutside(false);
            dialog.setNeutralButton(getString(R.string.sure), new HomeLogoutListener(this));
            dialog.setConfirmButton(getString(R.string.text_confirm), null);
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        isCasher = intent.getBooleanExtra("isCasher", false);
        isMine = intent.getBooleanExtra("isMine", false);
        Logger.debug(tag, "onNewIntent(); isCasher is " + isCasher + "; isMine is " + isMine);
        getConfig = (GetConfig) appPrefs.getObject(context, "config");
        initFragments();
        loginSuccess = appPrefs.getBoolean("isLoginSuccess", false);
        isPush = intent.getBooleanExtra("isPush", false);
        String title = intent.getStringExtra("title");
        String msgType = intent.getStringExtra("msgType");
        String uid = intent.getStringExtra("uid");
        String appMid = appPrefs.getString("uid", "");
        String content = intent.getStringExtra("Stringcontent");
        String customContentString = intent.getStringExtra("customContentString");
        String accountLogId = intent.getStringExtra("accountLogId");
        String pushMsgId = intent.getStringExtra("pushMsgId");
        Logger.debug(tag, "customContentString(); customContentString is " + customContentString + "accountLogId is" + accountLogId);

        // Push routing. When the user is logged in with a stored uid equal to the push uid,
        // msgType "3" opens the account-log detail and any other type shows the message dialog.
        // When logged out, or when no uid is stored, the data goes to the login screen. When the
        // uids differ, nothing is shown.
        if (isPush) {
            if (loginSuccess) {
                if (!TextUtils.isEmpty(appMid)) {
                    // Example: logged in with stored uid u1 and push uid u2: no branch matches and
                    // the push is only logged.
                    if (uid.equals(appMid)) {
                        if (!TextUtils.isEmpty(msgType) && msgType.equals("1")) {
                            showPushMessageDialog(title, content, pushMsgId);
                        } else if (!TextUtils.isEmpty(msgType) && msgType.equals("3")) {
                            // Opens the detail in a new task with businessType 3 and orderType 21,
                            // plus the account-log id and the push id.
                            Intent lineItemIntent = new Intent(context, BaseLineItemActivity.class);
                            lineItemIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            lineItemIntent.putExtra("bankAccountIdStr", accountLogId);
                            lineItemIntent.putExtra("title", title);
                            lineItemIntent.putExtra("businessType", 3);
                            lineItemIntent.putExtra("orderType", 21);
                            lineItemIntent.putExtra("pushMsgId", pushMsgId);
                            startActivity(lineItemIntent);
                            Logger.debug(tag, "BaseLineItemActivity(); customContentString is " + customContentString + "accountLogId is" + accountLogId);
                        } else {
                            showPushMessageDialog(title, content, pushMsgId);
                        }
                    }
                } else {
                    Logger.info("MyPushMessageReceiver", "mUid ==null ");
                    openPushLogin(title, msgType, content, uid, customContentString, accountLogId);
                }
            } else {
                Logger.info("MyPushMessageReceiver", "登录失败");
                openPushLogin(title, msgType, content, uid, customContentString, accountLogId);
            }
        }

        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("muid====").append(appMid).append(")uid ====").append(uid).append("用户UID == ").append(appMid)
                .append("title ==").append(title).append("content= ").append(content);
        Logger.info("MyPushMessageReceiver", logBuilder.toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == 102) {
            // Only the first location entry in the list is acted on, then the loop breaks, so at
            // most one denial dialog appears even when both location permissions are denied.
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION) ||
                        permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        locationClient.startLocation();
                    } else {
                        DialogBuilder builder = new DialogBuilder(this);
                        builder.dialog.setCancelable(false);
                        builder.setTitle("定位权限已关闭，无法完成应用中此功能，建议您在设置中开启定位权限");
                        builder.setNeutralButton("去设置", new ActionListener() {
                            @Override
                            public void onAction() {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                settingsReturnFlag = 1;
                                startActivity(intent);
                            }
                        });
                        builder.setButtonBackground(context.getDrawable(R.drawable.dialog_tip_icon));
                        builder.show();
                    }
                    break;
                }
            }

            // grantResults[0] is the first permission requested. For the start-up request that is
            // WRITE_EXTERNAL_STORAGE; for a tile's request it is ACCESS_COARSE_LOCATION. So a
            // granted location request from a tile also runs the update check.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkAppUpdate();
                i.s.b.e.a_2.a(context);
            }
            return;
        }
        // Code 100 handles a single location result. Any other code whose first permission is
        // granted opens the QR scanner with request code 101.
        if (requestCode == 100) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationClient.startLocation();
            } else {
                DialogBuilder builder = new DialogBuilder(this);
                builder.dialog.setCancelable(false);
                builder.setTitle("定位权限失败,无法完成应用中此功能,建议您在设置中开启定位权限");
                builder.setNeutralButton("去设置", new ActionListener() {
                    @Override
                    public void onAction() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        settingsReturnFlag = 1;
                    }
                });
                builder.setButtonBackground(context.getDrawable(R.drawable.dialog_tip_icon));
                builder.show();
            }
        } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(tag, "onResume();");
        noteTypeRead = appPrefs.sharedPrefs.getBoolean("note_type", false);
        payPwdStatus = appPrefs.sharedPrefs.getInt("payPwdStatus", 0);
        inPayPwd = appPrefs.sharedPrefs.getInt("in_Pay_Pwd", 0);
        Logger.info("IN_PAY_PWD", "inPayPwd==" + inPayPwd);
        loginSuccess = appPrefs.sharedPrefs.getBoolean("isLoginSuccess", false);
        int devicestatus = appPrefs.sharedPrefs.getInt("devicestatus", 0);
        submitImageStatus = appPrefs.sharedPrefs.getInt("submitImageStatus", 0);
        bannerSuccessFlag = appPrefs.sharedPrefs.getInt("mBannerSuccenssListInt", 1);
        bannerFailedFlag = appPrefs.sharedPrefs.getInt("mBannerFailedListInt", 1);
        if (currentFragment instanceof NewHomeFragment) {
            bottomNavigationView.getMenu().getItem(0).setChecked(true);
        } else if (currentFragment instanceof CasherFragment) {
            bottomNavigationView.getMenu().getItem(1).setChecked(true);
        } else if (currentFragment instanceof MineFragment) {
            bottomNavigationView.getMenu().getItem(2).setChecked(true);
        }
        if (loginSuccess) {
            // Logged-in refresh: bill summary, notes of type 0 and user status, and the note list
            // only while note_type is unread. The user-status reply ends in the GetUserStatus
            // branch of onSuccess.
            recordPresenter.queryBillSummary();
            recordPresenter.queryNotesByType(0);
            DataSource dataSource = recordPresenter.dataSource;
            if (dataSource != null) {
                // The data source is used as the PayApiClient. Its listener is given to the
                // callback so the reply reaches that client's listener.
                PayApiClient apiClient = (PayApiClient) dataSource;
                AppUtils.request(ApiUrls.GET_USER_STATUS, new UserStatusCallback(apiClient, apiClient.listener));
            }
            if (!noteTypeRead) {
                DataSource noteDataSource = recordPresenter.dataSource;
                if (noteDataSource != null) {
                    PayApiClient apiClient = (PayApiClient) noteDataSource;
                    AppUtils.request(ApiUrls.GET_SYS_NOTE_LIST, new SysNoteCallback(apiClient, apiClient.listener));
                }
                appPrefs.put("note_type", true);
            }

            String locationCity = appPrefs.sharedPrefs.getString("locationCity", "");
            String locationCityCode = appPrefs.sharedPrefs.getString("locationCityCode", "");
            // With both city and city code cached, they go to navigator.cacheLocation. With no
            // city, location is restarted so a fix can lead to queryCityInfo and then to
            // GetCityCode. With a city but an empty code, nothing happens.
            if (!TextUtils.isEmpty(locationCity)) {
                if (!TextUtils.isEmpty(locationCityCode)) {
                    JSONObject object = new JSONObject();
                    object.put("city", locationCity);
                    object.put("cityCode", locationCityCode);
                    navigator.cacheLocation(locationCity, locationCityCode);
                }
            } else {
                locationClient.startLocation();
            }

            // Runs queryPayRecords once while logged in, then saves 0 so later resumes skip it.
            if (bannerSuccessFlag == 1) {
                recordPresenter.queryPayRecords();
                bannerSuccessFlag = 0;
                appPrefs.editor.putInt("mBannerSuccenssListInt", 0);
                appPrefs.editor.commit();
            }
        } else {
            // Logged out: the unread count is cleared and the bank-card refresh is marked as due
            // again for the next login.
            unreadMessageCount = 0;
            if (bannerFailedFlag == 1) {
                recordPresenter.queryPayRecords();
                bannerFailedFlag = 0;
                appPrefs.editor.putInt("mBannerFailedListInt", 0);
                appPrefs.editor.commit();
            }
            bankCardRefreshed = 0;
        }

        // Only after a trip to settings (flag 1) does this restart location. If any of the four
        // permissions is still denied, the flag stays 1 and the check repeats on the next resume.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && settingsReturnFlag == 1) {
            locationClient.startLocation();
            settingsReturnFlag = 0;
        }
    }

    @Override
    public void onSuccess(Object response) {
        dismissProgress();
        // Without a pending upgrade check, a non-empty device list opens device info. Otherwise
        // the Bluetooth state decides between the connect-device dialog and the open-Bluetooth
        // prompt. A null row list goes to checkDeviceConnection with the pending flag.
        if (response instanceof GetMyDeviceList) {
            List<GetMyDeviceList.RowsBean> rows = ((GetMyDeviceList) response).getRows();
            deviceList = rows;
            if (rows == null) {
                checkDeviceConnection(pendingUpgradeCheck);
                return;
            }

            // During an upgrade check, a bound device opens device info and no device opens the
            // POS-type picker with 0.
            if (pendingUpgradeCheck) {
                if (rows.size() > 0) {
                    navigator.openDeviceInfo();
                } else {
                    navigator.openPosType(0);
                }
            } else if (rows.size() > 0) {
                navigator.openDeviceInfo();
            } else if (bluetoothAdapter.isEnabled()) {
                showConnectDeviceDialog();
            } else {
                //蓝牙没有开启则弹框提醒前往开启
                DialogBuilder dialog = new DialogBuilder(this);
                dialog.dialog.setCancelable(false);
                dialog.setTitleRes(R.string.text_bluetooth_not_open);
                dialog.dialog.setCanceledOnTouchOutside(false);
                dialog.setNeutralButton(getString(R.string.text_open_bluetooth), new HomeBluetoothListener(this));
                dialog.setConfirmButton(getString(R.string.text_confirm), null);
                dialog.show();
            }
        } else if (response instanceof GetBankAccountLogList) {
            // Broadcasts the first row's trueMoney and the list total as "trueMoney" and "count".
            // A null or empty row list sends nothing.
            GetBankAccountLogList getBankAccountList = (GetBankAccountLogList) response;
            List<GetBankAccountLogList.RowsBean> rows = getBankAccountList.getRows();
            if (rows == null) {
                return;
            }

            if (rows.size() == 0) {
                return;
            }

            if (rows.size() > 0) {
                int money = rows.get(0).getTrueMoney();
                int count = getBankAccountList.getTotal();
                Intent intent = new Intent("com.lorsatix.action.UPDATE_TODAY_TRANSACTION_ACTION");
                intent.putExtra("trueMoney", money);
                intent.putExtra("count", count);
                sendBroadcast(intent);
            }
        } else if (response instanceof GetPayOrder) {
            // Same broadcast as the account-log branch, but built from a pay-order reply.
            GetPayOrder getPayOrder = (GetPayOrder) response;
            List<GetPayOrder.RowsBean> rows = getPayOrder.getRows();
            if (rows == null) {
                return;
            }
            if (rows.size() == 0) {
                return;
            }

            if (rows.size() > 0) {
                int money = rows.get(0).getTrueMoney();
                int count = getPayOrder.getTotal();
                Intent intent = new Intent("com.lorsatix.action.UPDATE_TODAY_TRANSACTION_ACTION");
                intent.putExtra("trueMoney", money);
                intent.putExtra("count", count);
                sendBroadcast(intent);
            }
        } else if (response instanceof GetAppBannerList) {
            // A null data section ends here. The cast to Serializable holds when the list is an
            // ArrayList or another serializable list.
            GetAppBannerList appBannerList = (GetAppBannerList) response;
            GetAppBannerList.DataBean data = appBannerList.getData();
            if (data == null) {
                return;
            }
            bannerList = data.getSysBanner();
            appBannerList.getRows();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bannerRows", (Serializable) bannerList);
            Intent intent = new Intent("com.lorsatix.action.UPDATE_HOME_BANNER_ACTION");
            intent.putExtras(bundle);
            sendBroadcast(intent);
        } else if (response instanceof SysNoteList) {
            // Counts unread notes. Example: rows with isRead 0, 1 and 0 give 2, posted as what 251
            // with arg1 2 and saved as "unread_message_count". A null or empty list returns after
            // clearing the field but without posting or saving, so the saved count keeps its old
            // value.
            unreadMessageCount = 0;
            SysNoteList sysNote = (SysNoteList) response;

            if (sysNote.getRows() == null) {
                return;
            }

            if (sysNote.getRows().size() == 0) {
                return;
            }

            for (SysNoteList.RowsBean informationBean : sysNote.getRows()) {
                if (informationBean.getIsRead() == 0) {
                    unreadMessageCount++;
                }
            }

            Message message = new Message();
            message.what = 251;
            message.arg1 = unreadMessageCount;
            mHandler.sendMessage(message);
            appPrefs.editor.putInt("unread_message_count", unreadMessageCount);
            appPrefs.editor.commit();
        } else if (response instanceof GetsysNoteOne) {
            // Only level-3 notes are shown. With a timeout above 1 second, the dialog gets a
            // disabled-coloured countdown button such as "5秒" and the note detail is requested at
            // once. With 0 or 1, it gets a "确定" button handled by HomeTokenListener with the note
            // id. Both set the static DialogHelper.seconds.
            GetsysNoteOne sysNoteOne = (GetsysNoteOne) response;
            GetsysNoteOne.DataBean data = sysNoteOne.getData();
            if (data == null) {
                return;
            }
            int noteTimeOut = data.getNoteTimeOut();
            int noteLevel = data.getNoteLevel();
            String noteId = data.get_id();
            String noteTitle = data.getNoteTitle();
            String noteContent = data.getNoteContent();
            if (noteLevel == 3) {
                if (noteTimeOut > 1) {
                    DialogHelper.CountdownBuilder builder = new DialogHelper.CountdownBuilder(this);
                    builder.setMessage(noteTitle);
                    DialogHelper.CountdownBuilder.dialog.setCancelable(false);
                    builder.setTitle(noteContent);
                    DialogHelper.seconds = noteTimeOut;
                    builder.hideButtons();
                    builder.setCountdownButton(noteTimeOut + "秒", null, R.color.bg_button_disable);
                    builder.show();
                    recordPresenter.queryNoteDetail(noteId);
                } else {
                    DialogHelper.CountdownBuilder builder = new DialogHelper.CountdownBuilder(this);
                    builder.setMessage(noteTitle);
                    DialogHelper.CountdownBuilder.dialog.setCancelable(false);
                    builder.setTitle(noteContent);
                    DialogHelper.seconds = noteTimeOut;
                    builder.hideButtons();
                    builder.setPositiveButton("确定", new HomeTokenListener(this, noteId));
                    builder.show();
                }
            }
        } else if (response instanceof GetUserMoney) {
            // The balance, or 0 when data is null, is posted as what 254 with the amount in arg1.
            GetUserMoney getUserMoney = (GetUserMoney) response;
            GetUserMoney.DataBean data = getUserMoney.getData();
            int money = 0;
            if (data != null) {
                money = data.getMoney();
            }
            Message message = new Message();
            message.what = 254;
            message.arg1 = money;
            mHandler.sendMessage(message);
        } else if (response instanceof GetFrozenAmount) {
            GetFrozenAmount frozenAmount = (GetFrozenAmount) response;
            GetFrozenAmount.DataBean data = frozenAmount.getData();
            int frozenMoney = 0;
            if (data != null) {
                // intValue() drops any fractional part, so a balance of 12.9 is posted as 12. It
                // uses the same what code, 254, as the balance reply.
                frozenMoney = data.getBalance().intValue();
            }
            Message message = new Message();
            message.what = 254;
            message.arg1 = frozenMoney;
            mHandler.sendMessage(message);
        } else if (response instanceof GetBankCardList) {
            // The number of bank cards, 0 when rows is null, is posted as what 252.
            List<GetBankCardList.RowsBean> rows = ((GetBankCardList) response).getRows();
            int size = 0;
            if (rows != null) {
                size = rows.size();
            }

            Message message = new Message();
            message.what = 252;
            message.arg1 = size;
            mHandler.sendMessage(message);
        } else if (response instanceof GetCouponList) {
            // Coupon count is the summary's not-used count plus each used coupon of the SVIP pay
            // type. Example: a summary of 3 and two such used rows give 5. It is posted as what
            // 253, and only while the mine tab is showing.
            GetCouponList coupon = (GetCouponList) response;
            int notUserCount = 0;
            if (coupon != null) {
                GetCouponList.DataBean data = coupon.getData();
                if (data != null) {
                    GetCouponList.DataBean.SummaryBean summaryBean = data.getSummary();
                    if (summaryBean != null) {
                        notUserCount = summaryBean.getNotUsedCount();
                    }
                    List<GetCouponList.DataBean.CouponListBean> rows = data.getCouponList();
                    if (rows != null) {
                        for (GetCouponList.DataBean.CouponListBean rowsBean : rows) {
                            if (rowsBean.getStatus() == GetCouponList.COUPON_STATUS_USED
                                    && rowsBean.getCouponPayType() == GetCouponList.COUPON_PAY_TYPE_SVIP) {
                                notUserCount++;
                            }
                        }
                    }
                }
            }

            if (currentFragment instanceof MineFragment) {
                Message message = new Message();
                message.what = 253;
                message.arg1 = notUserCount;
                mHandler.sendMessage(message);
            }
        } else if (response instanceof GetUserInfo) {
            // The coupon count from user info is posted as what 253 while the mine tab is showing,
            // the same code as the coupon-list branch.
            GetUserInfo userInfo = (GetUserInfo) response;
            if (userInfo == null) {
                return;
            }

            GetUserInfo.DataBean data = userInfo.getData();
            if (data == null) {
                return;
            }

            if (currentFragment instanceof MineFragment) {
                Message message = new Message();
                message.what = 253;
                message.arg1 = data.getCouponCount();
                mHandler.sendMessage(message);
            }
        } else if (response instanceof GetCityCode) {
            // Caches the city in the navigator only when logged in with a non-empty city. Both
            // preference values are always written, so an empty reply clears the cached city and
            // makes onResume restart location.
            GetCityCode getCityCode = (GetCityCode) response;
            GetCityCode.DataBean data = getCityCode.getData();
            String city = data.getCity();
            String cityCode = data.getCityCode();
            if (loginSuccess && !TextUtils.isEmpty(city)) {
                JSONObject object = new JSONObject();
                object.put("city", city);
                object.put("cityCode", cityCode);
                navigator.cacheLocation(city, cityCode);
            }
            appPrefs.editor.putString("locationCity", city);
            appPrefs.editor.commit();
            appPrefs.editor.putString("locationCityCode", cityCode);
            appPrefs.editor.commit();
        } else if (response instanceof IsVeriftyPayOrder) {
            // Saves a non-empty channel id as "home_cust_data", which is sent with later
            // register-status, bus-order and channel requests. It then routes on the status
            // together with upgradeFlag.
            dismissProgress();
            IsVeriftyPayOrder verifyPay = (IsVeriftyPayOrder) response;
            IsVeriftyPayOrder.DataBean data = verifyPay.getData();
            int type = data.getStatus();//状态
            int money = data.getMoney();
            String msg = data.getMsg();
            data.getEwmUrl();
            data.getOriginalPrice();
            data.getPrice();
            data.getDesc();
            String zdBusChannelId = data.getZdBusChannelId();
            if (!TextUtils.isEmpty(zdBusChannelId)) {
                appPrefs.editor.putString("home_cust_data", zdBusChannelId);
                appPrefs.editor.commit();
            }

            List<IsVeriftyPayOrder.DataBean.ButtonMsgBean> buttonMsg = data.getButtonMsg();
            switch (type) {
                case 1:
                    // Status 1 from the upgrade entry opens the membership screen with type 0.
                    // Otherwise it shows a dialog whose first two button labels come from
                    // buttonMsg, so the reply must carry at least two entries.
                    if (upgradeFlag == 1) {
                        Intent intent = new Intent(navigator.context, JoinMemberShipActivity.class);
                        intent.putExtra("type", 0);
                        // The assignment inside putExtra refreshes navigator.currentFragment
                        // before the next two lines test it.
                        intent.putExtra("isHome", (navigator.currentFragment = navigator.view.getCurrentFragment()) instanceof NewHomeFragment);
                        intent.putExtra("isCasher", navigator.currentFragment instanceof CasherFragment);
                        intent.putExtra("isMine", navigator.currentFragment instanceof MineFragment);
                        navigator.context.startActivity(intent);
                        break;
                    }
                    DialogBuilder dialog = new DialogBuilder(this);
                    dialog.dialog.setCanceledOnTouchOutside(false);
                    dialog.setSubtitle(msg);
                    dialog.setNegativeButton(buttonMsg.get(0).getMsg(), new HomeTabSelectAction(this));
                    dialog.setPositiveButton(buttonMsg.get(1).getMsg(), new HomeOrderListener(this, data));
                    dialog.setPromptButton(getString(R.string.text_confirm), null);
                    dialog.show();
                    break;
                case 2:
                    showVerifyPayDialog(msg, money, type, data);
                    break;
                case 3:
                    showVerifyPayDialog(msg, money, type, data);
                    break;
                case 4:
                    // For statuses 4 to 7, upgradeFlag 1 only shows the already-member dialog.
                    // Without it, 4 and 5 show the verify dialog, 6 starts the upgrade device
                    // check, and 7 opens device info.
                    if (upgradeFlag == 1) {
                        showAlreadyMemberDialog();
                        break;
                    }
                    showVerifyPayDialog(msg, money, type, data);
                    break;
                case 5:
                    if (upgradeFlag == 1) {
                        showAlreadyMemberDialog();
                        break;
                    }
                    showVerifyPayDialog(msg, money, type, data);
                    break;
                case 6:
                    if (upgradeFlag == 1) {
                        showAlreadyMemberDialog();
                        break;
                    }
                    // checkDeviceConnection(true) always shows the connect dialog. The flag
                    // changes how a later device-list reply is routed.
                    pendingUpgradeCheck = true;
                    checkDeviceConnection(true);
                    break;
                case 7:
                    if (upgradeFlag == 1) {
                        showAlreadyMemberDialog();
                        break;
                    }
                    navigator.openDeviceInfo();
                    break;
                default:
                    break;
            }
        } else if (response instanceof GetAchievement) {
            //绩效
            Intent intent = new Intent(navigator.context, PerformanceActivity.class);
            // Reply to function 20's achievement query: opens the performance screen with the tab
            // flags.
            navigator.currentFragment = navigator.view.getCurrentFragment();
            intent.putExtra("from", 0);
            intent.putExtra("isHome", navigator.currentFragment instanceof NewHomeFragment);
            intent.putExtra("isCasher", navigator.currentFragment instanceof CasherFragment);
            intent.putExtra("isMine", navigator.currentFragment instanceof MineFragment);
            navigator.context.startActivity(intent);
        } else if (response instanceof GetUserStatus) {
            // Reloads statuses from preferences rather than from the reply object.
            // bankCreditCardStatus and userType default to -1, so a missing value does not match
            // the 0 that triggers the add-credit-card prompt.
            idCardStatus = appPrefs.sharedPrefs.getInt("idCardStatus", 0);
            auditStatus = appPrefs.sharedPrefs.getInt("auditStatus", 0);
            bankCardStatus = appPrefs.sharedPrefs.getInt("bankCardStatus", 0);
            bankCreditCardStatus = appPrefs.sharedPrefs.getInt("bankCreditCardStatus", -1);
            userType = appPrefs.sharedPrefs.getInt("usertype", -1);
            needUploadHoldIdCard = appPrefs.sharedPrefs.getInt("isNeedUploadHoldIdCard", 0);
            // Asks for one bank-card refresh per login once a card is bound. The flag stops
            // repeats until a logged-out resume resets it.
            if (bankCardStatus == 1 && bankCardRefreshed == 0) {
                // 如果已绑卡，则进行银行卡刷新
                ((BasePresenter) recordPresenter).refresh();
                bankCardRefreshed = 1;
            }
        } else if (response instanceof RegisterStatus_JHV3) {
            RegisterStatus_JHV3 status = (RegisterStatus_JHV3) response;
            status.getMsg();
            RegisterStatus_JHV3.DataBean bean = status.getData();
            if (bean != null) {
                //  qrCodeUrl 为空时只记录收款类型，不为空时跳转
                String qrCodeUrl = bean.getQRCodeUrl();
                String desc = bean.getDesc();
                String rangeDesc = bean.getRangeDesc();
                int sysMergePayOut = bean.getSysMergePayOut();
                int userMergePayOut = bean.getUserMergePayOut();
                // Both merge pay-out values are saved whether or not a QR URL came back. Function
                // 7 also passes them to startMergePayment.
                appPrefs.editor.putInt("sys_merge_pay_out", sysMergePayOut);
                appPrefs.editor.commit();
                appPrefs.editor.putInt("user_merge_pay_out", userMergePayOut);
                appPrefs.editor.commit();

                // With no QR URL, receipt_type records the pending pay type, and the card type is
                // saved for every type except 1 and 2. Then the alternative-papers dialog is
                // shown. Example: pending type 4 writes receipt_type 4, quick_fate_type 1 and the
                // bean's card type.
                if (TextUtils.isEmpty(qrCodeUrl)) {
                    if (pendingPayType == 1) {  //扫码收款
                        appPrefs.editor.putInt("receipt_type", 1);
                        appPrefs.editor.commit();
                    } else if (pendingPayType == 2) {  //消费
                        appPrefs.editor.putInt("receipt_type", 2);
                        appPrefs.editor.commit();
                    } else if (pendingPayType == 3) {  //信用卡收款
                        appPrefs.editor.putInt("receipt_type", 3);
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("quick_fate_type", 0);
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("quick_bank_card_type", bean.getCardType());
                        appPrefs.editor.commit();
                    } else if (pendingPayType == 4) { //储蓄卡快捷收款
                        appPrefs.editor.putInt("receipt_type", 4);
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("quick_fate_type", 1);
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("quick_bank_card_type", bean.getCardType());
                        appPrefs.editor.commit();
                    } else if (pendingPayType == 5) {  //自助消费
                        appPrefs.editor.putInt("quick_bank_card_type", bean.getCardType());
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("receipt_type", 5);
                        appPrefs.editor.commit();
                    } else if (pendingPayType == 6) {  //NFC收款
                        appPrefs.editor.putInt("quick_bank_card_type", bean.getCardType());
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("receipt_type", 6);
                        appPrefs.editor.commit();
                    } else if (pendingPayType == 7) {  //融合消费
                        appPrefs.editor.putInt("quick_bank_card_type", bean.getCardType());
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("receipt_type", 7);
                        appPrefs.editor.commit();
                    } else if (pendingPayType == 9) {
                        appPrefs.editor.putInt("quick_bank_card_type", bean.getCardType());
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("receipt_type", 9);
                        appPrefs.editor.commit();
                    } else if (pendingPayType == 10) {
                        appPrefs.editor.putInt("quick_bank_card_type", bean.getCardType());
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("receipt_type", 10);
                        appPrefs.editor.commit();
                    }
                    showAlternativePapersDialog(0, bean);
                } else {
                    // A required ID-card upload is saved and shown first, and the method returns,
                    // so the payment screen opens only after the upload.
                    int isNeedUploadIdCard = bean.getIsNeedUploadIdCard();
                    if (isNeedUploadIdCard == 1) {
                        appPrefs.editor.putInt("is_need_upload_id_card", isNeedUploadIdCard);
                        appPrefs.editor.commit();
                        showUploadIdCardDialog(bean.getIsNeedUploadIdCardMsg());
                        return;
                    }
                    // Scan-to-collect picks the single-QR screen when jhv3ewm is 0 and the tabbed
                    // screen otherwise, passing the URL, the descriptions and homeFrom 1.
                    if (pendingPayType == 1) {  //扫码收款
                        int jhv3ewm = bean.getJhv3ewm();
                        Intent intent = new Intent();
                        if (jhv3ewm == 0) {
                            intent.setClass(navigator.context, UnionPayQRcodeNewActivity.class);
                        } else {
                            intent.setClass(navigator.context, UnionPayQRcodeTabActivity.class);
                        }
                        intent.putExtra("posQrcode", jhv3ewm);
                        intent.putExtra("codeUrl", qrCodeUrl);
                        intent.putExtra("desc", desc);
                        intent.putExtra("rangeDesc", rangeDesc);
                        intent.putExtra("isHome", (navigator.currentFragment = navigator.view.getCurrentFragment()) instanceof NewHomeFragment);
                        intent.putExtra("isCasher", navigator.currentFragment instanceof CasherFragment);
                        intent.putExtra("isMine", navigator.currentFragment instanceof MineFragment);
                        intent.putExtra("homeFrom", 1);
                        navigator.context.startActivity(intent);
                    } else if (pendingPayType == 2) {  //消费
                        navigator.startPayment(bean.getJhv3sys(), bean.getMinMoney(), bean.getMaxMoney());
                    } else if (pendingPayType == 3) {  //信用卡快捷收款
                        appPrefs.editor.putInt("quick_fate_type", 0);
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("quick_bank_card_type", bean.getCardType());
                        appPrefs.editor.commit();
                        navigator.startCollectMoney(bean.getTitelFeeBZ(), bean.getJhv3PayPwdType(), bean.getMinMoney(), bean.getMaxMoney());
                    } else if (pendingPayType == 4) { //储蓄卡快捷收款
                        appPrefs.editor.putInt("receipt_type", 4);
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("quick_fate_type", 1);
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("quick_bank_card_type", bean.getCardType());
                        appPrefs.editor.commit();
                        navigator.startCollectMoney(bean.getTitelFee(), bean.getJhv3PayPwdType(), bean.getMinMoney(), bean.getMaxMoney());
                    } else if (pendingPayType == 5) {  //自助消费
                        // Self-service payment stores the pay-password type and the receipt
                        // settings, then asks for refund records; the flow goes on from that
                        // reply.
                        loginPayPwdType = bean.getJhv3PayPwdType();
                        appPrefs.editor.putInt("quick_bank_card_type", bean.getCardType());
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("receipt_type", 5);
                        appPrefs.editor.commit();
                        recordPresenter.queryRefundRecords();
                    } else if (pendingPayType == 6) {  //NFC收款
                        // NFC collection keeps the fee for the later GetPayBusinessStatus branch
                        // and resets PayState before opening the NFC screen.
                        loginPayPwdType = bean.getJhv3PayPwdType();
                        appPrefs.editor.putInt("quick_bank_card_type", bean.getCardType());
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("receipt_type", 6);
                        appPrefs.editor.commit();
                        titelFee = bean.getTitelFee();
                        PayState.reset();
                        Intent intent = new Intent();
                        intent.putExtra("titelFee", titelFee);
                        intent.setClass(context, MobileNFCPaymentActivity.class);
                        startActivity(intent);
                    } else if (pendingPayType == 7) {  //融合消费
                        appPrefs.editor.putInt("receipt_type", 7);
                        appPrefs.editor.commit();
                        navigator.startMergePayment(bean.getTitelFee(), bean.getMinMoney(), bean.getMaxMoney(), userMergePayOut, sysMergePayOut);
                    } else if (pendingPayType == 9) {
                        // Types 9 and 10 both call startCollectMoneyWithSource, with source 0 and
                        // 1. Type 10 also saves the login city name as "last_city".
                        appPrefs.editor.putInt("receipt_type", 9);
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("quick_bank_card_type", bean.getCardType());
                        appPrefs.editor.commit();
                        navigator.startCollectMoneyWithSource(bean.getTitelFee(), bean.getMinMoney(), bean.getMaxMoney(), 0, bean.getJhv3PayPwdType());
                    } else if (pendingPayType == 10) {
                        loginPayPwdType = bean.getJhv3PayPwdType();
                        appPrefs.editor.putInt("receipt_type", 10);
                        appPrefs.editor.commit();
                        appPrefs.editor.putInt("quick_bank_card_type", bean.getCardType());
                        appPrefs.editor.commit();
                        appPrefs.editor.putString("last_city", bean.getLoginCityName());
                        appPrefs.editor.commit();
                        navigator.startCollectMoneyWithSource(bean.getTitelFee(), bean.getMinMoney(), bean.getMaxMoney(), 1, bean.getJhv3PayPwdType());
                    }
                }
            }
        } else if (response instanceof GetUpGradeStatus) {
            GetUpGradeStatus upGradeStatus = (GetUpGradeStatus) response;
            // Upgrade status 1 opens the success screen, 2 shows a retry dialog, 3 shows an
            // in-progress notice and 4 opens the upgrade screen. Any other value does nothing.
            int jifupStatus = upGradeStatus.getData().getUpGradeStatus();
            if (jifupStatus == 1) {
                //跳转到升级成功界面
                String uiUpdateURL = upGradeStatus.getData().getAgentAndroidUpdateURL();
                String description = upGradeStatus.getData().getStatusmsg();
                int continueUp = upGradeStatus.getData().getContinueUp();
                Intent iSuccess = new Intent(context, UpdataAgentSuccessActivity.class);
                iSuccess.putExtra("jhv3PayPwdType", loginPayPwdType);
                iSuccess.putExtra("continueUp", continueUp);
                iSuccess.putExtra("agentAndroidUpdateURL", uiUpdateURL);
                iSuccess.putExtra("statusmsg", description);
                startActivity(iSuccess);
            } else if (jifupStatus == 2) {
                //升级失败
                DialogBuilder builder = new DialogBuilder(this);
                builder.setTitle("升级代理商失败,请重新升级");
                builder.dialog.setCanceledOnTouchOutside(false);
                builder.setNeutralButton(getString(R.string.confirm), new HomeUpdateAgentListener(this));
                builder.setConfirmButton(getString(R.string.text_confirm), null);
                builder.show();
            } else if (jifupStatus == 3) {
                //升级中
                DialogBuilder builder = new DialogBuilder(this);
                builder.setTitle("升级代理商正在受理中,请耐心等待");
                builder.dialog.setCanceledOnTouchOutside(false);
                builder.setNeutralButton(getString(R.string.confirm), null);
                builder.setButtonBackground(context.getDrawable(R.drawable.dialog_tip_icon));
                builder.show();
            } else if (jifupStatus == 4) {
                //跳转到升级
                Intent intent = new Intent(context, UpdateAgentActivity.class);
                intent.putExtra("jhv3PayPwdType", loginPayPwdType);
                startActivity(intent);
            }
        } else if (response instanceof GetPayBusinessStatus) {
            // Saves the NFC service URL and port, then opens the NFC screen with the data bean and
            // the fee kept from the earlier NFC registration reply.
            dismissProgress();

            Intent intent = new Intent();
            GetPayBusinessStatus dataBean = (GetPayBusinessStatus) response;
            GetPayBusinessStatus.DataBean data = dataBean.getData();
            appPrefs.editor.putString("mobile_nfc_url", data.getUrl());
            appPrefs.editor.commit();
            appPrefs.editor.putInt("mobile_nfc_url_port", data.getPort());
            appPrefs.editor.commit();
            Bundle bundle = new Bundle();
            bundle.putSerializable("getPayBusinessStatusDataBean", data);
            intent.putExtras(bundle);
            intent.putExtra("titelFee", titelFee);
            intent.setClass(context, MobileNFCPaymentActivity.class);
            startActivity(intent);
        } else if (response instanceof GetCashierList) {
            GetCashierList cashierList = (GetCashierList) response;
            List<GetCashierList.RowsBean> rowsBeans = cashierList.getRows();
            int innerCode = cashierList.getInnerCode();
            // midImgType is saved as "mid_img" before branching, so the screens opened next can
            // read which flow started this.
            appPrefs.editor.putInt("mid_img", midImgType);
            appPrefs.editor.commit();
            if (innerCode == 0) {
                if (rowsBeans != null) {
                    // A single row with mode 3 opens its transaction record. Any other mode
                    // submits a bus order for that row with the cached channel id and the current
                    // coordinates. A non-single list, including an empty one, opens the picker
                    // with activityType 2.
                    if (rowsBeans.size() == 1) {
                        if (midImgType == 3) {
                            selectedXwshId = rowsBeans.get(0).getXwshId();
                            merchantName = rowsBeans.get(0).getMerchantName();
                            Intent intent = new Intent(context, MyTransactionRecordMoneyActivity.class);
                            intent.putExtra("xwshId", selectedXwshId);
                            intent.putExtra("merchantName", merchantName);
                            startActivity(intent);
                        } else {
                            selectedXwshId = rowsBeans.get(0).getXwshId();
                            merchantName = rowsBeans.get(0).getMerchantName();
                            bankCardPresenter.submitBusOrder(selectedXwshId, appPrefs.sharedPrefs.getString("home_cust_data", ""), 0, (float) latitude, (float) longitude);
                        }
                    } else {
                        navIntent.setClass(context, SelectNetworkShapeItemActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("rows", (Serializable) rowsBeans);
                        navIntent.putExtra("activityType", 2);
                        navIntent.putExtras(bundle);
                        startActivity(navIntent);
                    }
                }
            } else if (innerCode == 601) {
                dismissProgress();
                showMerchantEntryDialog();
            } else if (innerCode == 602) {
                dismissProgress();
                navigator.openLabelManagement();
            } else if (innerCode == 603) {
                //跳转到手持身份证照片上传
                appPrefs.editor.putInt("is_need_upload_id_card", 1);
                appPrefs.editor.commit();
                showUploadIdCardDialog(cashierList.getMsg());
            } else if (innerCode == 605) {
                // For 605, the first row's ids are kept before deleteChannel is called, so the row
                // list must not be empty.
                selectedXwshId = rowsBeans.get(0).getXwshId();
                merchantName = rowsBeans.get(0).getMerchantName();
                showToggle(getString(R.string.loading), false);
                merchantPresenter.deleteChannel(selectedXwshId, appPrefs.sharedPrefs.getString("home_cust_data", ""));
            }
        } else if (response instanceof GetQRCodeUrl) {
            GetQRCodeUrl qrCodeUrls = (GetQRCodeUrl) response;
            GetQRCodeUrl.DataBean data = qrCodeUrls.getData();
            // The receiving-QR screen opens only when a URL came back, using the merchant chosen
            // in the cashier-list step. The progress indicator is hidden in both cases.
            String qrCodeUrl = data.getQRCodeUrl();
            String desc = data.getDesc();
            int sysMergePayOut = data.getSysMergePayOut();
            int userMergePayOut = data.getUserMergePayOut();
            if (!TextUtils.isEmpty(qrCodeUrl)) {
                Intent intent = new Intent(navigator.context, MoneyReceivingQrcodeActivity.class);
                navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra("codeUrl", qrCodeUrl);
                intent.putExtra("xwshId", selectedXwshId);
                intent.putExtra("desc", desc);
                intent.putExtra("merchantName", merchantName);
                intent.putExtra("userMergePayOut", userMergePayOut);
                intent.putExtra("sysMergePayOut", sysMergePayOut);
                intent.putExtra("isHome", navigator.currentFragment instanceof NewHomeFragment);
                intent.putExtra("isCasher", navigator.currentFragment instanceof CasherFragment);
                intent.putExtra("isMine", navigator.currentFragment instanceof MineFragment);
                navigator.context.startActivity(intent);
            }
            dismissProgress();
        } else if (response instanceof GetMerchantTypeList) {
            List<GetMerchantTypeList.RowsBean> rows = ((GetMerchantTypeList) response).getRows();
            // An empty list ends here. One type sets mode 0 and requests the ID-card image, whose
            // reply opens MerchantInActivity. Several types open the type picker.
            if (rows.size() == 0) {
                return;
            }
            if (rows.size() == 1) {
                midImgType = 0;
                merchantPresenter.getIDCardImg();
                merchantType = rows.get(0).getMerchantType();
            } else {
                dismissProgress();
                navIntent.setClass(context, SelectNetworkShapeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("rows", (Serializable) rows);
                navIntent.putExtras(bundle);
                startActivity(navIntent);
            }
        } else if (response instanceof OpenJHBusiness) {
            // Mode 3 opens the transaction record for the chosen merchant. Any other mode submits
            // the bus order again with a loading indicator.
            if (midImgType == 3) {
                Intent intent = new Intent(context, MyTransactionRecordMoneyActivity.class);
                intent.putExtra("xwshId", selectedXwshId);
                intent.putExtra("merchantName", merchantName);
                startActivity(intent);
            } else {
                showToggle(getString(R.string.loading), false);
                bankCardPresenter.submitBusOrder(selectedXwshId, appPrefs.sharedPrefs.getString("home_cust_data", ""), 0, (float) latitude, (float) longitude);
            }
        } else if (response instanceof GetIDCardImg) {
            dismissProgress();
            GetIDCardImg data = (GetIDCardImg) response;
            // Inner code 603 asks for the handheld ID photo. Otherwise mode 1 opens label
            // management, modes 2 and 3 load channels for the cached city code, and mode 0 opens
            // merchant entry. Example: function 34 sets mode 3, this loads channels, and a
            // single-row cashier list then opens its transaction record.
            int innerCode = data.getInnerCode();
            String msg = data.getMsg();
            if (innerCode == 603) {
                appPrefs.editor.putInt("is_need_upload_id_card", 1);
                appPrefs.editor.commit();
                showUploadIdCardDialog(msg);
            } else {
                if (midImgType == 1) {
                    navigator.openLabelManagement();
                } else if (midImgType == 2) {
                    merchantPresenter.loadChannelsByCity(appPrefs.sharedPrefs.getString("locationCityCode", ""), appPrefs.sharedPrefs.getString("home_cust_data", ""));
                } else if (midImgType == 3) {
                    merchantPresenter.loadChannelsByCity(appPrefs.sharedPrefs.getString("locationCityCode", ""), appPrefs.sharedPrefs.getString("home_cust_data", ""));
                } else {
                    navIntent.putExtra("merchantTypePort", merchantType);
                    navIntent.setClass(context, MerchantInActivity.class);
                    startActivity(navIntent);
                }
            }
        } else if (response instanceof GetBankElementsTemporaryList) {
            GetBankElementsTemporaryList card = (GetBankElementsTemporaryList) response;
            List<GetBankElementsTemporaryList.RowsBean> rows = card.getRows();
            // A null or empty list opens bank-card authentication with bankCardType 0. Otherwise
            // the saved rows go to the list screen.
            if (rows == null) {
                navIntent.putExtra("bankCardType", 0);
                navIntent.setClass(context, BankCardAuthenticationActivity.class);
                startActivity(navIntent);
            } else if (rows.size() == 0) {
                navIntent.putExtra("bankCardType", 0);
                navIntent.setClass(context, BankCardAuthenticationActivity.class);
                startActivity(navIntent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("rows", (Serializable) rows);
                navIntent.putExtras(bundle);
                navIntent.setClass(context, BankCardAuthenticationListActivity.class);
                startActivity(navIntent);
            }
        } else if (response instanceof GetConfig) {
            // 保存提现和子账户功能配置
            appPrefs.putObject(context, "functionWithDraw", null);
            appPrefs.putObject(context, "functionSubAccount", null);
            getConfig = (GetConfig) response;
            GetConfig.DataBean dataBean = getConfig.getData();
            List<GetConfig.DataBean.OtherBean> other = dataBean.getOther();
            if (other != null) {
                for (GetConfig.DataBean.OtherBean otherBean : other) {
                    if (otherBean.getFuntionID() == 1 && otherBean.isStatus()) {
                        //提现
                        appPrefs.putObject(context, "functionWithDraw", otherBean);
                    }
                    if (otherBean.getFuntionID() == 2 && otherBean.isStatus()) {
                        //子账户
                        appPrefs.putObject(context, "functionSubAccount", otherBean);
                    }
                }
            }
            appPrefs.putObject(context, "config", getConfig);
            String about = getConfig.getData().getAbout();
            appPrefs.editor.putString("desc", about);
            appPrefs.editor.commit();

            String serviceTel = getConfig.getData().getServiceTel();
            appPrefs.editor.putString("serviceTel", serviceTel);
            appPrefs.editor.commit();

            if (currentFragment instanceof NewHomeFragment) {
                ((NewHomeFragment) currentFragment).bindHomePage(dataBean.getHomePage());
            }
        }
    }

    @Override
    public void showSetPayPwdDialog(int funcType) {
        // 提示去设置支付密码
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitleRes(R.string.alert_no_pay_pwd);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton(getString(R.string.text_set_pay_pwd), new ActionListener() {
            @Override
            public void onAction() {
                Intent intent = new Intent(navigator.context, SetPayPwdActivity.class);
                navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra("from", 0);
                intent.putExtra(EXTRA_IS_HOME, navigator.currentFragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                intent.putExtra("acountNumber", PrefsHelper.getInstance().getString("AcountNumber", ""));
                navigator.context.startActivity(intent);
            }
        });
        builder.setConfirmButton(getString(R.string.text_confirm), new ActionListener() {
            @Override
            public void onAction() {
                if (currentFragment instanceof NewHomeFragment) {
                    bottomNavigationView.getMenu().getItem(0).setChecked(true);
                } else if (currentFragment instanceof CasherFragment) {
                    bottomNavigationView.getMenu().getItem(1).setChecked(true);
                } else if (currentFragment instanceof MineFragment) {
                    bottomNavigationView.getMenu().getItem(2).setChecked(true);
                }
            }
        });
        builder.show();
    }

    @Override
    public void showUploadHandheldDialog(int funcType) {
        // 提示上传手持身份证照片
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitleRes(R.string.alert_no_hand_card);
        builder.dialog.setCancelable(false);
        builder.setNeutralButton(getString(R.string.confirm), new ActionListener() {
            @Override
            public void onAction() {
                navIntent.setClass(context, HandheldExampleActivity.class);
                navIntent.putExtra("idCardNumber", appPrefs.getString("idCardNum", ""));
                navIntent.putExtra("dataName", appPrefs.getString("dataname", ""));
                navIntent.putExtra("onlyUploadHandPicture", true);
                startActivity(navIntent);
            }
        });
        builder.setConfirmButton(getString(R.string.text_confirm), new ActionListener() {
            @Override
            public void onAction() {
                if (currentFragment instanceof NewHomeFragment) {
                    bottomNavigationView.getMenu().getItem(0).setChecked(true);
                } else if (currentFragment instanceof CasherFragment) {
                    bottomNavigationView.getMenu().getItem(1).setChecked(true);
                } else if (currentFragment instanceof MineFragment) {
                    bottomNavigationView.getMenu().getItem(2).setChecked(true);
                }
            }
        });
        builder.show();
    }

    @Override
    public void showAlternativeSuppliersDialog(int type) {
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitleRes(R.string.alert_non_designated_merchant);
        dialog.dialog.setCanceledOnTouchOutside(false);
        dialog.setNeutralButton(getString(R.string.text_confirm_apply), new ActionListener() {
            @Override
            public void onAction() {
                Intent intent = new Intent(navigator.context, AlternativeSuppliersActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                intent.putExtra("type", userType);
                intent.putExtra("from", type);
                navigator.context.startActivity(intent);
            }
        });
        dialog.setConfirmButton(getString(R.string.text_confirm), new ActionListener() {
            @Override
            public void onAction() {
                if (currentFragment instanceof NewHomeFragment) {
                    bottomNavigationView.getMenu().getItem(0).setChecked(true);
                } else if (currentFragment instanceof CasherFragment) {
                    bottomNavigationView.getMenu().getItem(1).setChecked(true);
                } else if (currentFragment instanceof MineFragment) {
                    bottomNavigationView.getMenu().getItem(2).setChecked(true);
                }
            }
        });
        dialog.show();
    }

    /**
     * Cannot be cancelled. Its single button runs HomeIdentityAuthListener, and the message comes
     * from the reply that asked for the upload.
     */
    public void showUploadIdCardDialog(String msg) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(msg);
        builder.dialog.setCancelable(false);
        builder.setNeutralButton(getString(R.string.confirm), new HomeIdentityAuthListener(this));
        builder.setButtonBackground(context.getDrawable(R.drawable.dialog_tip_icon));
        builder.show();
    }

    /**
     * Returns a new empty list when the config or its data is missing. Otherwise it returns the
     * config's list itself.
     */
    public List<GetConfig.DataBean.UserPageBean> getUserPages() {
        if (getConfig == null) {
            return new ArrayList<>();
        }

        if (getConfig.getData() == null) {
            return new ArrayList<>();
        }

        return getConfig.getData().getUserPage();
    }

    /**
     * Returns 0 when the package info cannot be read. checkAppUpdate then treats any server
     * version above 0 as newer.
     */
    public int getVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 初始化fragment
     */
    public final void initFragments() {
        // Always builds a new fragment, unlike the navigation listener, so a new intent resets the
        // tab's state. isMine is checked before isCasher.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        if (isMine) {
            currentFragment = new MineFragment();
            bottomNavigationView.getMenu().getItem(2).setChecked(true);
        } else if (isCasher) {
            currentFragment = new CasherFragment();
            bottomNavigationView.getMenu().getItem(1).setChecked(true);
        } else {
            currentFragment = new NewHomeFragment();
            bottomNavigationView.getMenu().getItem(0).setChecked(true);
        }
        fragmentTransaction.replace(com.lorsatix.pay.R.id.content, currentFragment);
        fragmentTransaction.commit();
    }

    /**
     * 跳转到POS机设备连接提示对话框
     */
    public final void showConnectDeviceDialog() {
        // Its connect button opens the POS-type picker with 0. The confirm button has no action.
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitleRes(R.string.alert_connect_pos_device_to_start);
        dialog.dialog.setCanceledOnTouchOutside(false);
        dialog.setNeutralButton(getString(R.string.text_to_connect), new ActionListener() {
            @Override
            public void onAction() {
                navigator.openPosType(0);
            }
        });
        dialog.setConfirmButton(getString(R.string.text_confirm), null);
        dialog.show();
    }

    public final void showMerchantEntryDialog() {
        // Confirming shows loading and asks for merchant types. The GetMerchantTypeList branch of
        // onSuccess continues from there.
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle("您还未商户进件，是否前往商户进件");
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton(getString(R.string.sure), new ActionListener() {
            @Override
            public void onAction() {
                showToggle(getString(R.string.loading), false);
                merchantPresenter.queryMerchantTypes();
            }
        });
        builder.setConfirmButton(getString(R.string.text_confirm), null);
        builder.show();
    }

    @Override
    public void onFunctionClick(int funcType) {
        boolean fingerPrintUnlockOpened = appPrefs.getBoolean("fingerPrintUnlockOpened", false);
        boolean gesturePwdOpened = appPrefs.getBoolean("gesturePwdOpened", false);
        boolean noLongerNotify = appPrefs.getBoolean("noLongerNotifySafeSetting", false);
        boolean cancelSafeSetting = appPrefs.getBoolean("cancelSafeSetting", false);
        int idCardAuthType = appPrefs.sharedPrefs.getInt("idCardAuthType", 0);
        if (!loginSuccess) {
            navigator.openLogin();
            return;
        }
        // With idCardAuthType 0, only the listed collection-type functions pass through the gates;
        // with 2, every function does; any other value skips the gates.
        if (idCardAuthType == 0) {
            // 收款类功能需要先完成认证、绑卡等前置条件
            if (funcType == 1 || funcType == 2 || funcType == 8 || funcType == 11 || funcType == 12 || funcType == 17
                    || funcType == 20 || funcType == 18 || funcType == 24 || funcType == 25 || funcType == 26
                    || funcType == 28 || funcType == 30 || funcType == 29 || funcType == 32 || funcType == 33
                    || funcType == 34 || funcType == 31) {
                // Example: idCardStatus 1, no handheld photo needed and bankCardStatus 0 shows the
                // bind-card dialog, or returns silently when the debit-card quota is exceeded.
                if (idCardStatus == 1 && needUploadHoldIdCard == 1) {
                    showUploadHandheldDialog(0);
                    return;
                }
                if (idCardStatus == 0) {
                    handleAuditStatus(auditStatus, 0);
                    return;
                }
                if (bankCardStatus == 0) {
                    if (isBankCardQuotaExceeded()) {
                        return;
                    }
                    showBindBankcardDialog(0);
                    return;
                }
                if (bankCreditCardStatus == 0) {
                    showAddBankcardDialog(0);
                    return;
                }
                if (userBusinessInfoType == 1 && userType != 2) {
                    showAlternativeSuppliersDialog(0);
                    return;
                }
                // The safe-setting prompt appears only when the pay password is set, the user has
                // neither cancelled it nor asked not to be reminded, and neither fingerprint
                // unlock nor gesture password is on.
                if (payPwdStatus != 0 && !cancelSafeSetting && !noLongerNotify && !fingerPrintUnlockOpened && !gesturePwdOpened) {
                    showSafeSettingDialog(0);
                    return;
                }
            }
        } else if (idCardAuthType == 2) {
            if (idCardStatus == 1 && needUploadHoldIdCard == 1) {
                showUploadHandheldDialog(0);
                return;
            }
            if (idCardStatus == 0) {
                handleAuditStatus(auditStatus, 0);
                return;
            }
            if (bankCardStatus == 0) {
                if (isBankCardQuotaExceeded()) {
                    return;
                }
                showBindBankcardDialog(0);
                return;
            }
            if (bankCreditCardStatus == 0) {
                showAddBankcardDialog(0);
                return;
            }
            if (userBusinessInfoType == 1 && userType != 2) {
                showAlternativeSuppliersDialog(0);
                return;
            }
            if (payPwdStatus != 0 && !cancelSafeSetting && !noLongerNotify && !fingerPrintUnlockOpened && !gesturePwdOpened) {
                showSafeSettingDialog(0);
                return;
            }
        }
        switch (funcType) {
            case 1:
                // A pay password is required before credit-card collection when inPayPwd is 1.
                // pendingPayType is set after the request so the reply is routed to type 3.
                if (inPayPwd == 1 && payPwdStatus == 0) {
                    showSetPayPwdDialog(0);
                    return;
                }
                Logger.info("IN_PAY_PWD", "inPayPwd==" + inPayPwd);
                showToggle(getString(R.string.loading), false);
                bankCardPresenter.queryRegisterStatus(appPrefs.sharedPrefs.getString("home_cust_data", ""), "", (float) latitude, (float) longitude);
                pendingPayType = 3;
                break;
            case 2:
                showToggle(getString(R.string.loading), false);
                bankCardPresenter.queryRegisterStatus(appPrefs.sharedPrefs.getString("home_cust_data", ""), "", (float) latitude, (float) longitude);
                pendingPayType = 1;
                break;
            case 3: {
                // Plain navigation cases share one pattern: refresh navigator.currentFragment,
                // pass the three tab flags and start the screen.
                Intent intent = new Intent(navigator.context, MyTransactionRecordActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                navigator.context.startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(navigator.context, MyBalanceActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                navigator.context.startActivity(intent);
                break;
            }
            case 5: {
                Intent intent = new Intent(navigator.context, MyRateActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                navigator.context.startActivity(intent);
                break;
            }
            case 6: {
                Intent intent = new Intent(navigator.context, MyNewLimitActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                navigator.context.startActivity(intent);
                break;
            }
            case 7: {
                Intent intent = new Intent(navigator.context, MyBankcardActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                navigator.context.startActivity(intent);
                break;
            }
            case 8: {
                Intent intent = new Intent(navigator.context, BankcardUnlockActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                navigator.context.startActivity(intent);
                break;
            }
            case 9: {
                Intent intent = new Intent(navigator.context, HelpAndFeedbackActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                navigator.context.startActivity(intent);
                break;
            }
            case 10: {
                int messageCount = unreadMessageCount;
                Intent intent = new Intent(navigator.context, MessageListActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                // The message list receives the unread count from the last note reply, or 0 after
                // a logged-out resume.
                intent.putExtra("newSystemMessageCount", messageCount);
                navigator.context.startActivity(intent);
                break;
            }
            case 11:
            case 12:
                // These tiles need a cached city. With location permission granted, location is
                // restarted and a retry tip shown; without it, permission is requested with code
                // 102, whose handler restarts location when granted.
                if (TextUtils.isEmpty(appPrefs.getString("locationCity", ""))) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        showTip("当前定位失败,请稍后再试");
                        locationClient.startLocation();
                        break;
                    }
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 102);
                    break;
                }
                showToggle(getString(R.string.loading), false);
                // Verify request for functions 11 and 12. upgradeFlag 0 routes the reply to the
                // normal device flows, and location is restarted to refresh the coordinates.
                payCallback.verifyPayOrder();
                upgradeFlag = 0;
                locationClient.startLocation();
                break;
            case 13: {
                Intent intent = new Intent(navigator.context, SettingsActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                navigator.context.startActivity(intent);
                break;
            }
            case 14: {
                // Unverified identity with audit status 2 opens image submission when no image was
                // sent, and the identity dialog when one was. Other audit statuses open identity
                // authentication, and a verified identity opens the identity info screen.
                if (idCardStatus == 0) {
                    if (auditStatus == 2) {
                        if (submitImageStatus == 0) {
                            navIntent.setClass(context, IdentityAuthenticationSubmitImageActivity.class);
                            navIntent.putExtra("onlySubmitImage", true);
                            startActivity(navIntent);
                            break;
                        }
                        showIdentityAuthDialog();
                        break;
                    }
                    navigator.openIdentityAuth();
                    break;
                }
                Intent intent = new Intent(navigator.context, IdentityInfoActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                navigator.context.startActivity(intent);
                break;
            }
            case 15: {
                Intent intent = new Intent(navigator.context, CollectionRecordActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                intent.putExtra("isTodayRecord", true);
                navigator.context.startActivity(intent);
                break;
            }
            case 16: {
                Intent intent = new Intent(navigator.context, CouponListActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                navigator.context.startActivity(intent);
                break;
            }
            case 17:
                showToggle(getString(R.string.loading), false);
                bankCardPresenter.queryRegisterStatus(appPrefs.sharedPrefs.getString("home_cust_data", ""), "", (float) latitude, (float) longitude);
                pendingPayType = 2;
                break;
            case 18: {
                Intent intent = new Intent(navigator.context, PayMentActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                intent.putExtra("scanFrom", 1);
                navigator.context.startActivity(intent);
                break;
            }
            case 20:
                // The achievement reply opens the performance screen from onSuccess.
                recordPresenter.queryAchievement();
                break;
            case 21:
                navigator.openOrders();
                break;
            case 22:
                showToggle(getString(R.string.loading), false);
                // Same verify request as 11 and 12, but upgradeFlag 1 turns statuses 1 and 4 to 7
                // into the membership flow.
                payCallback.verifyPayOrder();
                upgradeFlag = 1;
                break;
            case 23: {
                Intent intent = new Intent(navigator.context, InviteActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                navigator.context.startActivity(intent);
                break;
            }
            case 24:
                if (inPayPwd == 1 && payPwdStatus == 0) {
                    showSetPayPwdDialog(0);
                    return;
                }
                Logger.info("IN_PAY_PWD", "inPayPwd==" + inPayPwd);
                showToggle(getString(R.string.loading), false);
                bankCardPresenter.queryRegisterStatus(appPrefs.sharedPrefs.getString("home_cust_data", ""), "", (float) latitude, (float) longitude);
                pendingPayType = 4;
                break;
            case 25:
                if (inPayPwd == 1 && payPwdStatus == 0) {
                    showSetPayPwdDialog(0);
                    return;
                }
                Logger.info("IN_PAY_PWD", "inPayPwd==" + inPayPwd);
                showToggle(getString(R.string.loading), false);
                bankCardPresenter.queryRegisterStatus(appPrefs.sharedPrefs.getString("home_cust_data", ""), "", (float) latitude, (float) longitude);
                pendingPayType = 5;
                break;
            case 26:
                if (TextUtils.isEmpty(appPrefs.getString("locationCity", ""))) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        showTip("当前定位失败,请稍后再试");
                        locationClient.startLocation();
                        break;
                    }
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 102);
                    break;
                }
                // NFC collection needs a cached city, NFC hardware and an enabled adapter, plus
                // two app-ops checks on one manufacturer's devices. Only then is the registration
                // request sent with pending type 6.
                if (getPackageManager().hasSystemFeature("android.hardware.nfc")) {
                    NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(this);
                    nfcAdapter = defaultAdapter;
                    if (defaultAdapter != null && !defaultAdapter.isEnabled()) {
                        DialogBuilder builder = new DialogBuilder(this);
                        builder.setTitleRes(R.string.open_nfc);
                        builder.dialog.setCanceledOnTouchOutside(false);
                        builder.setNeutralButton(getString(R.string.setting), new HomeNfcSettingsListener(this));
                        builder.setConfirmButton(getString(R.string.text_confirm), null);
                        builder.show();
                        return;
                    }
                    if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                        // 小米手机通过AppOps检查后台弹出页面权限(10021)和NFC权限(10016)
                        Context appContext = this.context;
                        AppOpsManager appOpsManager = (AppOpsManager) appContext.getSystemService(Context.APP_OPS_SERVICE);
                        int backgroundStartAllowed;
                        try {
                            // checkOpNoThrow is called by reflection with the op code and uid. A
                            // result of 0 (AppOpsManager.MODE_ALLOWED) counts as allowed, and any
                            // exception counts as not allowed. The background check runs first,
                            // and the NFC check only if it passes.
                            if (((Integer) appOpsManager.getClass()
                                    .getMethod("checkOpNoThrow", int.class, int.class, String.class)
                                    .invoke(appOpsManager, Integer.valueOf(10021),
                                            Integer.valueOf(android.os.Process.myUid()), appContext.getPackageName())).intValue() == 0) {
                                backgroundStartAllowed = 1;
                            } else {
                                backgroundStartAllowed = 0;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            backgroundStartAllowed = 0;
                        }
                        if (backgroundStartAllowed != 0) {
                            Context nfcContext = this.context;
                            AppOpsManager nfcOpsManager = (AppOpsManager) nfcContext.getSystemService(Context.APP_OPS_SERVICE);
                            int nfcAllowed;
                            try {
                                if (((Integer) nfcOpsManager.getClass()
                                        .getMethod("checkOpNoThrow", int.class, int.class, String.class)
                                        .invoke(nfcOpsManager, Integer.valueOf(10016),
                                                Integer.valueOf(android.os.Process.myUid()), nfcContext.getPackageName())).intValue()
                                        == 0) {
                                    nfcAllowed = 1;
                                } else {
                                    nfcAllowed = 0;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                nfcAllowed = 0;
                            }
                            if (nfcAllowed != 0) {
                                showToggle(getString(R.string.loading), false);
                                bankCardPresenter.queryRegisterStatus(appPrefs.sharedPrefs.getString("home_cust_data", ""), "", (float) latitude, (float) longitude);
                                pendingPayType = 6;
                                break;
                            }
                            DialogBuilder builder = new DialogBuilder(this);
                            builder.dialog.setCancelable(false);
                            builder.setTitle("NFC权限已关闭，无法完成应用中此功能，建议您在设置中开启NFC权限");
                            builder.setNeutralButton("去设置", new ActionListener() {
                                @Override
                                public void onAction() {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    settingsReturnFlag = 1;
                                    startActivity(intent);
                                }
                            });
                            builder.setButtonBackground(this.context.getDrawable(R.drawable.dialog_tip_icon));
                            builder.show();
                            break;
                        }
                        DialogBuilder builder = new DialogBuilder(this);
                        builder.dialog.setCancelable(false);
                        builder.setTitle("后台弹出页面权限已关闭，无法完成应用中此功能，建议您在设置中开启后台弹出页面权限");
                        builder.setNeutralButton("去设置", new ActionListener() {
                            @Override
                            public void onAction() {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                settingsReturnFlag = 1;
                                startActivity(intent);
                            }
                        });
                        builder.setButtonBackground(this.context.getDrawable(R.drawable.dialog_tip_icon));
                        builder.show();
                        break;
                    }
                    showToggle(getString(R.string.loading), false);
                    bankCardPresenter.queryRegisterStatus(appPrefs.sharedPrefs.getString("home_cust_data", ""), "", (float) latitude, (float) longitude);
                    pendingPayType = 6;
                    break;
                }
                // A device without the NFC system feature gets this toast and no request.
                showToast("您的手机没有NFC功能，暂不能体验此功能");
                break;
            case 27: {
                Intent intent = new Intent(navigator.context, PlanManagementActivity.class);
                Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
                intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
                intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                navigator.context.startActivity(intent);
                break;
            }
            case 28:
                if (TextUtils.isEmpty(appPrefs.getString("locationCity", ""))) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        showTip("当前定位失败,请稍后再试");
                        locationClient.startLocation();
                        break;
                    }
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 102);
                    break;
                }
                showToggle(getString(R.string.loading), false);
                bankCardPresenter.queryRegisterStatus(appPrefs.sharedPrefs.getString("home_cust_data", ""), "", (float) latitude, (float) longitude);
                pendingPayType = 7;
                break;
            case 29:
                if (TextUtils.isEmpty(appPrefs.getString("locationCity", ""))) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        showTip("当前定位失败,请稍后再试");
                        locationClient.startLocation();
                        break;
                    }
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 102);
                    break;
                }
                // Function 29 checks the city before the pay password, while function 30 checks
                // the pay password first. Either way both must pass before the request is sent.
                if (inPayPwd == 1 && payPwdStatus == 0) {
                    showSetPayPwdDialog(0);
                    return;
                }
                showToggle(getString(R.string.loading), false);
                bankCardPresenter.queryRegisterStatus(appPrefs.sharedPrefs.getString("home_cust_data", ""), "", (float) latitude, (float) longitude);
                pendingPayType = 9;
                break;
            case 30:
                if (inPayPwd == 1 && payPwdStatus == 0) {
                    showSetPayPwdDialog(0);
                    return;
                }
                if (TextUtils.isEmpty(appPrefs.getString("locationCity", ""))) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        showTip("当前定位失败,请稍后再试");
                        locationClient.startLocation();
                        break;
                    }
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 102);
                    break;
                }
                showToggle(getString(R.string.loading), false);
                bankCardPresenter.queryRegisterStatus(appPrefs.sharedPrefs.getString("home_cust_data", ""), "", (float) latitude, (float) longitude);
                pendingPayType = 10;
                break;
            case 31:
                showToggle(getString(R.string.loading), false);
                // Functions 31, 32 and 34 set the merchant mode before requesting the ID-card
                // image. The GetIDCardImg branch reads that mode to choose the next step.
                midImgType = 1;
                merchantPresenter.getIDCardImg();
                break;
            case 32:
                if (TextUtils.isEmpty(appPrefs.getString("locationCity", ""))) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        showTip("当前定位失败,请稍后再试");
                        locationClient.startLocation();
                        break;
                    }
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 102);
                    break;
                }
                showToggle(getString(R.string.loading), false);
                midImgType = 2;
                merchantPresenter.getIDCardImg();
                break;
            case 33:
                showToggle(getString(R.string.loading), false);
                // The GetBankElementsTemporaryList branch of onSuccess handles the reply.
                merchantPresenter.queryBankElementsTemporary();
                break;
            case 34:
                if (TextUtils.isEmpty(appPrefs.getString("locationCity", ""))) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        showTip("当前定位失败,请稍后再试");
                        locationClient.startLocation();
                        break;
                    }
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 102);
                    break;
                }
                showToggle(getString(R.string.loading), false);
                midImgType = 3;
                merchantPresenter.getIDCardImg();
                break;
            default:
                break;
        }
    }

    @Override
    public void openSetPhoto(String uriStr) {
        if (loginSuccess) {
            Intent intent = new Intent(navigator.context, SetPhotoActivity.class);
            Fragment fragment = navigator.currentFragment = navigator.view.getCurrentFragment();
            intent.putExtra(EXTRA_IS_HOME, fragment instanceof NewHomeFragment);
            intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
            intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
            intent.putExtra("uriStr", uriStr);
            navigator.context.startActivity(intent);
        } else {
            navigator.openLogin();
        }
    }

    /**
     * Hands the push payload to the login screen in a new task. The content goes under
     * "Stringcontent", the same key onNewIntent reads, and the custom content goes under
     * "customContents", not "customContentString".
     */
    public final void openPushLogin(String title, String msgType, String content, String uid, String customContentString, String accountLogId) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, LoginActivity.class);
        intent.putExtra("isNeedCacheToken", true);
        intent.putExtra("isPush", true);
        intent.putExtra("title", title);
        intent.putExtra("msgType", msgType);
        intent.putExtra("Stringcontent", content);
        intent.putExtra("customContents", customContentString);
        intent.putExtra("accountLogId", accountLogId);
        intent.putExtra("uid", uid);
        startActivity(intent);
    }

    @Override
    public void handleAuditStatus(int status, int flag) {
        if (status == 2) {
            showIdentityAuthDialog();
            return;
        }
        if (status == 3) {
            showIdentityCheckDialog(appPrefs.getString("auditContent", ""), 0);
            return;
        }
        if (isFaceLivenessQuotaExceeded()) {
            return;
        }
        if (isIdCardQuotaExceeded()) {
            return;
        }
        // 提示去实名认证
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitleRes(R.string.alert_no_auth);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton(getString(R.string.verify), new ActionListener() {
            @Override
            public void onAction() {
                navigator.openIdentityAuth();
            }
        });
        builder.setConfirmButton(getString(R.string.text_confirm), new ActionListener() {
            @Override
            public void onAction() {
                if (currentFragment instanceof NewHomeFragment) {
                    bottomNavigationView.getMenu().getItem(0).setChecked(true);
                } else if (currentFragment instanceof CasherFragment) {
                    bottomNavigationView.getMenu().getItem(1).setChecked(true);
                } else if (currentFragment instanceof MineFragment) {
                    bottomNavigationView.getMenu().getItem(2).setChecked(true);
                }
            }
        });
        builder.show();
    }

    @Override
    public void showBankInfo(String cardUrl, String cardNo, int jumpType) {
        Logger.info(tag, "url =====" + cardUrl);
        boolean fingerPrintUnlockOpened = appPrefs.getBoolean("fingerPrintUnlockOpened", false);
        boolean gesturePwdOpened = appPrefs.getBoolean("gesturePwdOpened", false);
        boolean noLongerNotify = appPrefs.getBoolean("noLongerNotifySafeSetting", false);
        boolean cancelSafeSetting = appPrefs.getBoolean("cancelSafeSetting", false);
        int idCardAuthType = appPrefs.sharedPrefs.getInt("idCardAuthType", 0);

        if (!loginSuccess) {
            navigator.openLogin();
            return;
        }
        if (idCardAuthType == 2) {
            if (idCardStatus == 1 && needUploadHoldIdCard == 1) {
                showUploadHandheldDialog(0);
                return;
            }
            if (idCardStatus == 0) {
                handleAuditStatus(auditStatus, 0);
                return;
            }
            if (bankCardStatus == 0) {
                if (isBankCardQuotaExceeded()) {
                    return;
                }
                showBindBankcardDialog(0);
                return;
            }
            if (bankCreditCardStatus == 0) {
                showAddBankcardDialog(0);
                return;
            }
            if (userBusinessInfoType == 1 && userType != 2) {
                showAlternativeSuppliersDialog(0);
                return;
            }
            if (payPwdStatus != 0 && !cancelSafeSetting && !noLongerNotify && !fingerPrintUnlockOpened && !gesturePwdOpened) {
                showSafeSettingDialog(0);
                return;
            }
        }
        if (cardUrl.contains("jywxappid=")) {
            String appId = appPrefs.sharedPrefs.getString("wechat_app_id", "");
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
            // 10 and 12 are the lengths of "jywxappid=" and "jywxapppath=". Example:
            // "...jywxappid=gh_x&jywxapppath=pages/a" gives userName "gh_x" and path "pages/a".
            // The path runs to the end of the URL.
            String userName = cardUrl.substring(cardUrl.indexOf("jywxappid=") + 10, cardUrl.indexOf("&jywxapppath="));
            String path = cardUrl.substring(cardUrl.indexOf("jywxapppath=") + 12, cardUrl.length());
            Logger.info(tag, "substring======" + userName + "substring2=====" + path);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 小程序原始id
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
            return;
        }
        if (jumpType == 1) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("actionBarTitle", cardNo);
            // Only "&token=" and "&mobile=" are matched, so a URL whose first parameter is token
            // (?token=) keeps its value as is.
            if (cardUrl.contains("&token=")) {
                cardUrl = replaceParamValue(cardUrl, "token", appPrefs.getString("Token", ""));
            }
            intent.putExtra("webUrl",
                    cardUrl.contains("&mobile=") ? replaceParamValue(cardUrl, "mobile", appPrefs.getString("mobile", "")) : cardUrl);
            startActivity(intent);
        } else if (jumpType == 2) {
            String url = cardUrl.contains("&token=") ? replaceParamValue(cardUrl, "token", appPrefs.getString("Token", ""))
                    : cardUrl;
            // The external browser receives the URL with only the token replaced.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("actionBarTitle", cardNo);
            if (cardUrl.contains("&token=")) {
                cardUrl = replaceParamValue(cardUrl, "token", appPrefs.getString("Token", ""));
            }
            if (cardUrl.contains("&mobile=")) {
                cardUrl = replaceParamValue(cardUrl, "mobile", appPrefs.getString("mobile", ""));
            }
            intent.putExtra("webUrl", cardUrl);
            startActivity(intent);
        }
    }

    /**
     * Status 5 offers binding through the POS-type picker. Otherwise "sure" opens the POS payment
     * screen for status 1, the QR payment for status 2 (only with a non-zero price and a QR URL,
     * else a retry tip) and orders for status 3. Status 4 gets a lone button with no action.
     */
    public final void showVerifyPayDialog(String msg2, int money, int status, IsVeriftyPayOrder.DataBean dataBean) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(msg2);
        builder.dialog.setCanceledOnTouchOutside(false);
        if (status == 5) {
            builder.setNeutralButton("去绑定", new ActionListener() {
                @Override
                public void onAction() {
                    navigator.openPosType(0);
                }
            });
        } else {
            builder.setNeutralButton(getString(R.string.sure), new ActionListener() {
                @Override
                public void onAction() {
                    if (status == 1) {
                        Intent intent = new Intent(navigator.context, PayPOSDeviceActivity.class);
                        navigator.currentFragment = navigator.view.getCurrentFragment();
                        intent.putExtra("from", 0);
                        intent.putExtra("money", money);
                        intent.putExtra(EXTRA_IS_HOME, navigator.currentFragment instanceof NewHomeFragment);
                        intent.putExtra(EXTRA_IS_CASHER, navigator.currentFragment instanceof CasherFragment);
                        intent.putExtra(EXTRA_IS_MINE, navigator.currentFragment instanceof MineFragment);
                        navigator.context.startActivity(intent);
                    } else if (status == 2) {
                        if (dataBean.getPrice() != 0) {
                            if (!TextUtils.isEmpty(dataBean.getEwmUrl())) {
                                navIntent.setClass(context, UnionPayQRcodeActivity.class);
                                navIntent.putExtra("pay_type", "pay_pos_device_type");
                                navIntent.putExtra("url", dataBean.getEwmUrl());
                                navIntent.putExtra("desc", dataBean.getDesc());
                                navIntent.putExtra("myMoney", MoneyFormatter.format(dataBean.getPrice()));
                                startActivity(navIntent);
                            } else {
                                showTip("请稍后再试");
                            }
                        } else {
                            showTip("请稍后再试");
                        }
                    } else if (status == 3) {
                        navigator.openOrders();
                    }
                }
            });
        }
        if (status != 4) {
            builder.setConfirmButton(getString(R.string.text_confirm), null);
        } else {
            builder.setButtonBackground(context.getDrawable(R.drawable.dialog_tip_icon));
        }
        builder.show();
    }

    @Override
    public void showNotice(int type, String msg) {
        if (type == 1234) {
            showConnectDeviceDialog();
        } else {
            super.showNotice(type, msg);
        }
    }

    /**
     * With from true, the connect dialog always shows. Otherwise a connected card reader opens
     * device info, and an unconnected one shows the dialog.
     */
    public final void checkDeviceConnection(boolean from) {
        if (from) {
            showConnectDeviceDialog();
        } else if (paxCSwiper.isDeviceConnected()) {
            navigator.openDeviceInfo();
        } else {
            showConnectDeviceDialog();
        }
    }

    /**
     * 监听下载进度并更新进度条
     */
    public class DownloadProgressObserver extends ContentObserver {
        public DownloadProgressObserver() {
            // Callbacks are delivered through mHandler, which must already exist when the observer
            // is constructed.
            super(mHandler);
        }

        @Override
        public void onChange(boolean selfChange) {
            //根据下载的id查询已下载字节数、总字节数和状态
            int[] bytesAndStatus = new int[]{-1, -1, 0};
            DownloadManager.Query query = new DownloadManager.Query()
                    .setFilterById(downloadId);
            Cursor c = null;
            try {
                c = downloadManager.query(query);
                if (c != null && c.moveToFirst()) {
                    bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            downloadedBytes = bytesAndStatus[0];
            totalBytes = bytesAndStatus[1];
            downloadStatus = bytesAndStatus[2];

            // The maximum is set only once a total is known. Example: 5,242,880 bytes gives a max
            // of 5,242,880 and 5.00M.
            if (totalBytes > 0) {
                downloadDialog.setMax(totalBytes);
                totalMegabytes = (totalBytes * 1.0f) / 1024 / 1024;
            }

            // Progress moves only while bytes are below the total. At completion the last reading
            // stays until the dialog closes.
            if (downloadedBytes < totalBytes) {
                downloadDialog.setProgress(downloadedBytes);
                downloadedMegabytes = (downloadedBytes * 1.0f) / 1024 / 1024;
            }
            downloadDialog.setProgressNumberFormat(String.format("%.2fM/%.2fM", downloadedMegabytes, totalMegabytes));
            // 0: the download's row is gone (cancelled)
            if ((downloadedBytes == totalBytes && downloadStatus == DownloadManager.STATUS_SUCCESSFUL)
                    || downloadStatus == DownloadManager.STATUS_FAILED || downloadStatus == 0) {
                downloadDialog.dismiss();//下载完毕、失败或取消后消失
                getContentResolver().unregisterContentObserver(downloadObserver);
            }
        }
    }
}
