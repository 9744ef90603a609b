/*
 * Item click handler for the agent upgrade list that highlights the tapped grade and, when that
 * grade is enabled, records its level code and price on the activity.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.UpdateAgentActivity;
import com.lorsatix.pay.view.javabean.GetUpGradeInfo;

public class UpdateAgentItemClickListener implements AdapterView.OnItemClickListener {
    public final UpdateAgentActivity activity;

    public UpdateAgentItemClickListener(UpdateAgentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.agentAdapter.selectedPosition = i;
        activity.agentAdapter.notifyDataSetChanged();

        GetUpGradeInfo.DataBean.GradeListBean gradeListBean = activity.agentAdapter.gradeList.get(i);
        // Only getEnabled() == 1 selects the grade; any other value clears agentSelected but
        // leaves levelCode and newPrice from an earlier choice untouched.
        if (gradeListBean.getEnabled() == 1) {
            activity.levelCode = gradeListBean.getLevelCode();
            activity.newPrice = gradeListBean.getNewPrice();
            activity.agentSelected = true;
        } else {
            activity.agentSelected = false;
        }
    }
}
