/*
 * Handles a tap on a POS model in the producer and model expandable list. It stores the chosen
 * group and child on the activity and marks only that producer and model as selected across
 * producerRows. It then refreshes the adapter and list height and enables the confirm button. The
 * selection state lives on the row beans, and the adapter reads it after notifyDataSetChanged.
 */
package app.view.listener;

import android.view.View;
import android.widget.ExpandableListView;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.PosTypeNewActivity;
import com.lorsatix.pay.view.javabean.GetSysPosProducerList;

import java.util.List;

public class PosTypeChildClickListener implements ExpandableListView.OnChildClickListener {
    public final PosTypeNewActivity activity;

    public PosTypeChildClickListener(PosTypeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        activity.selectedGroup = groupPosition;
        activity.selectedChild = childPosition;

        // Every producer is visited so that selections left in other groups are cleared. For
        // example, tapping group 1, child 2 leaves only producer 1 and its model 2 selected.
        for (int i = 0; i < activity.producerRows.size(); i++) {
            List<GetSysPosProducerList.RowsBean.ModelListBeanX> modelList = activity.producerRows.get(i).getModelList();

            // A producer with no models keeps its old flags and shows a toast. The check runs for
            // every producer, not just the tapped one.
            if (modelList == null || modelList.size() == 0) {
                activity.showToast(activity.getString(R.string.vpos_model_null2));
            } else {
                if (i == groupPosition) {
                    activity.producerRows.get(i).setSelected(true);

                    for (int j = 0; j < modelList.size(); j++) {
                        if (j == childPosition) {
                            modelList.get(j).setModelSelected(true);
                        } else {
                            modelList.get(j).setModelSelected(false);
                        }
                    }
                } else {
                    activity.producerRows.get(i).setSelected(false);

                    for (int j = 0; j < modelList.size(); j++) {
                        modelList.get(j).setModelSelected(false);
                    }
                }
            }
        }
        // The adapter's producers list is pointed at producerRows before redrawing, so it shows
        // the flags set above.
        if (activity.producerRows != null && activity.producerRows.size() != 0) {
            activity.expandableAdapter.producers = activity.producerRows;
            activity.expandableAdapter.notifyDataSetChanged();
        }
        // The height is recalculated because the list content changed.
        BaseActivity.setListViewHeight(activity.posTypeLv);
        // The button is enabled and restyled only while it is still disabled, so later taps leave
        // it alone.
        if (!activity.confirmTypeBtn.isEnabled()) {
            activity.confirmTypeBtn.setEnabled(true);
            activity.confirmTypeBtn.setBackgroundResource(R.drawable.login_register);
        }
        // Returning false reports the click as not consumed.
        return false;
    }

}
