/*
 * Lists the user's bank cards in a pull-to-refresh list and decides what happens when the user
 * asks to add a card. presenter.submitCardType(-1, 0, 0) asks for the list on resume, on network
 * recovery and after an UpdateDefaultRefound result, and results arrive through onSuccess. A
 * GetBankCardList result fills adapter.cards and switches between the list and the empty-state
 * image. Tapping a card opens BankServiceActivity with that card's details. A delete from the
 * adapter reaches onDelete, which sends the request through the presenter's model.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetBankCardList;
import com.lorsatix.pay.view.javabean.UpdateDefaultRefound;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;

import app.common.json.util.JsonParams;
import app.api.ApiUrls;
import app.presenter.contract.RefreshableView;
import app.pay.callback.BankCardService;
import app.pay.callback.UpdateDefaultRefundCallback;
import app.util3.HttpHelper;
import app.pay.presenter.BankCardPresenter;
import app.view.listener.MyBankcardListener;
import app.view.listener.MyBankcardLoadMoreListener;
import app.view.listener.MyBankcardRefreshListener;
import app.cashier.adapter.BankCardAdapter;
import app.pay.password.PayCallback;

import java.util.ArrayList;
import java.util.List;

/**
 *add_bankcard_btn 绑定银行卡 ；add_bankcard_iv 添加银行卡图片
 */
public class MyBankcardActivity extends BaseActivity
    implements PayCallback, View.OnClickListener, AdapterView.OnItemClickListener, BankCardAdapter.OnCardDeleteListener {

  /**
   * onItemClick indexes adapter.cards, which onSuccess keeps equal to bankcardList while any cards
   * are bound.
   */
  public BankCardAdapter adapter;
  public Context context;
  /**
   * The launching intent is reused for every navigation here: setClass and putExtra change it in
   * place, so extras put for one launch stay on it for the next.
   */
  public Intent intent;
  @BindView(R.id.bankcard_lv)
  public ListView bankcardLv;
  @BindView(R.id.bankcard_refresh_layout)
  public SmartRefreshLayout bankcardRefreshLayout;
  @BindView(R.id.bankcard_action_bar)
  public ActionBarView bankcardActionBar;
  @BindView(R.id.add_bankcard_btn)
  public Button addBankcardBtn;
  @BindView(R.id.bankcard_rv_layout)
  public ConstraintLayout bankcardRvLayout;
  @BindView(R.id.add_bankcard_iv)
  public ImageView addBankcardIv;
  /**
   * Replaced on each card-list result. When it is null or empty, onClick treats the user as having
   * no bound card.
   */
  public List<GetBankCardList.RowsBean> bankcardList = new ArrayList<>();
  public BankCardPresenter presenter;
  /**
   * The limit on adding cards: on when cardLimitFlag is 1, and then a card may be added only when
   * cardLimitStatus is 2. Read from the preferences of the same names; off when they are absent.
   */
  public int cardLimitFlag, cardLimitStatus;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_bankcard);
    // Must follow setContentView, so that the @BindView ids exist in the inflated layout.
    ButterKnife.bind(this);
    MyApplication.getInstance().addActivity(this);
    PushAgent.getInstance(this).onAppStart();
    this.presenter = new BankCardPresenter(this);
    this.context = this;
    this.intent = getIntent();
    // Read once per creation, so a preference change takes effect only when the activity is
    // created again.
    cardLimitFlag = appPrefs.getInt("cardLimitFlag", 0);
    cardLimitStatus = appPrefs.getInt("cardLimitStatus", 0);
    this.setupActionBar(this.bankcardActionBar, this.getString(R.string.bank_card),""
        , 1, new MyBankcardListener(this));
    this.adapter = new BankCardAdapter(this.context);
    // Lets a delete action in the adapter reach onDelete.
    this.adapter.deleteListener = this;
    this.bankcardLv.setAdapter(this.adapter);
    this.bankcardLv.setOnItemClickListener(this);
    // Load-more is off because the whole list arrives in one response; onSuccess marks the footer
    // as having no more data.
    this.bankcardRefreshLayout.setEnableLoadMore(false);
    this.bankcardRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    this.bankcardRefreshLayout.setOnRefreshListener(new MyBankcardRefreshListener(this));
    this.bankcardRefreshLayout.setOnLoadMoreListener(new MyBankcardLoadMoreListener(this));
    addBankcardBtn.setBackgroundResource(R.drawable.btn_add_bankcard_bg);
    this.addBankcardBtn.setOnClickListener(this);
    addBankcardIv.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.add_bankcard_iv:
      case R.id.add_bankcard_btn:
        // The order of checks matters. A pending handheld upload wins over everything else. After
        // that, idCardStatus == 0 goes to audit handling whether or not a card is bound.
        if ((idCardStatus == 1 && needUploadHoldIdCard == 1)) {
          showUploadHandheldDialog(8);
        } else if (bankcardList == null || bankcardList.size() == 0) {
          //没绑卡
          if(idCardStatus == 0){
            handleAuditStatus(auditStatus,8);
          }else {
            if (bankCardStatus == 0) {
              // For a first card, "verify" is 1. "from" is only added here, when bankCardStatus is
              // 0.
              intent.setClass(this.context, AddBankcardActivity.class);
              intent.putExtra("from", 8);
              intent.putExtra("verify", 1);
              startActivity(intent);
            } else {
              intent.putExtra("verify", 1);
              this.intent.setClass(this.context, AddBankcardActivity.class);
              this.startActivity(this.intent);
            }
          }
        } else {
          if(idCardStatus == 0){
            handleAuditStatus(auditStatus,8);
          }else {
            // With cards already bound, a bankCreditCardStatus of 0 launches a new Intent with
            // "verify" 2, so the extras left on the shared intent are not carried over.
            if (bankCreditCardStatus == 0) {
              Intent addCardIntent = new Intent(this.context, AddBankcardActivity.class);
              addCardIntent.putExtra("verify", 2);
              addCardIntent.putExtra("from", 8);
              startActivity(addCardIntent);
            } else if (cardLimitFlag == 1) {
              if (cardLimitStatus == 2) {
                this.intent.putExtra("verify", 0);
                this.intent.setClass(this.context, AddBankcardActivity.class);
                this.startActivity(this.intent);
              }else{
                showCardLimitDialog(8);
              }
            } else {
              //绑过卡
              intent.putExtra("verify", 0);
              this.intent.setClass(this.context, AddBankcardActivity.class);
              this.startActivity(this.intent);
            }
          }
        }
        break;
      default:
    }
  }

  @Override
  public void onConnectionChanged(String networkType) {
    // Only "unknown" is passed to super; every other network type triggers a reload.
    if (!"unknown".equals(networkType)) {
      // Reload the card list once a network is available
      this.presenter.submitCardType(-1, 0, 0);
    } else {
      super.onConnectionChanged(networkType);
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // position maps straight into adapter.cards, so the adapter must show exactly that list, in
    // the same order.
    GetBankCardList.RowsBean cardList = adapter.cards.get(position);
    this.intent.setClass(this.context, BankServiceActivity.class);
    this.intent.putExtra("bankCardId", cardList.getBankCardId());
    this.intent.putExtra("bankName", cardList.getBank());
    this.intent.putExtra("bankTel", cardList.getTel());
    this.intent.putExtra("mobileNumber", cardList.getMobile());
    this.intent.putExtra("cardType", cardList.getCardType());
    // The CVN2 and expiry extras are added only for cardType 2. Because the intent is shared, they
    // stay on it when a card of another type is opened later.
    if(cardList.getCardType() == 2){
      this.intent.putExtra("cvn2",cardList.getCvn2());
      this.intent.putExtra("validateDate",cardList.getPanDate());
    }
    this.startActivity(this.intent);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back opens HomeActivity and finishes this screen, consuming the key. Any other key gets the
    // default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      this.intent.setClass(this, HomeActivity.class);
      this.startActivity(this.intent);
      this.finish();
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    BaseActivity.appPrefs.getInt("payPwdStatus", 0);
    // Reloads every time the screen returns, so a card added in AddBankcardActivity appears
    // without a manual refresh.
    presenter.submitCardType(-1, 0, 0);
  }

  @Override
  public void onSuccess(Object result) {
    if (result instanceof GetBankCardList) {
      GetBankCardList bankCards = (GetBankCardList) result;
      if (bankCards != null) {
        bankcardList = bankCards.getRows();
        // A non-empty list hides the add image and shows the list. A null or empty rows list does
        // the reverse.
        if (bankcardList != null && bankcardList.size() != 0) {
          addBankcardIv.setVisibility(View.GONE);
          bankcardRvLayout.setVisibility(View.VISIBLE);
          adapter.cards = bankcardList;
          adapter.notifyDataSetChanged();
          bankcardRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
          addBankcardIv.setVisibility(View.VISIBLE);
          bankcardRvLayout.setVisibility(View.GONE);
        }
      } else {
        addBankcardIv.setVisibility(View.VISIBLE);
        bankcardRvLayout.setVisibility(View.GONE);
      }
    } else if (result instanceof UpdateDefaultRefound) {
      presenter.submitCardType(-1, 0, 0);
    }

  }

  /** Tells that no more cards may be added now. */
  public void showCardLimitDialog(int fromActivity) {
    showWarningDialog("已达到可绑定银行卡数量上限");
  }

  @Override
  public void onDelete(String bankCardId) {
    // If the presenter has no model, nothing is sent and the user gets no feedback.
    RefreshableView model = presenter.model;
    if (model != null) {
      // Send the delete request for the chosen card
      BankCardService bankCardModel = (BankCardService) model;
      JSONObject params = JsonParams.of("bankCardId", bankCardId);
      // The callback gets the model's own listener, so the response goes back through the
      // presenter and not straight to this activity.
      HttpHelper.sendJson(ApiUrls.DELETE_BANK_CARD, params, new UpdateDefaultRefundCallback(bankCardModel, bankCardModel.listener));
    }
  }
}
