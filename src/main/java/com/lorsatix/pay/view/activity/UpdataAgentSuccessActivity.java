/*
 * Shows the result screen after an agent upgrade and offers three follow-up actions. onCreate
 * reads the download URL, the status message, the payment-password type and a continue flag from
 * the launching intent, and uses them to show or hide the download button, the message and the
 * continue button. A welcome-button click shows a progress indicator and asks the presenter for
 * data. The presenter answers through onSuccess with one of three result types, each of which
 * either opens MyNewOrcodeActivity or shows an error dialog. Continue reopens UpdateAgentActivity
 * with the password type, and download opens the URL in an external viewer.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetInvitation;
import com.lorsatix.pay.view.javabean.GetMyRegUrl;
import com.lorsatix.pay.view.javabean.GetMyRegUrl_new;

import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.UpdateAgentSuccessFinisher;

import java.util.List;

/**
 * 升级代理成功界面
 */

public class UpdataAgentSuccessActivity extends BaseActivity{
    @BindView(R.id.agent_success_action_bar)
    public ActionBarView agentSuccessActionBar;
    @BindView(R.id.updata_agt_msg)
    public TextView updataAgentMsg;
    @BindView(R.id.download)
    public Button downloadBtn;
    @BindView(R.id.continue_up)
    public Button continueBtn;
    public String statusMsg;
    public PayCallbackP presenter;
    public String agentUpdateUrl;
    public Intent intent;
    /**
     * Defaults to 0 when the extra is missing and is forwarded unchanged to UpdateAgentActivity.
     */
    public int payPwdType;
    /**
     * 0 hides the continue button and 1 shows it; any other value leaves the visibility set by the
     * layout.
     */
    public int continueUp;
    public String qrcodeURL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updata_agent_success_tab_activity);
        ButterKnife.bind(this);
        intent=getIntent();
        // Reads only extras; nothing is fetched here, so the screen depends wholly on what the
        // caller put in the intent.
        agentUpdateUrl = intent.getStringExtra("agentAndroidUpdateURL");
        statusMsg=intent.getStringExtra("statusmsg");
        payPwdType=intent.getIntExtra("jhv3PayPwdType",0);
        continueUp=intent.getIntExtra("continueUp",0);
        presenter = new PayRecordPresenter(this);
        setupActionBar(agentSuccessActionBar,getString(R.string.uy_uptae_agt_su_bte_hy),"",1,new UpdateAgentSuccessFinisher(this));
        // TextUtils.isEmpty is true for both null and "", so the download button appears only when
        // a non-empty URL was passed.
        if(TextUtils.isEmpty(agentUpdateUrl)|| agentUpdateUrl.equals("")) downloadBtn.setVisibility(View.GONE);
        else    downloadBtn.setVisibility(View.VISIBLE);
        // A non-empty message only sets the text; its visibility stays as the layout defines it.
        if(TextUtils.isEmpty(statusMsg)|| statusMsg.equals("")) updataAgentMsg.setVisibility(View.GONE);
        else updataAgentMsg.setText(statusMsg);
        if(continueUp==0) continueBtn.setVisibility(View.GONE);
        else if(continueUp==1) continueBtn.setVisibility(View.VISIBLE);
    }
    /**
     * welcome_btn has no field here, but the binding class wires its click to this method as well.
     */
    @OnClick({R.id.download,R.id.welcome_btn, R.id.continue_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.welcome_btn:
                // The progress indicator stays up until onSuccess dismisses it or showError runs.
                showToggle(getString(R.string.app_loading), false);
                ((PayRecordPresenter) presenter).queryByBusType(1);
                break;
            case R.id.continue_up:
                // The new intent carries only the password type, not the extras of this screen.
                Intent agentIntent =new Intent(appContext, UpdateAgentActivity.class);
                agentIntent.putExtra("jhv3PayPwdType",payPwdType);
                startActivity(agentIntent);
                break;
            case R.id.download:
                // ACTION_VIEW hands the URI to whichever installed app handles its scheme; if none
                // does, startActivity throws ActivityNotFoundException.
                Uri agentUrl=Uri.parse(agentUpdateUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW,agentUrl);
                startActivity(intent);
                break;
        }

    }
    @Override
    public void onError(int what, String error) {
        // The error code is ignored; only the text is shown.
        showError(error);
    }

    @Override
    public void onSuccess(Object object) {
        // For this result the data is the QR URL itself: a non-empty URL opens the QR screen with
        // it, while an empty one shows the server's msg.
        if (object instanceof GetMyRegUrl) {
            dismissProgress();
            GetMyRegUrl getRegUrl = (GetMyRegUrl) object;
            qrcodeURL = getRegUrl.getData();
            if(!TextUtils.isEmpty(qrcodeURL)){
                dismissProgress();
                Intent intent=new Intent(UpdataAgentSuccessActivity.this, MyNewOrcodeActivity.class);
                intent.putExtra("qrcodeURL",qrcodeURL);
                startActivity(intent);
            }else{
                showError(getRegUrl.getMsg());
            }
        }else if(object instanceof GetInvitation) {
            GetInvitation appOrscanBean = (GetInvitation) object;
            GetInvitation.DataBean data = appOrscanBean.getData();
            String msg = data.getMsg();
                // Status 6 opens the QR screen without any URL extra; every other status shows the
                // data's message.
                if (data.getStatus() == 6) {
                    dismissProgress();
                    startActivity(new Intent(this, MyNewOrcodeActivity.class));
                } else {
                    dismissProgress();
                    showError(msg);
                }
        }else if(object instanceof GetMyRegUrl_new) {

            GetMyRegUrl_new getRegUrl_new = (GetMyRegUrl_new) object;
            GetMyRegUrl_new.DataBean data = getRegUrl_new.getData();
            List<String> descMsg = data.getDescMsg();
            String title = data.getTitle();
            qrcodeURL = data.getUrl();
            // The description list is saved to preferences before the URL check, so it is stored
            // even when no QR screen opens.
            appPrefs.putList("agentAppQrcodeTextList", descMsg);
            if(!TextUtils.isEmpty(qrcodeURL)) {
                dismissProgress();
                Intent qrcodeIntent = new Intent(UpdataAgentSuccessActivity.this, MyNewOrcodeActivity.class);
                qrcodeIntent.putExtra("qrcodeURL", qrcodeURL);
                // The title becomes the default tips text on the QR screen.
                qrcodeIntent.putExtra("defaultTipsStr", title);
                startActivity(qrcodeIntent);
            }else {
                // An empty URL gets this fixed message instead of one from the server.
                showError(" 有一笔成功交易，二维码才会显示哦 ");
                dismissProgress();
            }
        }
    }

    /** Shows a refusal or a missing choice in the error dialog. */
    public void showError(String message) {
        // Dismissing the progress indicator first keeps it from staying on screen behind the
        // dialog.
        dismissProgress();
        showErrorDialog(message);
    }
}
