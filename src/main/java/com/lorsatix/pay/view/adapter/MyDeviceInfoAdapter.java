/*
 * Feeds device rows from dataList into a list widget, reusing row views whose holder is stored as
 * the view tag. manageMode picks one of two looks for every row. In manage mode a row is a padded
 * card with a divider and a button bar, showing either the default label or a set-default control.
 * Otherwise it is a flat row with a selection mark. The caller fills dataList and sets listener;
 * clicks on a row's controls are passed to listener with that row's id.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetMyDeviceList;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceInfoAdapter extends BaseAdapter {

    public List<GetMyDeviceList.RowsBean> dataList = new ArrayList<>();
    public Context context;
    public boolean manageMode = true;
    public int selectedPosition = -1;
    /**
     * Null until the caller assigns it. The click handlers call it unchecked, so it must be set
     * before any row can be tapped.
     */
    public OnDeviceActionListener listener;

    public MyDeviceInfoAdapter(Context context, boolean manageMode) {
        this.context = context;
        this.manageMode = manageMode;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are only stable while dataList keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyDeviceInfoAdapter.ViewHolder holder;
        View rootView;
        // A null tag means the view carries no holder, so a fresh row is inflated and its holder
        // is attached as the tag for later reuse.
        if ((convertView == null) || (convertView.getTag() == null)) {
            rootView = LayoutInflater.from(context).inflate(R.layout.item_mydevice_manage, null);
            holder = new ViewHolder(rootView);
            rootView.setTag(holder);
        } else {
            rootView = convertView;
            holder = (MyDeviceInfoAdapter.ViewHolder) rootView.getTag();
        }

        GetMyDeviceList.RowsBean payChannel = dataList.get(position);
        // Both branches set the same views (padding, background, divider, button bar) because a
        // reused row still shows whatever the previous row set. For example, a card row reused
        // with manageMode false must have its divider and button bar hidden again.
        if (manageMode) {
            holder.rootLayout.setPadding(0, 20, 0, 0);
            holder.itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_rectangle_5));
            holder.middleLine.setVisibility(View.VISIBLE);
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.typeTv.setText(payChannel.getProducerName());
            // The second line joins model and serial with a dash, e.g. model "A8" and sn "123"
            // give "A8-123".
            holder.nameTv.setText(payChannel.getModel() + "-" + payChannel.getSn());

            // Exactly one of tv1 and defaultRadioBtn is visible: the default row shows tv1, every
            // other row shows the control for making it default.
            if (payChannel.isIsDefault()) {
                holder.tv1.setVisibility(View.VISIBLE);
                holder.defaultRadioBtn.setVisibility(View.GONE);
            } else {
                holder.tv1.setVisibility(View.GONE);
                holder.defaultRadioBtn.setVisibility(View.VISIBLE);
            }
        } else {
            holder.rootLayout.setPadding(0, 0, 0, 0);
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_color));
            holder.middleLine.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.GONE);
            holder.typeTv.setText(payChannel.getProducerName());
            holder.nameTv.setText(payChannel.getModel() + "-" + payChannel.getSn());
            // Only the selection mark follows isSelected(); selectedPosition is not read here.
            if (payChannel.isSelected()) {
                holder.selectStatusIv.setVisibility(View.VISIBLE);
            } else {
                holder.selectStatusIv.setVisibility(View.GONE);
            }
        }

        // The delete button is hidden in both modes on every bind.
        holder.deleteRadioBtn.setVisibility(View.GONE);
        // New handlers are attached on each bind, replacing the old ones, so each handler captures
        // this row's payChannel and not the row the reused view showed before.
        holder.deleteRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete();
            }
        });
        holder.defaultRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSetDefault(payChannel.getId());
            }
        });
        // Tapping tv1 sends the same onSetDefault call with the same id as defaultRadioBtn.
        holder.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSetDefault(payChannel.getId());
            }
        });

        return rootView;
    }

    /**
     * ButterKnife.bind fills these fields from the row view through the matching ViewBinding
     * class; each id must exist in item_mydevice_manage.
     */
    public static class ViewHolder {
        @BindView(R.id.root_layout)
        public ConstraintLayout rootLayout;
        @BindView(R.id.item_layout)
        public ConstraintLayout itemLayout;

        @BindView(R.id.type_tv)
        public TextView typeTv;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.select_status_iv)
        public ImageView selectStatusIv;

        @BindView(R.id.middle_line)
        public ImageView middleLine;

        @BindView(R.id.button_layout)
        public ConstraintLayout buttonLayout;
        @BindView(R.id.default_radio_btn)
        public ImageView defaultRadioBtn;
        @BindView(R.id.delete_radio_btn)
        public RadioButton deleteRadioBtn;
        @BindView(R.id.tv1)
        public TextView tv1;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onSetDefault receives the tapped row's id; onDelete carries no row data.
     */
    public interface OnDeviceActionListener {

        void onSetDefault(String id);

        void onDelete();
    }

}
