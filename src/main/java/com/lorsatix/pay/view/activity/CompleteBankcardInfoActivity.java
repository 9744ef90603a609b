/*
 * Collects the remaining details needed to bind a bank card and submits them through
 * BankCardPresenter.bindCard. For bankCardType 1 the details are a phone number plus a bank, area
 * and branch; for type 2 they are the phone number, CVN2 and expiry date, and the pickers appear
 * only when no branch code came in. The card number, bank name, branch code, type and origin code
 * arrive as intent extras, and the user name and ID number come from appPrefs. Picker clicks ask
 * the presenter for lists. onSuccess opens CityActivity with request 102 for banks, 101 for areas
 * and 103 for branches, and onActivityResult stores each choice and clears the later choices when
 * an earlier one changes. After a successful bind, onSuccess updates stored status flags and
 * routes to a screen chosen by the from code, reusing the incoming intent.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.AddBankCard;
import com.lorsatix.pay.view.javabean.AddBankCardNew;
import com.lorsatix.pay.view.javabean.BankCardBindJHV3;
import com.lorsatix.pay.view.javabean.GetAllBankName;
import com.lorsatix.pay.view.javabean.GetBankDictionary;
import com.lorsatix.pay.view.javabean.GetBankName;
import com.lorsatix.pay.view.javabean.GetBankProvinceName;
import com.lorsatix.pay.view.javabean.GetBankProvinceNameNew;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.pay.presenter.BankCardPresenter;
import app.util3.AppUtils;
import app.pay.core.view.listener.ActionBarClickListener;
import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;

import java.io.Serializable;
import java.util.List;

/**
 * The bound view fields are filled by ButterKnife.bind in onCreate, so they are null until
 * setContentView and bind have both run.
 */
public class CompleteBankcardInfoActivity extends BaseActivity {

    @BindView(R.id.complete_actionBar)
    public ActionBarView completeActionBar;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.certificate_id)
    public TextView certificateId;
    @BindView(R.id.card_type_tv)
    public TextView cardTypeTv;
    @BindView(R.id.card_number_tv)
    public TextView cardNumberTv;
    @BindView(R.id.complete_info_next)
    public Button completeInfoNext;
    @BindView(R.id.protocol_tv)
    public TextView protocolTv;
    @BindView(R.id.cvn2_et)
    public EditText cvn2Et;
    @BindView(R.id.time_et)
    public EditText timeEt;
    @BindView(R.id.phone_no_et)
    public EditText phoneNoEt;

    @BindView(R.id.choose_bank_tv)
    public TextView chooseBankTv;

    @BindView(R.id.choose_area_tv)
    public TextView chooseAreaTv;

    @BindView(R.id.choose_opening_bank_tv)
    public TextView chooseOpeningBankTv;

    @BindView(R.id.area)
    public TextView area;

    @BindView(R.id.add_bankcard_lv)
    public LinearLayout addBankcardLv;


    @BindView(R.id.bank_cl)
    public ConstraintLayout bankCl;

    @BindView(R.id.area_cl)
    public ConstraintLayout areaCl;

    @BindView(R.id.opening_bank_cl)
    public ConstraintLayout openingBankCl;

    /**
     * Set only from a request 101 result, and cleared to empty whenever a new bank is picked, so
     * the area always belongs to the current bank.
     */
    public String provinceName;
    public String cityName;
    /**
     * Origin code read from the "from" extra, or -1 if it is absent; after a successful bind it
     * selects which screen to open next.
     */
    public int from = -1;
    /**
     * Holds the card number with all spaces removed in onCreate, so "6222 0000" is stored and
     * submitted as "62220000".
     */
    public String cardNumber = "";
    public Context context;
    /**
     * The incoming intent is kept and reused for every onward navigation, so each next screen
     * receives the original extras plus whatever is added here.
     */
    public Intent intent;
    public String userName;
    public String idCardNumber;
    /**
     * Branch code from the intent, or from a request 103 result; when it is non-empty for type 2,
     * the bank, area and branch pickers are hidden.
     */
    public String sbNo = "";

    public String bankName = "";

    public String openBankName = "";


    public String tel = "";

    /**
     * 1 needs only a phone number to enable the button; any other value also needs CVN2 and
     * expiry; it is 0 when the extra is missing.
     */
    public int bankCardType;
    public String cardTypeLabel;
    /**
     * From the "verify" extra; the values 1 and 3 each select their own success path in onSuccess,
     * and every other value takes the origin-based path.
     */
    public int verifyType;

    public BankCardPresenter presenter;
    /**
     * Read once in onCreate, -1 if absent; a value of 0 sends the user straight on to add a type 2
     * card after a verify-1 bind.
     */
    public int bankCreditCardStatus;


    /**
     * One watcher shared by the phone field, and for type 2 by the CVN2 and expiry fields, so any
     * edit recomputes whether the next button is enabled.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 遍历所有EditText判断非空后，修改按钮点击状态
            if (bankCardType == 1) {
                if (!LogMessages.isTextEmpty(phoneNoEt)) {
                    completeInfoNext.setEnabled(true);
                    completeInfoNext.setBackgroundResource(R.drawable.all_button_style);
                } else {
                    completeInfoNext.setEnabled(false);
                    completeInfoNext.setBackgroundResource(R.drawable.inactive_button_bg);
                }
            } else {
                if (!LogMessages.isTextEmpty(cvn2Et) && !LogMessages.isTextEmpty(timeEt)
                        && !LogMessages.isTextEmpty(phoneNoEt)) {
                    completeInfoNext.setEnabled(true);
                    completeInfoNext.setBackgroundResource(R.drawable.all_button_style);
                } else {
                    completeInfoNext.setEnabled(false);
                    completeInfoNext.setBackgroundResource(R.drawable.inactive_button_bg);
                }
            }

        }
    };
    /**
     * From the "isCommitManReview" extra; decides whether a verify-1 success stores idCardStatus 0
     * (true) or 1 (false).
     */
    public boolean commitManReview = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_bankcard_info);
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        // Registers this activity with the application-wide activity list held by MyApplication.
        MyApplication.getInstance().addActivity(this);
        context = this;
        setupActionBar(completeActionBar, getString(R.string.UnbankcardInfo), "", 2, new ActionBarClickListener(this));
        completeActionBar.hideRightTvBtn();
        presenter = new BankCardPresenter(this);
        // An empty user name or ID number leaves the layout's default text in place further down.
        userName = appPrefs.getString("dataname", "");
        idCardNumber = appPrefs.getString("idCardNum", "");
        bankCreditCardStatus = appPrefs.getInt("bankCreditCardStatus", -1);

        intent = getIntent();
        commitManReview = intent.getBooleanExtra("isCommitManReview", false);
        sbNo = intent.getStringExtra("sbNo");
        tel = intent.getStringExtra("tel");
        from = intent.getIntExtra("from", -1);
        bankCardType = intent.getIntExtra("bankCardType", 0);
        // The label resolves to R.string.stored_card for type 1 and to R.string.creditCard for
        // every other type, including 0.
        if (bankCardType == 1) {
            cardTypeLabel = context.getString(R.string.stored_card);
        } else {
            cardTypeLabel = getString(R.string.creditCard);

        }
        bankName = intent.getStringExtra("bankName");
        cardNumber = intent.getStringExtra("cardNumber");
        // getStringExtra returns null when the extra is missing, so the emptiness check guards
        // replace against a NullPointerException.
        if (!TextUtils.isEmpty(cardNumber)) {
            cardNumber = cardNumber.replace(" ", "");
        }

        verifyType = intent.getIntExtra("verify", 0);
        openBankName = intent.getStringExtra("bankAllName");

        // Type 1 always shows all three pickers, and it reveals addBankcardLv only for verifyType
        // 1; a preset bank name is shown in black to mark it as chosen.
        if (bankCardType == 1) {
            if (verifyType == 1) {
                addBankcardLv.setVisibility(View.VISIBLE);
            }
            bankCl.setVisibility(View.VISIBLE);
            areaCl.setVisibility(View.VISIBLE);
            openingBankCl.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(bankName)) {
                chooseBankTv.setText(bankName);
                chooseBankTv.setTextColor(ContextCompat.getColor(context, R.color.black));
            }

        } else if (bankCardType == 2) {
            // Only type 2 watches CVN2 and expiry. Its pickers appear only when no branch code was
            // passed in, because a known branch code makes them unnecessary.
            cvn2Et.addTextChangedListener(textWatcher);
            timeEt.addTextChangedListener(textWatcher);

            if (TextUtils.isEmpty(sbNo)) {
                bankCl.setVisibility(View.VISIBLE);
                areaCl.setVisibility(View.VISIBLE);
                openingBankCl.setVisibility(View.VISIBLE);
            } else {
                bankCl.setVisibility(View.GONE);
                areaCl.setVisibility(View.GONE);
                openingBankCl.setVisibility(View.GONE);
            }

        }

        // The phone watcher is attached for every card type, since the phone number is required in
        // both button rules.
        phoneNoEt.addTextChangedListener(textWatcher);

        if (!TextUtils.isEmpty(userName)) {
            nameTv.setText(userName);
        }
        if (!TextUtils.isEmpty(idCardNumber)) {
            // The ID number is shown through maskMiddleDigits and the raw value is kept in
            // idCardNumber.
            certificateId.setText(maskMiddleDigits(idCardNumber));
        }

        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)
                && !TextUtils.isEmpty(openBankName)) {
            chooseOpeningBankTv.setText(openBankName);
            chooseOpeningBankTv.setTextColor(ContextCompat.getColor(context, R.color.black));

        }

        // The bank name and two spaces go in front of the type label only for type 2 when both
        // bankName and sbNo are present, for example "SomeBank  " + label; otherwise the label
        // stands alone.
        if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(sbNo)) {
            if (bankCardType == 2) {
                LogMessages.setTextFromBuilder(new StringBuilder().append(bankName)
                        .append("  "), cardTypeLabel, cardTypeTv);
            } else {
                cardTypeTv.setText(cardTypeLabel);
            }
        } else {
            cardTypeTv.setText(cardTypeLabel);
        }
        // The displayed number goes through maskSpacedBankCard, while the unmasked cardNumber is
        // the value submitted.
        cardNumberTv.setText(maskSpacedBankCard(cardNumber));
        // 给协议文字的最后6个字符设置span
        SpannableString protocolSpannable = new SpannableString(getString(R.string.quick_payment_agreement_btn_2));
        // The span covers the last six characters of the agreement text, so the string must be at
        // least six characters long or setSpan throws; the transparent highlight removes the tap
        // tint on that text.
        protocolSpannable.setSpan(new ColoredSpan(), protocolSpannable.length() - 6, protocolSpannable.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolTv.setText(protocolSpannable);
        protocolTv.setHighlightColor(getResources().getColor(android.R.color.transparent));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles the next button, the expiry field, and the bank, area and branch pickers.
     */
    @OnClick({R.id.complete_info_next, R.id.time_et, R.id.choose_bank_tv, R.id.choose_area_tv, R.id.choose_opening_bank_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.complete_info_next:
                String phoneNo = phoneNoEt.getText().toString();
                String chooseBankStr = chooseBankTv.getText().toString();
                String openingBankTv = chooseOpeningBankTv.getText().toString();
                String chooseAreasStr = chooseAreaTv.getText().toString();

                // The phone number is checked first. A visible picker that still shows its hint
                // string counts as unselected and blocks submission with a "complete the
                // information" toast.
                if (AppUtils.isValidPhone(phoneNo)) {
                    if (bankCardType == 1) {

                        if ((bankCl.getVisibility() == View.VISIBLE && getString(R.string.text_choose_bank_hint).equals(chooseBankStr))
                                || (openingBankCl.getVisibility() == View.VISIBLE && getString(R.string.choose_open_bank_tv).equals(openingBankTv))
                                || (areaCl.getVisibility() == View.VISIBLE && getString(R.string.choose_area).equals(chooseAreasStr))) {

                            showToast(getString(R.string.Please_complete_the_information));

                        } else {

                            showToggle(getString(R.string.requesting), false);

                            // Type 1 sends empty strings for CVN2 and expiry; the result arrives
                            // in onSuccess or showNotice, which both hide the loading indicator.
                            presenter.bindCard(
                                    cardNumber,
                                    phoneNo,
                                    "",
                                    "",
                                    bankName,
                                    openBankName,
                                    sbNo,
                                    bankCardType,
                                    tel,
                                    provinceName,
                                    cityName);
                        }

                    } else {

                        // This branch runs for every type other than 1 and sends the typed CVN2
                        // and expiry along with the same bank and branch data.
                        String cvn2 = cvn2Et.getText().toString();
                        String time = timeEt.getText().toString();

                        if ((bankCl.getVisibility() == View.VISIBLE && getString(R.string.text_choose_bank_hint).equals(chooseBankStr))
                                || (openingBankCl.getVisibility() == View.VISIBLE && getString(R.string.choose_open_bank_tv).equals(openingBankTv))
                                || (areaCl.getVisibility() == View.VISIBLE && getString(R.string.choose_area).equals(chooseAreasStr))) {

                            showToast(getString(R.string.Please_complete_the_information));

                        } else {

                            showToggle(getString(R.string.requesting), false);

                            presenter.bindCard(
                                    cardNumber,
                                    phoneNo,
                                    cvn2,
                                    time,
                                    bankName,
                                    openBankName,
                                    sbNo,
                                    bankCardType,
                                    tel,
                                    provinceName,
                                    cityName);
                        }


                    }

                } else {
                    showToast(getString(R.string.pls_check_phone_no));
                }


                break;
            case R.id.time_et:
                // Tapping the expiry field opens a picker instead of relying on typing, and the
                // watcher reacts when the picker fills the field.
                showCardExpiryPicker(timeEt);
                break;

            //银行列表
            case R.id.choose_bank_tv:
                // The list result comes back to onSuccess, where a bank list opens CityActivity
                // with request 102.
                showToggle(getString(R.string.requesting), false);

                presenter.loadBankList();

                break;


            //地区
            case R.id.choose_area_tv:
                // An area can be chosen only after a bank: both an empty bankName and the hint
                // text still showing in the bank picker block the area picker.
                String storeString = chooseBankTv.getText().toString();

                if (TextUtils.isEmpty(bankName) || getString(R.string.text_choose_bank_hint).equals(storeString)) {
                    showToast(getString(R.string.select_opening_bank_hint));
                    return;
                }

                showToggle(getString(R.string.requesting), false);

                // onSuccess turns a province-list result into a CityActivity launch with request
                // 101.
                presenter.queryBankBranch(bankName);

                break;

            //开户行
            case R.id.choose_opening_bank_tv:
                // A branch requires a city first, then a bank; the city is checked before the bank
                // so that its message is the one shown when both are missing.
                storeString = chooseBankTv.getText().toString();

                if (TextUtils.isEmpty(cityName)) {
                    showToast(getString(R.string.select_see_label));
                    return;
                }

                if (TextUtils.isEmpty(storeString) || TextUtils.isEmpty(bankName)) {
                    showToast(getString(R.string.select_opening_bank_hint));
                    return;
                }

                showToggle(getString(R.string.requesting), false);

                // onSuccess turns the branch dictionary result into a CityActivity launch with
                // request 103.
                presenter.queryBranches(cityName, bankName);

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            //地区
            case 101:
                if (resultCode == RESULT_OK) {

                    if (data == null) return;

                    // A new area always clears openBankName. The branch label is reset to its hint
                    // only when the shown text differs from "province/city", so picking "A/B"
                    // again while "A/B" is shown keeps the label text.
                    provinceName = data.getStringExtra("provinceName");
                    cityName = data.getStringExtra("cityName");
                    openBankName = "";
                    String areaName = chooseAreaTv.getText().toString();
                    if (!areaName.equals(provinceName + "/" + cityName)) {
                        chooseOpeningBankTv.setText(context.getString(R.string.choose_open_bank_tv));
                        chooseOpeningBankTv.setTextColor(ContextCompat.getColor(context, R.color.my_style_more_submit_btn_blue));

                    }
                    // The area label is rewritten only when a city came back, using the
                    // "province/city" form.
                    if (!TextUtils.isEmpty(cityName)) {
                        LogMessages.setTextFromBuilder(new StringBuilder().append(provinceName)
                                .append("/"), cityName, chooseAreaTv);
                        chooseAreaTv.setVisibility(View.VISIBLE);
                        chooseAreaTv.setTextColor(ContextCompat.getColor(context, R.color.black));
                    }

                }

                break;
            //银行
            case 102:

                if (resultCode == RESULT_OK) {

                    if (data == null) return;

                    // A new bank result clears city, province and branch name. The area and branch
                    // labels return to their hints only when the returned name differs from the
                    // one shown.
                    bankName = data.getStringExtra("bankName");
                    cityName = "";
                    provinceName = "";
                    openBankName = "";
                    String shownBankName = chooseBankTv.getText().toString();
                    if (!shownBankName.equals(bankName)) {
                        chooseAreaTv.setText(context.getString(R.string.choose_area));
                        chooseAreaTv.setTextColor(ContextCompat.getColor(context, R.color.my_style_more_submit_btn_blue));
                        chooseOpeningBankTv.setText(context.getString(R.string.choose_open_bank_tv));
                        chooseOpeningBankTv.setTextColor(ContextCompat.getColor(context, R.color.my_style_more_submit_btn_blue));

                    }
                    if (!TextUtils.isEmpty(bankName)) {
                        chooseBankTv.setText(bankName);
                        chooseBankTv.setVisibility(View.VISIBLE);
                        chooseBankTv.setTextColor(ContextCompat.getColor(context, R.color.black));

                    }
                }

                break;

            //银行分行

            case 103:

                if (resultCode == RESULT_OK) {

                    if (data == null) return;

                    // Both values are replaced together, so the submitted branch code always
                    // matches the branch name picked last, even when the result carries no name.
                    openBankName = data.getStringExtra("openBankName");

                    sbNo = data.getStringExtra("sbNo");

                    if (!TextUtils.isEmpty(openBankName)) {

                        chooseOpeningBankTv.setText(openBankName);
                        chooseOpeningBankTv.setVisibility(View.VISIBLE);
                        chooseOpeningBankTv.setTextColor(ContextCompat.getColor(context, R.color.black));

                    }
                }

                break;

        }

    }

    @Override
    public void showNotice(int retCode, String retMsg) {

        hideLoading();

        if (retCode == 9016) {

            //展示弹框
            int val = appPrefs.getInt("idCardInfoType", -1);

            // A stored idCardInfoType of 3 with verify 1 and type 1 offers to redo identity;
            // confirming reuses the incoming intent, adding from and idCardType=true.
            if (val == 3 && verifyType == 1 && bankCardType == 1) {
                DialogBuilder dialogBuilder = new DialogBuilder(this);
                dialogBuilder.setMessage((CharSequence) getString(R.string.bankcard_different_id_tip));
                dialogBuilder.dialog.setCanceledOnTouchOutside(false);
                dialogBuilder.setPositiveButton((CharSequence) getString(R.string.confirm), (ActionListener) new ActionListener() {
                    @Override
                    public void onAction() {

                        intent.putExtra("from", from);
                        intent.putExtra("idCardType", true);
                        intent.setClass(context, IdentityAuthenticationSecondActivity.class);
                        startActivity(intent);
                    }
                });
                dialogBuilder.setNegativeButton((CharSequence) getString(R.string.cancel), (ActionListener) null);
                dialogBuilder.show();

            } else {

                // In other 9016 cases the server message goes into a dialog with only a confirm
                // button, handed to LogMessages.setDrawableFromRes with the record_back drawable.
                DialogBuilder dialogBuilder = new DialogBuilder(this);
                dialogBuilder.setMessage((CharSequence) retMsg);
                dialogBuilder.dialog.setCanceledOnTouchOutside(false);
                dialogBuilder.setPositiveButton((CharSequence) getString(R.string.confirm), (ActionListener) null);
                LogMessages.setDrawableFromRes(context, R.drawable.record_back, dialogBuilder);
            }

        } else if (retCode == 9001 || retCode == 9002 || retCode == 9004) {

            super.showNotice(retCode, retMsg);

        } else {
            showToast(retMsg);
        }

    }

    @Override
    public void onSuccess(Object result) {

        hideLoading();

        // Bind succeeded. verifyType 1 and 3 each have their own routing, and every other value
        // routes by the from code alone.
        if (result instanceof AddBankCard || result instanceof AddBankCardNew) {


            if (verifyType == 1) {
                if (commitManReview) {
                    appPrefs.putInt("idCardStatus", 0);
                } else {
                    appPrefs.putInt("idCardStatus", 1);
                }

                appPrefs.putInt("bankCardStatus", 1);
                // The stored display name is replaced by maskFirstChar of the current name.
                appPrefs.putString("dataname", maskFirstChar(userName));

                // With no card of the second kind yet (status 0), the flow chains to
                // AddBankcardActivity as verify 2 and type 2, overwriting those extras on the
                // reused intent.
                if (bankCreditCardStatus == 0) {
                    intent.putExtra("verify", 2);
                    intent.putExtra("bankCardType", 2);
                    intent.setClass(context, AddBankcardActivity.class);
                    startActivity(intent);
                } else {
                    appPrefs.putInt("bankCardStatus", 1);
                    // This routing needs userbusinessinfotype 1 and from other than 10. Usertype 2
                    // navigates at once; any other usertype first sees a success dialog.
                    if (appPrefs.getInt("userbusinessinfotype", -1) == 1 && from != 10) {

                        if (appPrefs.getInt("usertype", -1) == 2) {

                            // Maps the origin code to a destination screen; any code not listed,
                            // such as 3, 11 or 13, falls back to MyBankcardActivity.
                            if (from == 0) {
                                intent.setClass(context, HomeActivity.class);
                            } else if (from == 1) {
                                intent.setClass(context, FastPaymentActivity.class);
                            } else if (from == 2) {
                                intent.setClass(context, SelectBankCardActivity.class);
                            } else if (from == 4) {
                                intent.setClass(context, AcountManageActivity.class);
                            } else if (from == 5) {
                                intent.setClass(context, PasswordSettingActivity.class);
                            } else if (from == 6) {
                                intent.setClass(context, MyBalanceActivity.class);
                            } else if (from == 7) {
                                intent.setClass(context, ResetPayPasswordActivity.class);
                            } else if (from == 8) {
                                intent.setClass(context, MyBankcardActivity.class);
                            } else if (from == 9) {
                                intent.setClass(context, ResetLoginPasswordActivity.class);
                            } else if (from == 12) {
                                intent.setClass(context, SettingsActivity.class);
                            } else if (from == 10) {
                                intent.setClass(context, SettingsActivity.class);
                            } else if (from == 14) {
                                intent.putExtra("activePay", -1);
                                intent.putExtra("vipType", "totalVip");
                                intent.setClass(context, NewVipActivity.class);
                            } else if (from == 15) {
                                intent.setClass(context, JoinMemberShipActivity.class);
                            } else if (from == 16) {
                                intent.setClass(context, InviteActivity.class);
                            } else {
                                intent.setClass(context, MyBankcardActivity.class);
                            }

                            // CLEAR_TOP makes an existing instance of the target in the back stack
                            // come to the front, with the activities above it removed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            appPrefs.putInt("bankCardStatus", 1);
                            startActivity(intent);

                        } else {
                            DialogBuilder dialogBuilder = new DialogBuilder(this);
                            dialogBuilder.setMessageRes(R.string.bank_card_bind_success);
                            dialogBuilder.dialog.setCanceledOnTouchOutside(false);
                            // The positive choice opens AlternativeSuppliersActivity with the
                            // origin code and closes this screen.
                            dialogBuilder.setPositiveButton((CharSequence) getString(R.string.many_supplier_hint), (ActionListener) new ActionListener() {
                                @Override
                                public void onAction() {

                                    intent.putExtra("from", from);
                                    intent.setClass(context, AlternativeSuppliersActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            // The negative choice uses the same origin mapping as above, but it
                            // does not finish this screen.
                            dialogBuilder.setNegativeButton((CharSequence) getString(R.string.cancel), (ActionListener) new ActionListener() {
                                @Override
                                public void onAction() {
                                    if (from == 0) {
                                        intent.setClass(context, HomeActivity.class);
                                    } else if (from == 1) {
                                        intent.setClass(context, FastPaymentActivity.class);
                                    } else if (from == 2) {
                                        intent.setClass(context, SelectBankCardActivity.class);
                                    } else if (from == 4) {
                                        intent.setClass(context, AcountManageActivity.class);
                                    } else if (from == 5) {
                                        intent.setClass(context, PasswordSettingActivity.class);
                                    } else if (from == 6) {
                                        intent.setClass(context, MyBalanceActivity.class);
                                    } else if (from == 7) {
                                        intent.setClass(context, ResetPayPasswordActivity.class);
                                    } else if (from == 8) {
                                        intent.setClass(context, MyBankcardActivity.class);
                                    } else if (from == 9) {
                                        intent.setClass(context, ResetLoginPasswordActivity.class);
                                    } else if (from == 12) {
                                        intent.setClass(context, SettingsActivity.class);
                                    } else if (from == 10) {
                                        intent.setClass(context, SettingsActivity.class);
                                    } else if (from == 14) {
                                        intent.putExtra("activePay", -1);
                                        intent.putExtra(NewVipActivity.vipTypeKey, NewVipActivity.totalVipKey);
                                        intent.setClass(context, NewVipActivity.class);
                                    } else if (from == 15) {
                                        intent.setClass(context, JoinMemberShipActivity.class);
                                    } else if (from == 16) {
                                        intent.setClass(context, InviteActivity.class);
                                    } else {
                                        intent.setClass(context, MyBankcardActivity.class);
                                    }

                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    appPrefs.putInt("bankCardStatus", 1);
                                    startActivity(intent);
                                }
                            });
                            dialogBuilder.show();
                        }

                    }
                }

            } else if (verifyType == 3) {

                // verifyType 3 always stores bankCreditCardStatus 1. Only users whose usertype is
                // not 2, with from other than 10 and userbusinessinfotype 1, see the supplier
                // dialog; all others navigate by origin directly.
                if (appPrefs.getInt("usertype", -1) != 2 && from != 10) {

                    if (appPrefs.getInt("userbusinessinfotype", -1) == 1) {
                        appPrefs.putInt("bankCreditCardStatus", 1);

                        DialogBuilder dialogBuilder = new DialogBuilder(this);
                        dialogBuilder.setMessageRes(R.string.bank_card_bind_success);
                        dialogBuilder.dialog.setCanceledOnTouchOutside(false);
                        dialogBuilder.setPositiveButton((CharSequence) getString(R.string.many_supplier_hint), (ActionListener) new ActionListener() {
                            @Override
                            public void onAction() {
                                intent.putExtra("from", from);

                                intent.setClass(context, AlternativeSuppliersActivity.class);
                                appPrefs.putInt("bankCreditCardStatus", 1);

                                startActivity(intent);
                                finish();
                            }
                        });
                        dialogBuilder.setNegativeButton((CharSequence) getString(R.string.cancel), (ActionListener) new ActionListener() {
                            @Override
                            public void onAction() {
                                // navigateByFrom only sets the target class on the shared intent;
                                // the flag and startActivity that follow actually open it.
                                navigateByFrom(from);

                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                appPrefs.putInt("bankCardStatus", 1);
                                appPrefs.putInt("bankCreditCardStatus", 1);

                                startActivity(intent);
                            }
                        });
                        dialogBuilder.show();
                    } else {
                        appPrefs.putInt("bankCreditCardStatus", 1);

                        navigateByFrom(from);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        appPrefs.putInt("bankCardStatus", 1);
                        appPrefs.putInt("bankCreditCardStatus", 1);

                        startActivity(intent);
                    }


                } else {
                    appPrefs.putInt("bankCreditCardStatus", 1);

                    navigateByFrom(from);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    appPrefs.putInt("bankCardStatus", 1);
                    appPrefs.putInt("bankCreditCardStatus", 1);

                    startActivity(intent);
                }


            } else {

                // The origin-based path used for other verifyType values. Most branches only pick
                // a target and then share the start-and-finish at the end.
                if (from == 0) {

                    // When the stored flag is 1, the flow goes to CollectMoneyActivity instead,
                    // with stored min and max amounts and the title fee. The flag is reset with a
                    // synchronous commit so this detour happens once, and the return skips finish,
                    // leaving this screen in the stack.
                    int isShowDialog = appPrefs.preferences.getInt("quick_add_bankcard_jia_fu_tong", 0);
                    if (isShowDialog == 1) {
                        // A new local intent shadows the field, so none of the incoming extras are
                        // passed on to this screen.
                        Intent intent = new Intent(CompleteBankcardInfoActivity.this, CollectMoneyActivity.class);
                        intent.putExtra("homeFrom", 6);
                        intent.putExtra("minMoney", appPrefs.getInt("minaymonry", 0));
                        intent.putExtra("maxMoney", appPrefs.getInt("maxpaymoney", 0));
                        intent.putExtra("titelFee", appPrefs.preferences.getString("quick_title_fee", ""));
                        SharedPreferences.Editor editor = appPrefs.editor;
                        editor.putInt("quick_add_bankcard_jia_fu_tong", 0);
                        editor.commit();
                        startActivity(intent);
                        return;
                    } else {
                        intent.setClass(context, HomeActivity.class);
                    }

                } else if (from == 1) {
                    // Records that fast payment is set up before going to CollectMoneyActivity.
                    appPrefs.putInt("fastPaymentStatus", 1);
                    intent.setClass(context, CollectMoneyActivity.class);
                } else if (from == 2) {

                    // Origin 2 with the flag set resets it and returns to card selection.
                    // Otherwise it calls bindBankCard, whose BankCardBindJHV3 result is handled at
                    // the end of this method. The return skips the shared start and finish.
                    showToggle(getString(R.string.requesting), false);

                    int isShowDialog = appPrefs.preferences.getInt("quick_add_bankcard_jia_fu_tong", 0);
                    if (isShowDialog == 1) {
                        SharedPreferences.Editor editor = appPrefs.editor;
                        editor.putInt("quick_add_bankcard_jia_fu_tong", 0);
                        editor.commit();
                        intent.setClass(context, SelectBankCardActivity.class);
                        startActivity(intent);
                    } else {
                        presenter.bindBankCard("", cardNumber);
                    }

                    return;

                } else if (from == 4) {
                    intent.setClass(context, AcountManageActivity.class);
                } else if (from == 5) {
                    intent.setClass(context, PasswordSettingActivity.class);
                } else if (from == 6) {
                    intent.setClass(context, MyBalanceActivity.class);
                } else if (from == 7) {
                    intent.setClass(context, ResetPayPasswordActivity.class);
                } else if (from == 8) {
                    intent.setClass(context, MyBankcardActivity.class);
                } else if (from == 9) {
                    intent.setClass(context, ResetLoginPasswordActivity.class);
                } else if (from == 10) {
                    intent.setClass(context, SettingsActivity.class);
                } else if (from == 11) {
                    intent.setClass(context, SwitchBankCardActivity.class);
                } else {
                    intent.setClass(context, MyBankcardActivity.class);
                }

                // Shared exit for the origin branches that only set a target class; this screen is
                // finished after the next one starts.
                startActivity(intent);
                finish();
            }

        } else if (result instanceof GetBankProvinceName) {
            // Province rows go to CityActivity as a Serializable extra with request 101; the cast
            // relies on the returned List implementation being Serializable.
            List<GetBankProvinceName.RowsBean> rows = ((GetBankProvinceName) result).getRows();

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mGetBankProvinceNameList", (Serializable) rows);

            intent.putExtras(bundle);
            intent.putExtra("select_type", "select_province");
            intent.setClass(context, CityActivity.class);
            startActivityForResult(intent, 101);

        } else if (result instanceof GetBankProvinceNameNew) {

            List<GetBankProvinceNameNew.RowsBean> rows = ((GetBankProvinceNameNew) result).getRows();

            // An empty or missing list returns with nothing opened; loading has already been
            // hidden at the top.
            if (rows == null || rows.size() == 0) return;

            Bundle bundle = new Bundle();
            bundle.putSerializable("mGetBankProvinceNameList", (Serializable) rows);

            Intent intent = new Intent(context, CityActivity.class);

            intent.putExtra("select_type", "select_province_new");
            intent.putExtras(bundle);
            // The new-style province picker also receives the current bank name.
            intent.putExtra("bankName", bankName);
            startActivityForResult(intent, 101);

        } else if (result instanceof GetBankName) {

            // Bank rows open CityActivity with request 102, whose result onActivityResult reads as
            // "bankName".
            List<GetBankName.RowsBean> rows = ((GetBankName) result).getRows();

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mGetBankNameList", (Serializable) rows);

            intent.putExtras(bundle);
            intent.putExtra("select_type", "select_bank");
            intent.setClass(context, CityActivity.class);
            startActivityForResult(intent, 102);


        } else if (result instanceof GetAllBankName) {

            List<GetAllBankName.RowsBean> rows = ((GetAllBankName) result).getRows();

            if (rows == null || rows.size() == 0) return;

            Bundle bundle = new Bundle();
            bundle.putSerializable("mGetBankNameList", (Serializable) rows);

            Intent intent = new Intent(context, CityActivity.class);

            // The full bank list uses a different select_type but the same bundle key and request
            // code as the plain bank list.
            intent.putExtra("select_type", "select_all_bank");
            intent.putExtras(bundle);
            startActivityForResult(intent, 102);


        } else if (result instanceof GetBankDictionary) {

            // Branch dictionary rows open CityActivity with request 103, whose result supplies
            // both openBankName and sbNo.
            List<GetBankDictionary.RowsBean> rows = ((GetBankDictionary) result).getRows();

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("mGetBankDictionaryList", (Serializable) rows);

            intent.putExtras(bundle);
            intent.putExtra("select_type", "select_open_bank");
            intent.setClass(context, CityActivity.class);
            startActivityForResult(intent, 103);


        } else if (result instanceof BankCardBindJHV3) {//绑定银行卡

            // Non-empty HTML opens DredgeActivity with dredgeType 2 and closes this screen. Empty
            // HTML only shows a toast, and missing data shows the toast and opens
            // SelectBankCardActivity without finishing.
            BankCardBindJHV3 bankCardBindJHV3 = (BankCardBindJHV3) result;

            if (bankCardBindJHV3.getData() != null) {

                String unionPayHtml = bankCardBindJHV3.getData().getUnionPayHtml();

                if (!TextUtils.isEmpty(unionPayHtml)) {
                    intent.setClass(context, DredgeActivity.class);
                    intent.putExtra("unionPayHtml", unionPayHtml);
                    intent.putExtra("dredgeType", 2);

                    startActivity(intent);
                    finish();
                } else {
                    showToast("开通支付成功");
                }
            } else {
                showToast("开通支付成功");
                intent.setClass(context, SelectBankCardActivity.class);
                startActivity(intent);
            }


        }


    }

    /**
     * Sets the destination class on the shared intent without starting it; callers add CLEAR_TOP
     * and call startActivity. Code 14 also adds activePay -1 and vipType "totalVip", codes 15 and
     * 16 have their own screens, and any other unmapped value ends at MyBankcardActivity.
     */
    public final void navigateByFrom(int fromType) {
        if (fromType == 0) {
            intent.setClass(context, HomeActivity.class);
        } else if (fromType == 1) {
            intent.setClass(context, FastPaymentActivity.class);
        } else if (fromType == 2) {
            intent.setClass(context, SelectBankCardActivity.class);
        } else if (fromType == 4) {
            intent.setClass(context, AcountManageActivity.class);
        } else if (fromType == 5) {
            intent.setClass(context, PasswordSettingActivity.class);
        } else if (fromType == 6) {
            intent.setClass(context, MyBalanceActivity.class);
        } else if (fromType == 7) {
            intent.setClass(context, ResetPayPasswordActivity.class);
        } else if (fromType == 8) {
            intent.setClass(context, MyBankcardActivity.class);
        } else if (fromType == 9) {
            intent.setClass(context, ResetLoginPasswordActivity.class);
        } else if (fromType == 12) {
            intent.setClass(context, SettingsActivity.class);
        } else if (fromType == 10) {
            intent.setClass(context, SettingsActivity.class);
        } else if (fromType == 14) {
            intent.putExtra("activePay", -1);
            intent.putExtra("vipType", "totalVip");
            intent.setClass(context, NewVipActivity.class);
        } else {
            if (from == 15) {
                intent.setClass(context, JoinMemberShipActivity.class);
            } else if (from == 16) {
                intent.setClass(context, InviteActivity.class);
            } else {
                intent.setClass(context, MyBankcardActivity.class);
            }
        }
    }

}
