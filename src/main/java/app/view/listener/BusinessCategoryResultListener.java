/*
 * Returns the tapped business row to the calling screen and closes the category picker. The result
 * intent carries the row's name, area and codes, plus the activity's typeRows list when that list
 * is not empty.
 */
package app.view.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.BusinessCategoryActivity;
import com.lorsatix.pay.view.javabean.GetJFTBusinessList;

import java.io.Serializable;

public class BusinessCategoryResultListener implements AdapterView.OnItemClickListener {
    public final BusinessCategoryActivity activity;

    public BusinessCategoryResultListener(BusinessCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GetJFTBusinessList.RowsBean item = (GetJFTBusinessList.RowsBean) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        // The bundle is added only when typeRows has entries, so the caller must handle the
        // typeRows extra being absent.
        if (activity.typeRows.size() > 0) {
            Bundle extras = new Bundle();
            extras.putSerializable("typeRows", (Serializable)activity.typeRows);
            intent.putExtras(extras);
        }
        intent.putExtra("businessName", item.getBusinessName());
        intent.putExtra("gjAreaCode", item.getGjAreaCode());
        intent.putExtra("businessCode", item.getBusinessCode());
        intent.putExtra("areaName", item.getAreaName());
        intent.putExtra("", item.getJhV3AreaId());
        // RESULT_OK has to be set before finish so that the caller receives this intent.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
