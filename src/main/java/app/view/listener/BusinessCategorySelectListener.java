package app.view.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.BusinessCategoryActivity;

/**
 * Ignores the tapped position. It returns the type and device type already held by payPosAdapter.
 */
public class BusinessCategorySelectListener implements AdapterView.OnItemClickListener {

    public final BusinessCategoryActivity activity;

    public BusinessCategorySelectListener(BusinessCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent();
        intent.putExtra("categoryTypeStr", activity.payPosAdapter.selectedName);
        intent.putExtra("payPosDeviceType", activity.payPosAdapter.selectedValue);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
