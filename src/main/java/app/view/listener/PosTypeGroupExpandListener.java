/*
 * Keeps only one POS type group open at a time. When a group expands, every other group is
 * collapsed, then the list height is recomputed.
 */
package app.view.listener;

import android.widget.ExpandableListView;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.PosTypeNewActivity;

public class PosTypeGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final PosTypeNewActivity activity;

    public PosTypeGroupExpandListener(PosTypeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        int count = activity.expandableAdapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            if (i != groupPosition) {
                activity.posTypeLv.collapseGroup(i);
            }
        }
        // The height is recomputed after the collapses, so it reflects only the group that stays
        // open.
        BaseActivity.setListViewHeight(activity.posTypeLv);
    }
}
