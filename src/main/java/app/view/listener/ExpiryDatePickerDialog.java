package app.view.listener;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lorsatix.pay.view.activity.BankcardInfoActivity;

/**
 * The credit card's expiry picker on the card-edit screen: a date picker cut down to month and
 * year, like BankcardExpiryDatePickerDialog on the modification screen.
 */
public class ExpiryDatePickerDialog extends DatePickerDialog {
    public final BankcardInfoActivity activity;

    public ExpiryDatePickerDialog(BankcardInfoActivity activity, Context context, OnDateSetListener listener, int year, int month, int day) {
        super(context, listener, year, month, day);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Found by the platform's names at run time; a picker that is missing is skipped.
        LinearLayout pickers = (LinearLayout) findViewById(pickerId("pickers"));
        if (pickers != null) {
            NumberPicker monthPicker = (NumberPicker) findViewById(pickerId("month"));
            NumberPicker yearPicker = (NumberPicker) findViewById(pickerId("year"));
            pickers.removeAllViews();
            if (monthPicker != null) {
                pickers.addView(monthPicker);
            }
            if (yearPicker != null) {
                pickers.addView(yearPicker);
            }
        }
        View dayView = findViewById(pickerId("day"));
        if (dayView != null) {
            dayView.setVisibility(View.GONE);
        }
    }

    public int pickerId(String name) {
        return activity.themeContext.getResources().getIdentifier("android:id/" + name, null, null);
    }

    /** The base class puts the picked date in the title; the prompt is put back. */
    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
        setTitle("请选择信用卡有效期");
    }
}
