/*
 * Feeds a list widget with one row per Bluetooth device in devices, showing each device's name, or
 * its address when the name is empty. The row at selectedPosition also shows a marker icon.
 * Callers fill devices and set selectedPosition through the public fields, and the adapter only
 * reads them when it draws. Row views are reused through a ViewHolder kept in each view's tag.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.pax.commonlib.comm.BluetoothScan;

import java.util.ArrayList;
import java.util.List;

public class PosTypeAdapter extends BaseAdapter {
    public Context context;
    public List devices = new ArrayList();
    /**
     * -1 matches no row, so no marker shows until a position is chosen.
     */
    public int selectedPosition = -1;

    public PosTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view without a tag has no ViewHolder, so a fresh row is inflated instead of
        // casting a null.
        if(convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_pos_type_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every element must be a BluetoothScan.BtDevice, since the raw list is cast here without
        // a check.
        BluetoothScan.BtDevice device = (BluetoothScan.BtDevice) devices.get(position);
        if(TextUtils.isEmpty(device.getName())) {
            holder.posTypeTv.setText(device.getAddress());
        } else {
            holder.posTypeTv.setText(device.getName());
        }

        if(selectedPosition == position) {
            holder.selectStatusIv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so row text stays aligned whether
            // or not the row is marked.
            holder.selectStatusIv.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.pos_type_tv) public TextView posTypeTv;
        @BindView(R.id.select_status_iv) public ImageView selectStatusIv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
