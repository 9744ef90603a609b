/*
 * Shows the details of one locked bank card and lets the user start or redo the unlock request.
 * onCreate reads the card id and a type flag from the intent and sets up the action bar and button
 * for that type. Each onResume asks the presenter for the card again, and onSuccess fills the
 * views from the returned data and stores the values that the unlock button and the audit-progress
 * action later forward. Those stored fields stay null, zero or false until the first successful
 * load.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetBlackBankCardById;
import com.squareup.picasso.Picasso;

import app.net.callback.ResultCallback;
import app.pay.presenter.BlackCardPresenter;
import app.pay.password.PayCallback;

import java.util.List;

/**解锁银行卡信息界面。
 **/
public class BankcardUnlockMessageActivity extends BaseActivity implements PayCallback {
    /**
     * Card id from the list screen; it is sent to the presenter on each resume and forwarded to
     * both follow-up screens.
     */
    public String blackBankCardId;
    public BlackCardPresenter blackCardPresenter;
    public GetBlackBankCardById detailResponse;
    /**
     * Set by onSuccess; the audit-progress action serializes it into its intent, so before the
     * first load it passes null.
     */
    public GetBlackBankCardById.DataBean dataBean;
    public Intent intent;

    @BindView(R.id.bank_card_unlock_message_action_bar)
    public ActionBarView bankCardUnlockMessageActionBar;
    @BindView(R.id.bank_card_name_tv)
    public TextView bankCardNameTv;
    @BindView(R.id.bank_card_type_tv)
    public TextView bankCardTypeTv;
    @BindView(R.id.bank_card_number_tv)
    public TextView bankCardNumberTv;
    @BindView(R.id.bank_card_massage_tv)
    public TextView bankCardMassageTv;
    @BindView(R.id.bank_card_time_tv)
    public TextView bankCardTimeTv;
    @BindView(R.id.bank_card_massage_wrong_tv)
    public TextView bankCardMassageWrongTv;
    @BindView(R.id.bank_card_audit_time_tv)
    public TextView bankCardAuditTimeTv;
    @BindView(R.id.audit_wrong_ll)
    public LinearLayout auditWrongLl;
    @BindView(R.id.unlock_btn)
    public Button unlockBtn;

    public Context context;
    /**
     * Holds the result of BaseActivity.maskSpacedBankCard applied to the raw number; this form,
     * not cardNumber, is what the unlock button sends as "sBankcardNumber".
     */
    public String bankCardNumber;
    public String cardNumber;
    public String bankAllName;
    public int cardType;
    public boolean needAudit;

    public List<GetBlackBankCardById.DataBean.AuditStatusMsgBean> auditStatusMsgs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_unlock_message_layout);
        ButterKnife.bind(this);
        context=this;
        intent=getIntent();
        blackBankCardId = intent.getStringExtra("blackBankCardId");

        // A missing "type" extra defaults to 0, the branch that shows the unlock button at once.
        int type = intent.getIntExtra("type", 0);
        if(type==0){
            setupActionBar(bankCardUnlockMessageActionBar, getString(R.string.bank_card_message), "",
                    2, new ResultCallback() {//动态确定右键点击事件
                        @Override
                        public void onStart() {
                            // In both branches onStart closes the screen and onFinish opens the
                            // next one; type 0 has an empty right title and opens the completion
                            // screen with no extras.
                            finish();
                        }

                        @Override
                        public void onFinish() {
                            Intent completeIntent=new Intent();
                            completeIntent.setClass(context,CompleteUnlockBankcardInfoActivity.class);
                            startActivity(completeIntent);
                        }
                    });
            unlockBtn.setVisibility(View.VISIBLE);
        } else{
            setupActionBar(bankCardUnlockMessageActionBar, getString(R.string.bank_card_message), "审核进度",
                    2, new ResultCallback() {//动态确定右键点击事件
                        @Override
                        public void onStart() {
                            finish();
                        }

                        @Override
                        public void onFinish() {
                            // The Bundle carries dataBean under "data", and the card id goes in as
                            // a separate extra.
                            auditIntent=new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data",dataBean);
                            auditIntent.setClass(context,AuditsCheduleActivity.class);
                            auditIntent.putExtras(bundle);//传递数据
                            auditIntent.putExtra("blackBankCardId",blackBankCardId);
                            startActivity(auditIntent);
                        }
                    });
        }
        blackCardPresenter = new BlackCardPresenter(this);
    }
    public Intent auditIntent;
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the completion or progress screen refreshes
        // the details; the progress shown here is closed at the top of onSuccess.
        blackCardPresenter.deleteBlackCard(blackBankCardId);
        showToggle("加载中",false);
    }

    @Override
    public void onSuccess(Object obj) {
        dismissProgress();
        if (obj instanceof GetBlackBankCardById) {
            detailResponse = (GetBlackBankCardById) obj;
            dataBean = detailResponse.getData();
            auditStatusMsgs = dataBean.getAuditStatusMsg();
            bankAllName = dataBean.getBankAllName();
            needAudit = dataBean.isIsNeedAudit();

            // An empty or null bank name hides the label instead of leaving it blank.
            if(!TextUtils.isEmpty(bankAllName)){
                bankCardNameTv.setText(bankAllName);
            }else{
                bankCardNameTv.setVisibility(View.GONE);
            }
            cardType = dataBean.getCardType();
            // Type 1 is labelled 储蓄卡 and type 2 信用卡; any other value leaves the label's layout
            // text in place.
            if(cardType==1){
                bankCardTypeTv.setText("储蓄卡");
            }else if(cardType==2){
                bankCardTypeTv.setText("信用卡");
            }
            cardNumber = dataBean.getCardNum();
            bankCardNumber = BaseActivity.maskSpacedBankCard(cardNumber);
            bankCardNumberTv.setText(bankCardNumber);
            bankCardMassageTv.setText(dataBean.getDesc());
            bankCardTimeTv.setText(dataBean.getInsertDate());

            //显示审核失败详情
            if(dataBean.getAuditStatus()==2){
                // For status 2 the failure section and the unlock button are shown, so a type 1
                // screen can also resubmit.
                auditWrongLl.setVisibility(View.VISIBLE);
                unlockBtn.setVisibility(View.VISIBLE);
                // The newest message is taken as the last element, so one message gives index 0
                // and three give index 2; with no messages the failure section is hidden again.
                if(auditStatusMsgs.size()==1){
                    GetBlackBankCardById.DataBean.AuditStatusMsgBean auditStatusMsgBean = auditStatusMsgs.get(0);
                    String insertDate = auditStatusMsgBean.getInsertDate();
                    String statusMsg = auditStatusMsgBean.getStatusMsg();
                    bankCardMassageWrongTv.setText(statusMsg);
                    bankCardAuditTimeTv.setText(insertDate);
                }else if(auditStatusMsgs.size()>1){
                    GetBlackBankCardById.DataBean.AuditStatusMsgBean auditStatusMsgBean = auditStatusMsgs.get(auditStatusMsgs.size() - 1);
                    String insertDate = auditStatusMsgBean.getInsertDate();
                    String statusMsg = auditStatusMsgBean.getStatusMsg();
                    bankCardMassageWrongTv.setText(statusMsg);
                    bankCardAuditTimeTv.setText(insertDate);
                }else{
                    auditWrongLl.setVisibility(View.GONE);
                }
            }

            //显示照片
            if(dataBean.isIsNeedAudit()){
                // Photos appear only when the card needs audit; an empty URL sets the default
                // image directly, and a URL that fails to load falls back to the same image.
                photoLl.setVisibility(View.VISIBLE);
                String frontIDCardUrl = dataBean.getFrontIDCardUrl();
                String negativeIdCardUrl = dataBean.getNegativeIdCardUrl();
                if(!TextUtils.isEmpty(frontIDCardUrl)) {
                    // Picasso scales to 806 by 902 pixels and crops around the centre; centerCrop
                    // needs the resize call before it.
                    Picasso.get().load(frontIDCardUrl).resize(806, 902).centerCrop()
                            .placeholder(R.mipmap.user_deff).error(R.mipmap.user_deff).into(bankcardIv);
                }else{
                    bankcardIv.setImageResource(R.mipmap.user_deff);
                }
                if(!TextUtils.isEmpty(negativeIdCardUrl)) {
                    Picasso.get().load(negativeIdCardUrl).resize(806, 902).centerCrop()
                            .placeholder(R.mipmap.user_deff).error(R.mipmap.user_deff).into(idcardIv);
                }else{
                    idcardIv.setImageResource(R.mipmap.user_deff);
                }
            }else{
                photoLl.setVisibility(View.GONE);
            }


        }
    }
    @OnClick(R.id.unlock_btn)
    public void onViewClicked() {
        // The extras come from the last onSuccess; tapping before it sends null strings, card type
        // 0 and false.
        Intent unlockIntent = new Intent();
        unlockIntent.putExtra("sBankcardNumber",bankCardNumber);
        unlockIntent.putExtra("bankAllName",bankAllName);
        unlockIntent.putExtra("cardType",cardType);
        unlockIntent.putExtra("isNeedAudit",needAudit);
        unlockIntent.putExtra("blackBankCardId",blackBankCardId);

        unlockIntent.setClass(context, CompleteUnlockBankcardInfoActivity.class);
        startActivity(unlockIntent);
    }

    /**
     * Declared after the methods, but bound by ButterKnife like the fields at the top.
     */
    @BindView(R.id.idcard_iv)
    public ImageView idcardIv;
    @BindView(R.id.bankcard_iv)
    public ImageView bankcardIv;
    @BindView(R.id.photo_ll)
    public LinearLayout photoLl;
}
