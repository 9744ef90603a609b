/*
 * A membership-purchase screen. onCreate registers the activity with MyApplication, reports app
 * start to the Umeng PushAgent, reads the type extra, and sends a request to ApiUrls.openMemberUrl
 * through the record presenter's model. A GetOpenMember result in onSuccess fills the
 * member-rights list, the struck-through original price and the sale price in two text sizes, and
 * only then sets up the action bar. showConfirmDialog builds a three-button dialog from the
 * server's button labels.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.JoinMemberShipAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetOpenMember;
import com.lorsatix.pay.view.view.LimitListView;
import com.umeng.message.PushAgent;

import app.api.ApiUrls;
import app.dialog2.DialogBuilder;
import app.presenter.contract.RefreshableView;
import app.pay.callback.OpenMemberCallback;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.JoinMemberShipFinishListener;
import app.view.listener.JoinMemberShipNextListener;
import app.view.listener.OpenHomeListener;
import app.util3.MoneyFormatter;
import app.pay.callback.PayApiClient;
import app.util2.LogMessages;

import java.util.List;

public class JoinMemberShipActivity extends BaseActivity {

    @BindView(R.id.joinMemberShipActionBar)
    public ActionBarView joinMemberShipActionBar;
    @BindView(R.id.memberRightsLv)
    public LimitListView memberRightsLv;
    @BindView(R.id.originalPriceTv)
    public TextView originalPriceTv;
    @BindView(R.id.salesPriceTv)
    public TextView salesPriceTv;

    public Context context;
    public List<GetOpenMember.DataBean.ModuleBean> modules;
    public JoinMemberShipAdapter moduleAdapter;
    public String origPrice;
    public int prePrice;
    public PayCallbackP presenter25;
    public Intent intent;
    /**
     * Read from the type extra, 0 when absent; InviteActivity's dialog passes 0.
     */
    public int type;
    public String btnTitle;
    public boolean isLoggedIn;

    /**
     * Button labels from the server; showConfirmDialog reads entries 0 and 1.
     */
    public List<String> buttons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joinmembership);
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(this);

        PushAgent.getInstance(this).onAppStart();
        new PayPresenter(this);
        this.context = this;
        this.intent = getIntent();
        presenter25 = new PayRecordPresenter(this);
        type = intent.getIntExtra("type", 0);
        // With no model, no request is sent and the screen stays unfilled.
        RefreshableView model = ((PayRecordPresenter) presenter25).model;
        if (model != null) {
            PayApiClient payModel = (PayApiClient) model;
            // The callback gets the client and its resultListener; onSuccess below consumes the
            // GetOpenMember data.
            PayApiClient.request(ApiUrls.openMemberUrl, new OpenMemberCallback(payModel, payModel.resultListener));
        }
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof GetOpenMember) {
            GetOpenMember getOpenMember = (GetOpenMember) data;
            GetOpenMember.DataBean dataBean = getOpenMember.getData();
            modules = dataBean.getModule();
            origPrice = dataBean.getOrigPrice();
            prePrice = dataBean.getPrePrice();
            buttons = dataBean.getButton();
            moduleAdapter = new JoinMemberShipAdapter(context, modules);
            btnTitle = dataBean.getBtnTitle();

            // The action bar is set up only once data has arrived, so it stays unconfigured until
            // then.
            setupActionBar(joinMemberShipActionBar, getString(R.string.join_member_ship_title), "", 2, new JoinMemberShipFinishListener(this));
            memberRightsLv.setAdapter(moduleAdapter);
            /**原价*/
            LogMessages.setTextFromBuilder(LogMessages.newBuilderWith(""), origPrice, originalPriceTv);
            // setFlags replaces the paint's previous flags with just strike-through and
            // anti-aliasing.
            originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            /**优惠价*/
            String amount = MoneyFormatter.format(prePrice);
            SpannableString spannableString = new SpannableString(amount);
            // The last three characters are drawn at 56px and the rest at 116px, so a
            // six-character amount gets characters 0 to 2 large and 3 to 5 small; an amount
            // shorter than three characters makes setSpan throw.
            spannableString.setSpan(new AbsoluteSizeSpan(116), 0, spannableString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(56), spannableString.length() - 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            salesPriceTv.setText(spannableString);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int pwdStatus = appPrefs.getInt("payPwdStatus", 0);
        // Refreshed on each resume so the login state reflects changes made on other screens.
        isLoggedIn = appPrefs.getBoolean("isLoginSuccess", false);
        int devicestatus = appPrefs.getInt("devicestatus", 0);
    }

    /**
     * Does nothing when buttons is null and needs at least two labels: label 0 confirms through
     * OpenHomeListener, label 1 is the neutral button with JoinMemberShipNextListener, and an "i
     * know" prompt button has no listener.
     */
    public final void showConfirmDialog(List<String> buttons, String message) {
        if (buttons == null) {
            return;
        }
        DialogBuilder builder = new DialogBuilder(this);
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setSubtitle(message);
        builder.setConfirmButton(buttons.get(0), new OpenHomeListener(this));
        builder.setNeutralButton(buttons.get(1), new JoinMemberShipNextListener(this));
        builder.setPromptButton(getString(R.string.i_know), null);
        builder.show();
    }
}
