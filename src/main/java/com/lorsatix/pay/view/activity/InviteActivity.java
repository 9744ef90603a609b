/*
 * An Android screen that loads invitation terms and then acts on the user's invite status.
 * onCreate binds the views and builds the action bar. It then creates a PayRecordPresenter and
 * asks it for bus type 0. Results arrive in onSuccess, which fills the shared fields (rules,
 * rulesText, firstWords, message, status, qrcodeUrl) and the text views, or opens
 * MyNewOrcodeActivity when a QR-code URL comes back. The status and message stored there are read
 * later by the invite-button click handler in InviteActivity_ViewBinding, which calls showDialog
 * or showErrorMessage.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetInvitation;
import com.lorsatix.pay.view.javabean.GetMyRegUrl;
import com.lorsatix.pay.view.javabean.GetMyRegUrl_new;

import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.pay.core.ui.listener.InviteBarListener;
import app.util2.LogMessages;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseActivity {


    @BindView(R.id.backgroundLayout)
    public ConstraintLayout backgroundLayout;
    @BindView(R.id.inviteBar)
    public ActionBarView inviteBar;
    @BindView(R.id.inviteTv1)
    public TextView inviteTv1;
    @BindView(R.id.inviteTv2)
    public TextView inviteTv2;
    @BindView(R.id.inviteRate)
    public TextView inviteRate;
    @BindView(R.id.cl1)
    public ConstraintLayout cl1;
    @BindView(R.id.inviteRegulationTv)
    public TextView inviteRegulationTv;

    public PayCallbackP presenter;

    /**
     * Keeps the rule lines from the latest GetInvitation result; each result replaces the list's
     * previous contents.
     */
    public List<String> rules = new ArrayList<>();
    /**
     * Starts empty; onSuccess passes it with each rule to LogMessages.appendTwoStrings and keeps
     * the returned value.
     */
    public String rulesText = "";
    /**
     * When non-empty, onSuccess reads entries 0, 1 and 2, so the server must send at least three.
     */
    public List<String> firstWords;
    public String message;

    public Context context;
    /**
     * Server-supplied invite status, 0 until a GetInvitation result arrives; the binding's click
     * handler switches on it to choose a dialog, a screen or an error message.
     */
    public int status;
    public String qrcodeUrl;


    /**
     * message becomes the dialog title and title labels the neutral button; type picks where that
     * button goes: 1 opens JoinMemberShipActivity with type 0, 2 and 3 open MyOrderActivity, 4
     * opens HomeActivity with type 0, and any other value opens nothing.
     */
    public final void showDialog(String message, String title, final int type) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle((CharSequence) message);
        // Outside taps don't close the dialog, so it ends only through one of its buttons.
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton((CharSequence) title, new ActionListener() {
                    @Override
                    public void onAction() {
                        switch (type) {
                            case 1:
                                // Uses the context field, which onCreate sets to this activity, so
                                // the dialog must not be shown before onCreate has run.
                                Intent joinIntent = new Intent(context, JoinMemberShipActivity.class);
                                joinIntent.putExtra("type", 0);
                                context.startActivity(joinIntent);
                                break;
                            case 2:
                                context.startActivity(new Intent(context, MyOrderActivity.class));
                                break;
                            case 3:
                                context.startActivity(new Intent(context, MyOrderActivity.class));
                                break;

                            case 4:
                                Intent homeIntent = new Intent(context, HomeActivity.class);
                                homeIntent.putExtra("type", 0);
                                context.startActivity(homeIntent);
                                break;
                        }
                    }
                });

        // Type 5 gets no "i know" confirm button; its button background is set to the
        // invite_success_bg drawable instead.
        if (type != 5) {
            builder.setConfirmButton((CharSequence) getString(R.string.i_know), (ActionListener) null);
        } else {
            builder.setButtonBackground(context.getDrawable(R.drawable.invite_success_bg));
        }
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        setupActionBar(inviteBar, getString(R.string.notify_1), "", 1, new InviteBarListener(this));
        inviteBar.hideBottomLine();

        // Set here so that showDialog's listeners have a Context to start activities from.
        context = this;
        presenter = new PayRecordPresenter(this);
        // Called just before the query; each onSuccess branch later calls dismissProgress.
        showToggle("", false);
        ((PayRecordPresenter) presenter).queryByBusType(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        int pwdStatus = appPrefs.getInt("payPwdStatus", 0);
        boolean isLoginSucess = appPrefs.getBoolean("isLoginSuccess", false);
        int devicestatus = appPrefs.getInt("devicestatus", 0);
    }

    @Override
    public void onSuccess(Object data) {
        // The presenter delivers several result types to this one callback, so the branch is
        // chosen by the runtime class of data.
        if (data instanceof GetInvitation) {
            GetInvitation.DataBean dataBean = ((GetInvitation) data).getData();
            firstWords = dataBean.getFirstWord();
            List<String> rules = dataBean.getRules();
            if (this.rules.size() == 0)
                this.rules.addAll(rules);
            else {
                this.rules.clear();
                this.rules.addAll(rules);
            }
            for (int i = 0; i < this.rules.size(); i++) {
                rulesText = LogMessages.appendTwoStrings(new StringBuilder(rulesText), this.rules.get(i), "");
            }
            message = dataBean.getMsg();
            status = dataBean.getStatus();

            inviteRegulationTv.setText(rulesText);

            // An empty list hides the whole cl1 block instead of filling the three text views.
            if (firstWords.size() != 0) {
                inviteTv1.setText(firstWords.get(0));
                inviteTv2.setText(firstWords.get(1));
                inviteRate.setText(firstWords.get(2));
            } else
                cl1.setVisibility(View.GONE);
            dismissProgress();
        } else if (data instanceof GetMyRegUrl) {
            dismissProgress();
            GetMyRegUrl getMyRegUrl = ((GetMyRegUrl) data);
            qrcodeUrl = getMyRegUrl.getData();
            if (!TextUtils.isEmpty(qrcodeUrl)) {
                dismissProgress();
                Intent intent = new Intent(InviteActivity.this, MyNewOrcodeActivity.class);
                intent.putExtra("qrcodeURL", qrcodeUrl);
                startActivity(intent);
            } else {
                showErrorMessage(getMyRegUrl.getMsg());
            }

        } else if (data instanceof GetMyRegUrl_new) {
            GetMyRegUrl_new protocolUrlN = ((GetMyRegUrl_new) data);
            GetMyRegUrl_new.DataBean protocolDataBean = protocolUrlN.getData();

            List<String> imageUrlList = protocolDataBean.getDescMsg();
            String title = protocolDataBean.getTitle();
            qrcodeUrl = protocolDataBean.getUrl();
            // Saves the description lines under agentAppQrcodeTextList, the same key
            // InviteAwordActivity reads as its page titles.
            appPrefs.putList("agentAppQrcodeTextList", imageUrlList);
            // Here the title also goes along as defaultTipsStr; an empty URL shows a fixed hint
            // instead of opening the QR screen.
            if (!TextUtils.isEmpty(qrcodeUrl)) {
                dismissProgress();
                Intent intent = new Intent(InviteActivity.this, MyNewOrcodeActivity.class);
                intent.putExtra("qrcodeURL", qrcodeUrl);
                intent.putExtra("defaultTipsStr", title);
                startActivity(intent);
            } else {
                showErrorMessage(" 有一笔成功交易，二维码才会显示哦 ");
                dismissProgress();
            }

        }
    }

    /** Shows the server's refusal (or the missing-QR-code hint) in the error dialog. */
    public void showErrorMessage(String message) {
        // Closes any progress display first so the error dialog isn't shown over it.
        dismissProgress();
        showErrorDialog(message);
    }
}
