package app.view.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lorsatix.pay.view.activity.BankcardInfoActivity;

/**
 * The picked expiry goes into the card-edit field as "M/YY" (e.g. 3/27); the year is kept whole
 * for the next opening of the picker.
 */
public class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BankcardInfoActivity activity;

    public ExpiryDateSetListener(BankcardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.selectedYear = year;
        String yearStr = String.valueOf(year);
        activity.timeEt.setText((monthOfYear + 1) + "/" + yearStr.substring(2));
    }
}
