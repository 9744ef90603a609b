/*
 * Shows the audit progress of one bank card record. onCreate binds the views, reads the
 * blackBankCardId extra, and creates presenter5 and the step list adapter; each onResume calls
 * presenter5 with that id and shows a loading toggle. The presenter replies through onSuccess,
 * which dismisses loading and, only for a GetBlackBankCardById reply, fills the card and owner
 * text, the optional photo row and the step list. onViewClicked switches between the expanded and
 * collapsed detail rows.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.ProcessUnlockBankCardListAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetBlackBankCardById;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;
import com.umeng.message.PushAgent;

import app.pay.presenter.BlackCardPresenter;
import app.view.listener.AuditsFinishListener;
import app.view.listener.AuditsRefreshListener;

import java.util.List;

public class AuditsCheduleActivity extends com.lorsatix.pay.view.activity.BaseActivity {

  @BindView(R.id.audit_chedule_action_bar) public ActionBarView auditCheduleActionBar;
  @BindView(R.id.audit_open_ll) public LinearLayout auditOpenLl;
  @BindView(R.id.bank_card_name_tv) public TextView bankCardNameTv;
  @BindView(R.id.card_number_tv) public TextView cardNumberTv;
  @BindView(R.id.name_tv) public TextView nameTv;
  @BindView(R.id.idcard_tv) public TextView idcardTv;
  @BindView(R.id.number_tv) public TextView numberTv;
  @BindView(R.id.audit_close_ll) public LinearLayout auditCloseLl;
  @BindView(R.id.audit_type_tv) public TextView auditTypeTv;
  @BindView(R.id.smartRefreshLayout) public SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.process_list) public ListView processList;
  @BindView(R.id.idcard_iv) public ImageView idcardIv;
  @BindView(R.id.bankcard_iv) public ImageView bankcardIv;
  @BindView(R.id.photo_ll) public LinearLayout photoLl;

  public Intent intent;
  public Context context;                       //上下文
  public BlackCardPresenter presenter5;
  /**
   * Read once in onCreate from the launching intent and passed unchanged on every onResume; it
   * stays null if the extra was not supplied.
   */
  public String blackBankCardId;
  /**
   * response, dataBean and auditStatusMsgs are overwritten by each successful reply, so they
   * always reflect the latest one.
   */
  public GetBlackBankCardById response;
  public GetBlackBankCardById.DataBean dataBean;
  public List<GetBlackBankCardById.DataBean.AuditStatusMsgBean> auditStatusMsgs;
  public ProcessUnlockBankCardListAdapter adapter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_audits_chedule);
    ButterKnife.bind(this);
    MyApplication.getInstance().addActivity(this);

    PushAgent.getInstance(this).onAppStart();
    context = this;
    intent = getIntent();
    blackBankCardId = intent.getStringExtra("blackBankCardId");
    presenter5 = new BlackCardPresenter(this);
    // Builds the action bar with the audit title and an AuditsFinishListener that is given this
    // activity.
    setupActionBar(auditCheduleActionBar, getString(R.string.durationcard_audits), "", 2, new AuditsFinishListener(this));

    adapter = new ProcessUnlockBankCardListAdapter(context);
    processList.setAdapter(adapter);
    // The list is disabled so its rows cannot be tapped or selected; it only displays audit steps.
    processList.setEnabled(false);

    smartRefreshLayout.setEnableLoadMore(false);
    // Load-more is switched off; only pull-to-refresh is active, and it goes through
    // AuditsRefreshListener, which holds this activity.
    smartRefreshLayout.setOnRefreshListener(new AuditsRefreshListener(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every return to the screen, not only after onCreate, so the record is requested
    // again each time the user comes back.
    presenter5.deleteBlackCard(blackBankCardId);
    showToggle("加载中", false);
  }

  @Override
  public void onSuccess(Object obj) {
    // Loading is dismissed for any result object, even one of another type that otherwise changes
    // nothing.
    dismissLoading();
    if (obj instanceof GetBlackBankCardById) {
      response = (GetBlackBankCardById) obj;
      dataBean = response.getData();
      auditStatusMsgs = dataBean.getAuditStatusMsg();
      String bankAllName = dataBean.getBankAllName();
      int cardType = dataBean.getCardType();
      String cardNum = dataBean.getCardNum();
      String idCardNum = dataBean.getIdCardNum();
      String name = dataBean.getName();
      String phone = dataBean.getPhone();
      String statusMsg = dataBean.getStatusMsg();
      auditTypeTv.setText(statusMsg);
      bankCardNameTv.setText(bankAllName);
      // cardType 1 appends the debit card label and 2 the credit card label; any other value keeps
      // the bare bank name set on the line above.
      if (cardType == 1) bankCardNameTv.setText(bankAllName+" 储蓄卡");
      else if (cardType == 2) bankCardNameTv.setText(bankAllName+" 信用卡");
      // Each personal field passes through a BaseActivity masking helper before display rather
      // than being shown raw.
      nameTv.setText(maskFirstChar(name));
      numberTv.setText(maskName(phone));
      idcardTv.setText(maskMiddleDigits(idCardNum));
      cardNumberTv.setText(maskSpacedBankCard(cardNum));

      // Photos show only when the record needs audit; otherwise the whole photo row is hidden and
      // no image is loaded.
      if (dataBean.isIsNeedAudit()) {
        photoLl.setVisibility(View.VISIBLE);
        String frontIDCardUrl = dataBean.getFrontIDCardUrl();
        String negativeIdCardUrl = dataBean.getNegativeIdCardUrl();

        if (!TextUtils.isEmpty(frontIDCardUrl)) {
          // Each image is resized to 806 by 902 and center-cropped; the default icon appears while
          // loading, on load error, and when the URL is empty.
          Picasso.get().load(frontIDCardUrl).resize(806,902).centerCrop().placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(bankcardIv);
        } else {
          bankcardIv.setImageResource(R.mipmap.ic_default);
        }

        if (!TextUtils.isEmpty(negativeIdCardUrl)) {
          Picasso.get().load(negativeIdCardUrl).resize(806,902).centerCrop().placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(idcardIv);
        } else {
          idcardIv.setImageResource(R.mipmap.ic_default);
        }
      } else {
        photoLl.setVisibility(View.GONE);
      }

      // The adapter's list is replaced and notified before setListViewHeight runs, so the height
      // is measured from the new rows.
      adapter.beans = auditStatusMsgs;
      adapter.notifyDataSetChanged();
      setListViewHeight(processList);
    }
  }

  @OnClick({R.id.audit_open_ll, R.id.audit_close_ll, R.id.audit_close})
  public void onViewClicked(View view) {
    // audit_close shows the open row and hides the close row; audit_open_ll does the reverse, so
    // exactly one of the two is visible after either click.
    switch (view.getId()) {
      case R.id.audit_close:
        auditOpenLl.setVisibility(View.VISIBLE);
        auditCloseLl.setVisibility(View.GONE);
        break;
      case R.id.audit_open_ll:
        auditCloseLl.setVisibility(View.VISIBLE);
        auditOpenLl.setVisibility(View.GONE);
        break;
    }
  }

}
