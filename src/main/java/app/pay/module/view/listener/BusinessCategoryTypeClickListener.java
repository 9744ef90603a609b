package app.pay.module.view.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.BusinessCategoryPOSActivity;
import com.lorsatix.pay.view.adapter.BusinessCategoryAdapter;

/**
 * The POS category screen's list: the tapped category is ticked and handed back as
 * "categoryTypeStr".
 */
public class BusinessCategoryTypeClickListener implements AdapterView.OnItemClickListener {

    public final BusinessCategoryPOSActivity activity;

    public BusinessCategoryTypeClickListener(BusinessCategoryPOSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BusinessCategoryAdapter adapter = activity.categoryAdapter;
        adapter.selectedType = adapter.types.get(position).getType();
        adapter.notifyDataSetChanged();
        Intent data = new Intent();
        data.putExtra("categoryTypeStr", adapter.selectedType);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
