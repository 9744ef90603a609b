/*
 * Lists pay types by name and ticks the one whose name equals the name given to the constructor.
 * getView both draws each row and, when it draws the ticked row, records that row's value and text
 * in public fields. Callers therefore read the current choice from the adapter after the list has
 * rendered.
 */
package com.lorsatix.pay.view.adapter;

import com.lorsatix.pay.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.view.javabean.GetJHPayType;

import java.util.List;

public class PayPOSDeviceAdatper extends BaseAdapter {
    public Context context;
    /**
     * Compared with equals on every row, so it must not be null when the list draws.
     */
    public String selectedName;
    public String selectedText;
    public int selectedValue;
    /**
     * Not created here; a caller must assign it before the adapter is attached, because getCount
     * reads its size.
     */
    public List<GetJHPayType.RowsBean> items;

    public static class ViewHolder {
        @BindView(R.id.item_selected_iv)
        public ImageView itemSelectedIv;
        @BindView(R.id.type_name_tv)
        public TextView typeNameTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public PayPOSDeviceAdatper(Context context, String str) {
        this.context = context;
        this.selectedName = str;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.adapter_pay_pos_device, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        GetJHPayType.RowsBean rowsBean = this.items.get(i);
        String name = rowsBean.getName();
        viewHolder.typeNameTv.setText(name);
        if (this.selectedName.equals(name)) {
            viewHolder.itemSelectedIv.setVisibility(View.VISIBLE);
            // The value and name of the ticked row.
            this.selectedValue = rowsBean.getValue();
            this.selectedText = viewHolder.typeNameTv.getText().toString();
        } else {
            // Rows that don't match leave selectedValue and selectedText untouched, so with no
            // match they keep their earlier values, which are 0 and null at first.
            viewHolder.itemSelectedIv.setVisibility(View.GONE);
        }
        return view;
    }
}
