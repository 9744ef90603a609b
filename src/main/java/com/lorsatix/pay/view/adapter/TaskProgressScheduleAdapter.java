/*
 * Lists a user's tasks, one row per entry in rowList, showing each task's name and its status
 * message. The list is public and filled by the caller, who must call notifyDataSetChanged
 * afterwards; getCount, getItem and getView all read it by position.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.TaskProgressScheduleActivity;
import com.lorsatix.pay.view.javabean.GetUserTaskList;

import java.util.ArrayList;
import java.util.List;

public class TaskProgressScheduleAdapter extends BaseAdapter {
    public Context context;
    public List<GetUserTaskList.RowsBean> rowList = new ArrayList<>();

    /**
     * Takes the owning activity rather than any Context; the adapter keeps it only as the Context
     * used to inflate rows.
     */
    public TaskProgressScheduleAdapter(TaskProgressScheduleActivity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return rowList.size();
    }

    @Override
    public Object getItem(int position) {
        return rowList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Reuses a recycled row only when it already carries a ViewHolder tag; otherwise it
        // inflates me_task_toal_item and binds a new holder.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Because the parent is null, the layout params of the layout's root are not applied
            // to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.me_task_toal_item, null);
            viewHolder = new ViewHolder(convertView);
        }
        GetUserTaskList.RowsBean rowsBean = rowList.get(position);
        viewHolder.taskName.setText(rowsBean.getTaskName());
        viewHolder.taskSchedule.setText(rowsBean.getStatusMsg());
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.task_name)
        public TextView taskName;
        @BindView(R.id.task_schedule)
        public TextView taskSchedule;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
