/*
 * Android screen where the user enters an amount, picks a bank card, a channel, a merchant, a city
 * or a business category, and places a collection order. The integer homeFrom (0, 1, 4, 5 or 6)
 * from the launching intent chooses both the layout and the submit path. Presenters and direct
 * HTTP posts make the network calls, and the replies handled here arrive in onSuccess. onSuccess
 * dispatches on each reply's class, stores card and order state in the public fields, and opens
 * the next payment screen. Picker screens are started for a result and handled in onActivityResult
 * by request code. The launchingOther flag links the two paths: only while it is false does
 * onResume reload the card list, which makes setupPaymentView reset the selection to the first
 * card.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.FinishAdapter;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.javabean.BankCardBindJHV3;
import com.lorsatix.pay.view.javabean.GetBankCardList;
import com.lorsatix.pay.view.javabean.GetDKBankCardList;
import com.lorsatix.pay.view.javabean.GetJFTBusinessList;
import com.lorsatix.pay.view.javabean.GetJFTFeeRate;
import com.lorsatix.pay.view.javabean.GetJFTPayQuick;
import com.lorsatix.pay.view.javabean.GetOpenJHXW;
import com.lorsatix.pay.view.javabean.GetProvince_JHV3;
import com.lorsatix.pay.view.javabean.GetUpGradePayOrderId;
import com.lorsatix.pay.view.javabean.GetZDBusChannelList;
import com.lorsatix.pay.view.javabean.JFTBindCardQuery;
import com.lorsatix.pay.view.javabean.JFTSeniorPayQuick;
import com.lorsatix.pay.view.javabean.JH3SplitPay;
import com.lorsatix.pay.view.javabean.SetUserMergePayOut;
import com.umeng.message.PushAgent;

import app.util3.AppUtils;
import app.util2.LogMessages;
import app.api.ApiUrls;
import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.presenter.contract.RefreshableView;
import app.pay.callback.GetUpGradePayOrderIdHandler;
import app.pay.callback.JFTPayQuickCallback;
import app.pay.callback.OpenJhxwHandler;
import app.pay.callback.PosPresenter;
import app.pay.net.contract.PayCallbackL;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.BankCardPresenter;
import app.pay.presenter.BankCardPresenter2;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.PayRecordPresenter;
import app.pay.core.util.AmountInputFilter;
import app.core.pay.util.HttpHelper;
import app.util3.MoneyFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All screen state lives in public fields that the lifecycle methods, onActivityResult,
 * onViewClicked, onSuccess and the static updateNextButton all read and write. Which card, channel
 * or order a field holds therefore depends on which of these ran last.
 */
public class CollectMoneyActivity extends BaseActivity {

    @BindView(R.id.nextBtn)
    public Button nextBtn;
    @BindView(R.id.typeBackLl)
    public LinearLayout typeBackLl;
    @BindView(R.id.typeNullLl)
    public LinearLayout typeNullLl;
    @BindView(R.id.typeLl)
    public LinearLayout typeLl;
    @BindView(R.id.jumpIv)
    public ImageView jumpIv;
    @BindView(R.id.bankcardIv)
    public ImageView bankcardIv;
    @BindView(R.id.allServiceLl)
    public LinearLayout allServiceLl;
    @BindView(R.id.finishTimeLl)
    public LinearLayout finishTimeLl;
    @BindView(R.id.merchantNameLl)
    public LinearLayout merchantNameLl;
    @BindView(R.id.creditCardTv)
    public TextView creditCardTv;
    @BindView(R.id.rateTv)
    public TextView rateTv;
    @BindView(R.id.rateLl)
    public LinearLayout rateLl;
    @BindView(R.id.merchantNameTv)
    public TextView merchantNameTv;
    @BindView(R.id.paymentCycleTime)
    public TextView paymentCycleTime;
    @BindView(R.id.finishTime)
    public TextView finishTime;
    @BindView(R.id.paymentCycle)
    public LinearLayout paymentCycle;
    @BindView(R.id.classOfBusinessTv)
    public TextView classOfBusinessTv;
    @BindView(R.id.finishLv)
    public ListView finishLv;
    @BindView(R.id.agentMoneyTv)
    public TextView agentMoneyTv;
    @BindView(R.id.moneyEt)
    public EditText moneyEt;
    @BindView(R.id.commitTv)
    public TextView commitTv;
    @BindView(R.id.rateLayout)
    public LinearLayout rateLayout;
    @BindView(R.id.merchantNameIv)
    public ImageView merchantNameIv;
    @BindView(R.id.linMore)
    public LinearLayout linMore;
    @BindView(R.id.quotaSettlementTv)
    public TextView quotaSettlementTv;
    @BindView(R.id.quotaSettlementContentTv)
    public TextView quotaSettlementContentTv;
    @BindView(R.id.quotaSettlementNextBtn)
    public ImageView quotaSettlementNextBtn;
    @BindView(R.id.quotaSettlementNextTv)
    public TextView quotaSettlementNextTv;
    @BindView(R.id.quotaSettlementBtn)
    public Switch quotaSettlementBtn;
    @BindView(R.id.quotaSettlementLl)
    public LinearLayoutCompat quotaSettlementLl;
    @BindView(R.id.chooseCityTv)
    public TextView chooseCityTv;
    @BindView(R.id.cityCl)
    public ConstraintLayout cityCl;
    @BindView(R.id.barTitle)
    public TextView barTitle;
    @BindView(R.id.mTvNewMore)
    public TextView mTvNewMore;

    /**
     * The launching intent. The add-card, QR and jump branches reuse this same object for the next
     * screen, so its original extras (homeFrom, limits, fee text) travel along with the ones added
     * there.
     */
    public Intent intent;
    /**
     * busChannelId and chineseName come from the channel pickers (results 111 and 222). titleFee
     * is the intent's titelFee extra; it is shown as rate text and forwarded to later screens.
     * bankCardId follows the selected card.
     */
    public String busChannelId, chineseName, bankCardId, titleFee;
    /**
     * True while a screen started from here is expected to return. onResume then skips reloading
     * the card list, which would otherwise send setupPaymentView back to the first card and undo a
     * pick. Only the submit tap sets it back to false.
     */
    public boolean launchingOther = false;
    /**
     * Chosen from the channel name in result 111 and forwarded as the status extra of the mode-1
     * QR screen. A name matching neither substring keeps the previous value.
     */
    public int payChannelType = 1;// 支付类型
    public List<GetBankCardList.RowsBean> bankCards;
    /**
     * Written only by setupPaymentView. updateNextButton and the submit branches of modes 0, 4 and
     * 6 refuse to go on while it is false.
     */
    public boolean hasBankCard = true;// 有无银行卡
    /**
     * Request code of the card picker; onActivityResult compares against this field rather than a
     * literal.
     */
    public int requestCardCode = 1001;// 银行卡请求Code
    /**
     * Set to 1 just before re-ordering with a chosen day count, so the next split reply keeps the
     * existing timeList. That reply resets it to 0.
     */
    public int timeSelected;// 普通业务跳到选择天数界面标记
    public BankCardPresenter bankCardPresenter;
    public PayCallbackP paymentPresenter;
    public String cardNum;
    /**
     * Single-transaction limits in fen. The hint divides them by 100, and submits compare the fen
     * amount against minMoney.
     */
    public int minMoney, maxMoney;
    public GetJFTFeeRate feeRate;
    public String cardTypeName, cardInfo, lastCardNum;
    public GetBankCardList.RowsBean selectedBankCard;
    public String estimatedTime;
    /**
     * Slices from the last split-pay reply. finishLv shows either all of them or the first three,
     * toggled by lin_more.
     */
    public List<JH3SplitPay.DataBean.SplitListBean> splitList;
    public FinishAdapter finishAdapter;
    /**
     * Minimum day count from the split reply; the list of day choices starts at this value.
     */
    public int payCycle;
    public List<String> timeList;
    /**
     * Entry mode from the homeFrom extra, -1 when absent. onCreate replaces it with a FromStatus
     * extra if one is present.
     */
    public int homeFrom;
    /**
     * Amount of the latest submit in fen. It is null until the first submit and is reused by the
     * day-count re-order and the jump screen.
     */
    public Integer parsedMoney;
    /**
     * Order key from the split reply, sent as an int when re-ordering for a different day count.
     */
    public String orderKey;
    public Context context;
    /**
     * serviceFee holds the split reply's fee. quickFateType comes from preferences; when it is 1,
     * commitTv is shown in mode 0 and onResume ties its enabled state to the money field.
     */
    public int serviceFee, quickFateType = 0;
    public String orderId, bankName, bankcardMobile;
    public int agentMoney;
    /**
     * 0 means the next mode-0 submit places an order. 1 means a multi-slice order already exists
     * and the submit opens the payment screen with it. onResume resets it to 0 in modes 0, 5 and 6
     * whenever it reloads the card list.
     */
    public int quickFateMoneyType = 0;
    public int appMoney;
    public BankCardPresenter2 channelPresenter;
    public PayCallbackL collectPresenter;
    public JFTSeniorPayQuick seniorPayQuick;
    /**
     * Mode-6 location and business values. They default from the first business row, are replaced
     * by the city and business pickers, and are sent with the device transaction.
     */
    public String cityId, cityName, businessName, mcc;
    public List<GetJFTBusinessList.RowsBean> businessRows;
    public String jhV3AreaId;
    /**
     * 0 until a business list reply arrives; while it is 0, each setupPaymentView call in mode 6
     * asks for area info again. onDestroy sets it back to 0.
     */
    public int businessLoaded = 0;
    /**
     * quotaSettlementType is 1 with the settlement switch on and 0 with it off, and is sent with
     * each mode-0 order. sysMergePayOut 0 hides the whole switch row.
     */
    public int quotaSettlementType, sysMergePayOut;
    public int levelCode;
    /**
     * zdBusChannelId is read from the home_cust_data preference in onCreate and sent as the
     * channel of mode 0, 4 and 6 orders. The two messages replace the built-in switch texts when
     * they are non-empty.
     */
    public String quotaSettlementMsgOn, quotaSettlementMsgOff, zdBusChannelId;
    public List<GetOpenJHXW.RowsBean> merchantRows = new ArrayList<>();
    public List<GetZDBusChannelList.RowsBean> channelRows = new ArrayList<>();
    public String merchantName = "";
    /**
     * Id of the chosen merchant row, sent with mode-0 orders. It is 0 until the merchant reply or
     * the merchant picker supplies one.
     */
    public int merchantXwid = 0;
    /**
     * A jhv3YlkjStatus of 1 marks the selected card as opened for payment. Any other value makes
     * the mode 0, 4 and 6 submits show the unopened-card dialog instead.
     */
    public int jhv3YlkjStatus, ylkjSmsStatus, jhv3PayPwdType, fastPaymentMoney;
    public int cardType;
    public String moneyStr;

    /**
     * True while finishLv holds only the first three slices; lin_more flips it.
     */
    public boolean finishListCollapsed = true;

    /**
     * Shows a modal prompt for a card that is not yet opened for payment; tapping outside does not
     * close it. The open button shows progress and binds opBankCardId: through channelPresenter
     * with the stored channel id in mode 6, or through bankCardPresenter otherwise. Cancel just
     * clears any progress indicator.
     */
    public void showUnopenedCardDialog(final String lastCard4Num, final String opBankCardId) {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle("此卡(" + lastCard4Num + ")未开通支付功能，暂不能支付");
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setNeutralButton("开通支付", new ActionListener() {
            @Override
            public void onAction() {
                if (homeFrom == 6) {
                    showToggle(getString(R.string.hint_loading), false);
                    channelPresenter.bindBankCard(opBankCardId, "", "", "",
                            appPrefs.prefs.getString("home_cust_data", ""));
                } else {
                    showToggle(getString(R.string.hint_loading), false);
                    bankCardPresenter.bindBankCard(opBankCardId, "");
                }
            }
        });
        builder.setConfirmButton(getString(R.string.cancel), new ActionListener() {
            @Override
            public void onAction() {
                dismissProgress();
            }
        });
        builder.show();
    }

    /**
     * Handles picker results by request code; each branch acts only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the category picker started from type_ll in mode 1.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                chineseName = data.getStringExtra("chineseName");
                busChannelId = data.getStringExtra("busChanneId");
                // A name containing the first substring selects type 1, and one containing the
                // second selects 2. A name with neither leaves payChannelType as it was, initially
                // 1.
                if (chineseName.indexOf("微信") != -1) {
                    payChannelType = 1;
                } else if (chineseName.indexOf("银联") != -1) {
                    payChannelType = 2;
                }
                classOfBusinessTv.setText(chineseName);
                ((PayRecordPresenter) paymentPresenter).queryBusChannel(0, busChannelId);
            }

        } else if (requestCode == 222) {
            // 222 is the aisle picker from mode 0. Besides queryBusChannel, it also asks
            // channelPresenter about the new channel id.
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                chineseName = data.getStringExtra("chineseName");
                busChannelId = data.getStringExtra("busChanneId");
                classOfBusinessTv.setText(chineseName);
                ((PayRecordPresenter) paymentPresenter).queryBusChannel(0, busChannelId);
                channelPresenter.queryZdChannel(busChannelId);
            }

        } else if (requestCode == requestCardCode) {// 选择银行卡返回
            // Card picker result. The chosen row replaces the card that setupPaymentView picked,
            // and because launchingOther was set when the picker opened, onResume leaves it in
            // place.
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                selectedBankCard = (GetBankCardList.RowsBean) data.getSerializableExtra("selectedBankCard");
                bankName = selectedBankCard.getBank();
                cardNum = selectedBankCard.getCardNum();
                bankCardId = selectedBankCard.getBankCardId();
                cardType = selectedBankCard.getCardType();
                jhv3YlkjStatus = selectedBankCard.getJhv3YLKJStatus();
                bankcardMobile = selectedBankCard.getMobile();
                ylkjSmsStatus = selectedBankCard.getYlkjSmsStatus();

                // Keeps the last four characters: for a 16-digit number the substring runs from 12
                // to 16. A number shorter than four characters would throw
                // StringIndexOutOfBoundsException, while an empty or null one keeps the previous
                // lastCardNum.
                if (!TextUtils.isEmpty(cardNum)) {
                    lastCardNum = cardNum.substring(cardNum.length() - 4, cardNum.length());
                }
                // Card types 1 and 2 give a type label; other values keep the previous
                // cardTypeName.
                if (cardType == 1) {
                    cardTypeName = getString(R.string.cardTypeName1);
                    cardTypeName = "储蓄卡";
                } else if (cardType == 2) {// 信用卡
                    cardTypeName = getString(R.string.cardTypeName2);
                    cardTypeName = "信用卡";
                }
                // cardInfo is formatted from the cardInfo resource with the bank, the last four
                // digits and the type label. It is forwarded as cardInfoStr to the payment
                // screens.
                cardInfo = String.format(getString(R.string.cardInfo), bankName, lastCardNum, cardTypeName);
                creditCardTv.setText(cardInfo);
            }

        }//----------------选择天数回调---------------
        else if (requestCode == 333) {
            // 333 is the day-count picker.
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                String categoryTypeStr = data.getStringExtra("categoryTypeStr");
                paymentCycleTime.setText(categoryTypeStr);
                // The picked label is reduced to its number: "5 天" loses 天 to give "5 ", trim
                // gives "5", and parsing gives 5. Text without a number throws
                // NumberFormatException.
                int orderCode = Integer.valueOf(categoryTypeStr.replace("天", "").trim());
                showToggle(getString(R.string.hint_loading), false);
                // The order is placed again with the chosen day count. It reuses the amount and
                // the orderKey from the previous split reply, parsed as an int; timeSelected makes
                // that reply keep timeList.
                timeSelected = 1;
                ((PayRecordPresenter) paymentPresenter).payByBankCard(bankCardId, parsedMoney, orderCode, Integer.valueOf(orderKey), zdBusChannelId,
                        merchantXwid, quotaSettlementType);
            }

        }// ---------选择省市区-----------
        else if (requestCode == 3) {
            // 3 is the city picker opened from the province reply.
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                cityName = data.getStringExtra("cityName");
                // The id arrives as an int extra and is kept as a string; a missing extra gives
                // "0".
                cityId = String.valueOf(data.getIntExtra("cityId", 0));
                chooseCityTv.setText(cityName);
                chooseCityTv.setTextColor(Color.BLACK);
                showToggle(getString(R.string.hint_loading), false);
                // Area info is fetched for the newly chosen city, with progress shown until the
                // reply.
                channelPresenter.queryAreaInfo(cityId);
            }

        }// ---------业务类目回调-----------
        else if (requestCode == 4) {
            // 4 is the business picker from mode 6. Its values replace the defaults taken from the
            // first business row.
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                businessName = data.getStringExtra("businessName");
                String gjAreaCode = data.getStringExtra("gjAreaCode");
                mcc = data.getStringExtra("businessCode");
                cityName = data.getStringExtra("areaName");
                jhV3AreaId = data.getStringExtra("jhV3AreaId");

                // The row list is stored back so that reopening the picker shows the same rows;
                // the cast is unchecked.
                businessRows = (List<GetJFTBusinessList.RowsBean>) data.getSerializableExtra("typeRows");
                classOfBusinessTv.setText(businessName);
            }

        }//----------------商户名称---------------
        else if (requestCode == 444) {
            // 444 is the merchant picker from mode 0; a missing xwid gives 0.
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                merchantName = data.getStringExtra("userShortName");
                merchantXwid = data.getIntExtra("xwid", 0);
                merchantNameTv.setText(merchantName);
            }
        }
    }

    /**
     * Builds the screen: binds views, creates the four presenters, reads mode, limits and
     * settlement settings from the intent and preferences, then applies the mode's layout. The
     * presenters must exist before the mode-0 post reads collectPresenter's model. The text
     * watcher is added after any AppMoney prefill, so that prefill has to enable the buttons
     * itself.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_collect_money);
        ButterKnife.bind(this);
        // 所有acivity集合
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        zdBusChannelId = appPrefs.prefs.getString("home_cust_data", "");
        appPrefs.getInt("fastPaymentStatus", 0);
        bankCardPresenter = new BankCardPresenter(this);
        paymentPresenter = new PayRecordPresenter(this);
        channelPresenter = new BankCardPresenter2(this);
        collectPresenter = new PayPresenter(this);
        context = this;
        intent = getIntent();
        homeFrom = intent.getIntExtra("homeFrom", -1);
        agentMoney = intent.getIntExtra("updateAgentMoney", 0);
        jhv3PayPwdType = intent.getIntExtra("jhv3PayPwdType", 0);
        quickFateType = appPrefs.prefs.getInt("quick_fate_type", 0);

        titleFee = intent.getStringExtra("titelFee");
        fastPaymentMoney = intent.getIntExtra("FastPaymentMoney", 0);
        levelCode = intent.getIntExtra("levelCode", 0);
        // The switch state starts from the stored user preference; a switch click changes it only
        // inside this screen until the confirm button sends it.
        quotaSettlementType = appPrefs.prefs.getInt("user_merge_pay_out", 0);
        sysMergePayOut = appPrefs.prefs.getInt("sys_merge_pay_out", 0);
        // Empty message preferences fall back to built-in texts wherever the switch text is set.
        quotaSettlementMsgOff = appPrefs.prefs.getString("APP_Pqrcode_SPANBalance_LBLmsg1  ", "");
        quotaSettlementMsgOn = appPrefs.prefs.getString("APP_Pqrcode_SPANBalance_LBLmsg2  ", "");
        String quotaSettlementTvStr = appPrefs.prefs.getString("APP_Pqrcode_SPANBalance_LBLtitle ", "");


        if (!TextUtils.isEmpty(quotaSettlementTvStr)) {
            quotaSettlementTv.setText(quotaSettlementTvStr);
        }

        // Mode 0 posts an empty JSON body to OPEN_JHXW through the pay presenter's model, which is
        // cast to PosPresenter. Nothing is posted when the model is null.
        if (homeFrom == 0) { // 快捷板块首次联网获取
            showToggle(getString(R.string.hint_loading), false);
            RefreshableView model = ((PayPresenter) collectPresenter).model;
            if (model != null) {
                PosPresenter modelImpl = (PosPresenter) model;
                JSONObject object = new JSONObject();
                HttpHelper.post(ApiUrls.OPEN_JHXW, object, new OpenJhxwHandler(modelImpl, modelImpl.callback));
            }
        }
        // Modes 0, 5 and 6 take limits from the intent; other modes use the minaymonry and
        // maxpaymoney preferences.
        if ((homeFrom == 0) || (homeFrom == 5) || (homeFrom == 6)) {
            minMoney = intent.getIntExtra("minMoney", 0);
            maxMoney = intent.getIntExtra("maxMoney", 0);
        } else {
            minMoney = appPrefs.getInt("minaymonry", 0);
            maxMoney = appPrefs.getInt("maxpaymoney", 0);
        }
        // If either limit is still 0, both fall back to the preferences. The type_null_ll click in
        // mode 6 writes these same keys before adding a card.
        if (minMoney == 0 || maxMoney == 0) {
            minMoney = appPrefs.getInt("minaymonry", 0);
            maxMoney = appPrefs.getInt("maxpaymoney", 0);
        }
        // The hint shows whole units by integer division: minMoney 1050 and maxMoney 5000000
        // display 单笔10-50000, dropping the extra 50 fen.
        SpannableString s = new SpannableString("单笔" + (minMoney / 100) + "-" + (maxMoney / 100));
        moneyEt.setHint(s);
        commitTv.setVisibility(View.GONE);

        barTitle.setText(appPrefs.prefs.getString("quick_pay_name", ""));
        // Mode 0 hides the channel row, shows jumpIv and the fee text, and shows commitTv only
        // when quickFateType is 1.
        if (homeFrom == 0) {
            typeLl.setVisibility(View.GONE);
            if (quickFateType == 1) {
                commitTv.setVisibility(View.VISIBLE);
            }
            jumpIv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(titleFee)) {
                rateTv.setText(titleFee);
            }
            // The settlement row appears only when sysMergePayOut is non-zero. The switch and its
            // text then reflect quotaSettlementType, where 1 means on.
            if (sysMergePayOut == 0) {
                quotaSettlementLl.setVisibility(View.GONE);
            } else {
                quotaSettlementLl.setVisibility(View.VISIBLE);

                if (quotaSettlementType == 1) {
                    quotaSettlementBtn.setChecked(true);
                    if (!TextUtils.isEmpty(quotaSettlementMsgOn)) {
                        quotaSettlementContentTv.setText(quotaSettlementMsgOn);
                    } else {
                        quotaSettlementContentTv.setText("收款成功后，可在余额中自行结算");
                    }
                } else {
                    quotaSettlementBtn.setChecked(false);
                    if (!TextUtils.isEmpty(quotaSettlementMsgOff)) {
                        quotaSettlementContentTv.setText(quotaSettlementMsgOff);
                    } else {
                        quotaSettlementContentTv.setText("收款成功后，系统自动即时结算");
                    }
                }
            }
        } else if (homeFrom == 1) {
            // Mode 1 keeps the channel row for the category picker and replaces the bar title set
            // just above.
            jumpIv.setVisibility(View.VISIBLE);
            barTitle.setText("二维码收款");

        } else if (homeFrom == 5 || homeFrom == 6) {
            // Mode 6 restores the last city label and shows the city row; mode 5 hides the channel
            // row instead.
            if (homeFrom == 6) {
                jumpIv.setVisibility(View.VISIBLE);
                cityName = appPrefs.prefs.getString("last_city", "");
                if (!TextUtils.isEmpty(cityName)) {
                    chooseCityTv.setText(cityName);
                    chooseCityTv.setTextColor(Color.BLACK);
                }
                cityCl.setVisibility(View.VISIBLE);
            } else {
                typeLl.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(titleFee)) {
                rateTv.setText(titleFee);
            }
        }
        // Extras are read a second time for the first-launch message, the status override and the
        // amount prefill.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String message = extras.getString("FIRST_APP_KEY");
            if (message != null && !message.equals("")) {
                showMessage(message);
            }
            // FromStatus overrides homeFrom after the layout above was built. Layout therefore
            // follows the original mode, while onResume, clicks and replies follow the override;
            // app_stauts is stored as 1 at the same time.
            int fromStatus = extras.getInt("FromStatus", -1);
            if (fromStatus != -1) {
                homeFrom = fromStatus;
                appPrefs.putInt("app_stauts", 1);
            }
            // A prefilled AppMoney amount enables the buttons directly, because the watcher is not
            // attached yet; -1 means no prefill.
            appMoney = extras.getInt("AppMoney", -1);
            if (appMoney != -1) {
                moneyEt.setText(MoneyFormatter.format(appMoney));
                nextBtn.setEnabled(true);
                commitTv.setEnabled(true);
                nextBtn.setBackgroundResource(R.drawable.bt_bg_sp2);
            }
        }
        //-----------------------------------金额输入框控制----------------------------------
        moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each change in the amount field re-evaluates both buttons through updateNextButton.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String moneyStr = s.toString();
                CollectMoneyActivity.updateNextButton(CollectMoneyActivity.this, moneyStr);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The filter's ceiling is the formatted maxMoney with a trailing .00 removed, parsed as a
        // double. Formatted text that is not numeric would throw NumberFormatException here.
        Double tempDouble = Double.parseDouble(MoneyFormatter.format(maxMoney).replace(".00", ""));
        InputFilter[] filters = {new AmountInputFilter(this, tempDouble)};
        moneyEt.setFilters(filters);
    }

    /**
     * Enables the next button and commitTv only for a non-empty amount that does not exceed
     * maxMoney while a card exists. Every other case disables both and uses the bt_bg_sp1
     * background.
     */
    public static void updateNextButton(CollectMoneyActivity activity, String moneyStr) {
        if (TextUtils.isEmpty(moneyStr)) {
            activity.nextBtn.setBackgroundResource(R.drawable.bt_bg_sp1);
            activity.nextBtn.setEnabled(false);
            activity.commitTv.setEnabled(false);
            return;
        }
        // A lone "." is cleared. setText("") fires the watcher again, which takes the empty branch
        // and disables the buttons.
        if (moneyStr.equals(".")) {
            activity.moneyEt.setText("");
            return;
        }
        // Over the ceiling, the user sees the limit as formatted money and both buttons stay
        // disabled.
        if (LogMessages.parseIntValue(moneyStr) > activity.maxMoney) {
            activity.showMessage("单笔金额不能超过" + MoneyFormatter.format(activity.maxMoney));
            activity.nextBtn.setBackgroundResource(R.drawable.bt_bg_sp1);
            activity.nextBtn.setEnabled(false);
            activity.commitTv.setEnabled(false);
            return;
        }
        // With a valid amount, the card flag decides: without a card, both buttons stay disabled.
        if (activity.hasBankCard) {
            activity.nextBtn.setBackgroundResource(R.drawable.bt_bg_sp2);
            activity.nextBtn.setEnabled(true);
            activity.commitTv.setEnabled(true);
        } else {
            activity.nextBtn.setBackgroundResource(R.drawable.bt_bg_sp1);
            activity.nextBtn.setEnabled(false);
            activity.commitTv.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        businessLoaded = 0;
    }

    /**
     * Reloads the card list on each resume unless a launched screen is returning (launchingOther).
     * It then refreshes commitTv when quickFateType is 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!launchingOther) {
            if (homeFrom == 0 || (homeFrom == 5) || (homeFrom == 6)) {
                showToggle("加载中", false);
                // 普通业务
                if (appPrefs.prefs.getInt("quick_bank_card_type", 0) == 0) {// 全部卡
                    // The stored card-type preference maps 0 to the filter -1 (all cards) and 1
                    // and 2 to themselves; the third argument is 1 only in mode 6. Any other
                    // stored value sends no query.
                    if (homeFrom == 6) {
                        bankCardPresenter.submitCardType(-1, 1, 1);
                    } else {
                        bankCardPresenter.submitCardType(-1, 1, 0);
                    }
                } else if (appPrefs.prefs.getInt("quick_bank_card_type", 0) == 1) {// 储蓄卡
                    if (homeFrom == 6) {
                        bankCardPresenter.submitCardType(1, 1, 1);
                    } else {
                        bankCardPresenter.submitCardType(1, 1, 0);
                    }
                } else if (appPrefs.prefs.getInt("quick_bank_card_type", 0) == 2) {// 信用卡
                    if (homeFrom == 6) {
                        bankCardPresenter.submitCardType(2, 1, 1);
                    } else {
                        bankCardPresenter.submitCardType(2, 1, 0);
                    }
                }
                // A fresh card list drops any earlier multi-slice order, so the next submit places
                // a new order.
                quickFateMoneyType = 0;
            } else if (homeFrom == 4) {
                // Mode 4 passes the stored card type unchanged, so 0 is sent as 0 rather than -1,
                // and it shows no progress.
                bankCardPresenter.submitCardType(appPrefs.prefs.getInt("quick_bank_card_type", 0), 1, 0);
            }
        }
        // commitTv follows the amount field: empty text disables it.
        if (quickFateType == 1) {
            if (LogMessages.isTextEmpty(moneyEt)) {
                commitTv.setEnabled(false);
            } else {
                commitTv.setEnabled(true);
            }
        }
    }

    /**
     * Routes each bound click by view id. The two submit ids share one branch, which then splits
     * by homeFrom.
     */
    @OnClick({R.id.back_radio, R.id.type_back_ll, R.id.next_btn, R.id.type_null_ll, R.id.payment_cycle, R.id.city_cl,
            R.id.type_ll, R.id.jump_iv, R.id.merchant_name_ll, R.id.commit_tv, R.id.lin_more,
            R.id.quota_settlement_next_btn, R.id.quota_settlement_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_radio:
                finish();
                break;
            // Toggling only updates quotaSettlementType and its text and shows the confirm
            // controls. The server hears of it only through quota_settlement_next_btn, though
            // mode-0 orders already carry the new value.
            case R.id.quota_settlement_btn:
                if (quotaSettlementBtn.isChecked()) {
                    quotaSettlementType = 1;//开启
                    if (!TextUtils.isEmpty(quotaSettlementMsgOn)) {
                        quotaSettlementContentTv.setText(quotaSettlementMsgOn);
                    } else {
                        quotaSettlementContentTv.setText("收款成功后，可在余额中自行结算");
                    }
                } else {
                    quotaSettlementType = 0;//关闭
                    if (!TextUtils.isEmpty(quotaSettlementMsgOff)) {
                        quotaSettlementContentTv.setText(quotaSettlementMsgOff);
                    } else {
                        quotaSettlementContentTv.setText("收款成功后，系统自动即时结算");
                    }
                }

                quotaSettlementNextBtn.setVisibility(View.VISIBLE);
                quotaSettlementNextTv.setVisibility(View.VISIBLE);
                break;
            // Sends the switch state; a SetUserMergePayOut reply hides the confirm controls again.
            case R.id.quota_settlement_next_btn:
                showToggle(getString(R.string.hint_loading), false);
                ((PayRecordPresenter) paymentPresenter).queryMergePay(quotaSettlementType, 1);
                break;
            // Loads regions with progress shown; a GetProvince_JHV3 reply opens the city picker.
            case R.id.city_cl:
                showToggle(getString(R.string.hint_loading), false);
                bankCardPresenter.loadRegions();
                break;
            case R.id.merchant_name_ll: {
                if (homeFrom == 0) {
                    // With exactly one merchant there is nothing to choose, matching the arrow
                    // hidden by the merchant reply.
                    if (merchantRows.size() == 1) {
                        return;
                    }
                    String aisleStr = merchantNameTv.getText().toString();
                    Intent merchantIntent = new Intent();
                    merchantIntent.putExtra("quickMerchantNameStr", aisleStr);
                    merchantIntent.putExtra("quickPayType", 1);
                    if (merchantRows.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mOpenJHXWRows", (Serializable) merchantRows);
                        merchantIntent.putExtras(bundle);
                        merchantIntent.setClass(this, QuickPayAisleActivity.class);
                    }
                    startActivityForResult(merchantIntent, 444);
                }
                break;
            }
            // Submit: shows progress, then validates and sends by mode. Amounts are converted to
            // fen by MoneyFormatter.toFenString and parsed with Integer.valueOf, which relies on
            // the buttons being enabled only for non-empty text.
            case R.id.next_btn:
            case R.id.commit_tv: {
                // Clearing launchingOther lets the next resume reload the card list.
                launchingOther = false;
                showToggle(getString(R.string.hint_loading), false);
                if (homeFrom == 6) {
                    showToggle(getString(R.string.hint_loading), false);
                    moneyStr = moneyEt.getText().toString();
                    parsedMoney = Integer.valueOf(MoneyFormatter.toFenString(moneyStr));
                    if (parsedMoney >= minMoney) {
                        // A business counts as chosen only when its label differs from the
                        // pleaseChooseBusiness placeholder.
                        if (classOfBusinessTv.getText().toString().equals(getString(R.string.pleaseChooseBusiness))) {
                            dismissProgress();
                            showMessage("请选择业务");
                        } else {
                            // Mode 6 checks in this order: minimum, business, card opened, card
                            // present. Only then is the device transaction sent with the amount,
                            // card, channel, city and mcc.
                            if (jhv3YlkjStatus == 1) {
                                if (hasBankCard) {
                                    ((PayPresenter) collectPresenter).submitDeviceTransaction(parsedMoney, bankCardId, zdBusChannelId, cityId, mcc, 0, "", "", "");
                                } else {
                                    dismissProgress();
                                    showMessage("无可用银行卡,请添加");
                                }
                            } else {
                                dismissProgress();
                                showUnopenedCardDialog(lastCardNum, bankCardId);
                            }
                        }
                    } else {
                        dismissProgress();
                        showMessage(String.format(getString(R.string.moneyMNLow), MoneyFormatter.format(minMoney)));
                    }
                }//收款
                else if (homeFrom == 5) {
                    // Mode 5 posts directly to JFT_PAY_QUICK with no minimum check. The helper is
                    // given total_fee with the fen amount and bankCardId, followed by the stored
                    // channel and the country and city from the model's preferences.
                    moneyStr = moneyEt.getText().toString();
                    parsedMoney = Integer.valueOf(MoneyFormatter.toFenString(moneyStr));
                    String homeCustData = appPrefs.prefs.getString("home_cust_data", "");
                    RefreshableView model = ((PayPresenter) collectPresenter).model;
                    if (model != null) {
                        PosPresenter modelImpl = (PosPresenter) model;
                        JSONObject object = new JSONObject();
                        LogMessages.putIntAndString(parsedMoney, object, "total_fee", "bankCardId", bankCardId);
                        object.put("zdBusChannelId", homeCustData);
                        object.put("country", modelImpl.prefsHelper.prefs.getString("country", ""));
                        object.put("city", modelImpl.prefsHelper.getString("locationCity", ""));
                        HttpHelper.post(ApiUrls.JFT_PAY_QUICK, object, new JFTPayQuickCallback(modelImpl, modelImpl.callback));
                    }
                }
                // ------------升级会员交易-----------------
                else if (homeFrom == 4) {
                    // Mode 4 sends no amount: it only asks for an upgrade order id for the stored
                    // channel, and a GetUpGradePayOrderId reply opens the payment screen with
                    // agentMoney.
                    if (jhv3YlkjStatus == 1) {
                        if (hasBankCard) {
                            RefreshableView model = ((PayPresenter) collectPresenter).model;
                            if (model != null) {
                                PosPresenter modelImpl = (PosPresenter) model;
                                JSONObject object = LogMessages.buildJsonSingle("busChannelId", zdBusChannelId);
                                HttpHelper.post(ApiUrls.UPGRADE_PAY_ORDER_ID, object,
                                        new GetUpGradePayOrderIdHandler(modelImpl, modelImpl.callback));
                            }
                        } else {
                            dismissProgress();
                            showMessage("无可用银行卡,请添加");
                        }
                    } else {
                        dismissProgress();
                        showUnopenedCardDialog(lastCardNum, bankCardId);
                    }
                } else if (homeFrom == 1) {
                    // Mode 1 checks the minimum, then opens the QR screen on the reused intent
                    // with the channel type, channel id and name, and the amount formatted back
                    // from fen.
                    moneyStr = moneyEt.getText().toString();
                    parsedMoney = Integer.valueOf(MoneyFormatter.toFenString(moneyStr));
                    String rateStr = rateTv.getText().toString();
                    if (parsedMoney >= minMoney) {
                        intent.setClass(this, UnionPayQRcodeActivity.class);
                        intent.putExtra("status", payChannelType);
                        intent.putExtra("busChanneId", busChannelId);
                        intent.putExtra("chineseName", chineseName);
                        intent.putExtra("pay_type", "pay_qrcode_type");
                        intent.putExtra("FastPaymentMoney", MoneyFormatter.format(Integer.valueOf(MoneyFormatter.toFenString(moneyStr))));
                        startActivity(intent);
                    } else {
                        dismissProgress();
                        showMessage(String.format(getString(R.string.moneyMNLow), MoneyFormatter.format(minMoney)));
                    }
                } else if (homeFrom == 0) {
                    // Mode 0: after the minimum and card checks, quickFateMoneyType decides
                    // between placing the order and opening the payment screen for the order
                    // already placed.
                    moneyStr = moneyEt.getText().toString();
                    parsedMoney = Integer.valueOf(MoneyFormatter.toFenString(moneyStr));
                    String rateStr = rateTv.getText().toString();
                    if (parsedMoney >= minMoney) {
                        if (jhv3YlkjStatus == 1) {
                            if (hasBankCard) {
                                // The two zeros are the day count and the order key of a first
                                // order; the split reply then decides what happens next.
                                if (quickFateMoneyType == 0) {
                                    showToggle(getString(R.string.hint_loading), false);
                                    ((PayRecordPresenter) paymentPresenter).payByBankCard(bankCardId, parsedMoney, 0, 0, zdBusChannelId,
                                            merchantXwid, quotaSettlementType);
                                } else if (quickFateMoneyType == 1) {
                                    // This local intent shadows the field, so the launching extras
                                    // are not forwarded to this screen.
                                    dismissProgress();
                                    Intent intent = new Intent(this, FastPaymentActivity.class);
                                    intent.putExtra("chineseName", chineseName);
                                    intent.putExtra("busChanneId", busChannelId);
                                    intent.putExtra("quickFateType", quickFateType);
                                    intent.putExtra("quickFateMoneyType", quickFateMoneyType);
                                    intent.putExtra("payCycle", payCycle);
                                    intent.putExtra("estimatedTime", estimatedTime);
                                    intent.putExtra("bankCardId", bankCardId);
                                    intent.putExtra("orderkey", orderKey);
                                    intent.putExtra("cardInfoStr", cardInfo);
                                    intent.putExtra("cardType", cardType);
                                    intent.putExtra("bankcardMobile", bankcardMobile);
                                    intent.putExtra("ylkjSmsStatus", ylkjSmsStatus);
                                    intent.putExtra("rateStr", MoneyFormatter.format(serviceFee));
                                    intent.putExtra("jhv3PayPwdType", jhv3PayPwdType);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra("FastPaymentMoneyStr", MoneyFormatter.format(Integer.valueOf(MoneyFormatter.toFenString(moneyStr))));
                                    startActivity(intent);
                                }
                            } else {
                                dismissProgress();
                                showMessage("无可用银行卡,请添加");
                            }
                        } else {
                            dismissProgress();
                            showUnopenedCardDialog(lastCardNum, bankCardId);
                        }
                    } else {
                        dismissProgress();
                        showMessage(String.format(getString(R.string.moneyMNLow), MoneyFormatter.format(minMoney)));
                    }
                }
                break;
            }
            // -----------------------------选择天数---------------------------
            case R.id.payment_cycle: {
                // Day-count picker. The label's 预计 prefix is stripped before the label is sent as
                // the current choice.
                launchingOther = true;
                Intent timeIntent = new Intent();
                String typeStr = paymentCycleTime.getText().toString().replace("预计", "").trim();
                timeIntent.putExtra("timeStr", typeStr);
                // timeList is created in setupPaymentView and filled by the split reply.
                if (timeList.size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("timeList", (Serializable) timeList);
                    timeIntent.putExtras(bundle);
                    timeIntent.setClass(this, TimeQuickActivity.class);
                }
                startActivityForResult(timeIntent, 333);
                break;
            }
            // ------------------------------添加银行卡------------------------------
            case R.id.type_null_ll:
                // In mode 6, a flag preference, the limits and the fee text are written to
                // preferences first. onCreate reads the same limit keys as a fallback.
                if (homeFrom == 6) {
                    appPrefs.editor.putInt("quick_add_bankcard_jia_fu_tong", 1);
                    appPrefs.editor.commit();
                    appPrefs.putInt("minaymonry", minMoney);
                    appPrefs.putInt("maxpaymoney", maxMoney);

                    appPrefs.editor.putString("quick_title_fee", titleFee);
                    appPrefs.editor.commit();
                }
                // The reused launching intent opens the add-card screen with cardType 2.
                intent.setClass(context, FastPaymentNocardActivity.class);
                intent.putExtra("cardType", 2);
                startActivity(intent);
                break;
            // ------------------------------选择银行卡----------------------------
            case R.id.type_back_ll: {
                // Card picker: the current amount, card, channel, limits and fee go along, and
                // launchingOther keeps onResume from resetting the pick.
                launchingOther = true;
                Intent intent = new Intent(context, SelectBankCardActivity.class);
                if (!TextUtils.isEmpty(moneyStr)) {
                    intent.putExtra("FastPaymentMoney", Integer.valueOf(MoneyFormatter.toFenString(moneyStr)));
                }
                // selectedBankCard must be non-null here; setupPaymentView sets it whenever at
                // least one card exists.
                selectedBankCard.getBankCardId();
                intent.putExtra("bankCardType", selectedBankCard.getCardType());
                intent.putExtra("currentCardNum", cardNum);
                intent.putExtra("busChanneId", busChannelId);
                intent.putExtra("minpaymonry", minMoney);
                intent.putExtra("maxpaymoney", maxMoney);
                intent.putExtra("titelFee", titleFee);
                intent.putExtra("jhv3PayPwdType", jhv3PayPwdType);
                // The bankCardType extras below replace the one taken from the selected card:
                // quick modes send the stored card-type preference, and other modes send -1.
                if (homeFrom == 0 || homeFrom == 4 || (homeFrom == 5) || (homeFrom == 6)) {
                    intent.putExtra("isQuickPay", true);
                    intent.putExtra("bankCardType", appPrefs.prefs.getInt("quick_bank_card_type", 0));
                    intent.putExtra("homeFrom", homeFrom);
                } else {
                    intent.putExtra("bankCardType", -1);
                }
                startActivityForResult(intent, requestCardCode);
                break;
            }
            // ----------------------------通道选择接口-------------------------------
            case R.id.type_ll: {
                // Channel row: mode 1 opens the category picker and mode 0 the aisle picker, each
                // with the current label and any loaded channel rows; mode 6 opens the business
                // picker.
                launchingOther = true;
                if (homeFrom == 1) {

                    String aisleStr = classOfBusinessTv.getText().toString();
                    Intent categoryIntent = new Intent();
                    categoryIntent.putExtra("payStr", aisleStr);
                    if (channelRows.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("channelrowsList", (Serializable) channelRows);
                        categoryIntent.putExtras(bundle);
                        categoryIntent.setClass(this, BusinessCategoryActivity.class);
                    }
                    startActivityForResult(categoryIntent, 111);
                } else if (homeFrom == 0) {
                    Intent aisleIntent = new Intent();
                    String aisleStr = classOfBusinessTv.getText().toString();
                    aisleIntent.putExtra("aisleStr", aisleStr);
                    if (channelRows.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("channelrowsList", (Serializable) channelRows);
                        aisleIntent.putExtras(bundle);
                    }
                    aisleIntent.setClass(this, QuickPayAisleActivity.class);
                    startActivityForResult(aisleIntent, 222);
                } else if (homeFrom == 6) {//业务类别
                    Intent businessIntent = new Intent();
                    if (!TextUtils.isEmpty(businessName)) {
                        businessIntent.putExtra("businessName", businessName);
                    }
                    businessIntent.putExtra("scanFrom", 5);
                    // The business picker opens only when businessRows holds rows, which needs a
                    // prior business list reply or picker result. Otherwise the user is told the
                    // city has no business.
                    if (businessRows.size() > 0) {
                        Bundle bundle = new Bundle();
                        if (!TextUtils.isEmpty(jhV3AreaId)) {
                            businessIntent.putExtra("jhV3AreaId", jhV3AreaId);
                        }
                        bundle.putSerializable("typeRows", (Serializable) businessRows);
                        businessIntent.putExtras(bundle);
                        businessIntent.setClass(context, BusinessCategoryActivity.class);
                        startActivityForResult(businessIntent, 4);
                    } else {
                        showMessage("该城市下没有业务,请选择其他城市");
                    }
                }
                break;
            }
            // Opens phone verification on the reused intent with the current amount, card, order
            // key and channel.
            case R.id.jump_iv:
                intent.putExtra("FastPaymentMoney", parsedMoney); // the placed order's amount (fen)
                intent.putExtra("bankCardId", bankCardId);
                intent.putExtra("orderkey", orderKey);
                intent.putExtra("busChanneId", busChannelId);
                intent.setClass(this, VerifyPhoneNumberActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_more:
                // Expanding shows every slice, and collapsing shows the first three. subList(0, 3)
                // needs at least three slices, which holds whenever lin_more is visible, since it
                // is shown only for more than three.
                if (finishListCollapsed) {
                    finishAdapter.splitItems = splitList;
                    finishAdapter.notifyDataSetChanged();
                    setListViewHeight(finishLv);
                    mTvNewMore.setText("收起");
                    finishListCollapsed = false;
                } else {
                    finishAdapter.splitItems = splitList.subList(0, 3);
                    finishAdapter.notifyDataSetChanged();
                    setListViewHeight(finishLv);
                    mTvNewMore.setText("更多");
                    finishListCollapsed = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles each presenter or handler reply by its class. The branches dismiss progress, store
     * data in fields, and may open the next screen or finish this one.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object data) {
        // Card list: stored, then setupPaymentView picks the first card and resets the order
        // views.
        if (data instanceof GetBankCardList) {// ------查询所有银行卡-----
            dismissProgress();
            bankCards = ((GetBankCardList) data).getRows();
            setupPaymentView();
        }// ------------------接口列表-------------------
        else if (data instanceof GetZDBusChannelList) {
            // Channel rows are kept for the pickers. While no screen is being launched, the stored
            // channel is queried next.
            dismissProgress();
            channelRows = ((GetZDBusChannelList) data).getRows();
            if (!launchingOther) {
                channelPresenter.queryZdChannel(busChannelId);
            }
        }// -------------------查询该用户的费率----------------------
        else if (data instanceof GetJFTFeeRate) {// 查询该用户的费率借记卡  贷记卡
            // The fee text uses only the first row, so an empty rows list would throw
            // IndexOutOfBoundsException.
            dismissProgress();
            feeRate = (GetJFTFeeRate) data;
            feeRate.getData();
            List<GetJFTFeeRate.RowsBean> rows = feeRate.getRows();
            // This local serviceFee feeds only the text; the field keeps the value from the split
            // reply.
            int serviceFee = rows.get(0).getServiceFee();
            Number fee = rows.get(0).getFee();// 借记卡费率
            Number creditFee = rows.get(0).getCreditFee();// 贷记卡费率
            String feeStr = MoneyFormatter.formatFee(fee.floatValue());
            String creditFeeStr = MoneyFormatter.formatFee(creditFee.floatValue());
            // Support type 0 shows both debit and credit rates, 1 shows debit only and 2 shows
            // credit only. Each rate is followed by the per-transaction service fee.
            int cardType = rows.get(0).getSupportCardType();//0. 支持储蓄卡和信用卡 1.只支持储蓄 2 只支持信用卡
            if (cardType == 0) {
                rateTv.setText(feeStr + " +" + MoneyFormatter.format(serviceFee) + "/笔(储蓄卡)" +
                        creditFeeStr + " +" + MoneyFormatter.format(serviceFee) + "/笔(信用卡)");
            } else if (cardType == 1) {
                rateTv.setText(feeStr + " +" + MoneyFormatter.format(serviceFee) + "/笔(储蓄卡)");
            } else if (cardType == 2) {
                rateTv.setText(creditFeeStr + " +" + MoneyFormatter.format(serviceFee) + "/笔(信用卡)");
            }

        } else if (data instanceof GetDKBankCardList) {// 服务商-----查询所有银行卡-----
            // This list's rows are read but not stored, so setupPaymentView runs on the bankCards
            // already held.
            dismissProgress();
            ((GetDKBankCardList) data).getRows();
            setupPaymentView();
        } else if (data instanceof BankCardBindJHV3) {// 快开通JHV3支付
            // Bind reply: no data, or an empty HTML page, means the card is now open, so submits
            // pass the status check. Otherwise the returned page is shown in DredgeActivity and
            // this screen finishes.
            dismissProgress();
            BankCardBindJHV3 bankCardBindJHV3 = (BankCardBindJHV3) data;
            if (bankCardBindJHV3.getData() != null) {
                String unionPayHTML = bankCardBindJHV3.getData().getUnionPayHtml();
                if (TextUtils.isEmpty(unionPayHTML)) {
                    showMessage("开通支付成功");
                    jhv3YlkjStatus = 1;
                } else {
                    launchingOther = true;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("rowsBean", selectedBankCard);
                    launchIntent.setClass(context, DredgeActivity.class);
                    launchIntent.putExtra("unionPayHtml", unionPayHTML);
                    launchIntent.putExtra("dredgeType", 2);
                    launchIntent.putExtra("titelFee", titleFee);
                    launchIntent.putExtra("homeFrom", homeFrom);
                    // The amount passed on is the entered one in fen, or agentMoney when no submit
                    // has stored an amount.
                    if (!TextUtils.isEmpty(moneyStr)) {
                        launchIntent.putExtra("FastPaymentMoney", Integer.valueOf(MoneyFormatter.toFenString(moneyStr)));
                    } else {
                        launchIntent.putExtra("FastPaymentMoney", agentMoney);
                    }

                    launchIntent.putExtras(bundle);
                    startActivity(launchIntent);
                    this.finish();
                }
            } else {
                showMessage("开通支付成功");
                jhv3YlkjStatus = 1;
            }
        } else if (data instanceof JH3SplitPay) {// ------加急收款时间返回-----
            // Split reply of a mode-0 or day-count order: stores the order key, id, fee, minimum
            // cycle and slices.
            dismissProgress();
            JH3SplitPay myData = (JH3SplitPay) data;
            JH3SplitPay.DataBean dataBean = myData.getData();
            estimatedTime = dataBean.getEstimatedTime();// 预计到账时间
            orderKey = dataBean.getOrderkey();// orderkey
            serviceFee = dataBean.getServiceFee();// 服务费
            orderId = dataBean.getOrderId();
            payCycle = dataBean.getPayCycle();
            splitList = dataBean.getSplitList();
            // Zero slices shows nothing new. One slice opens the payment screen at once. More than
            // one shows the cycle, finish time and slice list and waits for a second tap.
            if (splitList.size() != 0) {
                if (splitList.size() > 1) {// 超过1天
                    commitTv.setVisibility(View.VISIBLE);
                    paymentCycle.setVisibility(View.VISIBLE);
                    finishTimeLl.setVisibility(View.VISIBLE);
                    finishLv.setVisibility(View.VISIBLE);
                    // ------是否大于3item-------
                    if (splitList.size() > 3) {
                        // More than three slices start collapsed with the more control shown;
                        // otherwise all slices show and the control is hidden.
                        finishAdapter.splitItems = splitList.subList(0, 3);
                        finishAdapter.notifyDataSetChanged();
                        setListViewHeight(finishLv);
                        linMore.setVisibility(View.VISIBLE);
                        mTvNewMore.setText("更多");
                        finishListCollapsed = true;
                    } else {
                        finishAdapter.splitItems = splitList;// 设置填充数据
                        finishAdapter.notifyDataSetChanged();
                        setListViewHeight(finishLv);
                        linMore.setVisibility(View.GONE);
                    }
                    // -------天数填充-------
                    if (timeSelected == 0) {
                        // Day choices run from payCycle up to the slice count: payCycle 2 with 4
                        // slices adds 2 天, 3 天 and 4 天. After a day-count re-order, the list is
                        // kept and the flag reset.
                        for (int i = payCycle; i <= splitList.size(); i++) {
                            timeList.add(i + " 天");
                        }
                    } else {
                        timeSelected = 0;
                    }
                    paymentCycleTime.setText(payCycle + " 天");
                    rateTv.setText(MoneyFormatter.format(serviceFee) + "(元)");
                    LogMessages.setTextFromBuilder(LogMessages.newBuilderWith("预计"), estimatedTime, finishTime);
                    // ------------------下单成功----------------
                    moneyEt.setFocusable(false);
                    // Once the order exists, the amount can no longer be edited and the card row
                    // is locked, so the second tap pays what was ordered. setupPaymentView makes
                    // the field editable again.
                    moneyEt.setFocusableInTouchMode(false);
                    typeBackLl.setFocusable(false);
                    bankcardIv.setVisibility(View.GONE);
                    // Marks the order as placed, so the next mode-0 submit opens the payment
                    // screen.
                    quickFateMoneyType = 1;
                } else if (splitList.size() == 1) {
                    // Single slice: goes straight to the payment screen with the order and card
                    // details. The amount is the entered text formatted again through fen.
                    dismissProgress();
                    Intent intent = new Intent(this, FastPaymentActivity.class);
                    intent.putExtra("chineseName", chineseName);
                    intent.putExtra("busChanneId", busChannelId);
                    intent.putExtra("bankCardId", bankCardId);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("cardInfoStr", cardInfo);
                    intent.putExtra("ylkjSmsStatus", ylkjSmsStatus);
                    intent.putExtra("quickFateType", quickFateType);
                    intent.putExtra("cardType", cardType);
                    intent.putExtra("bankcardMobile", bankcardMobile);
                    intent.putExtra("rateStr", MoneyFormatter.format(serviceFee));
                    intent.putExtra("orderkey", orderKey);
                    intent.putExtra("jhv3PayPwdType", jhv3PayPwdType);
                    intent.putExtra("FastPaymentMoneyStr", MoneyFormatter.format(Integer.valueOf(MoneyFormatter.toFenString(moneyStr))));
                    startActivity(intent);
                }
            }
        }//------------极速下单-------------
        else if (data instanceof GetUpGradePayOrderId) {

            // Upgrade order reply: opens the payment screen with isUpdataAgent 1 and agentMoney as
            // the amount.
            dismissProgress();
            GetUpGradePayOrderId getUpGradePayOrderId = (GetUpGradePayOrderId) data;
            orderId = getUpGradePayOrderId.getData().getOrderId();
            dismissProgress();
            Intent intent = new Intent(this, FastPaymentActivity.class);
            intent.putExtra("chineseName", chineseName);
            intent.putExtra("busChanneId", busChannelId);
            intent.putExtra("bankCardId", bankCardId);
            intent.putExtra("cardInfoStr", cardInfo);
            intent.putExtra("levelCode", levelCode);
            intent.putExtra("cardType", cardType);
            intent.putExtra("orderId", orderId);
            intent.putExtra("jhv3PayPwdType", jhv3PayPwdType);
            intent.putExtra("bankcardMobile", bankcardMobile);
            intent.putExtra("ylkjSmsStatus", ylkjSmsStatus);
            intent.putExtra("isUpdataAgent", 1);
            intent.putExtra("FastPaymentMoneyStr", MoneyFormatter.format(agentMoney));
            startActivity(intent);
        } else if (data instanceof GetJFTPayQuick) {
            // Quick-pay reply: only the url_address result type opens DredgeActivity with the URL
            // and finishes this screen. Other or empty types do nothing beyond dismissing
            // progress.
            dismissProgress();
            GetJFTPayQuick getJFTPayQuick = (GetJFTPayQuick) data;
            GetJFTPayQuick.DataBean dataBean = getJFTPayQuick.getData();
            String resultType = dataBean.getResultType();
            if (!TextUtils.isEmpty(resultType)) {
                if (resultType.equals("url_address")) {
                    String urlAddress = dataBean.getUrl();
                    launchIntent.setClass(context, DredgeActivity.class);
                    launchIntent.putExtra("unionPayHtml", urlAddress);
                    launchIntent.putExtra("dredgeType", 3);
                    launchIntent.putExtra("titelFee", titleFee);
                    launchIntent.putExtra("homeFrom", homeFrom);
                    if (!TextUtils.isEmpty(moneyStr)) {
                        launchIntent.putExtra("FastPaymentMoney", Integer.valueOf(MoneyFormatter.toFenString(moneyStr)));
                    }

                    startActivity(launchIntent);
                    this.finish();
                }
            }
        } else if (data instanceof GetProvince_JHV3) {// ---------查询省级地址列表----------
            // Province rows go to CityActivity, whose result comes back as request code 3.
            dismissProgress();
            List<GetProvince_JHV3.RowsBean> rows = ((GetProvince_JHV3) data).getRows();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mPrivinceList", (Serializable) rows);
            intent.putExtras(bundle);
            intent.putExtra("select_type", "select_province_city_advanced_quick");
            intent.setClass(context, CityActivity.class);
            startActivityForResult(intent, 3);
        } else if (data instanceof GetJFTBusinessList) {// 快捷类目
            // Business list: marks it loaded so setupPaymentView stops re-querying, and takes the
            // area, city code, mcc, name and city from the first row. With no rows or no name, the
            // placeholder label stays, which blocks the mode-6 submit.
            dismissProgress();
            businessLoaded = 1;
            businessRows = ((GetJFTBusinessList) data).getRows();
            if (businessRows.size() > 0) {
                jhV3AreaId = businessRows.get(0).getJhV3AreaId();
                cityId = businessRows.get(0).getGjAreaCode();
                mcc = businessRows.get(0).getBusinessCode();
                businessName = businessRows.get(0).getBusinessName();
                cityName = businessRows.get(0).getAreaName();
                if (!TextUtils.isEmpty(businessName)) {
                    classOfBusinessTv.setText(businessName);
                } else {
                    classOfBusinessTv.setText(getString(R.string.pleaseChooseBusiness));
                }
            } else {
                classOfBusinessTv.setText(getString(R.string.pleaseChooseBusiness));
            }
        } else if (data instanceof JFTSeniorPayQuick) {// 快捷下单
            // Order reply: opens the payment screen with the location, business, card and fee
            // text. The amount comes from moneyStr, so this expects a submit to have stored it.
            seniorPayQuick = (JFTSeniorPayQuick) data;
            String orderId = seniorPayQuick.getData().getOrderId();
            Intent intent = new Intent(this, FastPaymentActivity.class);
            intent.putExtra("busChanneId", zdBusChannelId);
            intent.putExtra("bankCardId", bankCardId);
            intent.putExtra("cardInfoStr", cardInfo);
            intent.putExtra("cardType", cardType);
            intent.putExtra("cityName", cityName);//所在城市
            intent.putExtra("cityId", cityId);
            intent.putExtra("orderId", orderId);
            intent.putExtra("businessName", businessName);
            intent.putExtra("mcc", mcc);
            intent.putExtra("bankcardMobile", bankcardMobile);
            intent.putExtra("rateStr", titleFee);
            intent.putExtra("jhv3PayPwdType", jhv3PayPwdType);
            intent.putExtra("quickPayJiaFuTongType", 2);
            intent.putExtra("jhv3YLKJStatus", jhv3YlkjStatus);
            intent.putExtra("ylkjSmsStatus", ylkjSmsStatus);
            intent.putExtra("FastPaymentMoneyStr", MoneyFormatter.format(Integer.valueOf(MoneyFormatter.toFenString(moneyStr))));
            startActivity(intent);
        } else if (data instanceof JFTBindCardQuery) {// 绑卡查询
            // Bind query: inner code 1 means the card is open. Any other code opens
            // QuickDredgeBankCardActivity with the card, the limits and the amount converted from
            // moneyStr.
            dismissProgress();
            JFTBindCardQuery jftBindCardQuery = (JFTBindCardQuery) data;
            int innerCode = jftBindCardQuery.getInnerCode();
            if (innerCode == 1) {
                showMessage("开通支付成功");
                jhv3YlkjStatus = 1;
            } else {
                launchIntent.putExtra("cardNum", cardNum);
                launchIntent.putExtra("minMoney", minMoney);
                launchIntent.putExtra("maxMoney", maxMoney);
                launchIntent.putExtra("bankCardId", bankCardId);
                launchIntent.putExtra("lastCardNum", lastCardNum);
                launchIntent.putExtra("titelFee", titleFee);
                launchIntent.putExtra("bank", bankName);
                launchIntent.putExtra("mobile", bankcardMobile);
                launchIntent.putExtra("cardType", cardType);
                launchIntent.putExtra("fastPaymentMoneyStr", MoneyFormatter.format(Integer.valueOf(MoneyFormatter.toFenString(moneyStr))));
                launchIntent.putExtra("jhv3YLKJStatus", jhv3YlkjStatus);
                launchIntent.putExtra("jhv3PayPwdType", jhv3PayPwdType);
                launchIntent.putExtra("zdBusChannelId", appPrefs.prefs.getString("home_cust_data", ""));
                launchIntent.setClass(context, QuickDredgeBankCardActivity.class);
                startActivity(launchIntent);
            }
        } else if (data instanceof GetOpenJHXW) {//获取产品名称信息
            // Merchant rows: a null row list changes nothing, and an empty one hides the merchant
            // row. Otherwise the first row becomes the default merchant.
            dismissProgress();
            GetOpenJHXW getOpenJHXW = (GetOpenJHXW) data;
            if (getOpenJHXW == null) {
                return;
            }
            if (getOpenJHXW.getRows() == null) {
                return;
            }
            merchantRows = getOpenJHXW.getRows();
            if (merchantRows.size() != 0) {
                merchantNameLl.setVisibility(View.VISIBLE);
                // One row hides the arrow, and merchant_name_ll then ignores taps.
                if (merchantRows.size() == 1) {
                    merchantNameIv.setVisibility(View.GONE);
                } else {
                    merchantNameIv.setVisibility(View.VISIBLE);
                }
                merchantName = merchantRows.get(0).getUserShortName();
                merchantXwid = merchantRows.get(0).getXwid();
                merchantNameTv.setText(merchantName);
            } else {
                merchantNameLl.setVisibility(View.GONE);
            }
        } else if (data instanceof SetUserMergePayOut) {
            SetUserMergePayOut setUserMergePayOut = (SetUserMergePayOut) data;
            // Alert types 1 and 2 show no message; the confirm controls are hidden either way.
            if (setUserMergePayOut.getAlertType() != 1 && setUserMergePayOut.getAlertType() != 2) {
                showMessage(setUserMergePayOut.getMsg());
            }
            quotaSettlementNextBtn.setVisibility(View.GONE);
            quotaSettlementNextTv.setVisibility(View.GONE);
            dismissProgress();
        }
    }

    /**
     * Rebuilds the card area and resets the order views after a card list reply; bankCards must be
     * non-null. It also styles the status bar and creates a new FinishAdapter and timeList, so it
     * must run before any split reply uses them.
     */
    public final void setupPaymentView() {
        if (bankCards.size() > 0) {
            if (homeFrom == 0 || homeFrom == 4 || (homeFrom == 5) || (homeFrom == 6)) {
                typeBackLl.setVisibility(View.VISIBLE);
            }
            typeNullLl.setVisibility(View.GONE);
            // ------显示银行卡信息------
            selectedBankCard = bankCards.get(0);

            // The first card becomes the selection. Its bank, number, id, type, mobile and status
            // fill the fields used by submits and forwarded extras.
            ylkjSmsStatus = selectedBankCard.getYlkjSmsStatus();
            bankName = selectedBankCard.getBank();
            cardNum = selectedBankCard.getCardNum();
            // Needs a number of at least four characters; a number ending in 1234 gives 1234.
            lastCardNum = cardNum.substring(cardNum.length() - 4, cardNum.length());// 截取卡后四位
            bankCardId = selectedBankCard.getBankCardId();
            cardType = selectedBankCard.getCardType();
            bankcardMobile = selectedBankCard.getMobile();
            jhv3YlkjStatus = selectedBankCard.getJhv3YLKJStatus();

            if (cardType == 1) {
                cardTypeName = getString(R.string.cardTypeName1);
            } else if (cardType == 2) {// 信用卡
                cardTypeName = getString(R.string.cardTypeName2);
            }
            cardInfo = String.format(getString(R.string.cardInfo), bankName,
                    lastCardNum, cardTypeName);
            creditCardTv.setText(cardInfo);
            // 有卡且已输入金额时可点击
            if (!LogMessages.isTextEmpty(moneyEt)) {
                // With a card and an amount already typed, the buttons turn on here, since no text
                // change fires.
                nextBtn.setBackgroundResource(R.drawable.bt_bg_sp2);
                nextBtn.setEnabled(true);
                commitTv.setEnabled(true);
            }
            hasBankCard = true;
        } else {
            typeNullLl.setVisibility(View.VISIBLE);
            typeBackLl.setVisibility(View.GONE);
            nextBtn.setBackgroundResource(R.drawable.bt_bg_sp1);
            nextBtn.setEnabled(false);
            commitTv.setEnabled(false);
            hasBankCard = false;
        }
        // -------极速收款处理-----
        if (fastPaymentMoney != 0) {
            // The fast-payment prefill runs after hasBankCard is set, so the watcher it fires sees
            // the right card state. The cursor then moves to the end of the text.
            moneyEt.setText(MoneyFormatter.format(fastPaymentMoney));
            moneyEt.setSelection(moneyEt.getText().length());
        }
        // -----------------------------
        if (homeFrom == 4) {// 升级会员交易
            // Mode 4 shows the fixed upgrade amount in place of the input and enables next without
            // any amount.
            typeLl.setVisibility(View.GONE);
            rateLl.setVisibility(View.GONE);
            agentMoneyTv.setVisibility(View.VISIBLE);// 升级金额
            agentMoneyTv.setText(MoneyFormatter.format(agentMoney));
            moneyEt.setVisibility(View.GONE);

            nextBtn.setEnabled(true);
            nextBtn.setBackgroundResource(R.drawable.bt_bg_sp2);

            rateLayout.setVisibility(View.GONE);
        }
        // 状态栏样式
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && isEnabled) {
            // Status bar: on API 23 or later with isEnabled, the light-status-bar flag plus a
            // full-screen layout; otherwise a stable full-screen layout. needInit picks a white or
            // transparent bar in both cases.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if (needInit) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (needInit) {
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            } else {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // A new adapter and an empty timeList discard the slices and days of any earlier order.
        // The split views hide, and the amount field becomes editable again.
        finishAdapter = new FinishAdapter(this);
        finishLv.setAdapter(finishAdapter);
        finishLv.setVisibility(View.GONE);
        linMore.setVisibility(View.GONE);
        paymentCycle.setVisibility(View.GONE);
        finishTimeLl.setVisibility(View.GONE);
        bankcardIv.setVisibility(View.VISIBLE);
        moneyEt.setFocusable(true);
        moneyEt.setFocusableInTouchMode(true);
        timeList = new ArrayList<>();


        // In mode 6, area info is requested with an empty city id until a business list reply sets
        // businessLoaded.
        if (homeFrom == 6 && businessLoaded == 0) {
            showToggle(getString(R.string.hint_loading), false);
            channelPresenter.queryAreaInfo("");
        }
    }

}
