/*
 * Switches the ID end date between long-term and user-chosen when the long-term checkbox changes.
 * The end date field, its color and the endDateSet flag are kept in step with the box.
 */
package app.view.listener;

import android.widget.CompoundButton;
import androidx.core.content.ContextCompat;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.IdentityAuthenticationSecondActivity;

public class IdentityLongTermCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final IdentityAuthenticationSecondActivity activity;

    public IdentityLongTermCheckedListener(IdentityAuthenticationSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When checked, the end date becomes the fixed long-term text and endDateSet becomes 1, so
        // the date counts as set. The end date picker is disabled.
        if (isChecked) {
            activity.timeCb.setTextColor(ContextCompat.getColor(activity.context, R.color.title_background_color));
            activity.endTime.setTextColor(ContextCompat.getColor(activity.context, R.color.title_background_color));
            activity.endTime.setText("长期");

            activity.endDate = "长期";
            activity.endTime.setEnabled(false);
            activity.endDateSet = 1;
        } else {
            activity.timeCb.setTextColor(ContextCompat.getColor(activity.context, R.color.text_nine_color));
            activity.endTime.setTextColor(ContextCompat.getColor(activity.context, R.color.text_nine_color));
            activity.endTime.setText("请选择");
            activity.endDateSet = 0;
            activity.endTime.setEnabled(true);
        }
    }
}
