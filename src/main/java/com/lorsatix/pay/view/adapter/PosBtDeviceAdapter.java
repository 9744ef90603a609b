/*
 * Lists found devices, labelling each by its name or, when the name is empty, by its identifier,
 * and ticks the row at selectedPosition. A caller fills the public devices list, sets
 * selectedPosition and notifies the adapter. getView reuses a recycled row through its tagged
 * holder and resets padding, background and the hidden parts on every call, so a reused row keeps
 * nothing from another row.
 */
package com.lorsatix.pay.view.adapter;

import com.lorsatix.pay.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landicorp.robert.comm.api.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class PosBtDeviceAdapter extends BaseAdapter {
    public Context context;
    public List<DeviceInfo> devices = new ArrayList<>();
    /**
     * -1 matches no row, so no tick shows until a caller picks an index.
     */
    public int selectedPosition = -1;

    /**
     * An inner, not static, class, so each holder keeps a reference to the adapter that made it.
     */
    public class ViewHolder {
        @BindView(R.id.button_layout)
        public ConstraintLayout buttonLayout;
        @BindView(R.id.item_layout)
        public ConstraintLayout itemLayout;
        @BindView(R.id.middle_line)
        public ImageView middleLine;
        @BindView(R.id.name_tv)
        public TextView nameTv;
        @BindView(R.id.root_layout)
        public ConstraintLayout rootLayout;
        @BindView(R.id.select_status_iv)
        public ImageView selectStatusIv;
        @BindView(R.id.type_tv)
        public TextView typeTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public PosBtDeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.devices.size();
    }

    @Override
    public Object getItem(int i) {
        return this.devices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.bt_device_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        DeviceInfo deviceInfo = this.devices.get(i);
        // Padding is zeroed and the item_bg_white colour is set on every draw, not only when a row
        // is inflated.
        viewHolder.rootLayout.setPadding(0, 0, 0, 0);
        viewHolder.itemLayout.setBackgroundColor(this.context.getResources().getColor(R.color.item_bg_white));
        // Fall back to the device identifier when it has no name
        viewHolder.typeTv.setText(TextUtils.isEmpty(deviceInfo.getName()) ? deviceInfo.getIdentifier() : deviceInfo.getName());
        viewHolder.nameTv.setVisibility(View.GONE);
        // nameTv gets the same label but stays hidden, and the middle line and button area are
        // hidden too, so only typeTv's label and the tick can show.
        viewHolder.nameTv.setText(TextUtils.isEmpty(deviceInfo.getName()) ? deviceInfo.getIdentifier() : deviceInfo.getName());
        viewHolder.middleLine.setVisibility(View.GONE);
        viewHolder.buttonLayout.setVisibility(View.GONE);
        // With selectedPosition 2, only row 2 shows its tick; rows 0, 1 and 3 hide it with GONE.
        if (this.selectedPosition == i) {
            viewHolder.selectStatusIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectStatusIv.setVisibility(View.GONE);
        }
        return view;
    }
}
