/*
 * Fills the card expiry field from a date-picker choice, written as the month, a slash and the
 * last two digits of the year.
 */
package app.view.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util2.LogMessages;

import com.lorsatix.pay.view.activity.BankcardInfoActivity;

public class BankcardDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BankcardInfoActivity activity;

    public BankcardDateSetListener(BankcardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.unusedFlag = year;
        // DatePicker months count from zero, so index 2 becomes month 3.
        int mm = month + 1;
        String monthStr = (mm < 10) ? LogMessages.concatStringInt("", mm) : String.valueOf(mm);
        String yearStr = String.valueOf(year);
        // Drops the first two characters, so a four-digit year keeps only its last two digits.
        String yearShort = yearStr.substring(2, yearStr.length());
        activity.timeEt.setText(monthStr + "/" + yearShort);
    }
}
