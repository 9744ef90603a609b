/*
 * Presents a two-level list for an ExpandableListView, where each element of producers is a group
 * headed by the producer name and the entries of its getModelList() are its children. A child row
 * joins the first product model and the model name with "--", and hides the Bluetooth icon for
 * type 4. The row shows a status icon only when both the producer and the model carry their
 * selected flag. Selection state lives in the beans, so callers change those flags or the
 * producers list directly and then let the view redraw.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetSysPosProducerList;

import java.util.ArrayList;
import java.util.List;

public class PosTypeExpandableListViewAdapter extends BaseExpandableListAdapter {
    public Context context;
    /**
     * Groups are addressed by their index in this list, and children by their index in that
     * producer's model list.
     */
    public List<GetSysPosProducerList.RowsBean> producers = new ArrayList<>();

    public PosTypeExpandableListViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return producers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return producers.get(groupPosition).getModelList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return producers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return producers.get(groupPosition).getModelList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; hasStableIds returns false, so the widget does not rely
        // on ids staying tied to items when data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder holder;
        // Only a null convertView leads to inflation; a recycled view is assumed to carry a
        // ParentViewHolder in its tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_pos_type_parent, null);
            holder = new ParentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }

        GetSysPosProducerList.RowsBean producer = producers.get(groupPosition);
        holder.posTypeTitleTv.setText(producer.getProducerName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_pos_type_child, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        GetSysPosProducerList.RowsBean.ModelListBeanX bean = producers.get(groupPosition).getModelList().get(childPosition);
        // Type 4 hides the icon with INVISIBLE, which keeps its space so model names line up with
        // rows that show it.
        if (bean.getType() == 4) {
            holder.bluetoothIv.setVisibility(View.INVISIBLE);
        } else {
            holder.bluetoothIv.setVisibility(View.VISIBLE);
        }
        // If getProductModelFrist() returns "A" and getName() returns "B", the row reads "A--B".
        holder.modelNameTv.setText(bean.getProductModelFrist() + "--" + bean.getName());
        // Both flags are required: a model marked selected under an unselected producer stays
        // unmarked. GONE removes the icon's space entirely.
        if(producers.get(groupPosition).isSelected() && bean.isModelSelected()) {
            holder.itemStatusIv.setVisibility(View.VISIBLE);
        } else {
            holder.itemStatusIv.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets every child row be clicked and reported to a child click listener.
        return true;
    }

    public static class ParentViewHolder {
        @BindView(R.id.pos_type_title_tv) public TextView posTypeTitleTv;

        public ParentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class ChildViewHolder {
        @BindView(R.id.bluetooth_iv) public ImageView bluetoothIv;
        @BindView(R.id.model_name_tv) public TextView modelNameTv;
        @BindView(R.id.item_status_iv) public ImageView itemStatusIv;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
