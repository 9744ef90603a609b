/*
 * Shows a bank card's security code and expiry date, lets the user edit them, and posts the change
 * to the server. onCreate reads the card id, code and date from the launching intent, fills the
 * two fields, and attaches a click listener to the expiry container and a watcher to each field.
 * Tapping save reads the current field text and posts it through the presenter's model. onSuccess
 * shows a confirmation dialog whose button closes the screen. The loading dialog's views are kept
 * in static AppUtils fields, which onDestroy clears only when this activity created them.
 */
package com.lorsatix.pay.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.util3.AppUtils;
import app.util3.Logger;
import app.dialog2.DialogBuilder;
import app.net.callback.ActionListener;
import app.api.ApiUrls;
import app.presenter.contract.RefreshableView;
import app.pay.callback.UpdateCvn2OrPanDateHandler;
import app.pay.callback.BankCardService;
import app.pay.presenter.BankCardPresenter;
import app.pay.password.PayCallback;
import app.view.listener.ModifyActionBarListener;
import app.view.listener.ExpiryDateClickListener;
import app.view.listener.BankcardInfoTextWatcher;
import app.view.listener.BankcardTextWatcher;

import java.util.Calendar;

/**银行卡信息修改页
 **/

public class BankcardInfoModificationActivity extends BaseActivity implements PayCallback{
    public String tag = "ModificationBankMessageActivity";

    @BindView(R.id.modify_bank_card_action_bar)
    public ActionBarView modifyBankCardActionBar;
    @BindView(R.id.cvn_et)
    public EditText cvnEt;
    @BindView(R.id.validate_time_tv)
    public TextView validateTimeTv;
    @BindView(R.id.save_btn)
    public Button saveBtn;
    public Dialog loadingDialog;
    /**
     * Starts empty, but onCreate overwrites it with the "cvn2" extra, which is null when the
     * launcher did not supply one; save later replaces it with the field text.
     */
    public String cvn="";
    public String bankCardId;
    /**
     * Holds the intent's expiry string until save, after which it holds the field text with every
     * slash removed.
     */
    public String validateDate="";
    public BankCardPresenter bankCardPresenter;
    public Intent intent;
    public Context context;
    public ContextThemeWrapper themeWrapper;
    public LinearLayout cardContainerLl;
    public Calendar calendar3;
    public int state;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_bankcard_info_layout);

        // Binding must run before any bound field such as cvnEt is used, since those fields are
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        context=this;
        PushAgent.getInstance(this).onAppStart();

        intent=getIntent();
        cvn =intent.getStringExtra("cvn2");
        bankCardId=intent.getStringExtra("bankCardId");
        validateDate=intent.getStringExtra("validateDate");

        // The security code is replaced by a fixed mask in the log line, so only the expiry date
        // is written out.
        Logger.log(tag, LogMessages.newBuilderWith("cvn2Str is ").append("***").append("; validateDate is ").append(validateDate).toString());
        bankCardPresenter = new BankCardPresenter(this);

        //创建对话框
        AppUtils.inflater = LayoutInflater.from(context);
        // The dialog views go into shared static AppUtils fields, so a later screen that inflates
        // its own replaces these references; onDestroy checks which activity owns them before
        // clearing.
        AppUtils.contentView = AppUtils.inflater.inflate(R.layout.dialog_progress,null);
        AppUtils.layout = AppUtils.contentView.findViewById(R.id.dg_progress_ll);
        AppUtils.textView = AppUtils.contentView.findViewById(R.id.loading_text_tv);
        AppUtils.textView.setText("加载中");
        loadingDialog = new Dialog(context, R.style.Theme_dialog);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);

        // The content fills the dialog, and the window below is made as wide as the screen but
        // only as tall as its content, centred.
        loadingDialog.setContentView(AppUtils.layout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT));//设置布局

        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.dialogWindowAnimStyle);
        loadingDialog.show();


        setupActionBar(modifyBankCardActionBar, getString(R.string.modification_bankcard_info), "", 2, new ModifyActionBarListener(this));

        cvnEt.setText(cvn);
        validateTimeTv.setText(validateDate);

        cardContainerLl = findViewById(R.id.card_2_ll);
        cardContainerLl.setOnClickListener(new ExpiryDateClickListener(this));
        cvnEt.addTextChangedListener(new BankcardInfoTextWatcher(this));
        validateTimeTv.addTextChangedListener(new BankcardTextWatcher(this));


        //等待框消失
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @OnClick({R.id.cvn_et, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cvn_et:
                cvnEt.setCursorVisible(true);
                break;
            case R.id.save_btn:
                // Save takes the code and date from the fields at click time, not from the intent
                // values, so whatever the user has typed is what gets sent.
                cvn = cvnEt.getText().toString();
                // Every "/" is stripped, so text shown as MM/YY is sent as MMYY; the stripped form
                // also replaces validateDate.
                String replace = validateTimeTv.getText().toString().replace("/", "");
                validateDate=replace;
                //提交修改后的安全码和有效期
                RefreshableView model = bankCardPresenter.model;
                // With no model on the presenter nothing is posted and no message is shown; when
                // present it must be a BankCardService, or the cast throws ClassCastException.
                if (model != null) {
                    BankCardService service = (BankCardService) model;
                    JSONObject params = LogMessages.jsonOf("bankCardID", bankCardId, "cvn2", cvn);
                    params.put("panDate", replace);
                    // The request body carries the keys bankCardID, cvn2 and panDate, and the
                    // handler is built from the service and the service's own context.
                    AppUtils.postJson(ApiUrls.UPDATE_CVN2_OR_PAN_DATE, params, new UpdateCvn2OrPanDateHandler(service, service.context));
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The argument is not inspected, so any object passed in brings up the same confirmation;
        // its neutral button closes this activity.
        DialogBuilder dialogBuilder=new DialogBuilder(this);
        dialogBuilder.setTitle("修改成功");
        dialogBuilder.setNeutralButton(getString(R.string.confirm), new ActionListener() {
            @Override
            public void onAction() {
                finish();

            }
        });
        dialogBuilder.setButtonBackground(context.getDrawable(R.drawable.button_art_blue_selector));
        dialogBuilder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing only when the shared inflater was built from this activity leaves intact views
        // a later screen has since stored there, while dropping references that would keep this
        // destroyed activity reachable.
        if (AppUtils.inflater != null && AppUtils.inflater.getContext() == this) {
            AppUtils.inflater = null;
            AppUtils.contentView = null;
            AppUtils.layout = null;
            AppUtils.textView = null;
        }
    }






}
