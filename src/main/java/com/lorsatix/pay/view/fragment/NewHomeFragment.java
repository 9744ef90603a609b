/*
 * Runs a home screen: a grid of head functions, a grid of enabled body functions, a banner pager
 * with one dot per page, and today's transaction amount and count behind a show/hide toggle.
 * onCreateView binds the views, reads stored flags, passes HomeActivity's home-page config through
 * bindHomePage into initView, registers a receiver and, when a network type is known and the user
 * is logged in, queries today's trade records. Broadcasts with HomeActivity's two actions update
 * the totals or call refreshBanners, which rebuilds pages and dots from HomeActivity's banner
 * list. A Handler reposts autoScrollRunnable every 2000 ms while dots show; pausing cancels it and
 * sets paused, which onResume reads.
 */
package com.lorsatix.pay.view.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.javabean.GetAppBannerList;
import com.lorsatix.pay.view.javabean.GetConfig.DataBean.HomePageBean;
import com.lorsatix.pay.view.view.MyGridView;
import com.squareup.picasso.Picasso;
import com.yzq.zxinglibrary.android.CaptureActivity;

import app.common.json.util.JsonHelper;
import app.api.ApiUrls;
import app.presenter.contract.RefreshableView;
import app.pay.callback.SetExtAdUrlCallback;
import app.pay.callback.SystemApi;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.PayPresenter;
import app.cashier.adapter.HomeGridAdapter;
import app.cashier.adapter.HomeMenuAdapter;
import app.cashier.adapter.LoopPagerAdapter;
import app.pay.password.FragmentPayCallback;
import app.util3.AppUtils;
import app.util3.DateUtils;
import app.util3.Logger;
import app.util3.MoneyFormatter;
import app.util3.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends Fragment {

    /**
     * Tag passed to Logger by every lifecycle method, so this fragment's log lines can be filtered
     * together.
     */
    public String logTag = "NewHomeFragment";
    /**
     * The default query bounds are in the compact 14-character yyyyMMddHHmmss shape. onCreateView
     * overwrites both with a dashed, spaced form for today when the user is logged in, then strips
     * the separators back out before querying.
     */
    public String startTime = "20180101000000";
    public String endTime = "20180820235959";
    @BindView(R.id.hide_money_btn)
    public ImageView hideMoneyBtn;
    @BindView(R.id.headFunctionGrid)
    public MyGridView headFunctionGrid;
    @BindView(R.id.homeFunctionGrid)
    public GridView homeFunctionGrid;
    @BindView(R.id.todayTransactionMoneyTv)
    public TextView todayTransactionMoneyTv;
    @BindView(R.id.todayTransactionCountTv)
    public TextView todayTransactionCountTv;
    @BindView(R.id.titleHomeTv)
    public TextView titleHomeTv;
    @BindView(R.id.bannerViewPager)
    public ViewPager bannerViewPager;
    @BindView(R.id.signBtnGroup)
    public LinearLayout signBtnGroup;
    public Unbinder unbinder;
    /**
     * Assigned a PayPresenter in onCreateView; the banner click handler casts it to reach its
     * model.
     */
    public PayCallbackL presenter;
    public Context context;
    /**
     * Pager position the auto-scroll advances by one each tick. The page listener writes it back
     * on every scroll and selection, so a manual swipe moves the auto-scroll start point too.
     */
    public int currentPage = 0;
    /**
     * Index of the dot currently marked as selected (disabled). onPageSelected re-enables it
     * before moving the mark.
     */
    public int selectedDot = 0;
    /**
     * Pages handed to the banner adapter, in the same order as banners; refreshBanners clears and
     * refills it.
     */
    public List<ImageView> bannerViews = new ArrayList<>();
    /**
     * One indicator dot per page, in the same order as bannerViews. onPageSelected takes positions
     * modulo its size.
     */
    public List<ImageView> signDots = new ArrayList<>();
    /**
     * True after onPause or onDestroy, reset to false in onCreateView. onResume uses it to choose
     * between a full banner rebuild and just restarting auto-scroll.
     */
    public boolean paused = false;
    /**
     * Created in onCreateView before anything posts to it; the runnable, receiver, onPause,
     * onResume and onDestroy all use this one instance.
     */
    public Handler handler;
    /**
     * Reposts itself every 2000 ms, so each post starts a chain that keeps running until
     * removeCallbacks cancels the pending post. The chain also ends on the first tick after the
     * pager field becomes null, because the repost sits inside the null check.
     */
    public Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            currentPage++;
            if (bannerViewPager != null) {
                bannerViewPager.setCurrentItem(currentPage);
                handler.postDelayed(autoScrollRunnable, 2000);
            }
        }
    };
    /**
     * Banner data last used to build the pager. refreshBanners replaces it with HomeActivity's
     * list, so a value set from a broadcast extra is only held until the next rebuild.
     */
    public List<GetAppBannerList.DataBean.SysBannerBean> banners = new ArrayList<>();
    /**
     * The host activity, set in onAttach and cleared in onDetach. Grid adapters and banner clicks
     * call it to open a function by id.
     */
    public FragmentPayCallback functionClickListener;
    /**
     * Created in initView and reused by refreshBanners. initView therefore has to run before any
     * banner rebuild.
     */
    public LoopPagerAdapter bannerAdapter;
    public List<HomePageBean.BodyPageBean> bodyPages = new ArrayList<>();
    public List<HomePageBean.HeadPageBean> headPages = new ArrayList<>();
    public Intent activityIntent;
    /**
     * Mirrors the stored "showTodayTransaction" flag. While false, the amount and count are kept
     * in fields but not written to the text views.
     */
    public boolean moneyVisible = false;
    public boolean loggedIn = false;
    /**
     * Latest amount and count from the transaction broadcast, 0 until one arrives. They stay in
     * memory so that showing the totals later can fill the views without a new query.
     */
    public int todayTrueMoney = 0;
    public int todayCount = 0;
    /**
     * Handles the two actions registered in onCreateView. Because the receiver can fire after the
     * view is gone, each branch checks a bound view for null before touching the UI.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (HomeActivity.ACTION_UPDATE_TODAY_TRANSACTION.equals(action)) {
                // A missing extra yields 0, so a broadcast without totals resets the display to
                // zero rather than keeping old values.
                todayTrueMoney = intent.getIntExtra("trueMoney", 0);
                todayCount = intent.getIntExtra("count", 0);
                // When the totals are hidden, only the fields change; onViewClicked writes them
                // out once the user shows the totals.
                if (moneyVisible && todayTransactionMoneyTv != null) {
                    todayTransactionMoneyTv.setText(MoneyFormatter.format(todayTrueMoney));
                    todayTransactionCountTv.setText(String.valueOf(todayCount));
                }
            } else if (HomeActivity.ACTION_UPDATE_HOME_BANNER.equals(action)) {
                // The extra is cast unchecked to the banner list. refreshBanners then swaps it for
                // HomeActivity.bannerList.
                banners = (List<GetAppBannerList.DataBean.SysBannerBean>) intent.getSerializableExtra("bannerRows");
                // Cancels the pending tick before rebuilding. refreshBanners posts a new one, and
                // without this removal two chains would run and the pager would advance twice
                // every 2000 ms.
                handler.removeCallbacks(autoScrollRunnable);
                // After the view is unbound the pager is null, so a late broadcast only stores the
                // list and does not rebuild.
                if (bannerViewPager != null) {
                    refreshBanners();
                }
            }
        }
    };

    /**
     * A null bean leaves both grids, the banner adapter and the money views untouched, because
     * initView only runs for a non-null bean.
     */
    public void bindHomePage(HomePageBean homePageBean) {
        // A non-null bean with null page lists still reaches initView, which then skips the body
        // grid but still creates the banner adapter and applies the money state.
        if (homePageBean != null) {
            this.headPages = homePageBean.getHeadPage();
            this.bodyPages = homePageBean.getBodyPage();
            if (this.bodyPages != null) {
                // The body list is copied because initView removes disabled entries from it.
                // Working on a copy leaves the list inside the config bean untouched, so a later
                // bind still sees every entry.
                this.bodyPages = new ArrayList<>(this.bodyPages);
            }
            if (this.headPages != null) {
                int headGridSize = this.headPages.size();
                // Up to four columns, one per item below that. For example, two head pages give 2
                // columns, and six give 4 columns over two rows.
                if (headGridSize < 4) {
                    headFunctionGrid.setNumColumns(headGridSize);
                } else {
                    headFunctionGrid.setNumColumns(4);
                }
                // The adapter gets the host listener, so a tap on a head function goes straight to
                // the activity.
                HomeGridAdapter adapter = new HomeGridAdapter(context, this.headPages, functionClickListener);
                headFunctionGrid.setAdapter(adapter);
            }
            // Runs only after the head grid is set, and creates the banner adapter that
            // refreshBanners needs.
            initView();
        }
    }

    /**
     * Rebuilds the banner pager and its dots from HomeActivity.bannerList, wires per-banner click
     * actions, and starts auto-scroll when the dots are visible. Callers cancel any pending tick
     * first, except onResume's first pass, where none is pending yet.
     */
    public final void refreshBanners() {
        // Detached or not yet added, the method would cast a null activity. It returns early,
        // leaving the old pages, the dots and any pending scroll as they were.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Banners, dots and pages are cleared before rebuilding so that repeated refreshes do not
        // pile up extra pages or dots. The banners start a list of their own: the one the broadcast
        // handed over may be HomeActivity's own list, which is read below.
        banners = new ArrayList<>();
        if (signDots.size() != 0) {
            signDots.clear();
        }
        if (bannerViews.size() != 0) {
            bannerViews.clear();
        }
        // The host must be a HomeActivity. Its list is used directly, not copied, so the indexes
        // here match the host's list at rebuild time.
        banners = ((HomeActivity) getActivity()).bannerList;
        if (banners != null && banners.size() != 0) {
            for (int i = 0; i < banners.size(); i++) {
                final GetAppBannerList.DataBean.SysBannerBean banner = banners.get(i);
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                final String picUrl = banner.getPicUrl();
                final String picName = banner.getPicName();
                final String outUrl = banner.getOutUrl();
                GetAppBannerList.DataBean.SysBannerBean.IcoDataBean IcoData = banner.getIcoData();
                // Only a non-empty picture URL is loaded through Picasso, with the default banner
                // as both placeholder and error image. Otherwise the default is shown at once
                // without a network request.
                if (picUrl != null && !TextUtils.isEmpty(picUrl) && picUrl.length() != 0 && !picUrl.equals("")) {
                    Picasso.get().load(banner.getPicUrl()).error(context.getResources().getDrawable(R.drawable.default_banner)).placeholder(context.getResources().getDrawable(R.drawable.default_banner)).into(imageView);

                } else {
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.default_banner));
                }
                // Pages are added in banner order, so page i, dot i and banner i always match.
                bannerViews.add(imageView);
                // Only type 2 banners with a link get a link click. Banners of other types, or
                // type 2 banners without a link, get no click listener from this step.
                if (!TextUtils.isEmpty(banner.getOutUrl()) && banner.getType() == 2) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A link without "http" in it does nothing on click: no viewer opens
                            // and no click report is sent.
                            if (banner.getOutUrl().contains("http")) {
                                Uri uri = Uri.parse(banner.getOutUrl());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // The viewer is started before the report, so a report that fails
                                // or is skipped does not block opening the link.
                                startActivity(intent);
                                // report the banner click through the presenter's model
                                RefreshableView model = ((BasePresenter) presenter).model;
                                // With no model on the presenter the click report is dropped. The
                                // report fields use picName, picUrl and outUrl as captured when
                                // the page was built, not as re-read at click time.
                                if (model != null) {
                                    SystemApi payModel = (SystemApi) model;
                                    JSONObject object = JsonHelper.of("id", banner.getId(), "icoName", picName);
                                    object.put("icoUrl", picUrl);
                                    object.put("url", outUrl);
                                    AppUtils.post(ApiUrls.BANNER_CLICK, object, new SetExtAdUrlCallback(payModel, payModel.listener));
                                }
                            }
                        }
                    });
                }
                // A type 3 banner needs both a non-zero function id and a title. The short-circuit
                // means getIcoData's result is only dereferenced for type 3 banners.
                if (banner.getType() == 3 && IcoData.getSuperFuntionID() != 0 && !TextUtils.isEmpty(IcoData.getTitle())) {
                    final String url = IcoData.getUrl();
                    final String title = IcoData.getTitle();
                    final String custData = IcoData.getCustData();
                    PrefsHelper quickPayPrefs = PrefsHelper.getInstance();
                    // Written while the pages are built, not on click. With several qualifying
                    // banners, the title of the last one in the list is what remains stored.
                    quickPayPrefs.editor.putString("quick_pay_name", title);
                    quickPayPrefs.editor.commit();
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The custom data and the auth type are stored before the switch, so
                            // the host can read them from preferences when the callback below
                            // runs.
                            PrefsHelper custPrefs = PrefsHelper.getInstance();
                            custPrefs.editor.putString("home_cust_data", custData);
                            custPrefs.editor.commit();
                            PrefsHelper authPrefs = PrefsHelper.getInstance();
                            authPrefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                            authPrefs.editor.commit();
                            // Ids 1 to 34 each open their own function. With no url the host gets
                            // showCountdown with the same id; with a url it gets showBankInfo with
                            // the url, the title and 1. Any other id stops after the preference
                            // writes.
                            switch (IcoData.getSuperFuntionID()) {
                                case 1:
                                    if (TextUtils.isEmpty(url)) {
                                        functionClickListener.showCountdown(1);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 2:
                                    if (TextUtils.isEmpty(url)) {
                                        // Cases 2 to 34 store idCardAuthType again with the value
                                        // already written above, so the stored value is the same
                                        // whichever case runs.
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(2);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 3:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(3);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 4:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(4);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 5:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(5);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 6:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(6);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 7:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(7);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 8:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(8);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 9:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(9);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 10:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(10);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 11:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(11);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 12:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        PrefsHelper devicePrefs = PrefsHelper.getInstance();
                                        // Only id 12 also resets the stored device type to 0
                                        // before the host callback, so the opened function starts
                                        // from that value.
                                        devicePrefs.editor.putInt("device_type", 0);
                                        devicePrefs.editor.commit();
                                        functionClickListener.showCountdown(12);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 13:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(13);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 14:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(14);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 15:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(15);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 16:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(16);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 17:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(17);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 18:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(18);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 19:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(19);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 20:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(20);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 21:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(21);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 22:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(22);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 23:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(23);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 24:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(24);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 25:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(25);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 26:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(26);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 27:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(27);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 28:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(28);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 29:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(29);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 30:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(30);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 31:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(31);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 32:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(32);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 33:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(33);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                                case 34:
                                    if (TextUtils.isEmpty(url)) {
                                        PrefsHelper prefs = PrefsHelper.getInstance();
                                        prefs.editor.putInt("idCardAuthType", IcoData.getIdCardAuthType());
                                        prefs.editor.commit();
                                        functionClickListener.showCountdown(34);
                                    } else {
                                        functionClickListener.showBankInfo(url, title, 1);
                                    }
                                    break;
                            }
                        }
                    });
                }

            }
            // The old dots are removed first, so the group holds exactly one dot per banner after
            // the loop.
            signBtnGroup.removeAllViews();
            for (int i = 0; i < banners.size(); i++) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels, so the dot spacing depends on the screen density.
                lp.setMargins(8, 0, 8, 0);
                imageView.setLayoutParams(lp);
                imageView.setImageResource(R.drawable.round_dot_gray);
                signDots.add(imageView);
                signBtnGroup.addView(imageView);
            }
            // The first page starts as current: its dot is disabled, the state onPageSelected uses
            // to mark the selected dot. A non-empty list guarantees this child exists.
            signBtnGroup.getChildAt(0).setEnabled(false);
            bannerViewPager.setAdapter(bannerAdapter);
            // The page list is assigned after the adapter is attached. The notify call makes the
            // pager read the new pages.
            bannerAdapter.images = bannerViews;
            bannerAdapter.notifyDataSetChanged();
            // Dots are shown only when there are two or more banners. With a single banner the
            // group's visibility is left as it was, which also decides whether auto-scroll starts
            // below.
            if (signDots.size() > 1) {
                signBtnGroup.setVisibility(View.VISIBLE);
            }
        } else {
            // A null or empty list still leaves one default page and one dot. The pager is never
            // empty, and onPageSelected never divides by zero.
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.default_banner));
            bannerViews.add(imageView);
            bannerViewPager.setAdapter(bannerAdapter);
            bannerAdapter.images = bannerViews;
            bannerAdapter.notifyDataSetChanged();
            signBtnGroup.removeAllViews();
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(8, 0, 8, 0);
            dot.setLayoutParams(lp);
            dot.setImageResource(R.drawable.round_dot_gray);
            signDots.add(dot);
            signBtnGroup.addView(dot);
            signBtnGroup.getChildAt(0).setEnabled(false);
        }
        // Auto-scroll follows dot visibility. For example, with three banners the dots show, a
        // tick is posted and the pager moves one page every 2000 ms.
        if (signBtnGroup.getVisibility() == View.VISIBLE) {
            handler.postDelayed(autoScrollRunnable, 2000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code this fragment uses to start CaptureActivity in
        // onRequestPermissionsResult. Only a successful result with data reaches the toast.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                // The captured text arrives in the "codedContent" extra and is shown through
                // HomeActivity's toast. The context must therefore be a HomeActivity.
                String result = data.getStringExtra("codedContent");
                ((HomeActivity) context).showToast("扫描结果为：" + result);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.log(logTag, "onAttach();");
        this.context = context;
        // The fragment cannot work without the host's callbacks, so any other host fails fast with
        // a RuntimeException at attach time.
        if (context instanceof FragmentPayCallback) {
            functionClickListener = (FragmentPayCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnUsefullListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(logTag, "onCreate();");
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log(logTag, "onCreateView();");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        // Binding must come first, because every later step here writes to the bound views.
        unbinder = ButterKnife.bind(this, view);
        // A new Handler per view; it is created before bindHomePage or the receiver can lead to a
        // post.
        handler = new Handler();
        // Cleared so that the first onResume after a new view rebuilds the banners instead of only
        // restarting the scroll.
        paused = false;
        activityIntent = getActivity().getIntent();
        List<String> permissionList = new ArrayList<>();
        // The activity replaces the context kept from onAttach. The receiver is registered with
        // this object, and onDetach unregisters it with the same one.
        context = getActivity();
        titleHomeTv.setText(R.string.app_name);
        presenter = new PayPresenter((HomeActivity) context);
        // Both flags are read from preferences: loggedIn gates the trade query below, and
        // moneyVisible decides in initView whether the totals are drawn.
        loggedIn = PrefsHelper.getInstance().getBoolean("isLoginSuccess", false);
        moneyVisible = PrefsHelper.getInstance().getBoolean("showTodayTransaction", false);
        presenter = new PayPresenter((HomeActivity) context);
        loggedIn = PrefsHelper.getInstance().getBoolean("isLoginSuccess", false);
        moneyVisible = PrefsHelper.getInstance().getBoolean("showTodayTransaction", false);
        HomePageBean homePageBean = null;
        // A missing config, config data or home page falls back to an empty HomePageBean, so
        // bindHomePage never receives null here.
        if (((HomeActivity) context).getConfig == null) {
            homePageBean = new HomePageBean();
        } else if (((HomeActivity) context).getConfig.getData() == null) {
            homePageBean = new HomePageBean();
        } else {
            homePageBean = ((HomeActivity) context).getConfig.getData().getHomePage();
            if (homePageBean == null) {
                homePageBean = new HomePageBean();
            }
        }
        // This runs before the receiver is registered, so initView has created the banner adapter
        // before any banner broadcast can trigger a rebuild.
        bindHomePage(homePageBean);
        IntentFilter filter = new IntentFilter();
        filter.addAction(HomeActivity.ACTION_UPDATE_TODAY_TRANSACTION);
        filter.addAction(HomeActivity.ACTION_UPDATE_HOME_BANNER);
        // Registered as not exported, so these actions are only delivered from within this app.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // No query is sent when the network type is "unknown" or the user is not logged in. The
        // totals then keep showing 0 until a broadcast arrives.
        if (!"unknown".equals(AppUtils.getNetworkType(context))) {
            if (loggedIn) {
                // Both bounds use today's date with a fixed time. Stripping "-", " " and ":" turns
                // "yyyy-MM-dd 00:00:00" into the 14-character "yyyyMMdd000000" form, matching the
                // field defaults.
                startTime = DateUtils.formatNow("yyyy-MM-dd") + " 00:00:00";
                endTime = DateUtils.formatNow("yyyy-MM-dd") + " 23:59:59";
                ((HomeActivity) context).showLoading("加载用户数据中", false);
                ((PayPresenter) presenter).queryTradeRecords(startTime.replace("-", "").replace(" ", "").replace(":", ""), endTime.replace("-", "").replace(" ", "").replace(":", ""), 1, 0, -1, -1, 1, 1, 8, 1, "");
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log(logTag, "onDestroy;");
        // Marked as paused as well, so a later resume only restarts scrolling and does not
        // rebuild.
        paused = true;
        // Cancels the pending tick so the runnable no longer runs against a fragment that is being
        // torn down.
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, and the runnable and receiver skip their UI work.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the host activity is no longer referenced once detached.
        functionClickListener = null;
        // Pairs with the registration in onCreateView; context holds the same activity object
        // here.
        context.unregisterReceiver(receiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(logTag, "onPause();");
        // Stops auto-scroll while the fragment is off screen; onResume posts it again when the
        // dots are visible.
        paused = true;
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 222 is the request code handled here. A grant of the first permission starts
        // CaptureActivity with request code 101; a denial or an empty result does nothing.
        switch (requestCode) {
            case 222:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent, 101);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(logTag, "onResume();");
        // paused is set by onPause and onDestroy and reset when the view is created. So only a
        // resume that comes before any pause of the current view rebuilds the banners; every
        // later resume just restarts auto-scroll when the dots are showing.
        if (paused) {
            if (signBtnGroup.getVisibility() == View.VISIBLE) {
                handler.removeCallbacks(autoScrollRunnable);
                // Removing before posting keeps at most one pending tick, even when several
                // resumes happen in a row.
                handler.postDelayed(autoScrollRunnable, 2000);
            }
        } else {
            // Also starts auto-scroll through refreshBanners when the rebuilt dots are visible.
            refreshBanners();
        }


    }

    /**
     * Butter Knife routes taps on the listed views here; the switch picks the action by the tapped
     * view's id.
     */
    @OnClick({R.id.hide_money_btn, R.id.signBtnGroup, R.id.bannerViewPager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hideMoneyBtn:
                // The condition assigns the stored flag to moneyVisible and then branches on it.
                // The branch flips the stored preference, the on-screen text and moneyVisible.
                if (moneyVisible = PrefsHelper.getInstance().getBoolean("showTodayTransaction", false)) {
                    moneyVisible = false;
                    hideMoneyBtn.setImageResource(R.drawable.hide_money_eye);
                    todayTransactionMoneyTv.setText("****");
                    todayTransactionCountTv.setText("****");
                    // The new state is written to preferences, so onCreateView starts the next
                    // view with the same choice.
                    PrefsHelper.getInstance().putBoolean("showTodayTransaction", false);
                } else {
                    moneyVisible = true;
                    hideMoneyBtn.setImageResource(R.drawable.show_money_eye);
                    // Shows the last totals held in memory, which may still be 0 if no broadcast
                    // has arrived.
                    todayTransactionMoneyTv.setText(MoneyFormatter.format(todayTrueMoney));
                    todayTransactionCountTv.setText(String.valueOf(todayCount));
                    PrefsHelper.getInstance().putBoolean("showTodayTransaction", true);
                }
                break;
            // A tap on today's amount or count opens function 15, today's collection records.
            case R.id.todayTransactionBottomLeftLayout:
            case R.id.todayTransactionBottomRightLayout:
                functionClickListener.showCountdown(15);
                break;
        }
    }

    public boolean touching;
    /**
     * Installed on the pager in initView. It only records the touch state.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    touching = false;
                    break;
                case MotionEvent.ACTION_UP:
                default:
                    touching = true;
                    break;
            }
            // Returning false leaves the event unconsumed, so the pager still handles swipes
            // itself.
            return false;
        }
    };

    /**
     * Keeps only enabled body functions in a grid of up to four columns, creates the banner
     * adapter and the page listener that moves the dot mark, and applies the stored show/hide
     * state to the totals.
     */
    public final void initView() {
        Logger.log(logTag, "initView();");
        if (bodyPages != null) {
            // Walking from the last index down keeps removal from shifting entries that have not
            // been visited yet. Every entry is checked once.
            for (int i = bodyPages.size(); --i >= 0; ) {
                HomePageBean.BodyPageBean bodyPageBean = bodyPages.get(i);
                if (!bodyPageBean.isStatus()) {
                    bodyPages.remove(bodyPageBean);
                }
            }
            HomeMenuAdapter adapter = new HomeMenuAdapter(context, bodyPages, functionClickListener);
            // Same column rule as the head grid. Three enabled entries give 3 columns; nine give 4
            // columns over three rows.
            if (bodyPages.size() < 4) {
                homeFunctionGrid.setNumColumns(bodyPages.size());
            } else {
                homeFunctionGrid.setNumColumns(4);
            }
            homeFunctionGrid.setAdapter(adapter);
            BaseActivity.setGridViewHeight(homeFunctionGrid);
        }
        // A new adapter each time this runs; refreshBanners fills whichever instance this field
        // holds.
        bannerAdapter = new LoopPagerAdapter(getActivity());
        bannerViewPager.setOnTouchListener(touchListener);
        bannerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Written during scrolling too, so the next auto-scroll tick starts from the page
                // the user dragged to.
                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Positions are wrapped onto the dots. With 3 dots and position 7, realPosition is
                // 7 % 3 = 1. This relies on refreshBanners having left at least one dot.
                int realPosition = position % signDots.size();
                if (signBtnGroup.getChildAt(realPosition) != null) {
                    signBtnGroup.getChildAt(realPosition).setEnabled(false);
                }
                // The previously marked dot is re-enabled and the mark moves. For example, with 3
                // dots and selectedDot 0, position 4 disables dot 1, enables dot 0 and sets
                // selectedDot to 1.
                if (signBtnGroup.getChildAt(selectedDot) != null) {
                    signBtnGroup.getChildAt(selectedDot).setEnabled(true);
                    selectedDot = realPosition;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only the shown state writes the totals here. When hidden, just the eye icon is set;
        // onViewClicked writes the masked text when the user hides the totals.
        if (moneyVisible) {
            hideMoneyBtn.setImageResource(R.drawable.show_money_eye);
            todayTransactionMoneyTv.setText(MoneyFormatter.format(todayTrueMoney));
            todayTransactionCountTv.setText(String.valueOf(todayCount));
        } else {
            hideMoneyBtn.setImageResource(R.drawable.hide_money_eye);
        }
    }

}
