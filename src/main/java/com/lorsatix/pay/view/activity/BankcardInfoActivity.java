/*
 * Shows and edits the saved details of one bank card, with the layout chosen by the integer
 * cardType in the launching Intent. onCreate reads the card's values from that Intent and fills
 * the views. With cardType 1 the user picks a bank, a province/city and an opening branch; with
 * cardType 2 the user enters a CVN2 and an expiry date. Each pick starts a presenter query whose
 * result reaches onSuccess, which opens CityActivity for a list choice, and onActivityResult
 * stores the choice and clears the picks that depend on it. Saving posts either the branch code
 * sbNo or the CVN2 and expiry, and a successful update result closes the screen.
 */
package com.lorsatix.pay.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetAllBankName;
import com.lorsatix.pay.view.javabean.GetBankCardOne;
import com.lorsatix.pay.view.javabean.GetBankDictionary;
import com.lorsatix.pay.view.javabean.GetBankProvinceNameNew;
import com.lorsatix.pay.view.javabean.UpdateCvn2OrPanDate;
import com.lorsatix.pay.view.javabean.UpdateUserBankCardSbNo;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.api.ApiUrls;
import app.dialog2.DialogBuilder;
import app.presenter.contract.RefreshableView;
import app.pay.callback.BankCardService;
import app.pay.callback.UpdateCvn2OrPanDateHandler;
import app.pay.callback.UpdateUserBankCardSbNoHandler;
import app.util3.HttpHelper;
import app.pay.presenter.BankCardPresenter;
import app.view.listener.BankcardExpiryClickListener;
import app.view.listener.BankcardInfoBackFinishListener;
import app.view.listener.BankcardInfoBackListener;
import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class BankcardInfoActivity extends BaseActivity{


    @BindView(R.id.bank_card_infoActionBar)
    public ActionBarView bankCardInfoActionBar;
    @BindView(R.id.debit_cardInfoLinear)
    public LinearLayout debitCardInfoLinear;
    @BindView(R.id.bank_info_tv)
    public TextView bankInfoTv;
    @BindView(R.id.bank_account_area)
    public TextView bankAccountAreaTv;
    @BindView(R.id.bank_account_name)
    public TextView bankAccountNameTv;
    @BindView(R.id.cvn2_tvlinear)
    public LinearLayout cvn2TvLinear;
    @BindView(R.id.time_tvlinear)
    public LinearLayout timeTvLinear;
    @BindView(R.id.cvn2_tv)
    public TextView cvn2Tv;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.card_info_tv)
    public TextView cardInfoTv;
    @BindView(R.id.card_number_tv)
    public TextView cardNumberTv;
    @BindView(R.id.cvn2_et)
    public EditText cvn2NumberEt;
    @BindView(R.id.time_et)
    public EditText timeEt;
    @BindView(R.id.credit_cardLl)
    public LinearLayout creditCardLl;
    @BindView(R.id.phone_number_tv)
    public TextView phoneNumberTv;
    @BindView(R.id.finish_btn)
    public Button saveBtn;

    /**
     * Stored CVN2 and expiry for cardType 2. They are filled from the Intent in onCreate and
     * replaced by onSuccess when card details arrive, with the expiry reformatted for display.
     */
    public String cvn2,validateDate;

    public Intent activityIntent;
    public BankCardPresenter presenter11;
    public DialogBuilder exitDialog;

    /**
     * Request codes given to startActivityForResult in onSuccess and matched again in
     * onActivityResult. Each must stay distinct and identical in both places, or a picker result
     * would update the wrong fields.
     */
    public int bankNameRequestCode = 10002;
    public int provinceRequestCode = 10003;
    public int openBankRequestCode = 10004;

    /**
     * Set to this activity in onCreate before the colour lookups that pass it to ContextCompat;
     * onSuccess also builds its CityActivity Intents from it.
     */
    public Context context;

    /**
     * Attached to both cvn2NumberEt and timeEt at the end of onCreate. Only onTextChanged does any
     * work, so the save button state follows every keystroke.
     */
    public TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // While the credit section creditCardLl is shown, saving is enabled only when both
            // fields are non-empty according to LogMessages.isTextEmpty. For example, a typed CVN2
            // with an empty expiry keeps the button disabled on the translucent background. When
            // the section is hidden, any edit enables the button.
            if (creditCardLl.getVisibility() == View.VISIBLE) {
                if (LogMessages.isTextEmpty(cvn2NumberEt) || LogMessages.isTextEmpty(timeEt)) {
                    saveBtn.setEnabled(false);
                    saveBtn.setBackgroundResource(R.drawable.trans_red_maincolor_bg);
                } else {
                    saveBtn.setEnabled(true);
                    saveBtn.setBackgroundResource(R.drawable.red_maincolor_bg);
                }
            } else {
                saveBtn.setEnabled(true);
                saveBtn.setBackgroundResource(R.drawable.red_maincolor_bg);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * sbNo is what the save button posts for cardType 1. Only an opening-branch pick replaces it,
     * and it is cleared whenever the bank or the area changes.
     */
    public String bankCardId = "", sbNo = "", cardTypeStr = "";
    /**
     * Current picks for the bank section. cityName and bankName are passed to the presenter when
     * branches are queried, so they must hold the latest choice.
     */
    public String bankName = "", provinceName = "", cityName = "",
            openBankName = "";
    public String bankCardNumber, mobileNumber;
    /**
     * cardType selects the branch taken in onCreate and on save: 1 gives the bank/branch layout
     * and 2 the CVN2/expiry layout. Any other value sets up neither layout and makes save do
     * nothing.
     */
    public int cardType = 0, unusedFlag = 0;
    public Calendar calendar2;
    public ContextThemeWrapper themeContext2;

    /**
     * Receives picks from CityActivity and resets only the choices that depend on the one just
     * made. A new bank clears city, branch and sbNo; a new area clears branch and sbNo; a branch
     * pick sets branch, bank and sbNo together. A RESULT_OK with a null data Intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == bankNameRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null)
                    return;
                bankName = data.getStringExtra("bankName");
                bankInfoTv.setText(bankName);
                bankInfoTv.setTextColor(ContextCompat.getColor(context, R.color
                        .app_text_color));

                // The area and branch labels go back to their placeholders. onViewClicked compares
                // these label texts with the placeholder strings, so the branch picker stays
                // blocked until a new area is picked.
                cityName = "";
                openBankName = "";
                sbNo = "";
                bankAccountAreaTv.setText(getString(R.string.select));
                bankAccountAreaTv.setTextColor(ContextCompat.getColor(context, R.color
                        .app_text_hint));
                bankAccountNameTv.setText(getString(R.string.select_open_bank));
                bankAccountNameTv.setTextColor(ContextCompat.getColor(context, R.color.app_text_hint));
                // Showing and enabling save after any pick also makes the back key ask for
                // confirmation, because onKeyDown checks the button's visibility.
                if (saveBtn.getVisibility() != View.VISIBLE) {
                    saveBtn.setVisibility(View.VISIBLE);
                }
                if (!saveBtn.isEnabled()) {
                    saveBtn.setEnabled(true);
                    saveBtn.setBackgroundResource(R.drawable.red_maincolor_bg);
                }
            }
        } else if (requestCode == provinceRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null)
                    return;
                cityName = data.getStringExtra("cityName");
                provinceName = data.getStringExtra("provinceName");
                // Builds "province/" and hands it, together with cityName, to
                // LogMessages.setTextFromBuilder to fill the area label.
                LogMessages.setTextFromBuilder(new StringBuilder().append(provinceName).append
                        ("/"), cityName, bankAccountAreaTv);
                bankAccountAreaTv.setTextColor(ContextCompat.getColor(context, R.color
                        .app_text_color));
                openBankName = "";
                sbNo = "";
                bankAccountNameTv.setText(getString(R.string.select_open_bank));
                bankAccountNameTv.setTextColor(ContextCompat.getColor(context, R.color.app_text_hint));
                if (saveBtn.getVisibility() != View.VISIBLE)
                    saveBtn.setVisibility(View.VISIBLE);
                if (!saveBtn.isEnabled()) {
                    saveBtn.setEnabled(true);
                    saveBtn.setBackgroundResource(R.drawable.red_maincolor_bg);
                }
            }
        } else if (requestCode == openBankRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null)
                    return;
                openBankName = data.getStringExtra("openBankName");
                // The branch result also carries a bank name, so bankName is overwritten to match
                // the chosen branch.
                bankName = data.getStringExtra("bankName");
                sbNo = data.getStringExtra("sbNo");
                bankAccountNameTv.setText(openBankName);
                bankAccountNameTv.setTextColor(ContextCompat.getColor(context, R.color
                        .app_text_color));
                if (saveBtn.getVisibility() != View.VISIBLE) {
                    saveBtn.setVisibility(View.VISIBLE);
                }
                if (!saveBtn.isEnabled()) {
                    saveBtn.setEnabled(true);
                    saveBtn.setBackgroundResource(R.drawable.red_maincolor_bg);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard_info);
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();

        // Missing string extras come back as null, while cardType defaults to 0, which takes
        // neither setup branch below.
        activityIntent = getIntent();
        bankCardId = activityIntent.getStringExtra("bankCardId");
        cardTypeStr = activityIntent.getStringExtra("cardTypeStr");
        bankName = activityIntent.getStringExtra("bankName");
        bankCardNumber = activityIntent.getStringExtra("bankCardNumber");
        mobileNumber = activityIntent.getStringExtra("mobileNumber");
        cardType = activityIntent.getIntExtra("cardType", 0);
        sbNo = activityIntent.getStringExtra("sbNo");
        // Only the extras for the given card type are read; the other fields keep their initial
        // empty strings or null.
        if (this.cardType == 2) {
            cvn2 = activityIntent.getStringExtra("cvn2");
            validateDate = activityIntent.getStringExtra("validateDate");
        } else if (cardType == 1) {
            provinceName = activityIntent.getStringExtra("provinceName");
            cityName = activityIntent.getStringExtra("cityName");
            openBankName = activityIntent.getStringExtra("bankAllName");
        }

        context = this;
        presenter11 = new BankCardPresenter(this);
        setupActionBar(bankCardInfoActionBar, getString(R.string.modify_card_info), "", 2, new
                BankcardInfoBackListener(this));
        phoneNumberTv.setText(mobileNumber);
        cardNumberTv.setText(bankCardNumber);

        // When both a CVN2 and an expiry are stored, the card is shown read-only. The CVN2 is
        // masked with one star per character, so "123" shows as "***". The edit fields give way to
        // text rows, and the save button is hidden so that back closes without a prompt.
        if (this.cardType == 2) {
            if (!TextUtils.isEmpty(cvn2) && !TextUtils.isEmpty(validateDate)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < cvn2.length(); i++) {
                    stringBuilder.append("*");
                }
                cvn2Tv.setText(stringBuilder.toString());
                // An expiry stored without a slash gets one after its first two characters, so
                // "1225" becomes "12/25". A value that already contains a slash is left as it is.
                if (!validateDate.contains("/")) {
                    validateDate = validateDate.substring(0, 2) + "/" + validateDate.substring(2,
                            validateDate.length());
                }
                cvn2NumberEt.setVisibility(View.GONE);
                timeEt.setVisibility(View.GONE);
                cvn2TvLinear.setVisibility(View.VISIBLE);
                timeTvLinear.setVisibility(View.VISIBLE);
                saveBtn.setVisibility(View.GONE);
            } else {
                // Without stored values the edit fields are shown. The save button keeps its
                // layout state, and inputWatcher decides whether it is enabled.
                cvn2NumberEt.setVisibility(View.VISIBLE);
                timeEt.setVisibility(View.VISIBLE);
                cvn2TvLinear.setVisibility(View.GONE);
                timeTvLinear.setVisibility(View.GONE);
            }
            timeTv.setText(validateDate);
            // cardInfoTv shows the bank name, a space and the card type text; a null bankName
            // contributes an empty string.
            LogMessages.setTextFromBuilder(new StringBuilder().append(bankName == null ? "" : bankName).append(" ")
                    , cardTypeStr, cardInfoTv);
            // A cardType 2 card without a bank name also shows the bank section, with all three
            // placeholders, so the user can pick a bank.
            if (TextUtils.isEmpty(bankName)) {
                debitCardInfoLinear.setVisibility(View.VISIBLE);
                bankInfoTv.setText(R.string.please_input);
                bankInfoTv.setTextColor(ContextCompat.getColor(context, R.color.app_text_hint));
                bankAccountAreaTv.setText(R.string.select);
                bankAccountAreaTv.setTextColor(ContextCompat.getColor(context, R.color.app_text_hint));
                bankAccountNameTv.setText(R.string.select_open_bank);
                bankAccountNameTv.setTextColor(ContextCompat.getColor(context, R.color.app_text_hint));
            }
        } else if (cardType == 1) {
            debitCardInfoLinear.setVisibility(View.VISIBLE);
            // The bank name is shown only when province and city are also known. Otherwise the
            // bank label shows the placeholder even if bankName is set, and that placeholder
            // blocks the area and branch clicks in onViewClicked.
            if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(provinceName) &&
                    !TextUtils.isEmpty(cityName)) {
                bankInfoTv.setText(bankName);
            } else {
                bankInfoTv.setText(R.string.please_input);
                bankInfoTv.setTextColor(ContextCompat.getColor(context, R.color.app_text_hint));
            }
            if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                LogMessages.setTextFromBuilder(new StringBuilder().append(provinceName).append
                        ("/"), cityName, bankAccountAreaTv);
            } else {
                bankAccountAreaTv.setText(R.string.select);
                bankAccountAreaTv.setTextColor(ContextCompat.getColor(context, R.color.app_text_hint));
            }
            // The branch label shows openBankName only when the area is complete; a missing
            // province or city forces the placeholder.
            if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)) {
                bankAccountNameTv.setText(R.string.select_open_bank);
                bankAccountNameTv.setTextColor(ContextCompat.getColor(context, R.color.app_text_hint));
            } else {
                if (!TextUtils.isEmpty(openBankName)) {
                    bankAccountNameTv.setText(openBankName);
                } else {
                    bankAccountNameTv.setText(R.string.select_open_bank);
                    bankAccountNameTv.setTextColor(ContextCompat.getColor(context, R.color
                            .app_text_hint));
                }
            }
            cardInfoTv.setText(cardTypeStr);
        }

        // The watcher is attached only after the initial setup, so nothing above triggers it.
        cvn2NumberEt.addTextChangedListener(inputWatcher);
        timeEt.addTextChangedListener(inputWatcher);

        timeEt.setOnClickListener(new BankcardExpiryClickListener(this));

        // Exit prompt shown from onKeyDown. Its positive button, labelled cancel, runs
        // BankcardInfoBackFinishListener, and the confirm button has no listener.
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setTitleRes(R.string.tips);
        dialog.setPositiveButton(this.getString(R.string.cancel), new BankcardInfoBackFinishListener(this));
        dialog.setNegativeButton(this.getString(R.string.confirm), null);
        exitDialog = dialog;
    }

    /**
     * Back while the save button is visible is consumed and shows the exit prompt, unless it is
     * already showing. With the save button hidden, the activity finishes and the key still goes
     * on to the default handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (saveBtn.getVisibility() == View.VISIBLE) {
                if (!exitDialog.isShowing()) {
                    exitDialog.show();
                }
                return true;

            } else {
                finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles clicks for every bound view. Ids without a case below, such as the CVN2 and date
     * rows and the protocol link, fall through and do nothing.
     */
    @OnClick({R.id.bank_info_tv, R.id.bank_account_area, R.id.bank_account_name,
            R.id.cvn2_tvlinear, R.id.time_tvlinear, R.id.cvn2_linear, R.id.validate_date_linear,
            R.id.cvn2_et, R.id.bank_card_protocol, R.id.finish_btn})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // The area picker needs a bank first; a missing bank shows as the bank label still
            // holding the please_input placeholder.
            case R.id.bank_account_area:
                //开户行所在地区
                if (getString(R.string.please_input).equals(bankInfoTv.getText().toString())) {
                    showToast(getString(R.string.please_select_bank));
                    return;
                }
                // The loading indicator shown here is hidden in onSuccess, where the presenter's
                // answer arrives and its type decides which picker opens.
                showToggle(getString(R.string.logining2), false);
                this.presenter11.queryBankBranch(bankName);
                break;

            // The branch picker needs both a bank and an area, each detected by its label still
            // showing its placeholder. The query uses the current cityName and bankName.
            case R.id.bank_account_name:
                //开户行
                if (getString(R.string.please_input).equals(bankInfoTv.getText().toString())) {
                    showToast(getString(R.string.please_select_bank));
                    return;
                } else if (getString(R.string.select).equals(bankAccountAreaTv.getText()
                        .toString())) {
                    showToast(getString(R.string.please_select_province_name));
                    return;
                }
                showToggle(getString(R.string.logining2), false);
                this.presenter11.queryBranches(cityName, bankName);
                break;

            case R.id.bank_info_tv:
                //所属银行
                showToggle(getString(R.string.logining2), false);
                this.presenter11.loadBankList();
                break;

            // This only makes the cursor visible; changes to the text are handled by inputWatcher.
            case R.id.cvn2_et:
                cvn2NumberEt.setCursorVisible(true);
                break;

            case R.id.finish_btn:
                // Posts bankCardId and sbNo straight through HttpHelper with the model's
                // resultListener. presenter11.model must be a BankCardService for the cast.
                // Success arrives in onSuccess as UpdateUserBankCardSbNo, which closes the screen.
                if (cardType == 1) {
                    showToggle(getString(R.string.logining2), false);
                    //借记卡：提交开户行联行号
                    RefreshableView model = presenter11.model;
                    if (model != null) {
                        BankCardService modelImpl = (BankCardService) model;
                        JSONObject params = LogMessages.buildJson("bankCardId", bankCardId,
                                "sbNo", sbNo);
                        HttpHelper.sendJson(ApiUrls.UPDATE_USER_BANK_CARD_SB_NO, params,
                                new UpdateUserBankCardSbNoHandler(modelImpl, modelImpl.resultListener));
                    }
                    return;
                } else if (cardType != 2) {
                    // Card types other than 1 and 2 have nothing to save.
                    return;
                }

                showToggle(getString(R.string.logining2), false);
                // The expiry is posted without its slash, so "12/25" is sent as "1225", the form
                // that onCreate and onSuccess convert back for display.
                String expiry = this.timeEt.getText().toString();
                if (!TextUtils.isEmpty(expiry)) {
                    expiry = expiry.replace("/", "");
                }

                // The CVN2 is posted exactly as typed, with bankCardId under the key "bankCardID"
                // and the expiry under "panDate".
                String cvn2Input = this.cvn2NumberEt.getText().toString();
                //信用卡：提交安全码和有效期
                RefreshableView cardModel = presenter11.model;
                if (cardModel != null) {
                    BankCardService service = (BankCardService) cardModel;
                    JSONObject params = LogMessages.buildJson("bankCardID", bankCardId, "cvn2", cvn2Input);
                    params.put("panDate", expiry);
                    HttpHelper.sendJson(ApiUrls.UPDATE_CVN2_OR_PAN_DATE, params,
                            new UpdateCvn2OrPanDateHandler(service, service.resultListener));
                }
                break;

        }

    }

    /**
     * Dispatches on the result type. Card details refresh the masked CVN2 and the date. An sbNo
     * or CVN2/expiry update closes the screen. Each list opens CityActivity with its select_type,
     * under the request code onActivityResult expects. A null or empty list opens nothing and only
     * hides the loading indicator.
     */
    @Override
    public void onSuccess(Object result) {
        // The indicator is hidden first, so every result, including an empty list, ends the wait
        // started in onViewClicked.
        this.hideLoading();
        if (result instanceof GetBankCardOne) {
            GetBankCardOne.DataBean cardData = ((GetBankCardOne) result).getData();
            if (cardData == null) {
                return;
            } else {
                cvn2 = cardData.getCvn2();
                validateDate = cardData.getPanDate();
                StringBuilder sb = new StringBuilder();

                // A null CVN2 yields an empty mask rather than an exception.
                for (int i = 0; cvn2 != null && i < cvn2.length(); ++i) {
                    sb.append("*");
                }

                cvn2Tv.setText(sb.toString());
                // A null or empty date skips reformatting and is shown as it is.
                if (!TextUtils.isEmpty(validateDate)) {
                    if (!validateDate.contains("/")) {
                        validateDate = validateDate.substring(0, 2)
                                + "/" + validateDate.substring(2, validateDate.length());
                    }
                }

                timeTv.setText(validateDate);
            }

        } else {
            if (result instanceof UpdateUserBankCardSbNo || result instanceof UpdateCvn2OrPanDate) {
                finish();
                return;
            } else {
                if (result instanceof GetAllBankName) {
                    List<GetAllBankName.RowsBean> bankNameRows = ((GetAllBankName) result).getRows();
                    if (bankNameRows != null && bankNameRows.size() != 0) {
                        Bundle bankNameBundle = new Bundle();
                        // The rows go to CityActivity as one Serializable extra, so the list
                        // returned by getRows must implement Serializable for this cast to
                        // succeed.
                        bankNameBundle.putSerializable("mGetBankNameList", (Serializable) bankNameRows);
                        Intent bankNameIntent = new Intent(this.context, CityActivity.class);
                        bankNameIntent.putExtra("select_type", "select_all_bank");
                        bankNameIntent.putExtras(bankNameBundle);
                        this.startActivityForResult(bankNameIntent, this.bankNameRequestCode);
                        return;
                    }
                } else {
                    Intent selectIntent;
                    if (result instanceof GetBankProvinceNameNew) {
                        List<GetBankProvinceNameNew.RowsBean> provinceRows = ((GetBankProvinceNameNew) result).getRows();
                        if (provinceRows != null && provinceRows.size() != 0) {
                            Bundle provinceBundle = new Bundle();
                            provinceBundle.putSerializable("mGetBankProvinceNameList", (Serializable) provinceRows);
                            selectIntent = new Intent(this.context, CityActivity.class);
                            selectIntent.putExtra("select_type", "select_province_new");
                            selectIntent.putExtras(provinceBundle);
                            // The province picker also receives the current bankName.
                            selectIntent.putExtra("bankName", this.bankName);
                            this.startActivityForResult(selectIntent, this.provinceRequestCode);
                            return;
                        }
                    } else if (result instanceof GetBankDictionary) {
                        List<GetBankDictionary.RowsBean> dictionaryRows = ((GetBankDictionary) result).getRows();
                        if (dictionaryRows != null && dictionaryRows.size() != 0) {
                            Bundle dictionaryBundle = new Bundle();
                            dictionaryBundle.putSerializable("mGetBankDictionaryList", (Serializable) dictionaryRows);
                            selectIntent = new Intent(this.context, CityActivity.class);
                            selectIntent.putExtra("select_type", "select_open_bank");
                            selectIntent.putExtras(dictionaryBundle);
                            this.startActivityForResult(selectIntent, this.openBankRequestCode);
                            return;
                        }
                    }
                    return;
                }
            }
        }
    }
}
