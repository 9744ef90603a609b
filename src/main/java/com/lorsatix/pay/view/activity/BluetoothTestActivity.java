/*
 * Screen that searches for Bluetooth devices and shows them in two lists. onCreate inflates the
 * layout, binds the views, builds one adapter per list and fetches the PaxCSwiper instance. The
 * search button clears both lists and starts a search with a BluetoothDiscoverListener built on
 * this activity. Each inner adapter reads straight from an outer list field, so any code that
 * fills allBtDevices or bindBtDevices must then call notifyDataSetChanged on the matching adapter.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.view.listener.BluetoothDeviceClickListener;
import app.view.listener.BluetoothDiscoverListener;
import app.view.listener.BluetoothTestItemClickListener;

import com.lorsatix.pay.R;
import com.pax.commonlib.comm.BluetoothScan;
import com.pax.cswiper.api.PaxCSwiper;
import com.pax.cswiper.util.DeviceInfo;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class BluetoothTestActivity extends BaseActivity {

    @BindView(R.id.all_bt_device_lv)
    public ListView allBtDeviceLv;
    @BindView(R.id.search)
    public Button sou;
    @BindView(R.id.bind_bt_device_lv)
    public ListView bindBtDeviceLv;

    /**
     * Set to this activity in onCreate; both adapters inflate their rows with it, so it must be
     * set before any list asks for a view.
     */
    public Context context;
    public PaxCSwiper paxCSwiper;

    /**
     * Backing list of AllBluetoothDeviceAdapter; the adapter keeps no copy, so changes show only
     * after notifyDataSetChanged.
     */
    public List<BluetoothScan.BtDevice> allBtDevices = new ArrayList<>();
    public List<DeviceInfo> bindBtDevices = new ArrayList<>();

    public AllBluetoothDeviceAdapter allBtDeviceAdapter;
    public BindBluetoothDeviceAdapter bindBtDeviceAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_test);
        // Must follow setContentView, since the bound views are looked up in the inflated layout;
        // the list and button fields are null before this.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();

        context = this;

        allBtDeviceAdapter = new AllBluetoothDeviceAdapter();
        allBtDeviceLv.setAdapter(allBtDeviceAdapter);
        allBtDeviceLv.setOnItemClickListener(new BluetoothTestItemClickListener(this));

        bindBtDeviceAdapter = new BindBluetoothDeviceAdapter();
        bindBtDeviceLv.setAdapter(bindBtDeviceAdapter);
        bindBtDeviceLv.setOnItemClickListener(new BluetoothDeviceClickListener(this));

        paxCSwiper = PaxCSwiper.getInstance(context);
    }

    @OnClick({R.id.search, R.id.lian, R.id.xin, R.id.finish1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                // Both lists are emptied before a new search so earlier results do not mix with
                // new ones. Both adapters are notified right after clearing.
                allBtDevices.clear();
                bindBtDevices.clear();
                allBtDeviceAdapter.notifyDataSetChanged();
                bindBtDeviceAdapter.notifyDataSetChanged();
                paxCSwiper.searchDevices(new BluetoothDiscoverListener(this), 10L);
                break;
        }
    }

    /**
     * Adapter for found devices; count and items come from allBtDevices, and getItemId is just the
     * position, so ids do not follow a device across a new search.
     */
    public class AllBluetoothDeviceAdapter extends BaseAdapter {

        public AllBluetoothDeviceAdapter() {
        }

        @Override
        public int getCount() {
            return allBtDevices.size();
        }

        @Override
        public Object getItem(int position) {
            return allBtDevices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A recycled view is reused only when it carries a holder tag; otherwise a fresh row
            // is inflated and its holder stored as the tag for the next reuse.
            if (convertView == null || convertView.getTag() == null) {
                // Inflated with a null parent, so the row is not attached here and ListView adds
                // it itself.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_bt_bind_device_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // get throws IndexOutOfBoundsException if the list shrank without notifyDataSetChanged
            // while the ListView still asks for an old position.
            BluetoothScan.BtDevice item = allBtDevices.get(position);
            viewHolder.nameTv.setText(item.getName());
            viewHolder.macAddressTv.setText(item.getAddress());
            return convertView;
        }

        /**
         * Holds the two text views of one row; ButterKnife.bind in the constructor fills them
         * through the matching _ViewBinding class.
         */
        public class ViewHolder {
            @BindView(R.id.name_tv)
            public TextView nameTv;
            @BindView(R.id.mac_address_tv)
            public TextView macAddressTv;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Same pattern as the adapter above, but backed by bindBtDevices and showing each DeviceInfo's
     * name and identifier; it inflates the same row layout.
     */
    public class BindBluetoothDeviceAdapter extends BaseAdapter {

        public BindBluetoothDeviceAdapter() {
        }

        @Override
        public int getCount() {
            return bindBtDevices.size();
        }

        @Override
        public Object getItem(int position) {
            return bindBtDevices.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_bt_bind_device_list, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            DeviceInfo item = bindBtDevices.get(position);
            viewHolder.nameTv.setText(item.name);
            viewHolder.macAddressTv.setText(item.identifier);
            return convertView;
        }

        /**
         * A separate holder type from the one above, so each gets its own binding class even
         * though both bind the same row ids.
         */
        public class ViewHolder {
            @BindView(R.id.name_tv)
            public TextView nameTv;
            @BindView(R.id.mac_address_tv)
            public TextView macAddressTv;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
