/*
 * Shows user-page entries as grid cells, each with a name and a value, and turns a tap into a
 * FragmentPayCallback call. getView fills the cell and attaches a click handler that matches the
 * entry, by title resource or function id, against three cases: coupon, bank card and balance. A
 * matched entry stores its idCardAuthType, and with no url also its custom data and title before
 * showCountdown runs; with a url it goes to showBankInfo. The two-argument constructor leaves the
 * list empty, so such an adapter shows no cells.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetConfig;

import app.util3.MoneyFormatter;
import app.util3.PrefsHelper;
import app.pay.password.FragmentPayCallback;

import java.util.ArrayList;
import java.util.List;

public class MineFunctionGridViewAdapter extends BaseAdapter {

    /**
     * Only the two-argument constructor keeps this empty default; the other replaces it with the
     * caller's list, which must not be null.
     */
    public List<GetConfig.DataBean.UserPageBean> userPages = new ArrayList<>();
    public Context context;
    public FragmentPayCallback listener;

    public MineFunctionGridViewAdapter(Context context, List<GetConfig.DataBean.UserPageBean> userPages, FragmentPayCallback listener) {
        PrefsHelper.getInstance();
        this.context = context;
        this.userPages = userPages;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return userPages.size();
    }

    @Override
    public Object getItem(int position) {
        return userPages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MineFunctionGridViewAdapter.ViewHolder holder;
        // As in the list adapter, an untagged recycled view is treated as new and gets its holder
        // stored as the tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_mine_function_grid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineFunctionGridViewAdapter.ViewHolder) convertView.getTag();
        }

        final GetConfig.DataBean.UserPageBean item = userPages.get(position);

        final String content = item.getContent();
        final int funtionID = item.getFuntionID();
        final String url = item.getUrl();
        final int urlType = item.getUrlType();

        holder.itemNameTv.setText(content);
        if (context.getString(R.string.mine_function_balance).equals(content)) {
            // Only the balance cell formats its value through MoneyFormatter; every other cell
            // shows the value converted to text by string concatenation, so a value of 12 appears
            // as "12".
            holder.itemCountTv.setText(MoneyFormatter.format(item.getValue()));
        } else {
            holder.itemCountTv.setText("" + item.getValue());
        }

        // The listener sits on the cell container rather than on convertView, and the case is
        // decided at tap time from the values captured at bind time.
        holder.mineGridViewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry is matched either by its title or by its function id
                if (context.getString(R.string.coupon).equals(content) || funtionID == 8) {

                    // Cases are checked in the order coupon, bank card, balance and the first
                    // match wins, so a coupon-titled entry with id 4 is handled as a coupon and
                    // sends code 16.
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        listener.showCountdown(16);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                } else if (context.getString(R.string.bank_card).equals(content) || funtionID == 4) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        // Bank card matches the bank_card string or id 4 and sends code 7, the
                        // same code as the list adapter's bank card row.
                        listener.showCountdown(7);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                } else if (context.getString(R.string.mine_function_balance).equals(content) || funtionID == 1) {
                    PrefsHelper authPrefs = PrefsHelper.getInstance();
                    authPrefs.editor.putInt("idCardAuthType", item.getIdCardAuthType());
                    authPrefs.editor.commit();
                    if (TextUtils.isEmpty(url)) {
                        PrefsHelper custPrefs = PrefsHelper.getInstance();
                        custPrefs.editor.putString("home_cust_data", item.getCustData());
                        custPrefs.editor.commit();
                        PrefsHelper namePrefs = PrefsHelper.getInstance();
                        namePrefs.editor.putString("quick_pay_name", item.getContent());
                        namePrefs.editor.commit();
                        // Balance sends code 4. An entry matching none of the three cases does
                        // nothing on tap, not even storing idCardAuthType.
                        listener.showCountdown(4);
                    } else {
                        listener.showBankInfo(url, content, urlType);
                    }
                }

            }
        });
        return convertView;
    }

    /**
     * Leaves userPages at its empty default, so getCount returns 0 and no cells are drawn.
     */
    public MineFunctionGridViewAdapter(Context context, FragmentPayCallback listener) {
        PrefsHelper.getInstance();
        this.context = context;
        this.listener = listener;

    }


    public static class ViewHolder {
        @BindView(R.id.itemCount_tv)
        public TextView itemCountTv;
        @BindView(R.id.itemName_tv)
        public TextView itemNameTv;
        @BindView(R.id.mineGridViewItem)
        public ConstraintLayout mineGridViewItem;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
