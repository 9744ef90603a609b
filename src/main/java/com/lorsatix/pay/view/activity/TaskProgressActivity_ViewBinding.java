/*
 * Connects TaskProgressActivity's view fields to the views with matching ids under a source view,
 * and disconnects them again. The constructor does every lookup, and ButterKnife's
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind sets the same
 * fields back to null and may run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * Description: 任务进度界面
 */
public class TaskProgressActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity; it becomes null once unbind has run.
     */
    public TaskProgressActivity target;

    /**
     * Each lookup is independent, so the order of the assignments does not matter; source is the
     * root searched for every id.
     */
    public TaskProgressActivity_ViewBinding(TaskProgressActivity target, View source) {
        this.target = target;

        // The quoted description is used only in the error message that names the field when the
        // lookup fails.
        target.taskProgressActionBar = Utils.findRequiredViewAsType(source, R.id.task_progress_action_bar, "field 'taskProgressActionBar'", ActionBarView.class);
        target.taskProgressMoney = Utils.findRequiredViewAsType(source, R.id.task_progress_money, "field 'taskProgressMoney'", TextView.class);
        target.inauguralDateTv = Utils.findRequiredViewAsType(source, R.id.inaugural_date_tv, "field 'inauguralDateTv'", TextView.class);
        target.oneMoneyMaxTv = Utils.findRequiredViewAsType(source, R.id.one_money_max_tv, "field 'oneMoneyMaxTv'", TextView.class);
        target.allMoneyTv = Utils.findRequiredViewAsType(source, R.id.all_money_tv, "field 'allMoneyTv'", TextView.class);
        target.allNumberTv = Utils.findRequiredViewAsType(source, R.id.all_number_tv, "field 'allNumberTv'", TextView.class);
        target.reachTheStandardDateTv = Utils.findRequiredViewAsType(source, R.id.reach_the_standard_date_tv, "field 'reachTheStandardDateTv'", TextView.class);
        target.reachTheStandardOneMoneyTv = Utils.findRequiredViewAsType(source, R.id.reach_the_standard_one_money_tv, "field 'reachTheStandardOneMoneyTv'", TextView.class);
        target.reachTheStandardAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.reach_the_standard_all_money_tv, "field 'reachTheStandardAllMoneyTv'", TextView.class);
        target.reachTheStandardAllNumberTv = Utils.findRequiredViewAsType(source, R.id.reach_the_standard_all_number_tv, "field 'reachTheStandardAllNumberTv'", TextView.class);
        target.reachTheStandardEndDateTv = Utils.findRequiredViewAsType(source, R.id.reach_the_standard_end_date_tv, "field 'reachTheStandardEndDateTv'", TextView.class);
        target.settlementDateTv = Utils.findRequiredViewAsType(source, R.id.settlement_date_tv, "field 'settlementDateTv'", TextView.class);
        target.settlementAccountTv = Utils.findRequiredViewAsType(source, R.id.settlement_account_tv, "field 'settlementAccountTv'", TextView.class);
        target.settlementAccountLl = Utils.findRequiredViewAsType(source, R.id.settlement_account_ll, "field 'settlementAccountLl'", LinearLayout.class);
        // Every @BindView field in the activity needs a matching lookup here and a matching null
        // assignment in unbind.
        target.alreadySettlementLayout = Utils.findRequiredViewAsType(source, R.id.already_settlement_layout, "field 'alreadySettlementLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TaskProgressActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, so it no longer holds the activity even while
        // the fields are being cleared.
        this.target = null;

        // After this the activity no longer refers to any of its bound views, and any use of them
        // would meet null.
        target.taskProgressActionBar = null;
        target.taskProgressMoney = null;
        target.inauguralDateTv = null;
        target.oneMoneyMaxTv = null;
        target.allMoneyTv = null;
        target.allNumberTv = null;
        target.reachTheStandardDateTv = null;
        target.reachTheStandardOneMoneyTv = null;
        target.reachTheStandardAllMoneyTv = null;
        target.reachTheStandardAllNumberTv = null;
        target.reachTheStandardEndDateTv = null;
        target.settlementDateTv = null;
        target.settlementAccountTv = null;
        target.settlementAccountLl = null;
        target.alreadySettlementLayout = null;
    }
}
