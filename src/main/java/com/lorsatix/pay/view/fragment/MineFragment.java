/*
 * Shows the user's account page: a header with name, phone, level, avatar and verification badge,
 * a list of configured pages, and a small grid of three counters. onResume rebuilds all of it from
 * PrefsHelper values and the page config held by HomeActivity. It splits the pages into grid items
 * (those titled assets, integrity or reward) and list items (the rest). Counter values arrive
 * later through messageHandler, which onCreateView installs on HomeActivity and which writes into
 * the shared userPages list before refreshing the grid adapter. Clicks store 0 under
 * idCardAuthType and pass a numeric code to the FragmentPayCallback host.
 */
package com.lorsatix.pay.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.MessageListActivity;
import com.lorsatix.pay.view.adapter.MineFunctionAdapter;
import com.lorsatix.pay.view.adapter.MineFunctionGridViewAdapter;
import com.lorsatix.pay.view.customview.CircleImageView;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.squareup.picasso.Picasso;

import app.util2.LogMessages;
import app.util3.Logger;
import app.util3.PrefsHelper;
import app.pay.password.FragmentPayCallback;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.BasePresenter;
import app.pay.presenter.PayRecordPresenter;
import app.pay.net.contract.PayCallbackP;
import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class MineFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.user_image_iv)
    public CircleImageView userImageIv;
    @BindView(R.id.acount_name)
    public TextView acountName;
    @BindView(R.id.acount_number)
    public TextView acountNumber;
    @BindView(R.id.user_status_iv)
    public ImageView userStatusIv;
    @BindView(R.id.function_setting_iv)
    public ImageView functionSettingIv;
    @BindView(R.id.user_level_name_tv)
    public TextView userLevelNameTv;
    @BindView(R.id.mine_function_lv)
    public ListView mineFunctionLv;
    @BindView(R.id.helpLayout)
    public ConstraintLayout helpLayout;
    @BindView(R.id.user_info_layout)
    public ConstraintLayout userInfoLayout;
    @BindView(R.id.newMessageIv)
    public ImageView newMessageIv;
    @BindView(R.id.loginStatusLayout)
    public ConstraintLayout loginStatusLayout;
    @BindView(R.id.mine_function_gv)
    public GridView mineFunctionGv;
    @BindView(R.id.mine_top_linear)
    public ConstraintLayout mineTitleLayout;
    @BindView(R.id.functionMessageLayout)
    public FrameLayout functionMessageLayout;
    @BindView(R.id.performanceIcon)
    public ImageView performanceIcon;
    /**
     * Set first in onAttach and then replaced with getActivity() in onCreateView; later code casts
     * it to HomeActivity, so the fragment works only inside that activity.
     */
    public Context context;
    /**
     * Host callback taken in onAttach and cleared in onDetach; the click branches, both presenters
     * and both adapters all report through it.
     */
    public FragmentPayCallback listener;
    public MineFunctionAdapter functionAdapter;
    public MineFunctionGridViewAdapter functionGridAdapter;
    public String[] functionNames = {"余额", "费率", "额度", "银行卡", "交易记录", "设备信息", "帮助和反馈"};
    /**
     * Cleared and refilled with functionNames on each onResume that finds list pages, so names do
     * not pile up across resumes.
     */
    public List functionItems = new ArrayList();
    public PrefsHelper preferences;
    // 三项资料认证状态
    public int idCardStatus;
    public int bankCardStatus;
    /**
     * Read with default -1 rather than 0, so a missing value never matches the value 1 that the
     * badge check needs.
     */
    public int bankCreditCardStatus;
    /**
     * Refreshed from isLoginSuccess on every onResume; it picks the header layout, decides whether
     * the avatar URL is loaded, and decides whether counters are fetched or set to 0.
     */
    public boolean loggedIn = false;
    /**
     * Read from logurl in onResume and handed to showHint when the avatar is tapped; it stays
     * empty until the first resume.
     */
    public String avatarUrl = "";
    /**
     * Returned by ButterKnife.bind; a second unbind call on it throws.
     */
    public Unbinder unbinder;
    /**
     * Declared as PayCallbackP but created as PayRecordPresenter, and onResume casts it back to
     * reach pendingTask and the query methods.
     */
    public PayCallbackP dataPresenter;
    public BankCardPresenter funcPresenter;


    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * A host that does not implement FragmentPayCallback gets a RuntimeException, so listener is
     * non-null from attach until onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof FragmentPayCallback) {
            listener = (FragmentPayCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnUsefullListFragmentInteractionListener");
        }
    }

    /**
     * Every branch first stores 0 under idCardAuthType and then calls the host; the settings icon
     * also resets h5_invite. Each view passes its own fixed code to showCountdown. Ids not listed
     * match no case and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.function_setting_iv: {
                PrefsHelper invitePrefs = PrefsHelper.getInstance();
                invitePrefs.editor.putInt("h5_invite", 0);
                invitePrefs.editor.commit();
                PrefsHelper authPrefs = PrefsHelper.getInstance();
                authPrefs.editor.putInt("idCardAuthType", 0);
                authPrefs.editor.commit();
                listener.showCountdown(13);
                break;
            }
            case R.id.user_status_iv: {
                PrefsHelper authPrefs = PrefsHelper.getInstance();
                authPrefs.editor.putInt("idCardAuthType", 0);
                authPrefs.editor.commit();
                listener.showCountdown(14);
                break;
            }
            case R.id.performanceIcon: {
                PrefsHelper authPrefs = PrefsHelper.getInstance();
                authPrefs.editor.putInt("idCardAuthType", 0);
                authPrefs.editor.commit();
                listener.showCountdown(20);
                break;
            }
            case R.id.loginStatusLayout: {
                PrefsHelper authPrefs = PrefsHelper.getInstance();
                authPrefs.editor.putInt("idCardAuthType", 0);
                authPrefs.editor.commit();
                listener.showCountdown(19);
                break;
            }
            case R.id.user_image_iv: {
                PrefsHelper authPrefs = PrefsHelper.getInstance();
                authPrefs.editor.putInt("idCardAuthType", 0);
                authPrefs.editor.commit();
                // The avatar branch is the only one that hands the host a value instead of a code:
                // the avatarUrl read in the last onResume.
                listener.showHint(avatarUrl);
                break;
            }
            case R.id.helpLayout: {
                PrefsHelper authPrefs = PrefsHelper.getInstance();
                authPrefs.editor.putInt("idCardAuthType", 0);
                authPrefs.editor.commit();
                listener.showCountdown(9);
                break;
            }
            case R.id.functionMessageLayout: {
                // Hands this fragment's handler to MessageListActivity through its static field
                // before the host callback runs, so that screen can post to it.
                MessageListActivity.sharedHandler = messageHandler;
                PrefsHelper authPrefs = PrefsHelper.getInstance();
                authPrefs.editor.putInt("idCardAuthType", 0);
                authPrefs.editor.commit();
                listener.showCountdown(10);
                break;
            }
        }
    }

    /**
     * Only the PrefsHelper instance is kept; the argument values go into locals.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
        preferences = PrefsHelper.getInstance();
    }

    /**
     * Binds the views, builds both presenters around the host callback and registers
     * messageHandler as HomeActivity.mHandler, so messages the activity sends there reach this
     * fragment. The grid adapter starts without pages; onResume fills its userPages later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        this.context = getActivity();
        Intent intent = new Intent();
        funcPresenter = new BankCardPresenter(this.listener);
        dataPresenter = new PayRecordPresenter(this.listener);
        ((HomeActivity) context).mHandler = messageHandler;
        functionMessageLayout.setOnClickListener(this);
        functionSettingIv.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        loginStatusLayout.setOnClickListener(this);
        userImageIv.setOnClickListener(this);
        userStatusIv.setOnClickListener(this);
        performanceIcon.setOnClickListener(this);
        // The performance icon gets a click handler but starts hidden, and nothing in this class
        // shows it again.
        performanceIcon.setVisibility(View.GONE);
        functionGridAdapter = new MineFunctionGridViewAdapter(context, listener);
        mineFunctionGv.setAdapter(functionGridAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view field is null after this call.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // listener stays null between onDetach and the next onAttach.
        listener = null;
    }

    /**
     * Rebuilds the page from stored values each time the fragment becomes visible, in this order:
     * header texts, login layout, badge, avatar, unread dot, list pages, grid pages, then either
     * server queries (logged in) or zeroed counters.
     */
    @Override
    public void onResume() {
        super.onResume();
        loggedIn = preferences.sharedPreferences.getBoolean("isLoginSuccess", false);
        int deviceStatus = preferences.sharedPreferences.getInt("devicestatus", 0);
        final String nickname = preferences.sharedPreferences.getString("dataname", "");
        String loginPhone = preferences.sharedPreferences.getString("mobile", "");
        avatarUrl = preferences.sharedPreferences.getString("logurl", "");
        idCardStatus = preferences.sharedPreferences.getInt("idCardStatus", 0);
        preferences.sharedPreferences.getInt("payPwdStatus", 0);
        bankCardStatus = preferences.sharedPreferences.getInt("bankCardStatus", 0);
        bankCreditCardStatus = preferences.sharedPreferences.getInt("bankCreditCardStatus", -1);
        BasePresenter presenter = new BasePresenter((HomeActivity) context);
        boolean wechatLogin = preferences.sharedPreferences.getBoolean("wechat_login", false);

        // Name and phone are overwritten only when non-empty, so an empty stored value leaves the
        // view's current text.
        if (!TextUtils.isEmpty(nickname)) {
            acountName.setText(nickname);
        }
        // The level label is shown only for a non-empty userLevelName; when it is empty the view
        // keeps its current visibility and text.
        if (preferences.sharedPreferences.getString("userLevelName", "").equals("") || TextUtils.isEmpty(preferences.sharedPreferences.getString("userLevelName", ""))) {

        } else {
            userLevelNameTv.setVisibility(View.VISIBLE);
            userLevelNameTv.setText(preferences.sharedPreferences.getString("userLevelName", ""));
        }
        if (!TextUtils.isEmpty(loginPhone)) {
            acountNumber.setText(BaseActivity.maskName(loginPhone));
        }
        // Logged in shows userInfoLayout and hides the title bar and the login prompt; logged out
        // does the reverse.
        if (loggedIn) {
            mineTitleLayout.setVisibility(View.GONE);
            loginStatusLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.VISIBLE);
        } else {
            mineTitleLayout.setVisibility(View.VISIBLE);
            loginStatusLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);
        }

        // idCardStatus 0 gives the waiting icon. A value of 1 gives the done icon only when
        // bankCardStatus and bankCreditCardStatus are both 1, and the in-progress icon otherwise;
        // for example 1, 1 and the default -1 give in-progress. Any other idCardStatus leaves the
        // icon unchanged.
        if (idCardStatus == 0) {
            //待提交
            userStatusIv.setImageDrawable(getResources().getDrawable(R.drawable.setting_wait_deal));
        } else if (idCardStatus == 1) {
            //已绑定
            if (bankCreditCardStatus == 1 && bankCardStatus == 1) {
                //已绑定+已绑定
                userStatusIv.setImageDrawable(getResources().getDrawable(R.drawable.setting_deal));
            } else {
                //已绑定+未绑定
                userStatusIv.setImageDrawable(getResources().getDrawable(R.drawable.setting_deal_ing));
            }
        }

        // The remote avatar is loaded only when logged in and a URL is stored, with
        // default_head_img passed for both image arguments of the loader.
        if (!TextUtils.isEmpty(avatarUrl) && loggedIn) {
            LogMessages.loadImagePlaceholder(
                    Picasso.get(), avatarUrl, R.drawable.default_head_img,
                    R.drawable.default_head_img
            ).into(userImageIv);
        } else {
            userImageIv.setImageResource(R.drawable.default_head_img);
        }

        // The unread dot starts from the count HomeActivity holds; messages with what 251 change
        // it later.
        if (((HomeActivity) context).unreadMessageCount > 0) {
            newMessageIv.setVisibility(View.VISIBLE);
        }else {
            newMessageIv.setVisibility(View.GONE);
        }
        HomeActivity homeActivity = (HomeActivity) context;
        // 列表只保留资产、积分、奖励三项以外的页面
        ArrayList<GetConfig.DataBean.UserPageBean> p = new ArrayList<>();
        // List pages are the configured pages whose content matches none of the three grid titles,
        // compared by exact string equality with the localized titles.
        List<GetConfig.DataBean.UserPageBean> allPages = homeActivity.getUserPages();
        for (int i = 0; i < allPages.size(); i++) {
            GetConfig.DataBean.UserPageBean page = allPages.get(i);
            if (!homeActivity.getString(R.string.title_my_assets).equals(page.getContent())
                    && !homeActivity.getString(R.string.title_integrity).equals(page.getContent())
                    && !homeActivity.getString(R.string.title_my_reward).equals(page.getContent())) {
                p.add(page);
            }
        }
        // With no list pages, the help row is hidden and the rest of this block is skipped, grid
        // included, so userPages keeps whatever an earlier resume put there.
        functionItems.clear();
        if (p.size() == 0) {
            helpLayout.setVisibility(View.GONE);
        } else {
            for (String functionName : functionNames) {
                functionItems.add(functionName);
            }
            // Walks backwards so removing a page does not shift the indexes still to visit. Pages
            // whose status is false are dropped; for example, statuses true, false, false become
            // just the first page.
            for (int i = p.size() - 1; i >= 0; i--) {
                GetConfig.DataBean.UserPageBean useful = p.get(i);
                String content = useful.getContent();
                if (!useful.isStatus()) {
                    p.remove(useful);
                }
            }
            functionAdapter = new MineFunctionAdapter(context, p, listener, 1);
            mineFunctionLv.setAdapter(functionAdapter);
            BaseActivity.setListViewHeight(mineFunctionLv);
            //圆形列表
            ArrayList<GetConfig.DataBean.UserPageBean> circlePages = new ArrayList<>();
            // Grid pages are the reverse of the list filter: only pages matching one of the three
            // titles, in config order.
            List<GetConfig.DataBean.UserPageBean> gridPages = homeActivity.getUserPages();
            for (int i = 0; i < gridPages.size(); i++) {
                GetConfig.DataBean.UserPageBean page = gridPages.get(i);
                if (homeActivity.getString(R.string.title_my_assets).equals(page.getContent())
                        || homeActivity.getString(R.string.title_integrity).equals(page.getContent())
                        || homeActivity.getString(R.string.title_my_reward).equals(page.getContent())) {
                    circlePages.add(page);
                }
            }
            // Defaults are built only when none of the three titles is configured, in the fixed
            // order assets, integrity, reward. Only reward gets a starting value: the stored
            // couponCount, or 0 if it is absent.
            if (circlePages.size() == 0) {
                GetConfig.DataBean.UserPageBean assetsPage = new GetConfig.DataBean.UserPageBean();
                assetsPage.setContent(homeActivity.getString(R.string.title_my_assets));
                circlePages.add(0, assetsPage);
                GetConfig.DataBean.UserPageBean integrityPage = new GetConfig.DataBean.UserPageBean();
                integrityPage.setContent(homeActivity.getString(R.string.title_integrity));
                circlePages.add(1, integrityPage);
                int couponCount = BaseActivity.appPrefs.sharedPreferences.getInt("couponCount", 0);
                GetConfig.DataBean.UserPageBean rewardPage = new GetConfig.DataBean.UserPageBean();
                rewardPage.setContent(homeActivity.getString(R.string.title_my_reward));
                rewardPage.setValue(couponCount);
                circlePages.add(2, rewardPage);
            }
            // The same list object becomes userPages and the adapter's data, so the handler's
            // in-place edits show after notifyDataSetChanged.
            userPages = circlePages;
            if (functionGridAdapter == null) {
                functionGridAdapter = new MineFunctionGridViewAdapter(context, userPages, listener);
            } else {
                functionGridAdapter.userPages = circlePages;
                functionGridAdapter.notifyDataSetChanged();
            }
            // Fewer than three pages set the column count to the page count; for example, two
            // pages give two columns. With three pages the column count stays as it was.
            if (userPages != null && userPages.size() < 3) {
                mineFunctionGv.setNumColumns(userPages.size());
            }
        }
        // Logged in: requests card data, cancels any call still held in pendingTask from an
        // earlier query, then issues the notes and bill queries.
        if (loggedIn) {
            funcPresenter.submitCardType(-1, 0, 0);
            Call pendingTask = ((PayRecordPresenter) dataPresenter).pendingTask;
            if (pendingTask != null) {
                pendingTask.cancel();
            }
            ((PayRecordPresenter)dataPresenter).queryNotesByType(0);
            ((PayRecordPresenter)dataPresenter).queryBillSummary();
        } else {
            //账户未授权直接显示0
            if (userPages != null && userPages.size() != 0) {
                // Values are zeroed on the shared userPages objects, so a later handler message
                // for the same title overwrites the 0.
                if (functionGridAdapter == null) {
                    functionGridAdapter = new MineFunctionGridViewAdapter(context, listener);
                }
                for (int i = 0; i < userPages.size(); i++) {
                    GetConfig.DataBean.UserPageBean pageBean = userPages.get(i);
                    pageBean.setValue(0);
                }
                functionGridAdapter.userPages = userPages;
                functionGridAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * Grid pages shared by onResume and messageHandler. The list starts empty, so a counter
     * message that arrives before the first resume only refreshes the adapter.
     */
    public List<GetConfig.DataBean.UserPageBean> userPages = new ArrayList<>();
    /**
     * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
     * that builds the fragment. What 251 shows the unread dot for a non-zero arg1 and hides it for
     * 0. What 252, 253 and 254 store arg1 as the value of the grid page whose content equals
     * title_integrity, title_my_reward or title_my_assets, then refresh the grid.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 251:
                    int unreadMsg = msg.arg1;
                    //头像旁边未读消息小红点
                    if (newMessageIv != null) newMessageIv.setVisibility(unreadMsg == 0 ? View.GONE : View.VISIBLE);

                    break;
                case 252:
                    // Every page with a matching title gets arg1; when nothing matches, only the
                    // refresh happens.
                    for (int i = 0; i < userPages.size(); i++) {
                        GetConfig.DataBean.UserPageBean pageBean = userPages.get(i);
                        if (MineFragment.this.context.getString(R.string.title_integrity).equals(pageBean.getContent())
                        ) {
                            pageBean.setValue(msg.arg1);
                        }
                    }
                    functionGridAdapter.userPages = userPages;
                    functionGridAdapter.notifyDataSetChanged();
                    break;
                case 253:
                    for (int i = 0; i < userPages.size(); i++) {
                        GetConfig.DataBean.UserPageBean pageBean = userPages.get(i);
                        if (MineFragment.this.context.getString(R.string.title_my_reward).equals(pageBean.getContent())
                        ) {
                            pageBean.setValue(msg.arg1);
                        }
                    }
                    functionGridAdapter.userPages = userPages;
                    functionGridAdapter.notifyDataSetChanged();
                    break;
                case 254:
                    for (int i = 0; i < userPages.size(); i++) {
                        GetConfig.DataBean.UserPageBean pageBean = userPages.get(i);
                        if (MineFragment.this.context.getString(R.string.title_my_assets).equals(pageBean.getContent())
                        ) {
                            pageBean.setValue(msg.arg1);
                            Logger.log("BLAYY", "mINE====" + msg.arg1);
                        }
                    }
                    functionGridAdapter.userPages = userPages;
                    functionGridAdapter.notifyDataSetChanged();
                    break;
            }
            // Unknown codes reach the base handler too, since this call follows the switch.
            super.handleMessage(msg);
        }
    };
}
