/*
 * Recalculates the POS type list's height through BaseActivity.setListViewHeight whenever a
 * producer group collapses, so the list's height follows its fewer visible rows.
 */
package app.view.listener;

import android.widget.ExpandableListView;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.PosTypeNewActivity;

public class PosTypeGroupCollapseListener implements
        ExpandableListView.OnGroupCollapseListener {
    public final PosTypeNewActivity activity;

    public PosTypeGroupCollapseListener(PosTypeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        BaseActivity.setListViewHeight(activity.posTypeLv);
    }
}
