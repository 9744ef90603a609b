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

        String dateShow1 = "";
        int monthOfYearSum = monthOfYear + 1;
        if (monthOfYearSum < 10) {
            dateShow1 = LogMessages.concatStringInt(dateShow1, monthOfYearSum);
        } else {
            dateShow1 = String.valueOf(monthOfYearSum);
        }

        String yearStr = String.valueOf(year);
        String yearStrSubstring = yearStr.substring(2, yearStr.length());
        String dateShow2 = yearStrSubstring;

        String dateShow = dateShow1 + "/" + dateShow2;

        activity.validateTimeTv.setText(dateShow);
    }
}
