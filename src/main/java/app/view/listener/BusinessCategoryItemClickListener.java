/*
 * Handles a tap in the business category list: it records the tapped row's type as the adapter's
 * selection, refreshes the list, and returns that type as the "categoryTypeStr" extra with
 * RESULT_OK before closing.
 */
package app.view.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.BusinessCategoryActivity;
import com.lorsatix.pay.view.adapter.BusinessCategoryAdapter;

public class BusinessCategoryItemClickListener implements AdapterView.OnItemClickListener {

    public final BusinessCategoryActivity activity;

    public BusinessCategoryItemClickListener(BusinessCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        BusinessCategoryAdapter adapter = activity.categoryAdapter;
        adapter.selectedType = adapter.types.get(index).getType();
        // Redraws the rows so the new selection shows before the screen closes.
        adapter.notifyDataSetChanged();
        Intent data = new Intent();
        data.putExtra("categoryTypeStr", activity.categoryAdapter.selectedType);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
