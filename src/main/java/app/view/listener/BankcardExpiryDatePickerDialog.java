/*
 * Date picker dialog cut down to a card expiry date: after the stock layout is built, it rebuilds
 * the pickers row with only month and year, hides the day field, and puts back a fixed title after
 * every date change. View ids are resolved by name through the activity's theme wrapper resources,
 * and each lookup is null-checked, so a layout lacking any of these views is left as it is.
 */
package app.view.listener;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lorsatix.pay.view.activity.BankcardInfoModificationActivity;

public class BankcardExpiryDatePickerDialog extends DatePickerDialog {
    public final BankcardInfoModificationActivity activity;

    public BankcardExpiryDatePickerDialog(final BankcardInfoModificationActivity activity, final Context context, final OnDateSetListener listener, final int year, final int month, final int day) {
        super(context, listener, year, month, day);
        this.activity = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep only the month and year pickers
        LinearLayout pickers = (LinearLayout)(this.findViewById(this.activity.themeWrapper.getResources().getIdentifier("android:id/pickers", (String)null, (String)null)));
        // If the pickers container can't be found, no rebuilding happens and the stock layout
        // stays in place.
        if (pickers != null) {
            NumberPicker monthPicker = (NumberPicker)(this.findViewById(this.activity.themeWrapper.getResources().getIdentifier("android:id/month", (String)null, (String)null)));
            NumberPicker yearPicker = (NumberPicker)(this.findViewById(this.activity.themeWrapper.getResources().getIdentifier("android:id/year", (String)null, (String)null)));
            // Month and year are looked up before removeAllViews because they are children of this
            // container; they are then re-added in month-then-year order, and one that was not
            // found is simply left out.
            pickers.removeAllViews();
            if (monthPicker != null) {
                pickers.addView(monthPicker);
            }

            if (yearPicker != null) {
                pickers.addView(yearPicker);
            }
        }

        // The day field is also hidden by its own id, which covers the case where the container
        // was not found and nothing was rebuilt.
        View dayView = this.findViewById(this.activity.themeWrapper.getResources().getIdentifier("android:id/day", (String)null, (String)null));
        if (dayView != null) {
            dayView.setVisibility(View.GONE);
        }

    }

    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
        // Runs after the superclass handling, so this fixed title is what stays shown after each
        // change.
        this.setTitle("\u8bf7\u9009\u62e9\u4fe1\u7528\u5361\u6709\u6548\u671f");
    }
}
