/*
 * Opens a date picker for a card's expiry date when the field is tapped, starting at today and
 * blocking earlier days. A BankcardInfoModificationDateSetListener built around the same activity
 * handles the picked date.
 */
package app.view.listener;

import android.app.DatePickerDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.lorsatix.pay.view.activity.BankcardInfoModificationActivity;

import java.util.Calendar;

public class ExpiryDateClickListener implements View.OnClickListener {
    private final BankcardInfoModificationActivity activity;

    public ExpiryDateClickListener(BankcardInfoModificationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        // Hides the CVN field's cursor while the picker is in use.
        this.activity.cvnEt.setCursorVisible(false);
        BankcardInfoModificationActivity bankcardInfoModificationActivity = this.activity;
        bankcardInfoModificationActivity.calendar3 = Calendar.getInstance();
        // MONTH is 0-based, so January is 0.
        int year = bankcardInfoModificationActivity.calendar3.get(Calendar.YEAR);
        int month = bankcardInfoModificationActivity.calendar3.get(Calendar.MONTH);
        int day = bankcardInfoModificationActivity.calendar3.get(Calendar.DAY_OF_MONTH);
        // Uses the Holo light dialog theme without an action bar, kept on the activity as
        // themeWrapper.
        bankcardInfoModificationActivity.themeWrapper = new ContextThemeWrapper(bankcardInfoModificationActivity.context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        BankcardExpiryDatePickerDialog dialog = new BankcardExpiryDatePickerDialog(bankcardInfoModificationActivity, bankcardInfoModificationActivity.themeWrapper, new BankcardInfoModificationDateSetListener(bankcardInfoModificationActivity), year, month, day);
        dialog.setTitle("请选择信用卡有效期");
        // The minimum is the current moment taken from calendar3, so days before today cannot be
        // picked.
        dialog.getDatePicker().setMinDate(bankcardInfoModificationActivity.calendar3.getTime().getTime());
        dialog.show();
    }
}
