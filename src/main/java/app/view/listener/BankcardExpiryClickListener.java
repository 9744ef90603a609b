/*
 * Opens a themed date picker for choosing a card expiry date, but only while the activity's
 * validateDate is empty. The picker starts at today when the expiry field is blank, or otherwise
 * at the month typed in the field, the activity's selectedYear and day 1. The chosen date goes to
 * ExpiryDateSetListener.
 */
package app.view.listener;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.lorsatix.pay.view.activity.BankcardInfoActivity;

import java.util.Calendar;

import app.util2.LogMessages;

public class BankcardExpiryClickListener implements View.OnClickListener {

    public final BankcardInfoActivity activity;

    public BankcardExpiryClickListener(BankcardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A non-empty validateDate makes the click do nothing.
        if (TextUtils.isEmpty(activity.validateDate)) {
            activity.cvn2NumberEt.setCursorVisible(false);
            // Replaced on each click; it also sets the picker's minimum date below, so dates
            // before the moment of the click cannot be picked.
            activity.calendar = Calendar.getInstance();
            int year;
            int month;
            int day;
            if (LogMessages.isTextEmpty(activity.timeEt)) {
                year = activity.calendar.get(Calendar.YEAR);
                month = activity.calendar.get(Calendar.MONTH);
                day = activity.calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                // Only the part before the first slash is parsed as the month (1-based in the
                // field, 0-based in the picker). Non-numeric text there throws NumberFormatException.
                month = Integer.valueOf(activity.timeEt.getText().toString().split("/")[0]) - 1;
                year = activity.selectedYear;
                day = 1;
            }
            activity.themeContext = new ContextThemeWrapper(activity.context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
            DatePickerDialog dialog = new ExpiryDatePickerDialog(activity, activity.themeContext, new ExpiryDateSetListener(activity), year, month, day);
            dialog.setTitle("请选择信用卡有效期");
            dialog.getDatePicker().setMinDate(activity.calendar.getTime().getTime());
            dialog.show();
        }
    }
}
