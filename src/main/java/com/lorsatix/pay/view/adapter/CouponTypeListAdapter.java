/*
 * Shows coupon types as radio rows and lets the user pick exactly one. Each row's checked state
 * comes from its bean flag. A click casts checkListener to CouponTypeListListener and stores the
 * chosen row's pay type on the listener's activity. It then marks only the clicked index checked
 * in the activity's type list, points the activity's type adapter at that list, redraws, and
 * passes a CouponTypeLoadTask for the chosen row to runOnUiThread.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.CouponListActivity;
import com.lorsatix.pay.view.javabean.GetZDCouponList;

import app.view.listener.CouponTypeListListener;
import app.view.listener.CouponTypeLoadTask;

import java.util.ArrayList;
import java.util.List;

public class CouponTypeListAdapter extends BaseAdapter {

    public Context context;
    public List<GetZDCouponList.RowsBean> types = new ArrayList();


    public CouponTypeListAdapter(Context c, int type) {
        this.context = c;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is reused only when it carries a holder tag; otherwise a new row is inflated and
        // tagged.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_types, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        //处理数据
        GetZDCouponList.RowsBean rowsBean = types.get(position);

        holder.couponTypeItemRb.setText(rowsBean.getTitle());

        // The radio mirrors the bean flag, so a recycled radio never keeps another row's checked
        // state.
        holder.couponTypeItemRb.setChecked(rowsBean.isChecked());

        holder.couponTypeItemRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkListener must be a CouponTypeListListener set before any click.
                CouponTypeListListener listener = (CouponTypeListListener) checkListener;
                // position is captured from this bind and used as an index into the activity's
                // list, so that list must hold the rows in the same order this adapter shows them.
                GetZDCouponList.RowsBean selected = listener.activity.couponTypeList.get(position);
                listener.activity.couponPayType = selected.getCouponPayType();
                //只选中所点的类型
                for (int i = 0; i < listener.activity.couponTypeList.size(); i++) {
                    GetZDCouponList.RowsBean row = listener.activity.couponTypeList.get(i);
                    // Example: with three types and a click on index 1, the flags become false,
                    // true, false.
                    if (i == position) {
                        row.setChecked(true);
                    } else {
                        row.setChecked(false);
                    }
                }
                CouponListActivity activity = listener.activity;
                CouponTypeListAdapter adapter = activity.couponTypeListAdapter;
                adapter.types = activity.couponTypeList;
                adapter.notifyDataSetChanged();
                // A click handler already runs on the UI thread, and runOnUiThread then runs the
                // task at once, after the redraw has been requested.
                listener.activity.runOnUiThread(new CouponTypeLoadTask(listener, selected));
            }
        });


        return convertView;
    }


    public static class ViewHolder {
        @BindView(R.id.couponTypeItemRb)
        public RadioButton couponTypeItemRb;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has no methods; the click handler needs the object set here to be a CouponTypeListListener.
     */
    public interface CouponTypeCheckListener {
    }

    public CouponTypeCheckListener checkListener;

    public void setCheckListener(CouponTypeCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * The list is stored as given, without a redraw; the caller must call notifyDataSetChanged.
     */
    public void setTypes(List<GetZDCouponList.RowsBean> types) {
        this.types = types;
    }

}
