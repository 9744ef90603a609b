/*
 * ButterKnife binding for the reward-record row holder. The constructor looks up five text views
 * and two LinearLayout blocks by id and assigns them to the holder. The adapter later toggles
 * those blocks. unbind() nulls all seven fields and refuses to run twice.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class RewardRecardAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RewardRecardAdapter.ViewHolder target;

    public RewardRecardAdapter$ViewHolder_ViewBinding(RewardRecardAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not in the row or has a different view
        // class. The quoted string names the field in that exception.
        target.rewardRecardTitleTv = Utils.findRequiredViewAsType(source, R.id.reward_recard_title_tv, "field 'rewardRecardTitleTv'", TextView.class);
        target.rewardRecardTimeTv = Utils.findRequiredViewAsType(source, R.id.reward_recard_time_tv, "field 'rewardRecardTimeTv'", TextView.class);
        target.rewardRecardMoneyTv = Utils.findRequiredViewAsType(source, R.id.reward_recard_money_tv, "field 'rewardRecardMoneyTv'", TextView.class);
        target.rewardRecardTv = Utils.findRequiredViewAsType(source, R.id.reward_recard_tv, "field 'rewardRecardTv'", TextView.class);
        // The two LinearLayout blocks are stored so the adapter can show or hide each one as a
        // whole. Each block holds its own amount view.
        target.rewardRecardLl = Utils.findRequiredViewAsType(source, R.id.reward_recard_ll, "field 'rewardRecardLl'", LinearLayout.class);
        target.rewardRecardOnlyMoneyTv = Utils.findRequiredViewAsType(source, R.id.reward_recard_only_money_tv, "field 'rewardRecardOnlyMoneyTv'", TextView.class);
        target.rewardRecardOnlyLl = Utils.findRequiredViewAsType(source, R.id.reward_recard_only_ll, "field 'rewardRecardOnlyLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RewardRecardAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind() throw here instead of nulling fields
        // on a holder that is no longer tracked.
        this.target = null;

        target.rewardRecardTitleTv = null;
        target.rewardRecardTimeTv = null;
        target.rewardRecardMoneyTv = null;
        target.rewardRecardTv = null;
        target.rewardRecardLl = null;
        target.rewardRecardOnlyMoneyTv = null;
        target.rewardRecardOnlyLl = null;
    }
}
