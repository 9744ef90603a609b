/*
 * Shows the details of one payment or account record, and can show a web page in its place.
 * onCreate reads the launch extras into fields, binds the views and adapters, and starts an
 * automatic refresh; data then comes back through onSuccess, which picks a branch by the runtime
 * type of the response and fills the shared views. Branches set only the views they touch, so
 * visibility and colours left by an earlier response stay as they were. The action-bar right
 * button, the card-switch dialog with its result round trip, and the long-press image save all
 * read the fields that onCreate and onSuccess fill in.
 */
package com.lorsatix.pay.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.adapter.ProcessListAdapter;
import com.lorsatix.pay.view.adapter.QuickLargerLvAdapter;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetBankAccountByDFPayOrderId;
import com.lorsatix.pay.view.javabean.GetBankAccountById;
import com.lorsatix.pay.view.javabean.GetBankAccountByQrcodeId;
import com.lorsatix.pay.view.javabean.GetBankAccountByQuickPayId;
import com.lorsatix.pay.view.javabean.GetBankCardList;
import com.lorsatix.pay.view.javabean.GetJHAccountLogOne;
import com.lorsatix.pay.view.javabean.GetPlanPayOne;
import com.lorsatix.pay.view.javabean.JH3LargerDFPayDetail;
import com.lorsatix.pay.view.javabean.JH3LargerPayDetail;
import com.lorsatix.pay.view.javabean.JH3SplitStopPay;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;


import app.api.ApiUrls;
import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.presenter.contract.RefreshableView;
import app.pay.callback.PosPresenter;
import app.pay.callback.SplitStopPayCallback;
import app.pay.net.contract.PayCallbackL;
import app.pay.presenter.DefaultPaymentPresenter;
import app.pay.presenter.PayPresenter;
import app.pay.presenter.PayRecordPresenter;
import app.view.listener.BaseLineItemRefreshListener;
import app.view.listener.OnImageSavedListener;
import app.view.listener.OnRightButtonClickListener;
import app.util3.AppUtils;
import app.util3.Logger;
import app.util3.MoneyFormatter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

/**
 * Presenters are built with this activity as their view, and their results return through the
 * onSuccess and onFailure overrides further down.
 */
public class BaseLineItemActivity extends BaseActivity {

    /**
     * Shown only when a response reports its failure status, with the bank result or pay info as
     * text; nothing in this class hides it again.
     */
    @BindView(R.id.fail_reason)
    public TextView failReason;

    /**
     * Made visible by most onSuccess branches; the layout starts in whatever state the XML gives
     * it.
     */
    @BindView(R.id.receipt_linear)
    public LinearLayout receiptLinear;

    /**
     * Filled from a bank code through app.util.AppUtils.getBankLogoResId; which bank code is used
     * depends on the response type and on payType.
     */
    @BindView(2131493322)
    public ImageView paymentCardLogoIv;

    /**
     * 付款银行卡信息
     */
    @BindView(2131493320)
    public TextView paymentCardInfoTv;

    /**
     * 收款卡logo
     */
    @BindView(2131493376)
    public ImageView receiptCardLogoIv;

    /**
     * 收款卡后四位
     */
    @BindView(2131493374)
    public TextView receiptAcountTv;

    /**
     * 收款银行及卡后四位, 代付订单的银行卡信息
     */
    @BindView(2131493770)
    public LinearLayout receiptBankLinear;

    /**
     * 付款人（公对公）
     */
    @BindView(2131493321)
    public TextView paymentHuman;
    /**
     * 付款人
     */
    @BindView(2131493325)
    public TextView paymentHumanTv;

    /**
     * 附言 说明
     */
    @BindView(2131493640)
    public TextView descriptionTv;

    /**
     * Filled only in the account-log branch for businessType 4 or 5, and only when the trade type
     * is non-empty.
     */
    @BindView(2131493579)
    public TextView paymentMethodTv;

    /**
     * Shown or hidden together with paymentMethodTv, in the same branch.
     */
    @BindView(2131493580)
    public LinearLayout paymentMethodLayout;

    /**
     * 快捷大额图标
     */
    @BindView(2131493336)
    public ImageView quickLargerIv;
    /**
     * 哪里支付的
     */
    @BindView(2131493572)
    public LinearLayout paymentAccountLinear;

    /**
     * 到账银行卡的布局
     */
    @BindView(2131493790)
    public LinearLayout toTheAccountLv;

    /**
     * 到账时间有个问号
     */
    @BindView(2131493119)
    public ImageView imageHit;

    /**
     * 余额账户额布局
     */
    @BindView(2131493044)
    public LinearLayout balanceAccountLayout;
    /**
     * 余额账户
     */
    @BindView(2131493045)
    public TextView balanceAccountTv;
    /**
     * 款项用途Tv
     */
    @BindView(2131493713)
    public TextView modeTv;

    /**
     * 创建时间的布局
     */
    @BindView(2131493299)
    public LinearLayout createNewTimeLl;

    /**
     * 显示流水号
     */
    @BindView(2131493545)
    public TextView billNumberTv;

    /**
     * Each response type fills this row from its own field: pay order id, order id, query id or
     * the JY pay order id.
     */
    @BindView(2131493548)
    public TextView orderNumberTv;

    /**
     * Hidden whenever a response has no merchant name; no code in this class shows it again.
     */
    @BindView(2131493520)
    public LinearLayout merchantNameLl;

    /**
     * Holds the merchant name when a response has one; otherwise the row above is hidden.
     */
    @BindView(2131493523)
    public TextView merchantNameTv;

    /**
     * 到账时间
     */
    @BindView(2131493076)
    public TextView arriveTime;

    /**
     * 到账时间布局
     */
    @BindView(2131493077)
    public LinearLayout arriveTimeLayout;

    /**
     * In the payment-on-behalf branch the label reads arrive time while status is 0, and finish
     * time for any other status.
     */
    @BindView(2131493078)
    public TextView arriveTimeTipsTv;

    /**
     * 实际到账
     */
    @BindView(2131493714)
    public TextView realMoneyTv;

    // =============================== 快捷大额 ===============================

    /**
     * 完成时间布局
     */
    @BindView(2131493395)
    public LinearLayout finishTimeLl;

    /**
     * Cleared when a large-amount response reports status 0 (processing).
     */
    @BindView(2131493396)
    public TextView finisTimeName;

    /**
     * 完成时间
     */
    @BindView(2131493394)
    public TextView finishTimeTv;

    /**
     * A static key string; nothing in this class reads it.
     */
    public static String itemPayPosDevice = "item_pay_pos_device";

    /**
     * 付款现在状态
     */
    @BindView(2131493584)
    public TextView presentStatusTv;

    /**
     * 金额
     */
    public static String moneyText = "";

    /**
     * 订单中间的详细信息列表
     */
    @BindView(2131493773)
    public LinearLayout processLinear;

    /**
     * Backed by processAdapter; the adapter's items are replaced in the payment-on-behalf and
     * quick-pay branches, and the height is recomputed after each replacement.
     */
    @BindView(2131493662)
    public ListView processList;

    /**
     * Backed by quickLargerAdapter and filled only by the three large-amount response branches.
     */
    @BindView(R.id.quicklargerlv)
    public ListView quickLargerLv;

    /**
     * Static, so it is shared by every instance of this activity; each onCreate replaces it with a
     * new adapter bound to the current orderType.
     */
    public static ProcessListAdapter processAdapter;

    /**
     * 快捷大额的适配器
     */
    public QuickLargerLvAdapter quickLargerAdapter;

    /**
     * Title and right button are set in onCreate, then changed in onResume and by several
     * onSuccess branches.
     */
    @BindView(R.id.line_item_action_bar)
    public ActionBarView lineItemActionBar;

    /**
     * Refreshing starts in onCreate through autoRefresh and is ended by finishRefresh in both
     * onSuccess and onFailure.
     */
    @BindView(R.id.process_refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Shown or hidden opposite webViewLayout: native details and the web page are never both made
     * visible by the same response.
     */
    @BindView(R.id.details_layout)
    public LinearLayout detailsLayout;

    /**
     * Hidden by every branch that touches it; no code here shows it.
     */
    @BindView(R.id.jiyabao_transaction_id_layout)
    public LinearLayout transactionIdLayout;

    /**
     * Row for a channel transaction number, shown only under the conditions in the account-log and
     * payment-on-behalf branches.
     */
    @BindView(2131493260)
    public LinearLayout transactionIdDetailsLayout;

    /**
     * Label for the row above; set either from a string resource or from the response's pay type
     * text.
     */
    @BindView(2131493261)
    public TextView transactionIdDetailsTipsTv;

    /**
     * Value for the row above: query id, bank order id, out transaction id or JY account log id,
     * depending on the branch.
     */
    @BindView(2131493262)
    public TextView transactionIdDetailsTv;

    /**
     * 金额
     */
    @BindView(2131493593)
    public TextView billValueTv;

    /**
     * 创建时间
     */
    @BindView(2131493300)
    public TextView createNewTimeTv;

    /**
     * Hidden when the MCC type is empty or the literal "--"; otherwise shown with that text.
     */
    @BindView(2131493204)
    public LinearLayout businessTypeLl;

    /**
     * Holds the MCC type text from an account-log response.
     */
    @BindView(2131493205)
    public TextView businessTypeTv;

    /**
     * Hidden, together with toTheAccountLv, in the account-log branch for businessType 4 and 5.
     */
    @BindView(2131493790)
    public LinearLayout serciveLv;

    /**
     * Holds the class's simple name.
     */
    public String simpleName = BaseLineItemActivity.class.getSimpleName();

    /**
     * Comes from the "bankAccountIdStr" extra. After a split or stop response with quickOrderType
     * other than 1, it is parsed with Integer.valueOf, so on that path it must hold a decimal
     * integer.
     */
    public String bankAccountId = "";

    /**
     * Starts from the "payType" extra and is replaced by a GetBankAccountById response. In
     * onResume, 2 selects the order-detail title; in onSuccess, 1 selects the payee layout and the
     * payment-card logo.
     */
    public int payType = 0;

    /**
     * From the "orderType" extra; passed to ProcessListAdapter and used in onResume to blank the
     * title and in the account-log branch to decide whether the transaction row shows.
     */
    public int orderType = 0;

    /**
     * Cleared in the large-amount payment-on-behalf branch.
     */
    @BindView(2131493328)
    public TextView paymentNameTv;

    /**
     * Cleared in the payment-on-behalf branch.
     */
    @BindView(2131493727)
    public TextView shuomingTv;

    /**
     * 银行卡图标
     *
     */
    @BindView(2131493082)
    public ImageView bankLogoIv;

    /**
     * 银行名字
     */
    @BindView(2131493083)
    public TextView bankNameTv;

    /**
     * Payer row; its visibility depends on the branch and, in the large-amount payment-on-behalf
     * branch, on whether a balance account is present.
     */
    @BindView(2131493699)
    public LinearLayout paymentHumanLinear;

    /**
     * 代付的银行卡信息，开户行
     */
    @BindView(2131493802)
    public LinearLayout bankInfoLayout;

    /**
     * 优惠券类型的布局
     */
    @BindView(2131493349)
    public LinearLayout couponMoneyLayout;

    /**
     * Shows the coupon amount with a leading "- ", and only when the amount is non-zero.
     */
    @BindView(2131493334)
    public TextView couponMoneyTv;

    /**
     * Shows the text built by formatFeeText in every branch that sets it.
     */
    @BindView(2131493736)
    public TextView allServiceFeeTv;

    /**
     * This activity, assigned in onCreate. The anonymous listeners use it to start activities, and
     * saveBitmap casts it to Activity to request permissions.
     */
    public Context context;

    /**
     * The intent seen in onCreate; onNewIntent updates getIntent() but neither this field nor the
     * values read from it.
     */
    public Intent intent;

    /**
     * Null until saveBitmap picks the storage directory; saveBitmap writes the file only when this
     * is non-null.
     */
    public File imageDir;
    /**
     * Read by the permission-result download and by saveBitmap to build the file name; the
     * context-menu handler uses a local variable of the same name instead.
     */
    public String imageUrl;

    /**
     * 金额
     */
    public int money;

    /**
     * 手续费
     */
    public String serviceFeeText = "";
    /**
     * 网页
     */
    @BindView(R.id.webView)
    public WebView webview;
    /**
     * Shown when a page starts loading, hidden when it finishes, and advanced by the chrome
     * client's progress callback.
     */
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    /**
     * Shown only for a GetBankAccountById response that has a page URL and a status other than 2.
     */
    @BindView(R.id.balance_web_layout)
    public LinearLayout webViewLayout;

    /**
     * Last payment-on-behalf detail received; its bank account id feeds bankAccountLogId for the
     * pay-password screen.
     */
    public GetBankAccountByDFPayOrderId.DataBean dfPayDetail;

    /**
     * 是否可以重试
     */
    public boolean enableRetry = false;
    /**
     * 收款卡的卡号后四位
     */
    public String bankCardTail = "";

    /**
     * 收款卡的卡id
     */
    public String bankCardId = "";


    /**
     * 交易流水号
     */
    public String bankAccountLogId = "";

    /**
     * 银行卡号
     */
    public String bankCardNum = "";

    /**
     * 银行名
     */
    public String bankName = "";

    /**
     * 1 from a large-amount or plan response shows the retry label on the right button; any other
     * value leaves the button as it was.
     */
    public int stopFlag;

    /**
     * Hidden by the account-log and large-amount branches.
     */
    @BindView(R.id.opening_line_linear)
    public LinearLayout dealTimeLinear;

    /**
     * Hidden when a response has no remarks; the account-log branch hides it for businessType 4
     * and 5 whatever the content.
     */
    @BindView(R.id.remarks_layout)
    public LinearLayout remarksLayout;

    /**
     * Remarks or user content text.
     */
    @BindView(R.id.remarks_tv)
    public TextView remarksTv;

    /**
     * One dialog instance, created in onCreate and reused by every showSwitchCardDialog call, so
     * each call replaces the content set by the previous one.
     */
    public DialogBuilder confirmDialog;

    /**
     * Current title; onCreate sets a default, and onResume recomputes it on every resume.
     */
    public String titleText = "";

    /**
     * 网页的地址
     */
    public String payOrderUrl = "";

    /**
     * 不同进来的类型，跳转进来
     */
    public String itemType = "";

    /**
     * Starts from the "businessType" extra and is replaced by an account-log response. 4 gives the
     * quick large-amount title on resume; 4 and 5 switch the account-log layout.
     */
    public int businessType;

    /**
     * Declared as PayCallbackL but created as PayPresenter; the split-refresh path and
     * showStopSplitDialog cast it back to PayPresenter.
     */
    public PayCallbackL paymentPresenter;

    /**
     * Both default to -1 when the extras "accountLogCount" and "isSplit" are missing.
     */
    public int accountLogCount;
    public int isSplit;

    /**
     * From the "jhAccountLogId" extra, defaulting to 0.
     */
    public int jhAccountLogId = 0;

    /**
     * Read from the extra key "payorderID", with that exact spelling; used to reload after a split
     * or stop response when quickOrderType is 1.
     */
    public int payOrderId = 0;

    /**
     * 1 makes the split or stop reload query by payOrderId; any other value queries by
     * bankAccountId.
     */
    public int quickOrderType = 0;

    /**
     * 计划管理进来的类型
     */
    public boolean isPlanManagement = false;

    /**
     * When non-empty, onResume uses it as the title and skips every type-based rule.
     */
    public String detailTitle;

    /**
     * Stored from the account-log response; this class does not display it.
     */
    public String desc;

    /**
     * Code image URL stored from the account-log response; not displayed in this class.
     */
    public String codeImgUrl;

    /**
     * Set to 1 when an account-log response allows continuing to pay; nothing here sets it back to
     * 0.
     */
    public int continueToPay = 0;

    /**
     * Used to reload the detail after a split or stop response.
     */
    public DefaultPaymentPresenter defaultPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because binding looks up every
        // @BindView id inside this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_line_item);

        ButterKnife.bind(this);

        // Reports the app start to the push agent.
        PushAgent.getInstance(this).onAppStart();
        // Both presenters are created before autoRefresh below, so a refresh request has a
        // presenter to use.
        paymentPresenter = new PayPresenter(this);

        defaultPresenter = new DefaultPaymentPresenter(this);
        // Stored for the anonymous listeners and dialogs, which need an outer Context.
        context = this;

        /**
         * 接受参数的方法
         */
        intent = getIntent();
        //是否为计划管理
        isPlanManagement = intent.getBooleanExtra("isPlanManagement", false);
        /**
         * 获取不同类型的页面
         */
        itemType = intent.getStringExtra("item_type");
        /**
         * 订单列表的支付金额显示
         */
        moneyText = intent.getStringExtra("moneyStr");

        // Read here and applied in onResume; while it is empty, the title rules there choose the
        // title.
        detailTitle = intent.getStringExtra("detailTitle");
        /*------快捷大额------*/
        jhAccountLogId = intent.getIntExtra("jhAccountLogId", 0);

        /**推送过来的 消息id**/
        intent.getStringExtra("pushMsgId");

        // Falls back to the "FastPaymentMoney" extra when "moneyStr" is missing or empty; the
        // result may still be null, which the check before setText handles.
        if (moneyText == null || TextUtils.isEmpty(moneyText)) {
            moneyText = intent.getStringExtra("FastPaymentMoney");
        }
        // -1 marks an extra that was not supplied.
        isSplit = intent.getIntExtra("isSplit", -1);
        accountLogCount = intent.getIntExtra("accountLogCount", -1);

        // May be null if the extra is absent; only the split or stop reload path parses it.
        bankAccountId = intent.getStringExtra("bankAccountIdStr");
        payType = intent.getIntExtra("payType", 0);
        orderType = intent.getIntExtra("orderType", 0);
        businessType = intent.getIntExtra("businessType", 0);
        // Extra keys are case-sensitive, so callers must put the value under "payorderID" exactly.
        payOrderId = intent.getIntExtra("payorderID", 0);
        quickOrderType = intent.getIntExtra("quickOrderType", 0);

        // Default title; onResume runs right after onCreate and may replace it.
        titleText = getString(R.string.string_product_detail);

        // Binds the right button to OnRightButtonClickListener, which decides what the button does
        // for this activity.
        setupActionBar(lineItemActionBar, titleText, "", 2, new OnRightButtonClickListener(this));

        // Built after orderType is read, because the adapter takes it at construction.
        processAdapter = new ProcessListAdapter(this, orderType);
        processList.setAdapter(processAdapter);
        /** 重新计算LisView的高度 */
        setListViewHeight(processList);

        // Shows the caller's amount at once; a response later replaces it with the server amount.
        if (null != moneyText) {
            billValueTv.setText(moneyText);
        }
        // Load-more stays off: the page shows one record, and only pull-to-refresh reloads it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new BaseLineItemRefreshListener(this));
        // Triggers the refresh listener immediately, which starts the first data load; onSuccess
        // or onFailure ends the refresh.
        refreshLayout.autoRefresh();

        // Registers the WebView so a long press opens the save menu built in onCreateContextMenu.
        registerForContextMenu(webview);

        // Must exist before onSuccess writes beans into it for the large-amount responses.
        quickLargerAdapter = new QuickLargerLvAdapter(this);
        quickLargerLv.setAdapter(quickLargerAdapter);
        // Created here because showSwitchCardDialog and onActivityResult use this field without a
        // null check.
        confirmDialog = new DialogBuilder(this);
        //获得支付记录的接口
        new PayRecordPresenter(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's own history, and only then leaves the activity.
        Logger.debug("是否有上一个页面:" + webview.canGoBack());
        if ((webview.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            webview.goBack();//返回上一页面
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Offers three actions for the card: the extra action opens SwitchBankCardActivity with the
     * current card number, the positive button opens InputPaypwdActivity with the current card and
     * log ids, and the negative button has no listener.
     */
    public final void showSwitchCardDialog(String message, final String cardNumber) {
        confirmDialog.setTitle("");
        // Not cancelable, so the user must pick one of the dialog's actions to leave it.
        confirmDialog.dialog.setCancelable(false);
        confirmDialog.setExtraAction(message, new ActionListener() {
            @Override
            public void onAction() {
                Intent intent = new Intent(context, SwitchBankCardActivity.class);
                intent.putExtra("selectedCardNumber", cardNumber);
                intent.putExtra("cardType", 1);
                // onActivityResult accepts only request code 10001, so
                // SwitchBankCardActivity.requestCode must equal that for the chosen card to be
                // applied.
                startActivityForResult(intent, SwitchBankCardActivity.requestCode);
            }
        });
        confirmDialog.setPositiveButton(getString(R.string.continue_to_pay_title), new ActionListener() {

            @Override
            public void onAction() {
                // Closed before leaving for the password screen; quickType 2 goes with the card id
                // and log id.
                confirmDialog.dismiss();
                Intent intent = new Intent(context, InputPaypwdActivity.class);
                // bankCardId is set only from a card chosen in onActivityResult; bankAccountLogId
                // comes from the payment-on-behalf response.
                intent.putExtra("bankCardId", bankCardId);
                intent.putExtra("bankAccountLogId", bankAccountLogId);
                intent.putExtra("quickType", 2);
                startActivity(intent);
            }
        });

        confirmDialog.setNegativeButton(getString(R.string.cancel), null);
        confirmDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 10001 with RESULT_OK; cancelled or unrelated results leave the
        // dialog and fields untouched.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // With no data there is no card to apply, so the dialog stays as it is.
            if (data == null) {
                return;
            }
            // The dialog is dismissed and then reshown by showSwitchCardDialog with the new card's
            // text.
            confirmDialog.dismiss();
            GetBankCardList.RowsBean cardBean = (GetBankCardList.RowsBean) data.getSerializableExtra("selectedBankCard");
            bankName = cardBean.getBank();
            bankCardNum = cardBean.getCardNum();
            if (!TextUtils.isEmpty(bankCardNum)) {
                // Keeps the last four characters: "6222020200112233" gives "2233". An empty card
                // number leaves bankCardTail at its previous value.
                bankCardTail = bankCardNum.substring(bankCardNum.length() - 4, bankCardNum.length());
            }
            bankCardId = cardBean.getBankCardId();
            // Reopens the dialog with the new bank name and card tail, and passes the full card
            // number for the next switch.
            showSwitchCardDialog(bankName + " " + getString(R.string.card_tail) + " (" + bankCardTail + "", bankCardNum);
        }
    }

    @Override
    public void onResume() {
        // The checks run in order and a later match overrides an earlier one: payType 2 with
        // orderType 5 ends with an empty title, and orderType 12 always ends with the
        // product-detail title.
        super.onResume();
        if (TextUtils.isEmpty(detailTitle)) {
            if (payType == 2) {
                titleText = getString(R.string.string_order_detail_title);//订单详情
            }
            // businessType may have been replaced by an account-log response, so a resume after a
            // refresh can pick a different title than the first resume.
            if (businessType == 4) {
                titleText = getString(R.string.flow_item_quick); //快捷大额
            }
            if (orderType == 5 || orderType == 6 || orderType == 19 || orderType == 15 || orderType == 17 || orderType == 13
                    || orderType == 21 || orderType == 25) {
                titleText = "";
            }
            if (orderType == 12) {
                titleText = getString(R.string.string_product_detail);
            }
        } else {
            titleText = detailTitle;
        }
        lineItemActionBar.setTitleText(titleText);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replaces the stored intent only; fields were read in onCreate and are not read again
        // here.
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Adds one item, id 0, labelled save; onContextItemSelected acts only on that id.
        menu.setHeaderTitle("");
        menu.add(0, 0, 0, getString(R.string.save));
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item 0 takes the extra of the WebView hit test, which is the image URL when the long
        // press was on an image, and passes it to AppUtils.downloadImageToGallery.
        switch (item.getItemId()) {
            case 0:
                //处理长按事件
                WebView.HitTestResult result = webview.getHitTestResult();
                String imageUrl = result.getExtra();
                AppUtils.downloadImageToGallery(context, imageUrl, "");
                break;
        }
        // Defers to the base class after handling, so the base method's return value is the
        // result.
        return super.onContextItemSelected(item);
    }

    /**
     * Only logs the given URL.
     */
    public void getClient(String url) {
        Logger.debug("" + url);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed and the field set to null; onSuccess checks the field for null
        // before loading a page into it.
        super.onDestroy();
        webview.destroy();
        webview = null;

    }

    /**
     * 重新申请权限之后的回调结果
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 111 is the request saveBitmap makes. On API 23 and above, a grant downloads
        // imageUrl on a worker thread and passes the decoded bitmap back to saveBitmap; a denial
        // shows a toast. Below API 23, code 111 does nothing here; any other code shows a toast.
        switch (requestCode) {
            case 111:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // The download runs on its own thread, because network I/O is not allowed
                        // on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    URL url = new URL(imageUrl);
                                    URLConnection conn = url.openConnection();
                                    // The content length is read before connect and used as the
                                    // buffer size below; a length the buffered stream rejects is
                                    // caught by the handler at the end, which logs and toasts.
                                    int fileSize = ((HttpURLConnection) conn).getContentLength();
                                    conn.connect();

                                    InputStream nis = conn.getInputStream();
                                    BufferedInputStream bis = new BufferedInputStream(nis, fileSize);
                                    // decodeStream returns null when the bytes are not an image,
                                    // which the null check below skips.
                                    Bitmap bmp = BitmapFactory.decodeStream(bis);
                                    bis.close();
                                    nis.close();
                                    if (null != bmp) {
                                        saveBitmap(bmp);
                                    }
                                } catch (Exception e) {
                                    Logger.error("", e.toString());
                                    showToast("");
                                }
                            }
                        }).start();
                    } else {
                        showToast("");
                    }
                }
                break;
            default:
                showToast("");
                break;
        }
    }

    /**
     * 保存图片，指定到本地
     *
     * @param bmp 图片对象
     */
    public final void saveBitmap(Bitmap bmp) {
        // On API 23 and above, a missing permission triggers request 111 and leaves imageDir as it
        // was, so a first call writes nothing and shows the toast; the permission result then
        // downloads again and calls back here.
        String[] realPermissions = {""};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, realPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, realPermissions, 111);
            } else {
                // The directory is under the external storage root and is created if missing.
                imageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                if (!imageDir.exists()) {
                    imageDir.mkdirs();
                }
            }
        } else {
            imageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
        }
        // The file name is the last path segment of imageUrl: "a/b/qr.png" gives "qr.png".
        String[] pathStr = imageUrl.split("/");
        String fichiers = pathStr[pathStr.length - 1];
        // A null imageDir means no directory has been chosen yet, because permission is still
        // pending.
        if (null != imageDir) {
            File file = new File(imageDir, fichiers);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // On API 24 and above, installs a VmPolicy built with no checks enabled, replacing
                // any policy set earlier.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }
                // Written as JPEG at quality 100 and flushed before close, so the file is complete
                // before the listener runs.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // The saved notice runs on the UI thread, because this method can be called from
                // the download thread.
                runOnUiThread(new OnImageSavedListener(this, file));
            } catch (IOException e) {
                showToast("");
                e.printStackTrace();
            }
        } else {
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Page-load handling for the WebView: progress bar visibility follows page start and finish,
     * and navigation uses the default behaviour after logging.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.info("" + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        // Web开始访问url网址调用,加载页面
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressbar.setVisibility(View.VISIBLE);
        }

        // Web访问某个url的网址完成时候调用,完成页面
        @Override
        public void onPageFinished(WebView view, String url) {
            progressbar.setVisibility(View.GONE);
        }

        // 处理https证书错误
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load on any certificate error; no page is shown past it.
            handler.cancel();
        }

    };


    /**
     * Drives the progress bar and shows page alert() messages in a native dialog.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and maps directly onto the progress bar.
            progressbar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.info("" + title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The dialog is built from the WebView's context, and its single button has no
            // listener.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(view.getContext());
            builder
                    .setMessage(message)
                    .setPositiveButton("", null);
            // 不需要绑定按键事件
            builder.setCancelable(false);
            android.app.AlertDialog dialog = builder.create();
            dialog.show();
            result.confirm();// 因为没有绑定事件，需要强行confirm,否则页面会变黑显示不了内容。
            return true;
        }

    };

    /**
     * Picks one of three fee formats. A zero rate gives fee_mode_3 with the total and a fixed fee,
     * which is lastFee when postStatus is 1 and single otherwise. A non-zero rate with single 0
     * gives fee_mode_2 with total and rate, and otherwise fee_mode_1 with total, rate and single.
     * For example, fix 0.006, single 0 gives fee_mode_2; fix 0, postStatus 1, lastFee 200 gives
     * fee_mode_3 with 200.
     */
    public final String formatFeeText(int total, Number fix, int single, int lastFee, int postStatus) {
        String text;
        // Compared as a float, so an Integer 0 and a Double 0.0 both select the fixed-fee format.
        if (fix.floatValue() == 0) {
            if (postStatus == 1) { //代付
                text = String.format(getString(R.string.fee_mode_3), MoneyFormatter.format(total), MoneyFormatter.format(lastFee));
            } else {
                text = String.format(getString(R.string.fee_mode_3), MoneyFormatter.format(total), MoneyFormatter.format(single));
            }
        } else if (single == 0) {
            text = String.format(getString(R.string.fee_mode_2), MoneyFormatter.format(total), MoneyFormatter.formatRate(fix.floatValue()));
        } else {
            text = String.format(getString(R.string.fee_mode_1), MoneyFormatter.format(total), MoneyFormatter.formatRate(fix.floatValue()), MoneyFormatter.format(single));
        }
        return text;
    }

    @Override
    public void onSuccess(Object data) {
        // The refresh is ended first, so the spinner stops even when a branch returns early on a
        // null data bean; an early return skips hideLoading at the end.
        refreshLayout.finishRefresh();
        // Nine response types are handled; any other type only ends the refresh and hides loading.
        if (data instanceof GetBankAccountById) {
            GetBankAccountById.DataBean dataInfo = ((GetBankAccountById) data).getData();
            if (null == dataInfo) {
                return;
            }
            // payType from the server replaces the launch value, and the payType checks below and
            // in onResume use it.
            payType = dataInfo.getPayType();
            payOrderUrl = dataInfo.getPayOrderUrl();
            // A page URL shows the web view instead of the native details, except when status is
            // 2, the failure case, which always gets the native details.
            if (!TextUtils.isEmpty(payOrderUrl) && dataInfo.getStatus() != 2 && null != webview) {
                lineItemActionBar.showRightTvBtn();
                // The right button is labelled save; what it does is handled by
                // OnRightButtonClickListener.
                lineItemActionBar.setRightBtnStyle(getString(R.string.save), com.lorsatix.pay.R.color.colorPrimary);
                webViewLayout.setVisibility(View.VISIBLE);
                detailsLayout.setVisibility(View.GONE);
                //注入接口
                webview.loadUrl(payOrderUrl);
                // Makes this activity's interface methods callable from the page's scripts under
                // the name "android".
                webview.addJavascriptInterface(this, "android");
                webview.setWebChromeClient(webChromeClient);
                webview.setWebViewClient(webViewClient);
                WebSettings webSettings = webview.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setSupportZoom(false);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
            } else {
                webViewLayout.setVisibility(View.GONE);
                couponMoneyLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.VISIBLE);
            }

            // receiptBankLinear is hidden either way; the branch changes only the payer label and,
            // for payType 1, an early fee text.
            if (payType == 1) {
                receiptBankLinear.setVisibility(View.GONE);
                paymentHuman.setText(R.string.payee);
                // This plain fee text is replaced a few lines below by the formatted fee text.
                allServiceFeeTv.setText(MoneyFormatter.format(dataInfo.getServiceMoney()));
            } else {
                receiptBankLinear.setVisibility(View.GONE);
                paymentHuman.setText(R.string.flow_refunder);
            }
            receiptLinear.setVisibility(View.VISIBLE);

            // lastFee and postStatus are 0, so a zero rate shows the per-transaction fee from
            // getOneServiceFee.
            serviceFeeText = formatFeeText(dataInfo.getServiceMoney(), dataInfo.getRate(), dataInfo.getOneServiceFee(), 0, 0);
            /**服务费*/
            allServiceFeeTv.setText(serviceFeeText);
            realMoneyTv.setText(MoneyFormatter.format(dataInfo.getTrueMoney()));

            /**实际金额，交易金额*/
            billValueTv.setText(MoneyFormatter.format(dataInfo.getMoney()));

            presentStatusTv.setText(dataInfo.getStatusMsg());
            /**红色提示*/
            if (dataInfo.getStatus() == 2) {
                /** 失败 */
                presentStatusTv.setTextColor(Color.RED);
                failReason.setVisibility(View.VISIBLE);
                failReason.setText(dataInfo.getBankResult());
            }
            String collectionAcccount = dataInfo.getPaymentAccount();
            String collectionBankName = dataInfo.getPaymentAccountBank();

            // An empty account is kept as is. "6217001234567890" gives "7890", shown as
            // "Bank(7890)".
            String bankNumTail = collectionAcccount;
            if (!TextUtils.isEmpty(collectionAcccount)) {
                bankNumTail = collectionAcccount.substring(collectionAcccount.length() - 4, collectionAcccount.length());
            }
            paymentCardInfoTv.setText(collectionBankName + '(' + bankNumTail + ")");

            // For payType 1 the payer name comes from the "dataname" preference and the logo from
            // the payment bank code; otherwise the payer is the payment account and the logo uses
            // the collection bank code.
            if (payType == 1) {
                paymentHumanTv.setText(appPrefs.getString("dataname", ""));
                paymentCardLogoIv.setImageResource(app.util.AppUtils.getBankLogoResId(context, dataInfo.getPaymentAccountbankSn()));
            } else {
                paymentHumanTv.setText(dataInfo.getPaymentAccount());
                paymentCardLogoIv.setImageResource(app.util.AppUtils.getBankLogoResId(context, dataInfo.getCollectionAccountbankSn()));
            }
            descriptionTv.setText(dataInfo.getDescription());

            // The remarks row shows only when there is remark text.
            String remarkStr = dataInfo.getRemarks();

            if (TextUtils.isEmpty(remarkStr)) {
                remarksLayout.setVisibility(View.GONE);
            } else {
                remarksLayout.setVisibility(View.VISIBLE);
                remarksTv.setText(remarkStr);
            }
            /**时间  订单号*/
            createNewTimeTv.setText(dataInfo.getPayTime());
            orderNumberTv.setText(dataInfo.getPayOrderId());
            merchantNameLl.setVisibility(View.GONE);
            transactionIdLayout.setVisibility(View.GONE);
        } else if (data instanceof GetBankAccountByQrcodeId) {
            // QR-code records hide the payment account row, clear the payer label and description,
            // and put the bank account id in the bill number row.
            GetBankAccountByQrcodeId.DataBean dataInfo = ((GetBankAccountByQrcodeId) data).getData();
            if (null == dataInfo) {
                return;
            }
            detailsLayout.setVisibility(View.VISIBLE);
            receiptLinear.setVisibility(View.VISIBLE);
            allServiceFeeTv.setText(formatFeeText(dataInfo.getAllServiceFee(), dataInfo.getRate(), dataInfo.getOneServiceFee(), 0, 0));
            realMoneyTv.setText(MoneyFormatter.format(dataInfo.getTrueMoney()));
            billValueTv.setText(MoneyFormatter.format(dataInfo.getMoney()));
            paymentAccountLinear.setVisibility(View.GONE);
            paymentHuman.setText("");
            paymentHumanTv.setText(dataInfo.getPaymentMethod());
            descriptionTv.setText("");
            remarksTv.setText(dataInfo.getRemarks());
            createNewTimeTv.setText(dataInfo.getPayTime());
            orderNumberTv.setText(dataInfo.getPayOrderId());
            billNumberTv.setText(dataInfo.getBankAccountId());
            presentStatusTv.setText(dataInfo.getStatusMsg());
            // Status 2 is the failure value for this response type.
            if (dataInfo.getStatus() == 2) {
                /** 失败 */
                presentStatusTv.setTextColor(Color.RED);
                failReason.setVisibility(View.VISIBLE);
                failReason.setText(dataInfo.getBankResult());
            }
        } else if (data instanceof GetBankAccountByDFPayOrderId) { //代付
            // Kept in a field; its bank account id becomes bankAccountLogId, which the
            // pay-password screen receives from showSwitchCardDialog.
            dfPayDetail = ((GetBankAccountByDFPayOrderId) data).getData();
            if (null == dfPayDetail) {
                return;
            }
            detailsLayout.setVisibility(View.VISIBLE);
            bankAccountLogId = dfPayDetail.getBankAccountID();

            enableRetry = dfPayDetail.isEnableReTry();
            // When retry is allowed, the right button is shown with the save label; otherwise it
            // is left as it was.
            if (enableRetry) {
                lineItemActionBar.showRightTvBtn();
                lineItemActionBar.setRightBtnStyle(getString(R.string.save), com.lorsatix.pay.R.color.colorPrimary);
            }
            paymentAccountLinear.setVisibility(View.GONE);
            paymentHumanLinear.setVisibility(View.GONE);
            remarksLayout.setVisibility(View.GONE);
            bankInfoLayout.setVisibility(View.GONE);
            // The same bank code drives both the bank logo here and the receiving card logo
            // further down.
            String bankNo = dfPayDetail.getSbNo();
            /**银行卡名字*/
            bankName = dfPayDetail.getBankName();
            bankLogoIv.setImageResource(app.util.AppUtils.getBankLogoResId(context, bankNo));
            bankNameTv.setText(bankName);
            billValueTv.setText(MoneyFormatter.format(dfPayDetail.getMoney()));
            presentStatusTv.setText(dfPayDetail.getStatusMsg());
            /**红色提示*/
            int curStatus = dfPayDetail.getStatus();
            if (curStatus == 2) {
                /** 失败 */
                presentStatusTv.setTextColor(Color.RED);
                failReason.setVisibility(View.VISIBLE);
                failReason.setText(dfPayDetail.getBankResult());
            }

            receiptLinear.setVisibility(View.VISIBLE);
            dfPayDetail.getAllServiceFee();
            // The fee text uses the amount after discount; rate and per-transaction fee come from
            // the same response.
            int realPay = dfPayDetail.getAllServiceFeeShow();//优惠后的
            Number rate = dfPayDetail.getRate();
            int singleMoneyFee = dfPayDetail.getOneServiceFee();
            allServiceFeeTv.setText(formatFeeText(realPay, rate, singleMoneyFee, 0, 0));

            // A coupon amount of 0 hides the row; any other amount is shown negated, as "- " plus
            // the formatted value.
            if (dfPayDetail.getCouponMoney() == 0) {
                couponMoneyLayout.setVisibility(View.GONE);
            } else {
                couponMoneyLayout.setVisibility(View.VISIBLE);
                couponMoneyTv.setText("- " + MoneyFormatter.format(dfPayDetail.getCouponMoney()));
            }

            realMoneyTv.setText(MoneyFormatter.format(dfPayDetail.getTrueMoney()));
            receiptBankLinear.setVisibility(View.VISIBLE);
            receiptCardLogoIv.setImageResource(app.util.AppUtils.getBankLogoResId(context, bankNo));
            // Updates bankCardNum, and bankCardTail only when the number is non-empty; otherwise
            // the receiving-card text uses the earlier tail.
            bankCardNum = dfPayDetail.getBankCardNum();
            if (!TextUtils.isEmpty(bankCardNum)) {
                bankCardTail = bankCardNum.substring(bankCardNum.length() - 4, bankCardNum.length());
            }
            receiptAcountTv.setText(bankName + '(' + bankCardTail + ")");
            balanceAccountLayout.setVisibility(View.VISIBLE);
            balanceAccountTv.setText(dfPayDetail.getBusChannelName());
            shuomingTv.setText("");
            descriptionTv.setText(dfPayDetail.getDescription()); //附言

            processLinear.setVisibility(View.VISIBLE);
            List<GetBankAccountByDFPayOrderId.DataBean.BankDetailListBean> bankDetailList = dfPayDetail.getBankDetailList();
            // The adapter's list is replaced with this response's bank steps and the list is
            // redrawn.
            processAdapter.items = bankDetailList;
            processAdapter.notifyDataSetChanged();
            /** 重新计算LisView的高度 */
            setListViewHeight(processList);
            // Status 0 labels the time as arrival; any other status labels it as finish time.
            if (curStatus == 0) { //到账时间
                arriveTimeTipsTv.setText(getString(R.string.arrive_time));
            } else {
                arriveTimeTipsTv.setText(getString(R.string.finish_time));
            }
            // The row shows only when the response has this type message.
            String arriveT = dfPayDetail.getDFTypeMsg();
            if (TextUtils.isEmpty(arriveT)) {
                arriveTimeLayout.setVisibility(View.GONE);
            } else {
                arriveTimeLayout.setVisibility(View.VISIBLE);
                arriveTime.setText(arriveT);
            }
            createNewTimeTv.setText(dfPayDetail.getInsertDate()); //时间
            orderNumberTv.setText(dfPayDetail.getOrderId());
            transactionIdLayout.setVisibility(View.GONE);

            // The channel transaction row shows only when a query id is present.
            if (TextUtils.isEmpty(dfPayDetail.getQueryId())) {
                transactionIdDetailsLayout.setVisibility(View.GONE);
            } else {
                transactionIdDetailsLayout.setVisibility(View.VISIBLE);
                transactionIdDetailsTipsTv.setText(R.string.flow_suppliers_transaction);
                transactionIdDetailsTv.setText(dfPayDetail.getQueryId());
            }

            String merchantName = dfPayDetail.getMerchantName();
            if (!TextUtils.isEmpty(merchantName)) {
                merchantNameTv.setText(merchantName);
            } else {
                merchantNameLl.setVisibility(View.GONE);
            }

        } else if (data instanceof GetBankAccountByQuickPayId) {
            // Quick-pay records use status 4, not 2, as their failure value.
            GetBankAccountByQuickPayId.DataBean dataInfo = ((GetBankAccountByQuickPayId) data).getData();
            if (null == dataInfo) {
                return;
            }
            detailsLayout.setVisibility(View.VISIBLE);
            billValueTv.setText(MoneyFormatter.format(dataInfo.getMoney()));
            presentStatusTv.setText(dataInfo.getStatusMsg());
            /**红色提示*/
            if (dataInfo.getStatus() == 4) {
                /** 失败 */
                presentStatusTv.setTextColor(Color.RED);
                failReason.setVisibility(View.VISIBLE);
                failReason.setText(dataInfo.getBankResult());
            }
            paymentAccountLinear.setVisibility(View.VISIBLE);
            String bankNo = dataInfo.getSbNo();
            paymentCardLogoIv.setImageResource(app.util.AppUtils.getBankLogoResId(context, bankNo));
            String payBankName = dataInfo.getPayBankName();
            String bankNum = dataInfo.getPayBankNum();
            // An empty number is shown as is; "6228480012345678" gives "5678".
            String bankNumTail = bankNum;
            if (!TextUtils.isEmpty(bankNum)) {
                bankNumTail = bankNum.substring(bankNum.length() - 4, bankNum.length());
            }

            paymentCardInfoTv.setText(payBankName + '(' + bankNumTail + ")");
            paymentHuman.setText(getString(R.string.payee));
            paymentHumanTv.setText(dataInfo.getPayUserName());
            remarksLayout.setVisibility(View.GONE);
            descriptionTv.setText(dataInfo.getPayDes());

            processLinear.setVisibility(View.VISIBLE);
            // The process list is filled with this response's order status steps.
            List<GetBankAccountByQuickPayId.DataBean.OrderStatusBean> orderStatusBeans = dataInfo.getOrderStatus();
            processAdapter.items = orderStatusBeans;
            processAdapter.notifyDataSetChanged();
            /** 重新计算LisView的高度 */
            setListViewHeight(processList);

            // Here the order number row shows the query id and the bill number row shows the order
            // id.
            createNewTimeTv.setText(dataInfo.getTxnTime());
            orderNumberTv.setText(dataInfo.getQueryId());
            billNumberTv.setText(dataInfo.getOrderId());
            transactionIdLayout.setVisibility(View.GONE);
        } else if (data instanceof GetJHAccountLogOne) {
            // Account-log record; its businessType replaces the stored value and drives the
            // layout, the remarks rule and the transaction row below.
            GetJHAccountLogOne.DataBean dataInfo = ((GetJHAccountLogOne) data).getData();
            if (null == dataInfo) {
                return;
            }

            businessType = dataInfo.getBusinessType();

            // For types 4 and 5 the service, to-account, hint, payer and balance rows are hidden;
            // the payment account and method rows show only when their values are non-empty.
            if (businessType == 4 || businessType == 5) { //快捷大额的处理
                serciveLv.setVisibility(View.GONE);
                toTheAccountLv.setVisibility(View.GONE);
                imageHit.setVisibility(View.GONE);

                paymentHumanLinear.setVisibility(View.GONE);
                balanceAccountLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(dataInfo.getPayNum())) {
                    paymentAccountLinear.setVisibility(View.VISIBLE);
                } else {
                    paymentAccountLinear.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(dataInfo.getTradeType())) {
                    paymentMethodLayout.setVisibility(View.VISIBLE);
                    paymentMethodTv.setText(dataInfo.getTradeType());
                } else {
                    paymentMethodLayout.setVisibility(View.GONE);
                }
            } else {
                // For other types the payer row shows, and the balance row shows only when a trade
                // type exists.
                paymentAccountLinear.setVisibility(View.GONE);
                paymentHumanLinear.setVisibility(View.VISIBLE);
                modeTv.setText("");
                if (!TextUtils.isEmpty(dataInfo.getTradeType())) {
                    balanceAccountLayout.setVisibility(View.VISIBLE);
                } else {
                    balanceAccountLayout.setVisibility(View.GONE);
                }
            }
            detailsLayout.setVisibility(View.VISIBLE);

            // Stored in the field as well as shown.
            money = dataInfo.getMoney();
            billValueTv.setText(MoneyFormatter.format(money));
            paymentHuman.setText(getString(R.string.payee));
            // The payer name comes from the "dataname" preference, not from the response.
            paymentHumanTv.setText(appPrefs.getString("dataname", ""));

            paymentCardInfoTv.setText(dataInfo.getPayNum());
            // The trade type is also shown in the balance account row.
            balanceAccountTv.setText(dataInfo.getTradeType()); //交易类型
            descriptionTv.setText(dataInfo.getContent());
            dealTimeLinear.setVisibility(View.GONE);

            createNewTimeLl.setVisibility(View.VISIBLE);

            createNewTimeTv.setText(dataInfo.getInsertDate());

            orderNumberTv.setText(dataInfo.getJyPayOrderId());
            transactionIdLayout.setVisibility(View.GONE);
            billNumberTv.setText(dataInfo.getJyAccountLogId());

            String merchantName = dataInfo.getMerchantName();
            if (!TextUtils.isEmpty(merchantName)) {
                merchantNameTv.setText(merchantName);
            } else {
                merchantNameLl.setVisibility(View.GONE);
            }
            /**红色提示*/
            if (dataInfo.getStatus() == 2) {
                /** 失败 */
                presentStatusTv.setTextColor(Color.RED);
                failReason.setVisibility(View.VISIBLE);
                failReason.setText(dataInfo.getPayInfo());
            }

            // The transaction row shows for orderType 18, 14, 16, 20 and 12 when an out
            // transaction id exists. For 20 it shows the bank order id under a fixed label; for
            // the others, the out id under the response's pay type text.
            String outTransactionId = dataInfo.getOut_transaction_id();
            if (!TextUtils.isEmpty(outTransactionId)) {
                if (orderType == 18 || orderType == 14 || orderType == 16 || orderType == 20 || orderType == 12) {
                    transactionIdDetailsLayout.setVisibility(View.VISIBLE);
                    if (orderType == 20) {
                        transactionIdDetailsTipsTv.setText(getString(R.string.flow_suppliers_transaction));//支付渠道订单号
                        transactionIdDetailsTv.setText(dataInfo.getBankOrderId());
                    } else {
                        transactionIdDetailsTipsTv.setText(dataInfo.getPayType());//支付渠道订单号
                        transactionIdDetailsTv.setText(outTransactionId);
                    }
                } else {
                    transactionIdDetailsLayout.setVisibility(View.GONE);
                }
            } else {
                transactionIdDetailsLayout.setVisibility(View.GONE);
            }
            //现在的状态
            presentStatusTv.setText(dataInfo.getStatusName());

            // Non-empty user content sets the text but does not change the row's visibility.
            String userContent = dataInfo.getUserContent();
            if (TextUtils.isEmpty(userContent)) {
                remarksLayout.setVisibility(View.GONE);
            } else {
                remarksTv.setText(userContent);
            }

            // Types 4 and 5 never show remarks, whatever the user content.
            if (businessType == 4 || businessType == 5) {
                remarksLayout.setVisibility(View.GONE);
            }

            // Runs after the orderType rule, so for businessType 5 with a JY account log id it
            // overrides that row with the fixed label and this id.
            if (businessType == 5 && !TextUtils.isEmpty(dataInfo.getJyAccountLogId())) {
                transactionIdDetailsLayout.setVisibility(View.VISIBLE);
                transactionIdDetailsTipsTv.setText(getString(R.string.flow_suppliers_transaction));//支付渠道订单号
                transactionIdDetailsTv.setText(dataInfo.getJyAccountLogId());
            }
            receiptLinear.setVisibility(View.VISIBLE);
            couponMoneyLayout.setVisibility(View.GONE);
            // single is 0, so a zero rate gives fee_mode_3 with a formatted zero as the fixed fee.
            allServiceFeeTv.setText(formatFeeText(dataInfo.getAllServiceFee(), dataInfo.getRate(), 0, 0, 0));
            realMoneyTv.setText(MoneyFormatter.format(dataInfo.getTrueMoney()));

            // "--" counts as no MCC type, the same as an empty string.
            String sceneDes = dataInfo.getMccType();
            if (TextUtils.isEmpty(sceneDes) || sceneDes.equals("--")) {
                businessTypeLl.setVisibility(View.GONE);
            } else {
                businessTypeLl.setVisibility(View.VISIBLE);
                businessTypeTv.setText(sceneDes);
            }

            // Stored without being shown in this class.
            codeImgUrl = dataInfo.getCodeImgUrl();
            desc = dataInfo.getDesc();

            /** 如果是1，显示右侧按钮 */
            int continueTo = dataInfo.getContinueToPay();

            // 1 shows the right button with an empty label and sets continueToPay; any other value
            // leaves both unchanged.
            if (continueTo == 1) {
                lineItemActionBar.showRightTvBtn();
                lineItemActionBar.setRightBtnStyle("", com.lorsatix.pay.R.color.colorPrimary);
                continueToPay = 1;
            }
        } else if (data instanceof JH3LargerPayDetail) {
            // Large-amount payment record. Status 2 shows red; 0 uses the main action colour with
            // the progress text in front of the message and clears the finish-time label; 1 uses
            // the accent colour; 4 uses the main action colour; other values keep the previous
            // colour.
            JH3LargerPayDetail.DataBean dataInfo = ((JH3LargerPayDetail) data).getData();
            if (null == dataInfo) {
                return;
            }
            detailsLayout.setVisibility(View.VISIBLE);
            finishTimeLl.setVisibility(View.VISIBLE);
            quickLargerLv.setVisibility(View.VISIBLE);
            quickLargerIv.setVisibility(View.VISIBLE);
            receiptLinear.setVisibility(View.VISIBLE);
            // A local that shadows the money field; the field is not updated in this branch.
            int money = dataInfo.getTotal_fee();
            billValueTv.setText(MoneyFormatter.format(money));

            //订单状态
            int status = dataInfo.getStatus();

            String statusMsg = dataInfo.getStatusMsg();
            presentStatusTv.setText(statusMsg);

            if (status == 2) {  //失败
                presentStatusTv.setTextColor(Color.RED);
            } else if (status == 0) { //处理中

                presentStatusTv.setTextColor(ContextCompat.getColor(context, R.color.MainActionColor));

                // The progress text is prefixed to the status message with no separator.
                presentStatusTv.setText(dataInfo.getProgress() + statusMsg);
                finisTimeName.setText("");
            } else if (status == 1) {
                presentStatusTv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            } else if (status == 4) {
                presentStatusTv.setTextColor(ContextCompat.getColor(context, R.color.MainActionColor));
            }
            //完成时间
            if (status == 0) {
                // The status 0 path joins the start time onto an empty string, so a null start
                // time shows as the text null there.
                finishTimeTv.setText("" + dataInfo.getTime_start());
            } else {
                finishTimeTv.setText(dataInfo.getTime_start());
            }

            /**是否显示停止按钮*/
            stopFlag = dataInfo.getIsStop();
            // 1 shows the right button with the retry label; other values leave the button as it
            // was.
            if (stopFlag == 1) {
                lineItemActionBar.showRightTvBtn();
                lineItemActionBar.setRightBtnStyle(getString(R.string.string_retry), com.lorsatix.pay.R.color.colorPrimary);
            }

            dataInfo.getOrderId();

            //服务费
            allServiceFeeTv.setText(formatFeeText(dataInfo.getServiceFee(), dataInfo.getRate(), 0, 0, 0));

            realMoneyTv.setText(MoneyFormatter.format(dataInfo.getTrueMoney()));

            paymentCardInfoTv.setText(dataInfo.getBankCard());
            paymentHumanLinear.setVisibility(View.VISIBLE);
            paymentHuman.setText(getString(R.string.payee));//收款人
            paymentHumanTv.setText(dataInfo.getPayee());
            transactionIdLayout.setVisibility(View.GONE);
            descriptionTv.setText(dataInfo.getPayExp());
            createNewTimeLl.setVisibility(View.VISIBLE);

            createNewTimeTv.setText(dataInfo.getInsertDate());
            orderNumberTv.setText(dataInfo.getOrderId());
            transactionIdDetailsLayout.setVisibility(View.GONE);   //三方渠道交易单号，暂无
            dealTimeLinear.setVisibility(View.GONE);

            List<JH3LargerPayDetail.DataBean.ListBean> list = dataInfo.getList();

            // A non-empty list replaces the adapter's beans; an empty one hides both the list and
            // its icon.
            if (list.size() != 0) {
                quickLargerAdapter.beans = list;
                quickLargerAdapter.notifyDataSetChanged();
                /** 重新计算LisView的高度 */
                setListViewHeight(quickLargerLv);
            } else {
                quickLargerLv.setVisibility(View.GONE);
                quickLargerIv.setVisibility(View.GONE);
            }

            couponMoneyLayout.setVisibility(View.GONE);
            transactionIdLayout.setVisibility(View.GONE);
            remarksLayout.setVisibility(View.GONE);
        } else if (data instanceof GetPlanPayOne) {
            // Plan payment record, handled like the large-amount payment record, with the same
            // status colours, stop flag and list rule; this branch also hides the merchant row.
            GetPlanPayOne.DataBean dataInfo = ((GetPlanPayOne) data).getData();
            if (null == dataInfo) {
                return;
            }
            detailsLayout.setVisibility(View.VISIBLE);
            finishTimeLl.setVisibility(View.VISIBLE);
            quickLargerLv.setVisibility(View.VISIBLE);
            quickLargerIv.setVisibility(View.VISIBLE);
            receiptLinear.setVisibility(View.VISIBLE);
            int money = dataInfo.getTotal_fee();
            billValueTv.setText(MoneyFormatter.format(money));

            //订单状态
            int status = dataInfo.getStatus();

            String statusMsg = dataInfo.getStatusMsg();
            presentStatusTv.setText(statusMsg);

            if (status == 2) {  //失败
                presentStatusTv.setTextColor(Color.RED);
            } else if (status == 0) { //处理中
                presentStatusTv.setTextColor(ContextCompat.getColor(context, R.color.MainActionColor));
                presentStatusTv.setText(dataInfo.getProgress() + statusMsg);
                finisTimeName.setText("");
            } else if (status == 1) {
                presentStatusTv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            } else if (status == 4) {
                presentStatusTv.setTextColor(ContextCompat.getColor(context, R.color.MainActionColor));
            }
            //完成时间
            if (status == 0) {
                finishTimeTv.setText("" + dataInfo.getTime_start());
            } else {
                finishTimeTv.setText(dataInfo.getTime_start());
            }

            /**是否显示停止按钮*/

            stopFlag = dataInfo.getIsStop();
            // 1 shows the right button with the retry label, as in the large-amount branch.
            if (stopFlag == 1) {
                lineItemActionBar.showRightTvBtn();
                lineItemActionBar.setRightBtnStyle(getString(R.string.string_retry), com.lorsatix.pay.R.color.colorPrimary);
            }

            dataInfo.getOrderId();

            //服务费
            allServiceFeeTv.setText(formatFeeText(dataInfo.getServiceFee(), dataInfo.getRate(), 0, 0, 0));

            realMoneyTv.setText(MoneyFormatter.format(dataInfo.getTrueMoney()));
            paymentCardInfoTv.setText(dataInfo.getBankCard());
            paymentHumanLinear.setVisibility(View.VISIBLE);
            paymentHuman.setText(getString(R.string.payee));//收款人
            paymentHumanTv.setText(dataInfo.getPayee());
            transactionIdLayout.setVisibility(View.GONE);
            descriptionTv.setText(dataInfo.getPayExp());
            createNewTimeLl.setVisibility(View.VISIBLE);

            createNewTimeTv.setText(dataInfo.getInsertDate());
            orderNumberTv.setText(dataInfo.getOrderId());
            transactionIdDetailsLayout.setVisibility(View.GONE);   //三方渠道交易单号，暂无
            dealTimeLinear.setVisibility(View.GONE);

            List<GetPlanPayOne.DataBean.ListBean> list = dataInfo.getList();

            // An empty plan list hides the list and its icon.
            if (list.size() != 0) {
                quickLargerAdapter.beans = list;
                quickLargerAdapter.notifyDataSetChanged();
                /** 重新计算LisView的高度 */
                setListViewHeight(quickLargerLv);
            } else {
                quickLargerLv.setVisibility(View.GONE);
                quickLargerIv.setVisibility(View.GONE);
            }

            couponMoneyLayout.setVisibility(View.GONE);
            transactionIdLayout.setVisibility(View.GONE);
            remarksLayout.setVisibility(View.GONE);
            merchantNameLl.setVisibility(View.GONE);

        } else if (data instanceof JH3LargerDFPayDetail) {
            // Large-amount payment-on-behalf record. It uses the same status colours as the other
            // large-amount branches, shows the settlement text in place of the card, and shows the
            // payer row only when a balance account exists.
            JH3LargerDFPayDetail.DataBean dataInfo = ((JH3LargerDFPayDetail) data).getData();
            if (null == dataInfo) {
                return;
            }
            detailsLayout.setVisibility(View.VISIBLE);
            finishTimeLl.setVisibility(View.VISIBLE);
            quickLargerLv.setVisibility(View.VISIBLE);
            quickLargerIv.setVisibility(View.VISIBLE);
            receiptLinear.setVisibility(View.VISIBLE);
            int money = dataInfo.getTotal_fee();
            billValueTv.setText(MoneyFormatter.format(money));

            //订单状态
            int status = dataInfo.getStatus();

            String statusMsg = dataInfo.getStatusMsg();
            presentStatusTv.setText(statusMsg);

            if (status == 2) {  //失败
                presentStatusTv.setTextColor(Color.RED);
            } else if (status == 0) { //处理中
                presentStatusTv.setTextColor(ContextCompat.getColor(context, R.color.MainActionColor));

                presentStatusTv.setText(dataInfo.getProgress() + statusMsg);
                finisTimeName.setText("");
            } else if (status == 1) {
                presentStatusTv.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            } else if (status == 4) {
                presentStatusTv.setTextColor(ContextCompat.getColor(context, R.color.MainActionColor));
            }
            //完成时间
            if (status == 0) {
                finishTimeTv.setText("" + dataInfo.getTime_start());
            } else {
                finishTimeTv.setText(dataInfo.getTime_start());
            }

            // single is 0 and postStatus is 1: a zero rate shows the one-service fee through
            // lastFee, while a non-zero rate picks fee_mode_2 and the one-service fee is not
            // shown.
            allServiceFeeTv.setText(formatFeeText(dataInfo.getServiceFee(), dataInfo.getRate(), 0, dataInfo.getOneServiceFee(), 1));

            realMoneyTv.setText(MoneyFormatter.format(dataInfo.getTrueMoney()));
            paymentNameTv.setText("");
            paymentCardInfoTv.setText(dataInfo.getSettlement());
            paymentHuman.setText("");

            if (TextUtils.isEmpty(dataInfo.getBalanceAccount())) {
                paymentHumanLinear.setVisibility(View.GONE);
            } else {
                paymentHumanLinear.setVisibility(View.VISIBLE);
                paymentHumanTv.setText(dataInfo.getBalanceAccount());
            }
            transactionIdLayout.setVisibility(View.GONE);
            descriptionTv.setText(dataInfo.getPayExp());
            createNewTimeLl.setVisibility(View.VISIBLE);

            createNewTimeTv.setText(dataInfo.getInsertDate());
            orderNumberTv.setText(dataInfo.getOrderId());

            transactionIdDetailsLayout.setVisibility(View.GONE);   //三方渠道交易单号，暂无
            dealTimeLinear.setVisibility(View.GONE);

            List<JH3LargerDFPayDetail.DataBean.ListBean> list = dataInfo.getList();

            // An empty list hides the list and its icon, as in the other large-amount branches.
            if (list.size() != 0) {
                quickLargerAdapter.beans = list;
                quickLargerAdapter.notifyDataSetChanged();
                /** 重新计算LisView的高度 */
                setListViewHeight(quickLargerLv);

            } else {
                quickLargerLv.setVisibility(View.GONE);
                quickLargerIv.setVisibility(View.GONE);
            }
            couponMoneyLayout.setVisibility(View.GONE);
            remarksLayout.setVisibility(View.GONE);
        } else if (data instanceof JH3SplitStopPay) { //当网络请求分账或者停止服务成功后,重新请求一下网络 刷新数据
            // A successful split or stop clears the right button text, then reloads the record.
            // quickOrderType 1 queries by payOrderId, through defaultPresenter for plan management
            // or PayPresenter otherwise; any other value queries by the parsed bankAccountId. The
            // reloaded data comes back through this method.
            lineItemActionBar.setRightBtnText("");
            if (quickOrderType == 1) {
                if (isPlanManagement) {
                    defaultPresenter.queryDetail(payOrderId);
                } else {
                    ((PayPresenter) paymentPresenter).queryPayOrder(payOrderId);
                }
            } else {
                // Integer.valueOf throws on a null or non-numeric bankAccountId, so this path
                // needs the extra to hold a number.
                defaultPresenter.queryDetail(Integer.valueOf(bankAccountId));
            }
        }
        // Reached by every branch that did not return early on a null data bean.
        hideLoading();
    }

    @Override
    public void onFailure(int code, String msg) {
        // The spinner stops before the base class handles the error.
        refreshLayout.finishRefresh();
        super.onFailure(code, msg);
    }


    /**
     * @param payOrderId 计划管理，存管支付所需要
     */
    public void showStopSplitDialog(final int payOrderId, final int stopType) {
        // Builds a new dialog on each call, unlike the shared confirmDialog. The positive button
        // posts STOP_SPLIT_PAY with the order id and stop type through PayPresenter's model; when
        // that model is null, nothing is sent.
        DialogBuilder builder = new DialogBuilder(this);
        builder.setMessage(R.string.empty);
        // Touching outside does not close it; only the two buttons do.
        builder.dialog.setCanceledOnTouchOutside(false);
        builder.setPositiveButton(getString(R.string.iknow), new ActionListener() {
            @Override
            public void onAction() {
                RefreshableView model = ((PayPresenter) paymentPresenter).model;
                if (model != null) {
                    PosPresenter modelImpl = (PosPresenter) model;
                    JSONObject params = new JSONObject();
                    // Both values are sent as Integers under the keys "payOrderId" and "stopType".
                    params.put("payOrderId", Integer.valueOf(payOrderId));
                    params.put("stopType", Integer.valueOf(stopType));
                    // The response goes to SplitStopPayCallback, which is built with the model and
                    // the model's listener.
                    AppUtils.post(ApiUrls.STOP_SPLIT_PAY, params, new SplitStopPayCallback(modelImpl, modelImpl.listener));
                }
            }
        });

        // The cancel button has no listener.
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.show();
    }

}
