/*
 * Shows indexed list items as plain text rows, removing a leading "&" from each item's display
 * text before it is shown.
 */
package app.cashier.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorsatix.pay.R;

import app.pay.citylist.IndexableItem;
import app.pay.citylist.IndexedListAdapter;

import java.util.ArrayList;
import java.util.List;

public class InfoListAdapter extends IndexedListAdapter {

    public InfoListAdapter(Context context, int rowLayout, List<IndexableItem> sortedItems) {
        super(context, rowLayout, sortedItems);
        new ArrayList<>();
    }

    @Override
    public void bindItem(View itemView, IndexableItem item, int position) {
        // The text view is looked up inside the list_view child on every bind; no holder is
        // cached.
        View view = itemView.findViewById(R.id.list_view);
        TextView tv = view.findViewById(R.id.country_name_id);
        String str = item.getDisplayInfo();
        // strip a leading "&" marker
        if (!TextUtils.isEmpty(str)) {
            // Only one leading "&" is removed, so "&&Text" becomes "&Text"; null or empty text
            // reaches setText as it is.
            if (str.startsWith("&")) {
                str = str.substring(1, str.length());
            }
        }
        tv.setText(str);
    }
}
