/*
 * Formats the date picked for a bank card's validity as month/two-digit-year text and shows it in
 * validateTimeTv, also storing the picked year in the activity's state field.
 */
package app.view.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util2.LogMessages;
import com.lorsatix.pay.view.activity.BankcardInfoModificationActivity;

public class BankcardInfoModificationDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BankcardInfoModificationActivity activity;

    public BankcardInfoModificationDateSetListener(BankcardInfoModificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.state = year;

        String monthStr = "";
        // DatePicker months are zero-based, so 1 is added; for example, monthOfYear 10 becomes 11.
        int monthOfYearSum = monthOfYear + 1;
        if (monthOfYearSum < 10) {
            // Months 1 to 9 are built through LogMessages.concatStringInt, and months 10 to 12
            // through String.valueOf.
            monthStr = LogMessages.concatStringInt(monthStr, monthOfYearSum);
        } else {
            monthStr = String.valueOf(monthOfYearSum);
        }

        String yearStr = String.valueOf(year);
        // Drops the first two characters, so a four-digit year keeps only its last two digits;
        // with month 11 the label reads 11/ followed by those two digits.
        String yearStrSubstring = yearStr.substring(2, yearStr.length());

        String dateShow = monthStr + "/" + yearStrSubstring;

        activity.validateTimeTv.setText(dateShow);
    }
}
