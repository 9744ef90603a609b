package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetBankCardList;
import com.lorsatix.pay.view.javabean.GetToBankCardFee;
import com.umeng.message.PushAgent;

import java.util.List;

import app.net.callback.ResultCallback;
import app.pay.presenter.BankCardPresenter;
import app.util.AppUtils;
import app.util3.MoneyFormatter;

/**
 * 提现: the whole available balance goes to one of the user's debit cards. MyBalanceActivity and
 * BalanceOfSubAccountActivity start it with "mMoney" (the balance in fen), "serviceFee" (the fee as
 * yuan text), "payPwdType" and, from a sub-account, "merChantId". The card is the first debit card
 * until another is picked in SwitchBankCardActivity; the arrival time (and with it the fee) comes
 * from SelectArriveTimeActivity. Next step goes on to ChargeReminderActivity with the amounts, and
 * from there the pay-password screen sends the withdrawal. Views are bound by
 * WithDrawActivity_ViewBinding.
 */
public class WithDrawActivity extends BaseActivity {

    public static final int SELECT_CARD_REQUEST = 3001;
    public static final int ARRIVE_TIME_REQUEST = 3002;

    public TextView serviceTv;
    public ConstraintLayout serviceFeeLayout;
    public TextView moneyTv;
    public ActionBarView withDrawActionBar;
    public ImageView bankCardLogoIv;
    public TextView bankCardInfoTv;
    public ImageView bankCardJumpIv;
    public TextView noValuableCardTv;
    public TextView balanceAccountValueTv;
    public TextView valuableMoneyTv;
    public TextView arriveTimeValueTv;
    public Button nextStepBtn;

    public Context context;
    public Intent intent;
    public BankCardPresenter presenter;
    /** The balance to withdraw and the fee, in fen. */
    public int money;
    public int serviceFee;
    /** 1 T1 (next day), 0 T0; the arrival-time row picked sets it. */
    public int withDrawType = 1;
    public String arriveTime;
    public String bankCardId = "";
    public String bankCardNum = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        context = this;
        intent = getIntent();
        money = intent.getIntExtra("mMoney", 0);
        String serviceFeeText = intent.getStringExtra("serviceFee");
        serviceFee = TextUtils.isEmpty(serviceFeeText) ? 0 : MoneyFormatter.parseAmount(serviceFeeText);

        setupActionBar(withDrawActionBar, "提现", "", 2, new ResultCallback() {
            @Override
            public void onStart() {
                finish();
            }

            @Override
            public void onFinish() {
            }
        });
        moneyTv.setText(MoneyFormatter.format(money));
        valuableMoneyTv.setText("可提现金额 " + MoneyFormatter.format(money) + "元");
        balanceAccountValueTv.setText("余额账户 " + MoneyFormatter.format(money) + "元");
        showServiceFee();

        presenter = new BankCardPresenter(this);
        showToggle(getString(R.string.loading), false);
        presenter.submitCardType(1, 0, 0);
    }

    public void showServiceFee() {
        serviceTv.setText("手续费 " + MoneyFormatter.format(serviceFee) + "元");
    }

    /** Shows the card the money goes to; none leaves the hint and keeps next step from going on. */
    public void showBankCard(GetBankCardList.RowsBean card) {
        bankCardId = card.getBankCardId();
        bankCardNum = card.getCardNum();
        String last4 = bankCardNum == null || bankCardNum.length() < 4 ? "" : bankCardNum.substring(bankCardNum.length() - 4);
        bankCardLogoIv.setImageResource(AppUtils.getBankLogoResId(context, card.getSbNo()));
        bankCardInfoTv.setText(card.getBank() + " " + getString(R.string.debit_card) + " (" + last4 + ")");
        bankCardInfoTv.setVisibility(View.VISIBLE);
        noValuableCardTv.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object result) {
        hideToggle();
        if (result instanceof GetBankCardList) {
            List<GetBankCardList.RowsBean> cards = ((GetBankCardList) result).getRows();
            if (cards == null || cards.isEmpty()) {
                bankCardInfoTv.setVisibility(View.GONE);
                noValuableCardTv.setVisibility(View.VISIBLE);
            } else {
                showBankCard(cards.get(0));
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw_bank_card_info:
                Intent cardIntent = new Intent(context, SwitchBankCardActivity.class);
                cardIntent.putExtra("cardType", 1);
                cardIntent.putExtra("selectedCardNumber", bankCardNum);
                startActivityForResult(cardIntent, SELECT_CARD_REQUEST);
                break;
            case R.id.arrive_time_layout:
                Intent timeIntent = new Intent(context, SelectArriveTimeActivity.class);
                timeIntent.putExtra("t0OrT1", withDrawType);
                startActivityForResult(timeIntent, ARRIVE_TIME_REQUEST);
                break;
            case R.id.balance_account_layout:
            case R.id.tv_max_valuable_card:
                // The withdrawal always takes the whole balance of the account.
                moneyTv.setText(MoneyFormatter.format(money));
                break;
            case R.id.withdraw_next_step:
                if (money <= 0 || money < serviceFee) {
                    showToast("当前余额不足, 不可提现");
                } else if (TextUtils.isEmpty(bankCardId)) {
                    showToast("请选择到账银行卡");
                } else {
                    intent.setClass(context, ChargeReminderActivity.class);
                    intent.putExtra("withDrawMoney", money);
                    intent.putExtra("allServiceFee", serviceFee);
                    intent.putExtra("trueMoney", money - serviceFee);
                    intent.putExtra("arriveTime", arriveTime);
                    intent.putExtra("arriveTimeTvValue", arriveTimeValueTv.getText().toString());
                    intent.putExtra("withDrawType", withDrawType);
                    intent.putExtra("bankCardId", bankCardId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == SELECT_CARD_REQUEST) {
            showBankCard((GetBankCardList.RowsBean) data.getSerializableExtra("selectedBankCard"));
        } else if (requestCode == ARRIVE_TIME_REQUEST) {
            GetToBankCardFee.RowsBean row = (GetToBankCardFee.RowsBean) data.getSerializableExtra("selectedRowsBean");
            withDrawType = row.getFeeType();
            arriveTime = row.getContent();
            arriveTimeValueTv.setText(arriveTime);
            serviceFee = row.getServiceFee();
            showServiceFee();
        }
    }
}
