/*
 * A filter screen that takes a date range and a type choice from its caller, lets the user edit
 * them and returns them as an activity result. onCreate reads the "startTime", "endTime" and
 * "activePay" extras, preselects one of three type buttons and shows the dates in yyyy-MM-dd form.
 * onClick opens date pickers that start from, and are bounded by, the startTime and endTime
 * fields, and each picker rewrites its field when a date is set. The confirm button returns the
 * visible dates, activePay and activeType with RESULT_OK. onViewClicked, wired through the
 * generated binding, keeps the button selection and the two type codes in step.
 */
package com.lorsatix.pay.view.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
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

import app.util2.LogMessages;
import app.util3.DateUtils;
import app.util3.Logger;
import app.view.listener.NewvipFilterBackListener;

import java.util.Calendar;
import java.util.Date;

public class NewvipFilterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag passed to every log call in this class.
     */
    public String logTag8 = NewvipFilterActivity.class.getSimpleName();
    @BindView(R.id.customer_action_bar)
    public ActionBarView customerActionBar;
    @BindView(R.id.start_time_tv)
    public TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    public TextView endTimeTv;
    @BindView(R.id.cancel_btn)
    public Button cancelBtn;
    @BindView(R.id.sure_btn)
    public Button sureBtn;
    @BindView(R.id.all_type_btn)
    public Button allTypeBtn;
    @BindView(R.id.collection_type_btn)
    public Button collectionTypeBtn;
    @BindView(R.id.activate_type_btn)
    public Button activateTypeBtn;

    /**
     * These hold the caller's values at first, which may include a time part; a picker selection
     * or the confirm button replaces them with yyyy-MM-dd text.
     */
    public String startTime;
    public String endTime;
    // -1: all types, 0: collection type, 1: activate type
    public int activePay = -1;
    /**
     * Second code sent back with the result: it is 1 only when the collection button is chosen
     * (activePay 0), and 0 otherwise.
     */
    public int activeType = 0;
    /**
     * Picker of whichever date dialog was opened last; it is only used to set that dialog's bounds
     * before it is shown.
     */
    public DatePicker datePicker;
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newvip_filter);
        ButterKnife.bind(this);
        MyApplication.getInstance();
        // Registers this activity in the application's static activity list.
        MyApplication.activityList.add(this);

        customerActionBar.hideRightTvBtn();
        customerActionBar.hideBackRadio();
        customerActionBar.hideBottomLine();
        // The action bar shows the filter title, and its back action goes through
        // NewvipFilterBackListener, which is given this activity.
        setupActionBar(customerActionBar
                , getString(R.string.newvip_header_filter_right_str)
                , ""
                , 2
                , new NewvipFilterBackListener(this)
        );

        // Default range texts come from DateUtils; they stay unless the caller passed non-empty
        // extras, which are handled further down.
        startTimeTv.setText(DateUtils.startDateText("yyyy-MM-dd"));
        startTimeTv.setOnClickListener(this);
        endTimeTv.setText(DateUtils.endDateText("yyyy-MM-dd"));
        endTimeTv.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);

        intent = getIntent();
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        // A missing extra yields -1, the all-types state. Example: activePay 0 selects the
        // collection button and sets activeType 1, while activePay 1 selects the activate button
        // and sets activeType 0.
        activePay = intent.getIntExtra("activePay", -1);
        if (activePay != -1) {
            switch (activePay) {
                case 0:
                    allTypeBtn.setSelected(false);
                    collectionTypeBtn.setSelected(true);
                    activateTypeBtn.setSelected(false);
                    activeType = 1;
                    break;
                case 1:
                    allTypeBtn.setSelected(false);
                    collectionTypeBtn.setSelected(false);
                    activateTypeBtn.setSelected(true);
                    activeType = 0;
                    break;
                // Any other value leaves all three buttons unselected and activeType at its
                // initial 0, while activePay keeps that value and is returned unchanged on
                // confirm.
                default:
                    allTypeBtn.setSelected(false);
                    collectionTypeBtn.setSelected(false);
                    activateTypeBtn.setSelected(false);
                    break;
            }
        } else {
            allTypeBtn.setSelected(true);
            collectionTypeBtn.setSelected(false);
            activateTypeBtn.setSelected(false);
            activeType = 0;
        }

        // Logs the raw extras before they are trimmed for display.
        LogMessages.appendAndLog(LogMessages.newBuilder("initTimeViews(); startTime is ").append(startTime).append("; endTime is "), endTime, logTag8);
        // Both extras must be non-null for either one to be shown; an empty one keeps its
        // DateUtils default.
        if (startTime != null && endTime != null) {
            if (startTime.equals("") || startTime.isEmpty()) {
            } else {
                // Drops the last 9 characters, so a value of the form yyyy-MM-dd HH:mm:ss (19
                // characters) shows as its 10-character date part; a value shorter than 9
                // characters makes substring throw. The field itself keeps the full string.
                startTimeTv.setText(startTime.substring(0, startTime.length() - 9));
            }
            if (endTime.equals("") || endTime.isEmpty()) {
            } else {
                endTimeTv.setText(endTime.substring(0, endTime.length() - 9));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The date labels and the cancel and confirm buttons are registered with this method in
        // onCreate; the type buttons go to onViewClicked instead.
        switch (v.getId()) {
            case R.id.start_time_tv:

                // The dialog opens on the date held in the startTime field, parsed as yyyy-MM-dd
                // and split into year, month and day through Calendar.
                final Date startDate = DateUtils.parseDate(startTime, "yyyy-MM-dd");
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(startDate);

                DatePickerDialog startDialog = new DatePickerDialog(this,
                        DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                                // DatePicker months are zero-based, as in Calendar.MONTH, so
                                // picker month 0 becomes 1 in the text.
                                month = month + 1;
                                String monthText = String.valueOf(month);
                                String dayText = String.valueOf(dayOfMonth);
                                // Month and day values below 10 are built through
                                // LogMessages.concatStringInt instead of String.valueOf.
                                if (month < 10) {
                                    monthText = LogMessages.concatStringInt("", month);
                                }
                                if (dayOfMonth < 10) {
                                    dayText = LogMessages.concatStringInt("", dayOfMonth);
                                }
                                startTimeTv.setText(year + "-" + monthText + "-" + dayText);
                                // The field is read back from the label so both hold the same
                                // text; the end picker later uses this field as its minimum.
                                startTime = startTimeTv.getText().toString();
                                LogMessages.appendAndLog(LogMessages.newBuilder("startTime is "), startTime, logTag8);
                            }
                        },
                        startCalendar.get(Calendar.YEAR),
                        startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH)
                );
                datePicker = startDialog.getDatePicker();

                // The start date cannot be set after the current end date; setMaxDate takes epoch
                // milliseconds.
                datePicker.setMaxDate(DateUtils.parseDate(endTime, "yyyy-MM-dd").getTime());
                startDialog.show();
                break;

            case R.id.end_time_tv:
                // Mirrors the start branch, but the dialog starts from the endTime field.
                final Date endDate = DateUtils.parseDate(endTime, "yyyy-MM-dd");
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endDate);

                DatePickerDialog endDialog = new DatePickerDialog(this,
                        DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                                month = month + 1;
                                String monthText = String.valueOf(month);
                                String dayText = String.valueOf(dayOfMonth);
                                if (month < 10) {
                                    monthText = LogMessages.concatStringInt("", month);
                                }
                                if (dayOfMonth < 10) {
                                    dayText = LogMessages.concatStringInt("", dayOfMonth);
                                }
                                endTimeTv.setText(year + "-" + monthText + "-" + dayText);
                                endTime = endTimeTv.getText().toString();
                                LogMessages.appendAndLog(LogMessages.newBuilder("endTime is "), endTime, logTag8);
                            }
                        },
                        endCalendar.get(Calendar.YEAR),
                        endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH)
                );
                datePicker = endDialog.getDatePicker();
                // The end date is bounded below by the chosen start date and above by today's date
                // from DateUtils.currentDateText.
                datePicker.setMinDate(DateUtils.parseDate(startTime, "yyyy-MM-dd").getTime());
                datePicker.setMaxDate(DateUtils.parseDate(DateUtils.currentDateText(), "yyyy-MM-dd").getTime());
                endDialog.show();
                break;

            case R.id.sure_btn:
                // 筛选的结果
                startTime = startTimeTv.getText().toString() + "";
                endTime = endTimeTv.getText().toString() + "";
                Logger.log(logTag8, LogMessages.newBuilder("startTime is ").append(startTime).append("; endTime is ").append(endTime).toString());
                // The keys match the extras read in onCreate, plus "activeType"; setResult must
                // come before finish for the caller to receive RESULT_OK and this intent.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("startTime", startTime);
                resultIntent.putExtra("endTime", endTime);
                resultIntent.putExtra("activePay", activePay);
                resultIntent.putExtra("activeType", activeType);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;

            // Closing without setResult leaves the caller with Android's default RESULT_CANCELED
            // and no data.
            case R.id.new_header_filter_back_radio:
            case R.id.cancel_btn:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Keeps exactly one button selected and sets the same activePay/activeType pairs that onCreate
     * derives: all gives -1 and 0, collection gives 0 and 1, and activate gives 1 and 0. Calls
     * arrive through the debounced listeners in the generated binding.
     */
    @OnClick({R.id.all_type_btn, R.id.collection_type_btn, R.id.activate_type_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_type_btn:
                allTypeBtn.setSelected(true);
                collectionTypeBtn.setSelected(false);
                activateTypeBtn.setSelected(false);
                activePay = -1;
                activeType = 0;
                break;
            case R.id.collection_type_btn:
                allTypeBtn.setSelected(false);
                collectionTypeBtn.setSelected(true);
                activateTypeBtn.setSelected(false);
                activePay = 0;
                activeType = 1;
                break;
            case R.id.activate_type_btn:
                allTypeBtn.setSelected(false);
                collectionTypeBtn.setSelected(false);
                activateTypeBtn.setSelected(true);
                activePay = 1;
                activeType = 0;
                break;
        }
    }
}
