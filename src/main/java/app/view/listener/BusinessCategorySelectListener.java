/*
 * Item-click handler for the category screen that reads from payPosAdapter rather than
 * categoryAdapter; the result it sets reaches the calling activity once this screen finishes.
 */
package app.view.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.BusinessCategoryActivity;

/**
 * Returns the tapped row's pay type name and value.
 */
public class BusinessCategorySelectListener implements AdapterView.OnItemClickListener {

    public final BusinessCategoryActivity activity;

    public BusinessCategorySelectListener(BusinessCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent();
        // Position i indexes payPosAdapter.items directly, so it only matches when the list's rows
        // are those items in the same order.
        intent.putExtra("categoryTypeStr", activity.payPosAdapter.items.get(i).getName());
        intent.putExtra("payPosDeviceType", activity.payPosAdapter.items.get(i).getValue());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
