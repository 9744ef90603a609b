/*
 * Backs a list of payment channels whose rows can be either of two bean types, showing each row's
 * display name and a check mark on the row whose name matches the selected name. getView inflates
 * it_channel only when no tagged view is offered for reuse. It caches the two child views in a
 * ViewHolder stored as the view's tag, then picks the name getter by the row's runtime type. The
 * list and the selected name are set by the constructor, and nothing here changes them later.
 */
package app.cashier.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.QuickPayAisleActivity;
import com.lorsatix.pay.view.javabean.GetOpenJHXW;
import com.lorsatix.pay.view.javabean.GetZDBusChannelList;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends BaseAdapter {

    public Context context;
    /**
     * Untyped so it can mix GetZDBusChannelList.RowsBean and GetOpenJHXW.RowsBean rows; rows of
     * any other type get a view whose name and check mark are not rebound.
     */
    public List items = new ArrayList<>();
    public String selectedName = "";

    /**
     * The activity is kept only as the Context used to inflate rows.
     */
    public ChannelAdapter(List list, String selectedName, QuickPayAisleActivity context) {
        this.items = list;
        this.selectedName = selectedName;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view without a tag did not come from this method, so it is inflated fresh instead of
        // being cast to ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.it_channel, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.checkView = (ImageView) convertView.findViewById(R.id.ic_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Object obj = items.get(position);

        if (obj instanceof GetZDBusChannelList.RowsBean) {
            GetZDBusChannelList.RowsBean item = (GetZDBusChannelList.RowsBean) obj;
            holder.nameView.setText(item.getChineseName());
            if (TextUtils.isEmpty(selectedName)) {
                // 第一种情况：没有选中的渠道名称：什么也不用做
            } else {
                // Matching uses exact, case-sensitive String.equals against the Chinese name; e.g.
                // selectedName "A" checks only rows named exactly "A".
                if (item.getChineseName().equals(selectedName)) { // 第二种情况：与选中的渠道名称一样，则打钩
                    holder.checkView.setVisibility(View.VISIBLE);
                } else {
                    holder.checkView.setVisibility(View.GONE); // 第三种情况：与选中的渠道名称不一样，则不打钩
                }
            }
        } else if (obj instanceof GetOpenJHXW.RowsBean) {
            GetOpenJHXW.RowsBean item = (GetOpenJHXW.RowsBean) obj;
            holder.nameView.setText(item.getUserShortName());
            if (TextUtils.isEmpty(selectedName)) {
                // 第一种情况：没有选中的渠道名称：什么也不用做
            } else {
                // Same rule as above, but compared against the short user name of this row type.
                if (item.getUserShortName().equals(selectedName)) { // 第二种情况：与选中的渠道名称一样，则打钩
                    holder.checkView.setVisibility(View.VISIBLE);
                } else {
                    holder.checkView.setVisibility(View.GONE); // 第三种情况：与选中的渠道名称不一样，则不打钩
                }
            }
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView nameView;
        public ImageView checkView;
    }

}
