/*
 * Returns the tapped time option to the calling activity. It records the choice in the adapter,
 * puts it in the result intent under categoryTypeStr with RESULT_OK, and then finishes the screen.
 */
package app.view.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.TimeQuickActivity;

public class TimeQuickItemClickListener implements AdapterView.OnItemClickListener {
    public final TimeQuickActivity activity;

    public TimeQuickItemClickListener(TimeQuickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.adapter.selectedPosition = position;
        // selectedTime is read from timeList at the tapped position, so the index must be within
        // the list.
        activity.adapter.selectedTime = activity.adapter.timeList.get(position);
        Intent intent = new Intent();
        intent.putExtra("categoryTypeStr", activity.adapter.selectedTime);
        // setResult is called before finish so the caller receives the value in its result.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
