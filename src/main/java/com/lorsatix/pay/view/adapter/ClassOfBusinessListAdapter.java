/*
 * Shows a list of strings, marks the row at selectedPosition with an image, and narrows the list
 * by a typed text. getView reads the current items list. The inner filter builds a new list from
 * originalItems and replaces items with it, then notifies the list widget. The constructor stores
 * the same list object in both items and originalItems. Until the first filtering, both fields
 * refer to that one list, and a blank filter text makes them share it again.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;

import java.util.ArrayList;
import java.util.List;

public class ClassOfBusinessListAdapter extends BaseAdapter implements Filterable {
    /**
     * The rows currently shown. Starting with the first filtering, this is whatever list the
     * filter publishes.
     */
    public List items = new ArrayList();
    public Context context;
    //保存初始时的数据
    public List<String> originalItems = new ArrayList<>();
    public Filter filter;

    public ClassOfBusinessListAdapter(Context context, ArrayList<String> typeList) {
        this.context = context;
        // Both fields keep a reference to the caller's list instead of copies, so changes the
        // caller makes to it show in both.
        this.items = typeList;
        this.originalItems = typeList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first request and then reused for every later call.
        if (filter == null) {
            filter = new ClassOfBusinessFilter();
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * -1 selects no row. The value is a position in the current items, so after filtering the mark
     * stays on the position rather than on the string that was selected.
     */
    public int selectedPosition = -1;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.class_of_business_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        if (selectedPosition == position) {
            viewHolder.classIv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the image's space in the row layout.
            viewHolder.classIv.setVisibility(View.INVISIBLE);
        }

        viewHolder.classTv.setText(items.get(position).toString());
        return convertView;
    }

    public static class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.classTv)
        public TextView classTv;
        @BindView(R.id.classIv)
        public ImageView classIv;
    }

    public class ClassOfBusinessFilter extends Filter {

        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            // 过滤器筛选项的结果
            Filter.FilterResults newResults = new Filter.FilterResults();
            List<String> filteredList = new ArrayList<>();

            //有输入筛选文本时，对初始数据进行筛选
            if (constraint != null && constraint.toString().trim().length() > 0) {
                // Spaces are trimmed and the text is lowercased, e.g. "  Food " becomes "food",
                // which matches "Fast Food" because both sides are lowercased.
                String filterStr = constraint.toString().trim().toLowerCase();

                for (String name : originalItems) {
                    String str = name.toLowerCase(); //统一字母大小写
                    // Any occurrence counts, not only a prefix, so "od" also matches "Fast Food".
                    if (str.indexOf(filterStr) != -1) {
                        filteredList.add(name);
                    }
                }
            } else {
                //没有筛选文本时，显示初始数据
                filteredList = originalItems;
            }

            newResults.values = filteredList;
            newResults.count = filteredList.size();
            return newResults;
        }

        @Override
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // 此处回调主线程，通知更新UI
            items = (List)results.values;
            if( items != null) {
                // The list widget then asks getCount and getView again for the new items.
                notifyDataSetChanged();
            }else {
                notifyDataSetInvalidated();
            }
        }
    }
}
