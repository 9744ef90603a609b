/*
 * Marks the tapped row as selected in the activity's class adapter and redraws the list, so the
 * rows are rebound with the new selectedPosition. The tap causes no navigation.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.ClassOfBusinessListActivity;

public class ClassOfBusinessListItemClickListener implements AdapterView.OnItemClickListener {

    public final ClassOfBusinessListActivity activity;

    public ClassOfBusinessListItemClickListener(ClassOfBusinessListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.classAdapter.selectedPosition = position;
        activity.classAdapter.notifyDataSetChanged();
    }
}
