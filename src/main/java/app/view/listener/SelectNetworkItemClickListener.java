/*
 * Records a tapped row on the selection screen. It marks the row in the adapter and redraws, then
 * copies fields from the item according to its runtime type. Merchant type rows, cashier rows and
 * plain strings each fill different activity fields, and items of any other type only move the
 * highlight.
 */
package app.view.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorsatix.pay.view.activity.SelectNetworkShapeItemActivity;
import com.lorsatix.pay.view.javabean.GetCashierList;
import com.lorsatix.pay.view.javabean.GetMerchantTypeList;

public class SelectNetworkItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectNetworkShapeItemActivity activity;

    public SelectNetworkItemClickListener(SelectNetworkShapeItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selected position is set before notifyDataSetChanged so the redraw highlights the
        // tapped row.
        activity.adapter.selectedPosition = position;
        activity.adapter.notifyDataSetChanged();

        // The instanceof chain lets one adapter hold any of the three item kinds. Each branch
        // leaves the fields of the other kinds as they were.
        if (activity.adapter.items.get(position) instanceof GetMerchantTypeList.RowsBean) {
            GetMerchantTypeList.RowsBean merchantTypeInfo = (GetMerchantTypeList.RowsBean) activity.adapter.items.get(position);

            activity.merchantType = merchantTypeInfo.getMerchantType();
            activity.merchantTypeName = merchantTypeInfo.getMerchantTypeName();
        } else if (activity.adapter.items.get(position) instanceof GetCashierList.RowsBean) {
            GetCashierList.RowsBean cashierInfo = (GetCashierList.RowsBean) activity.adapter.items.get(position);

            activity.merchantName = cashierInfo.getMerchantName();
            activity.xwshId = cashierInfo.getXwshId();
        } else if (activity.adapter.items.get(position) instanceof String) {
            activity.selectedValue = (String) activity.adapter.items.get(position);
        }
    }
}
