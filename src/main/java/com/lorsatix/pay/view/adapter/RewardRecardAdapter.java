/*
 * List adapter for the user's reward record. Each row shows the business type as title, an insert
 * time relabelled "今天"/"昨天" when it falls on today or yesterday, and a signed amount chosen by the
 * pay type name. Rows are recycled through a ViewHolder kept in the view tag. The list comes
 * either from setBeans or from the public field.
 */
package com.lorsatix.pay.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetUserRewardRecord;

import app.util2.LogMessages;
import app.util3.DateUtils;
import app.util3.MoneyFormatter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class RewardRecardAdapter extends BaseAdapter {

    public List<GetUserRewardRecord.RowsBean> beans = new ArrayList<>();
    public Context context;

    public RewardRecardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list change what the adapter
     * reports. It must not be null, because getCount calls size() on it.
     */
    public void setBeans(List<GetUserRewardRecord.RowsBean> beans) {
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view != null && view.getTag() != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_reward_record, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        // Each field is read with its own beans.get(i) call. All four values come from the same
        // row bean.
        String businessTypeName = beans.get(i).getBusinessTypeName();
        String insertTime = beans.get(i).getInsertDate();
        int money = beans.get(i).getMoney();
        String payTypeName = beans.get(i).getPayTypeName();
        // Only "收入" and "支出" show an amount. Income uses the "only" block with a "+" prefix.
        // Expense uses the other block with a "-" prefix and the fixed label "成功". An empty or
        // other type shows neither block.
        viewHolder.rewardRecardOnlyLl.setVisibility(View.GONE);
        // Both blocks are hidden before the type check so that a recycled row never keeps the
        // block shown for its previous item.
        viewHolder.rewardRecardLl.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(payTypeName)) {
            if (payTypeName.equals("收入")) {
                viewHolder.rewardRecardOnlyLl.setVisibility(View.VISIBLE);
                viewHolder.rewardRecardOnlyMoneyTv.setText(LogMessages.newBuilderWith("+").append(MoneyFormatter.format(money)).toString());
            } else if (payTypeName.equals("支出")) {
                viewHolder.rewardRecardLl.setVisibility(View.VISIBLE);
                viewHolder.rewardRecardMoneyTv.setText(LogMessages.newBuilderWith("-").append(MoneyFormatter.format(money)).toString());
                viewHolder.rewardRecardTv.setText("成功");
            }
        }
        // For a time whose first ten characters hold the day, such as a value ending in "
        // 14:30:05", substring(10) keeps " 14:30:05", which gives "今天 14:30:05". Today is tested
        // before yesterday. A ParseException leaves the raw time in place.
        try {
            if (DateUtils.isToday(insertTime)) {
                insertTime = "今天" + insertTime.substring(10, insertTime.length());
            } else if (DateUtils.isYesterday(insertTime)) {
                insertTime = "昨天" + insertTime.substring(10, insertTime.length());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        viewHolder.rewardRecardTimeTv.setText(insertTime);
        viewHolder.rewardRecardTitleTv.setText(businessTypeName);
        return view;
    }

    /**
     * Holds the seven views of one reward row; ButterKnife.bind assigns them once, when the row is
     * first inflated.
     */
    public static class ViewHolder {
        @BindView(R.id.reward_recard_title_tv)
        public TextView rewardRecardTitleTv;
        @BindView(R.id.reward_recard_time_tv)
        public TextView rewardRecardTimeTv;
        @BindView(R.id.reward_recard_money_tv)
        public TextView rewardRecardMoneyTv;
        @BindView(R.id.reward_recard_tv)
        public TextView rewardRecardTv;
        @BindView(R.id.reward_recard_ll)
        public LinearLayout rewardRecardLl;
        @BindView(R.id.reward_recard_only_money_tv)
        public TextView rewardRecardOnlyMoneyTv;
        @BindView(R.id.reward_recard_only_ll)
        public LinearLayout rewardRecardOnlyLl;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
