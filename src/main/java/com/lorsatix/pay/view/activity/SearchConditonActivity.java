/*
 * Collects search filters for a record list: a date range, a direction or type (collect, pay,
 * withdraw), a status and an amount range, and sends them back to the screen that opened it.
 * onCreate reads the refund markers planType and planStatus from the launching intent and fills in
 * default dates. onResume reads the other filters from that same intent and marks the matching
 * buttons. Clicks change the public filter fields and keep each button group to one selection. The
 * sureBtn branch checks the amount range, then either opens MyTransactionRecordActivity or returns
 * the filters with RESULT_OK.
 */
package com.lorsatix.pay.view.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.util3.DateUtils;
import app.util3.MoneyFormatter;
import app.view.listener.SearchConditionBackListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 搜索条件筛选
 */
public class SearchConditonActivity extends BaseActivity {

    @BindView(R.id.search_acitonBar)
    public ActionBarView searchAcitonBar;
    @BindView(R.id.startTime)
    public TextView startTime;
    @BindView(R.id.endTime)
    public TextView endTime;
    @BindView(R.id.all_type_btn)
    public Button allTypeBtn;
    @BindView(R.id.collection_type_btn)
    public Button collectionTypeBtn;
    @BindView(R.id.paymentType_btn)
    public Button paymentTypeBtn;
    @BindView(R.id.all_status_btn)
    public Button allStatusBtn;
    @BindView(R.id.successStatus_btn)
    public Button successStatusBtn;
    @BindView(R.id.failedStatus_btn)
    public Button failedStatusBtn;
    @BindView(R.id.handleStatus_btn)
    public Button handleStatusBtn;
    @BindView(R.id.lessValue)
    public EditText lessValue;
    @BindView(R.id.moreValue)
    public EditText moreValue;
    @BindView(R.id.typeTop_iv)
    public ImageView typeTopIv;
    @BindView(R.id.payType_linear)
    public LinearLayout payTypeLinear;
    /**
     * Held as "yyyy-MM-dd" text; the date pickers, their callbacks and the confirm branch all read
     * and write this field and endDate.
     */
    public String startDate = "";//开始日期
    public String endDate = "";//结束日期
    /**
     * payType, txType and status mirror the intent extras of the same names; the confirm branch
     * sends them back under those keys.
     */
    public int payType = -1;//付款方式 (-1-不限，1-收款，2-付款)
    public int txType = 0;//交易类型 (0-不限，1-提现)
    public int status = -1; //状态 (-1不限，0-处理中，1-成功，2-失败，5-已终止)
    /**
     * Only sent back when planType is 1; in that mode it replaces status as the status filter.
     */
    public int planStatus = -1; //退单状态 (-1不限，0-处理中，1-成功，2-失败，4-部分通过，5-已终止)
    public int planType = 0; //1-退单
    /**
     * Holds the picker of whichever date dialog was built last; it is replaced on each date click
     * and used only to set that dialog's bounds.
     */
    public DatePicker datePicker;
    /**
     * When true, confirming starts MyTransactionRecordActivity instead of returning a result to
     * the caller.
     */
    public boolean isReceiptRecord = false;//记录 true-收款记录进入到交易记录,false-交易记录进入到筛选页面
    /**
     * Captured in onCreate and read again on every onResume, so the filters shown always come from
     * the intent that started this activity.
     */
    public Intent intent;
    @BindView(R.id.withDraw_type_btn)
    public Button withDrawTypeBtn;
    public Context context;
    /**
     * Loaded from appPrefs under the "functionWithDraw" key in onCreate.
     */
    public GetConfig.DataBean.OtherBean withDrawConfig;//我要提现开关
    @BindView(R.id.terminated_status_btn)
    public Button terminatedStatusBtn;
    @BindView(R.id.portionSuccess_status_btn)
    public Button portionSuccessStatusBtn;//部分通过
    @BindView(R.id.tableRow3)
    public TableRow tableRow3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_condition);
        // Binding must run before any @BindView field is touched; every later step in onCreate and
        // onResume uses those views.
        ButterKnife.bind(this);
        //判断跳转的是否为退单
        intent = getIntent();
        // planType 1 marks a refund search, which changes the layout in onResume and which status
        // key is returned. planStatus is read once here, unlike status, which onResume reads again
        // each time.
        planType = intent.getIntExtra("planType", 0);
        planStatus = intent.getIntExtra("planStatus", 0);
        //添加到Activity栈
        MyApplication.activityList.add(this);
        //开启统计
        PushAgent.getInstance(this).onAppStart();
        context = this;
        withDrawConfig = (GetConfig.DataBean.OtherBean) appPrefs.readObject(this, "functionWithDraw");
        GetConfig.DataBean.OtherBean subAccount = (GetConfig.DataBean.OtherBean) appPrefs.readObject(context, "functionSubAccount");
        if (withDrawConfig != null) {
            withDrawConfig.isStatus();
        }

        // SearchConditionBackListener receives this activity and handles the action bar's back
        // control; the right-hand text button is hidden straight after.
        setupActionBar(searchAcitonBar, getString(R.string.search_condition), "", 2, new SearchConditionBackListener(this));
        searchAcitonBar.hideRightTvBtn();
        // The withdraw type button is hidden however withDrawConfig turns out.
        withDrawTypeBtn.setVisibility(View.GONE);
        // The same watcher instance serves both amount fields; it holds no per-field state, so
        // sharing it is harmless.
        lessValue.addTextChangedListener(amountWatcher);
        moreValue.addTextChangedListener(amountWatcher);

        //默认日期
        String firstday = DateUtils.getStartDate("yyyy-MM-dd");
        // These defaults from DateUtils fill both the fields and the labels, so a date dialog has
        // a value to parse even before onResume runs; onResume overwrites them when the intent
        // carries dates.
        startDate = firstday;
        startTime.setText(firstday);
        String lastday = DateUtils.getEndDate("yyyy-MM-dd");
        endDate = lastday;
        endTime.setText(lastday);
    }

    @Override
    public void onResume() {
        super.onResume();
        // In refund mode the type row and its header image are hidden and tableRow3 is shown; in
        // every other mode tableRow3 is hidden.
        if (planType == 1) { //判断收款退单过来的页面
            typeTopIv.setVisibility(View.GONE);
            payTypeLinear.setVisibility(View.GONE);
            tableRow3.setVisibility(View.VISIBLE);
        } else {
            tableRow3.setVisibility(View.GONE);
        }

        //筛选条件判断
        startDate = intent.getStringExtra("startTime");
        if (!TextUtils.isEmpty(startDate)) {
            // Removes the last nine characters, for example "yyyy-MM-dd HH:mm:ss" (19 chars)
            // becomes "yyyy-MM-dd" (10 chars); a non-empty value shorter than nine characters
            // makes substring throw.
            startDate = startDate.substring(0, startDate.length() - 9);
        }
        endDate = intent.getStringExtra("endTime");
        if (!TextUtils.isEmpty(endDate)) {
            endDate = endDate.substring(0, endDate.length() - 9);
        }
        payType = intent.getIntExtra("payType", -1);
        txType = intent.getIntExtra("txType", 0);
        status = intent.getIntExtra("status", -1);
        int minMoney = intent.getIntExtra("minMoney", -1);
        int maxMoney = intent.getIntExtra("maxMoney", -1);
        // The caller sets this flag to pick the confirm path: start a new record screen, or return
        // a result.
        isReceiptRecord = intent.getBooleanExtra("isReceiptRecord", false);
        // The label is changed only when the intent gives a date; otherwise it keeps the default
        // set in onCreate.
        if (!TextUtils.isEmpty(startDate)) {
            startTime.setText(startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            endTime.setText(endDate);
        }
        // Only the three type buttons are set here, one selected per known value. Any other
        // payType value leaves all three unselected.
        switch (payType) { //没有选择就是全部
            case -1:
                collectionTypeBtn.setSelected(false);
                paymentTypeBtn.setSelected(false);
                allTypeBtn.setSelected(true);
                break;
            case 1:
                allTypeBtn.setSelected(false);
                paymentTypeBtn.setSelected(false);
                collectionTypeBtn.setSelected(true);
                break;
            case 2:
                allTypeBtn.setSelected(false);
                paymentTypeBtn.setSelected(true);
                collectionTypeBtn.setSelected(false);
                break;
            default:
                collectionTypeBtn.setSelected(false);
                paymentTypeBtn.setSelected(false);
                allTypeBtn.setSelected(false);
                break;
        }
        // In refund mode the status buttons show planStatus as read in onCreate; otherwise they
        // show the status just read from the intent.
        if (planType == 1) { //判断退单页面的状态
            updateStatusButtons(planStatus);
        } else {
            updateStatusButtons(status);
        }

    }

    @OnClick({R.id.actionbar_back, R.id.startTime, R.id.endTime, R.id.all_type_btn, R.id.collection_type_btn, R.id.withDraw_type_btn, R.id.all_status_btn, R.id.successStatus_btn, R.id.failedStatus_btn, R.id.handleStatus_btn, R.id.terminated_status_btn, R.id.paymentType_btn, R.id.portionSuccess_status_btn, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // "Partial pass" (4) exists only for refunds, so this sets planStatus alone and leaves
            // status as it was.
            case R.id.portionSuccess_status_btn:
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                terminatedStatusBtn.setSelected(false);
                portionSuccessStatusBtn.setSelected(true);
                planStatus = 4;
                break;
            case R.id.cancelBtn:
                finish();
                break;
            // Choosing "all" sets payType to -1 but leaves txType as it was, unlike the collect
            // and pay buttons, which reset it to 0.
            case R.id.all_type_btn:
                allTypeBtn.setSelected(true);
                collectionTypeBtn.setSelected(false);
                paymentTypeBtn.setSelected(false);
                withDrawTypeBtn.setSelected(false);
                payType = -1;
                break;
            case R.id.collection_type_btn:
                allTypeBtn.setSelected(false);
                collectionTypeBtn.setSelected(true);
                paymentTypeBtn.setSelected(false);
                withDrawTypeBtn.setSelected(false);
                payType = 1;
                txType = 0;
                break;
            case R.id.paymentType_btn:
                allTypeBtn.setSelected(false);
                collectionTypeBtn.setSelected(false);
                paymentTypeBtn.setSelected(true);
                withDrawTypeBtn.setSelected(false);
                payType = 2;
                txType = 0;
                break;
            // Each status button sets both status and planStatus to the same code. Which one is
            // used depends on planType when confirming.
            case R.id.all_status_btn: //全部
                allStatusBtn.setSelected(true);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                terminatedStatusBtn.setSelected(false);
                portionSuccessStatusBtn.setSelected(false);
                status = -1;
                planStatus = -1;
                break;
            case R.id.successStatus_btn: //成功
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(true);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                terminatedStatusBtn.setSelected(false);
                portionSuccessStatusBtn.setSelected(false);
                status = 1;
                planStatus = 1;
                break;
            case R.id.failedStatus_btn: //失败
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(true);
                handleStatusBtn.setSelected(false);
                terminatedStatusBtn.setSelected(false);
                portionSuccessStatusBtn.setSelected(false);
                status = 2;
                planStatus = 2;
                break;
            case R.id.handleStatus_btn: //处理中
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(true);
                terminatedStatusBtn.setSelected(false);
                portionSuccessStatusBtn.setSelected(false);
                status = 0;
                planStatus = 0;
                break;
            case R.id.terminated_status_btn: //已终止
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                portionSuccessStatusBtn.setSelected(false);
                terminatedStatusBtn.setSelected(true);
                status = 5;
                planStatus = 5;
                break;
            // Withdrawal is sent as a payment (payType 2) with txType 1; the collect and pay
            // buttons put txType back to 0.
            case R.id.withDraw_type_btn:
                allTypeBtn.setSelected(false);
                collectionTypeBtn.setSelected(false);
                paymentTypeBtn.setSelected(false);
                withDrawTypeBtn.setSelected(true);
                payType = 2;
                txType = 1;
                break;
            case R.id.startTime:
                //开始时间
                Date startD = DateUtils.parse(startDate, "yyyy-MM-dd");
                Calendar startCalendar = Calendar.getInstance();  //创建实例
                startCalendar.setTime(startD);
                DatePickerDialog startDpd = new DatePickerDialog(SearchConditonActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        String monthText = "";
                        String dayText = "";
                        // DatePicker months are zero-based, so month 0 is shown as 1. Values below
                        // 10 go through LogMessages.concatStringInt with an empty prefix; other
                        // values are used as plain decimal text.
                        if ((month + 1) < 10) {
                            monthText = LogMessages.concatStringInt(monthText, (month + 1));      //月
                        } else {
                            monthText = String.valueOf(month + 1);
                        }
                        if (dayOfMonth < 10) {
                            dayText = LogMessages.concatStringInt(dayText, dayOfMonth);      //日
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        // The label is set first and the field copied from it, so the label and
                        // startDate always hold the same string.
                        startTime.setText(year + "-" + monthText + "-" + dayText);
                        startDate = startTime.getText().toString();
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker = startDpd.getDatePicker();
                // Capping the start picker at the current endDate stops a start date later than
                // the end date.
                datePicker.setMaxDate(DateUtils.parse(endDate, "yyyy-MM-dd").getTime());
                startDpd.show();
                break;
            case R.id.endTime:
                //结束时间
                Date endD = DateUtils.parse(endDate, "yyyy-MM-dd");
                Calendar endCalendar = Calendar.getInstance();  //创建实例
                endCalendar.setTime(endD);
                DatePickerDialog endDpd = new DatePickerDialog(SearchConditonActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        String monthText = "";
                        String dayText = "";
                        if ((month + 1) < 10) {
                            monthText = LogMessages.concatStringInt(monthText, (month + 1));      //月
                        } else {
                            monthText = String.valueOf(month + 1);
                        }
                        if (dayOfMonth < 10) {
                            dayText = LogMessages.concatStringInt(dayText, dayOfMonth);      //日
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        endTime.setText(year + "-" + monthText + "-" + dayText);
                        endDate = endTime.getText().toString();
                    }
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker = endDpd.getDatePicker();
                // The end picker's lower bound is startDate, so the range cannot be inverted from
                // this side either. Its upper bound is the DateUtils default end date, not the
                // current endDate.
                datePicker.setMinDate(DateUtils.parse(startDate, "yyyy-MM-dd").getTime());
                datePicker.setMaxDate(DateUtils.parse(DateUtils.getEndDate("yyyy-MM-dd").toString(), "yyyy-MM-dd").getTime());
                endDpd.show();
                break;
            case R.id.sureBtn:
                //确定
                startDate = startTime.getText().toString();
                endDate = endTime.getText().toString();
                // Checks only when both amount fields have text. The min and max are formatted by
                // MoneyFormatter and compared as integers; if min exceeds max a tip is shown and
                // the screen stays open. The formatted text must parse as an int, or
                // Integer.valueOf throws NumberFormatException.
                if (!LogMessages.isTextEmpty(lessValue) && !LogMessages.isTextEmpty(moreValue) && Integer.valueOf(MoneyFormatter.formatAmount(lessValue.getText().toString())) > Integer.valueOf(MoneyFormatter.formatAmount(moreValue.getText().toString()))) {
                    showMessage(getString(R.string.search_must_tip));
                    return;
                } else {
                    // CollectionRecordActivity is closed through its static instance before the
                    // transaction record screen starts. This path sends status but never
                    // planStatus.
                    if (isReceiptRecord) { //从收款记录进入到交易记录
                        CollectionRecordActivity.instance.finish();
                        Intent it = new Intent(context, MyTransactionRecordActivity.class);
                        it.putExtra("startTime", startDate + "");
                        it.putExtra("endTime", endDate + "");
                        it.putExtra("payType", payType);
                        it.putExtra("txType", txType);
                        // The amounts are sent as the formatted strings from MoneyFormatter, not
                        // as the raw field text.
                        it.putExtra("minMoney", MoneyFormatter.formatAmount(lessValue.getText().toString()));
                        it.putExtra("maxMoney", MoneyFormatter.formatAmount(moreValue.getText().toString()));
                        it.putExtra("status", status);
                        startActivity(it);
                    } else { //返回到交易记录/退单页面
                        // An empty intent carries only extras, for the caller that started this
                        // screen for a result.
                        Intent it = new Intent();
                        it.putExtra("startTime", startDate + "");
                        it.putExtra("endTime", endDate + "");
                        it.putExtra("payType", payType);
                        it.putExtra("txType", txType);
                        it.putExtra("minMoney", MoneyFormatter.formatAmount(lessValue.getText().toString()));
                        it.putExtra("maxMoney", MoneyFormatter.formatAmount(moreValue.getText().toString()));
                        // A refund search returns planStatus; a transaction search returns status.
                        // The other key is never set, so the caller reads just one.
                        if (planType == 1) { //退单
                            it.putExtra("planStatus", planStatus);
                        } else { //交易
                            it.putExtra("status", status);
                        }
                        setResult(Activity.RESULT_OK, it);
                    }
                    // Both valid paths finish here; only the min-greater-than-max case returns
                    // early and keeps the screen open.
                    finish();
                }
                break;
        }
    }

    /**
     * 金额监听,只能输入两位小数
     */
    public TextWatcher amountWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An Editable edited in afterTextChanged calls the watcher again, so it keeps trimming
            // until two decimals remain. For "1.23456" the index is 1; each pass deletes the
            // character at index 3 until the text is "1.23".
            String str = s.toString();
            int index = str.indexOf(".");

            // With no point, or a point as the first character, nothing is trimmed; for example
            // ".123" stays as it is.
            if (index <= 0) { //没有"."或"."在首位
                return;
            }
            // For "12.345": index is 2, and 6 - 1 - 2 = 3 is more than 2, so the character at
            // index 5 is deleted, giving "12.34". On the next call 5 - 1 - 2 = 2, so it stops.
            if ((str.length() - 1 - index) > 2) { //小数点后面长度不超过2
                // Only one character goes per call, the first one past the two allowed decimals;
                // the repeated calls remove the rest.
                s.delete(index + 3, index + 4);
            }

        }
    };

    /**
     * 刷新按钮的状态
     *
     * @param status 结算状态值(-1不限，0-处理中，1-成功，2-失败)
     */
    public final void updateStatusButtons(int status) {
        // Selects exactly one status button for codes -1, 0, 1, 2 and 5, and clears the other
        // buttons.
        switch (status) {
            case -1:
                allStatusBtn.setSelected(true);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                terminatedStatusBtn.setSelected(false);
                portionSuccessStatusBtn.setSelected(false);
                break;
            case 1: //成功
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(true);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                terminatedStatusBtn.setSelected(false);
                portionSuccessStatusBtn.setSelected(false);
                break;
            case 2: //失败
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(true);
                handleStatusBtn.setSelected(false);
                terminatedStatusBtn.setSelected(false);
                portionSuccessStatusBtn.setSelected(false);
                break;
            case 0: //处理中
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(true);
                terminatedStatusBtn.setSelected(false);
                portionSuccessStatusBtn.setSelected(false);
                break;
            case 5: //已终止
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                portionSuccessStatusBtn.setSelected(false);
                terminatedStatusBtn.setSelected(true);
                portionSuccessStatusBtn.setSelected(false);
                break;
            default:
                // Any other code ends up here, including 4 passed from onResume in refund mode.
                // The partial-pass button is chosen from the planStatus field rather than the
                // parameter, so it is selected only when planStatus is 4, and the other buttons
                // are cleared.
                if (planStatus == 4) { //判断退单状态
                    portionSuccessStatusBtn.setSelected(true);
                }
                allStatusBtn.setSelected(false);
                successStatusBtn.setSelected(false);
                failedStatusBtn.setSelected(false);
                handleStatusBtn.setSelected(false);
                terminatedStatusBtn.setSelected(false);
                break;
        }
    }
}
