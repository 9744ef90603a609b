/*
 * Shows a list of merchant labels, one row each with name, serial, uuid and a status text, and
 * hands taps back to an ErrorCallback. The rows list starts empty, and the caller fills it and
 * sets listener directly before rows are shown. getView reads one RowsBean per row and copies its
 * fields into final locals so the click listeners can capture them. It then chooses which of the
 * two status views is visible from whether the uuid line is visible.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetLabelList;

import app.net.callback.ErrorCallback;
import app.util2.LogMessages;

import java.util.ArrayList;
import java.util.List;

//************************************LableManagementAdapter*************************************//
public class LableManagementAdapter extends BaseAdapter
{

    public Context context;
    public List<GetLabelList.RowsBean> rows = new ArrayList<>();
    /**
     * Receives status and name taps; it must be set before any row is clicked, because the
     * listeners call it without a check.
     */
    public ErrorCallback listener;

    public LableManagementAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder viewHolder;
        if (view != null && view.getTag() != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.lable_management_item_view, null);
            viewHolder = new ViewHolder(view);
        }

        final GetLabelList.RowsBean rowsBean = rows.get(position);
        final int id = rowsBean.getId();
        final String jyuuid = rowsBean.getJyuuid();
        final String virtualTagType = rowsBean.getVirtualTagType();
        final String merchantName = rowsBean.getMerchantName();
        final int status = rowsBean.getStatus();
        final String uuid = rowsBean.getUuid();
        final int merchantType = rowsBean.getMerchantType();
        String statusMsg = rowsBean.getStatusMsg();

        viewHolder.merchantNameTv.setText(merchantName);

        if (!TextUtils.isEmpty(jyuuid)) {
            // The serial line reads as the label_sn_cn string, a space, then jyuuid; an empty or
            // null jyuuid hides the line.
            viewHolder.merchantSnTv.setText(context.getString(R.string.label_sn_cn) + " " + jyuuid);
        } else {
            viewHolder.merchantSnTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(uuid)) {
            // Builds the uuid line from the label_uuid_cn string, a space and the uuid, and passes
            // it with virtualTagType and the target view to LogMessages.setTextFromBuilder.
            LogMessages.setTextFromBuilder(new StringBuilder().append(context.getString(R.string.label_uuid_cn)).append(" ").append(uuid), virtualTagType, viewHolder.merchantUuidTv);
        } else {
            viewHolder.merchantUuidTv.setVisibility(View.GONE);
        }

        // Both status views get the same text, so whichever one the next check leaves visible
        // shows it.
        viewHolder.merchantStatusTv.setText(statusMsg);
        viewHolder.merchantStatusCenterTv.setText(statusMsg);

        // With a uuid line present, the status sits beside it; with none, the side status is
        // hidden and the centred one is shown instead.
        if (viewHolder.merchantUuidTv.getVisibility() == View.VISIBLE) {
            viewHolder.merchantStatusTv.setVisibility(View.VISIBLE);
            viewHolder.merchantStatusCenterTv.setVisibility(View.GONE);
        } else {
            viewHolder.merchantStatusTv.setVisibility(View.GONE);
            viewHolder.merchantStatusCenterTv.setVisibility(View.VISIBLE);
        }

        // Both status views open the same dialog with this row's status, id, merchant type, name
        // and uuid.
        viewHolder.merchantStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showDialog(status, id, merchantType, merchantName, uuid);
            }
        });
        viewHolder.merchantStatusCenterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showDialog(status, id, merchantType, merchantName, uuid);
            }
        });

        // Tapping the name reports only the name and id through showMessage.
        viewHolder.merchantNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showMessage(merchantName, id);
            }
        });

        return view;
    }

    public static class ViewHolder {

        @BindView(R.id.merchant_name_tv)
        public TextView merchantNameTv;
        @BindView(R.id.merchant_sn_tv)
        public TextView merchantSnTv;
        @BindView(R.id.merchant_uuid_tv)
        public TextView merchantUuidTv;
        @BindView(R.id.merchant_status_tv)
        public TextView merchantStatusTv;
        @BindView(R.id.merchant_status_center_tv)
        public TextView merchantStatusCenterTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
//*************************************End LableManagementAdapter********************************//
