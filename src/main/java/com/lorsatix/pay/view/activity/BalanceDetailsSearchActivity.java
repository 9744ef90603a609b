/*
 * Lets the user pick a start date, an end date and a transaction type for the balance list, and
 * returns them as an activity result. onCreate pre-fills the dates and type from the caller's
 * extras. onViewClicked then updates startDate, endDate and payType as the user picks. The date
 * pickers bound each date by the other one, and the end date also by today. The result branch puts
 * the three values under the same extra names the caller sent and finishes with RESULT_OK.
 */
package com.lorsatix.pay.view.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.umeng.message.PushAgent;

import app.util2.LogMessages;
import app.util3.DateUtils;
import app.view.listener.BalanceDetailsSearchListener;

import java.util.Calendar;
import java.util.Date;

public class BalanceDetailsSearchActivity extends BaseActivity {
  @BindView(R.id.balance_details_search_action_bar)
  public ActionBarView balanceDetailsSearchActionBar;
  @BindView(R.id.start_time)
  public TextView startTime;
  @BindView(R.id.end_time)
  public TextView endTime;
  @BindView(R.id.all_type_btn)
  public Button allTypeBtn;
  @BindView(R.id.payment_type_btn)
  public Button paymentTypeBtn;
  @BindView(R.id.collection_type_btn)
  public Button collectionTypeBtn;
  @BindView(R.id.payment_reversal_btn)
  public Button paymentReversalBtn;
  public Intent intent;
  /**
   * Dates are held as yyyy-MM-dd text, the form passed to DateUtils.parseDate below.
   */
  public String startDate = "";
  public String endDate = "";
  /**
   * 0 means all types, 2 payment, 1 collection and 3 reversal; the code is returned as
   * payTrueType.
   */
  public int payType = 0;
  public DatePicker datePicker;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_balance_details_search);
    ButterKnife.bind(this);
    if (MyApplication.getInstance() == null) {
      throw null;
    }
    MyApplication.activityList.add(this);
    PushAgent.getInstance(this).onAppStart();

    // 获取传递值
    intent = getIntent();
    // The caller sends yyyy-MM-dd HH:mm:ss, which is 19 characters. Cutting the last nine removes
    // the space and the time, leaving the 10-character date. A null or empty extra is left
    // unchanged.
    startDate = intent.getStringExtra("startTime");
    if (!TextUtils.isEmpty(startDate)) {
      startDate = startDate.substring(0, startDate.length() - 9);
    }
    endDate = intent.getStringExtra("endTime");
    if (!TextUtils.isEmpty(endDate)) {
      endDate = endDate.substring(0, endDate.length() - 9);
    }
    // A missing extra falls back to 0, all types.
    payType = intent.getIntExtra("payTrueType", 0);

    // 设置 ActionBar
    setupActionBar(
        balanceDetailsSearchActionBar
        , getString(R.string.balance_details)
        , ""
        , 2
        , new BalanceDetailsSearchListener(this));
    balanceDetailsSearchActionBar.hideBackRadio();

    // When no date was passed, the labels keep the text from the layout.
    if (!TextUtils.isEmpty(startDate)) {
      startTime.setText(startDate);
    }
    if (!TextUtils.isEmpty(endDate)) {
      endTime.setText(endDate);
    }

    // 判断交易类型
    allTypeBtn.setSelected(payType == 0);
    paymentTypeBtn.setSelected(payType == 2);
    collectionTypeBtn.setSelected(payType == 1);
    paymentReversalBtn.setSelected(payType == 3);
  }

  @OnClick({
      R.id.back_layout
      , R.id.start_time_layout
      , R.id.end_time_layout
      , R.id.all_type_btn
      , R.id.payment_type_btn
      , R.id.collection_type_btn
      , R.id.payment_reversal_btn
      , R.id.search_btn
  })
  public void onViewClicked(View v) {
    Intent intent;
    switch (v.getId()) {
      case R.id.cancel_btn:
        finish();
        break;
      case R.id.start_time:
        // Seeds the picker with the current start date, which requires startDate to hold a
        // yyyy-MM-dd value.
        Date dtt = DateUtils.parseDate(startDate, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dtt);
        DatePickerDialog sddd = new DatePickerDialog(
            this
            , AlertDialog.THEME_HOLO_LIGHT
            , new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months start at 0, hence the +1. Single-digit months and days go through
            // LogMessages.concatStringInt, and others through String.valueOf.
            int m = month + 1;
            String M;
            String d;
            if (m < 10) {
              M = LogMessages.concatStringInt("", m);
            } else {
              M = String.valueOf(m);
            }
            if (day < 10) {
              d = LogMessages.concatStringInt("", day);
            } else {
              d = String.valueOf(day);
            }
            startTime.setText(year + "-" + M + "-" + d);
            // startDate is read back from the label, so the field matches the shown text; it also
            // becomes the end picker's minimum.
            startDate = startTime.getText().toString();
          }
        }
            , calendar.get(Calendar.YEAR)
            , calendar.get(Calendar.MONTH)
            , calendar.get(Calendar.DAY_OF_MONTH));
        datePicker = sddd.getDatePicker();
        // A start date cannot be picked after the current end date.
        datePicker.setMaxDate(DateUtils.parseDate(endDate, "yyyy-MM-dd").getTime());
        sddd.show();
        break;
      case R.id.end_time:
        Date dt = DateUtils.parseDate(endDate, "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        DatePickerDialog ddd = new DatePickerDialog(
            this
            , AlertDialog.THEME_HOLO_LIGHT
            , new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int month, int day) {
            int m = month + 1;
            String M;
            String d;
            if (m < 10) {
              M = LogMessages.concatStringInt("", m);
            } else {
              M = String.valueOf(m);
            }
            if (day < 10) {
              d = LogMessages.concatStringInt("", day);
            } else {
              d = String.valueOf(day);
            }
            endTime.setText(year + "-" + M + "-" + d);
            endDate = endTime.getText().toString();
          }
        }
            , cal.get(Calendar.YEAR)
            , cal.get(Calendar.MONTH)
            , cal.get(Calendar.DAY_OF_MONTH));
        datePicker = ddd.getDatePicker();
        // The end date must fall between the chosen start date and today's date.
        datePicker.setMinDate(DateUtils.parseDate(startDate, "yyyy-MM-dd").getTime());
        datePicker.setMaxDate(DateUtils.parseDate(DateUtils.getCurrentTime("yyyy-MM-dd").toString(), "yyyy-MM-dd").getTime());
        ddd.show();
        break;
      // Selecting a type deselects the other three buttons and stores its code, which the result
      // returns later.
      case R.id.all_type_btn:
        allTypeBtn.setSelected(true);
        paymentTypeBtn.setSelected(false);
        collectionTypeBtn.setSelected(false);
        paymentReversalBtn.setSelected(false);
        payType = 0;
        break;
      case R.id.payment_type_btn:
        allTypeBtn.setSelected(false);
        paymentTypeBtn.setSelected(true);
        collectionTypeBtn.setSelected(false);
        paymentReversalBtn.setSelected(false);
        payType = 2;
        break;
      case R.id.collection_type_btn:
        allTypeBtn.setSelected(false);
        paymentTypeBtn.setSelected(false);
        collectionTypeBtn.setSelected(true);
        paymentReversalBtn.setSelected(false);
        payType = 1;
        break;
      case R.id.payment_reversal_btn:
        allTypeBtn.setSelected(false);
        paymentTypeBtn.setSelected(false);
        collectionTypeBtn.setSelected(false);
        paymentReversalBtn.setSelected(true);
        payType = 3;
        break;
      case R.id.sure_btn:
        // The extra names and RESULT_OK match what BalanceDetailsListActivity.onActivityResult
        // checks before it queries again; the dates go back without a time part.
        intent = new Intent();
        intent.putExtra("startTime", startDate + "");
        intent.putExtra("endTime", endDate + "");
        intent.putExtra("payTrueType", payType);
        setResult(RESULT_OK, intent);// 通过intent对象返回结果
        finish();
        break;
    }
  }
}
