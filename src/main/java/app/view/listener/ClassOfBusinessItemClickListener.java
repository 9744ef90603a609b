/*
 * Item click listener that opens the business-class list screen for any tapped row; the tapped
 * position is not read.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.ClassOfBusinessActivity;
import com.lorsatix.pay.view.activity.ClassOfBusinessListActivity;

public class ClassOfBusinessItemClickListener implements AdapterView.OnItemClickListener {
    public final ClassOfBusinessActivity activity;

    public ClassOfBusinessItemClickListener(final ClassOfBusinessActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // setClass only retargets the activity's existing intent, so any extras it already carries
        // are forwarded to the list screen.
        this.activity.intent.setClass(this.activity.context, ClassOfBusinessListActivity.class);
        this.activity.startActivity(this.activity.intent);
    }
}
